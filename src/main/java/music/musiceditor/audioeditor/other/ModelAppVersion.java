/*
 * Holds an id and a version number that Gson maps from the JSON keys Id and Version; both are
 * boxed Integers, so a missing key leaves null.
 */
package music.musiceditor.audioeditor.other;

import com.google.gson.annotations.SerializedName;

public class ModelAppVersion {
    @SerializedName("Id")
    private Integer Id;
    @SerializedName("Version")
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
