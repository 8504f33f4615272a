package app.audio;

import android.net.Uri;

/**
 * One MediaStore row shown in a picker or in the output list.
 */
public class AudioItem {
    public Uri uri;
    public String name;
    public String title;
    public String mimeType;
    public String duration;
    public String size;
    public String path;
    public String type;
    public boolean selected;
    public String dateAdded;
}
