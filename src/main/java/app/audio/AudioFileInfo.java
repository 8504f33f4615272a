package app.audio;

import java.io.Serializable;

/**
 * One chosen file handed on to the merge, trim and batch screens (startPosition/endPosition in
 * seconds, 99999 meaning the whole file).
 */
public class AudioFileInfo implements Serializable {
    public String path;
    public String name;
    public String title;
    public String duration;
    public String size;
    public String mimeType;
    public int startPosition;
    public int endPosition;
    public String dateAdded;
}
