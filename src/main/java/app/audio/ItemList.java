/*
 * Wraps a list of AudioFileInfo entries so the whole list can be serialized as one object.
 */
package app.audio;

import java.io.Serializable;
import java.util.List;

public class ItemList implements Serializable {
    public List<AudioFileInfo> items;
}
