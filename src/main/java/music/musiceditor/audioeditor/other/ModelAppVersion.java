package music.musiceditor.audioeditor.other;

import d.e.b.z.b_2;

/**
 * Boxed Integer fields stay null when unset, so getters may return null; check before unboxing.
 */
public class ModelAppVersion {
    @b_2("Id")
    private Integer Id;
    @b_2("Version")
    private Integer Version;

    public Integer getId() {
        return this.Id;
    }

    public Integer getVersion() {
        return this.Version;
    }

    public void setId(Integer num) {
        this.Id = num;
    }

    public void setVersion(Integer num) {
        this.Version = num;
    }
}
