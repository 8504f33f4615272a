/*
 * Copies each picked audio from its content URI into the app's external "temp" folder and records
 * the copy in the activity's mergeList. Names come from the selected entries, and files without an
 * extension are skipped. When done it posts a Message carrying mergeList to the given handler. If
 * an exception escapes, it posts an empty Message instead, so the receiver must handle a null obj.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import app.audio.AudioFileInfo;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;

public class SelectedFilesCopyTask implements Runnable {
    public final SelectMultipleAudioActivity activity;
    public final Handler handler;

    public SelectedFilesCopyTask(SelectMultipleAudioActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            int index = 0;
            for (; index < activity.selectedAudios.size(); index++) {
                String extension = "";
                String fileName = activity.selectedAudios.get(index).name;
                // The extension runs from the last dot to the end. A dot at index 0 counts as
                // none, so "song.mp3" gives ".mp3" but ".mp3" gives "".
                if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
                    extension = fileName.substring(fileName.lastIndexOf("."));
                }
                if (!extension.equals("")) {
                    // The cache name uses the loop index, so a second selected "a.wav" becomes
                    // "abc_1.wav". Indexes differ within one run, so copies never share a name.
                    String cachedName = "abc_" + index + extension;
                    String cachedPath = activity.getExternalFilesDir("temp").getPath() + File.separatorChar + cachedName;
                    InputStream input = null;
                    try {
                        input = activity.getContentResolver().openInputStream(activity.selectedAudios.get(index).uri);
                    } catch (FileNotFoundException e) {
                        // A file that can no longer be opened is left out of the list.
                        e.printStackTrace();
                        continue;
                    }
                    // The stored path is the one writeStreamToFile returns, not cachedPath itself.
                    String copiedPath = SelectMultipleAudioActivity.writeStreamToFile(activity, input, cachedPath);
                    AudioFileInfo item = new AudioFileInfo();
                    item.path = copiedPath;
                    item.name = fileName;
                    item.size = activity.selectedAudios.get(index).size;
                    item.mimeType = activity.selectedAudios.get(index).mimeType;
                    item.startPosition = 99999;
                    item.endPosition = 99999;
                    item.duration = activity.selectedAudios.get(index).duration;
                    item.title = activity.selectedAudios.get(index).title;
                    // Entries are appended to the existing mergeList, which this task never
                    // clears.
                    activity.mergeList.add(item);
                }
            }
            // The loop always leaves index equal to the size, so the message is sent unless an
            // exception escapes. Then the list copied so far is posted from the catch.
            if (index >= activity.selectedAudios.size()) {
                Message message = new Message();
                message.obj = activity.mergeList;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendMessage(new Message());
        }
    }
}
