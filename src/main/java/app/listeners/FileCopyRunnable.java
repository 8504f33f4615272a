/*
 * Copies each chosen video whose name has an extension into the app's external temp folder,
 * records every copy as an AudioFileInfo in the activity's selections list, and then signals the
 * handler. It reads filteredVideos and appends to selections on the activity, so it shares both
 * lists with it. A Message carrying selections is sent when the loop's count reaches the list
 * size; if an exception escapes, an empty Message is sent instead.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import app.audio.AudioFileInfo;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;

public class FileCopyRunnable implements Runnable {
    public final SelectMultipleVideoActivity activity;
    public final Handler handler;

    public FileCopyRunnable(SelectMultipleVideoActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Counts every item visited, whether copied, skipped or unopenable, so after a normal
            // pass it equals the list size.
            int completedThreads = 0;
            for (int i = 0; i < activity.filteredVideos.size(); i++) {
                String displayName = activity.filteredVideos.get(i).name;
                String extension = "";

                // A name with no dot, or whose only dot is the first character as in ".hidden",
                // has no extension, and the item is skipped without a copy.
                if (displayName.lastIndexOf(".") == -1) {
                    extension = "";
                } else if (displayName.lastIndexOf(".") == 0) {
                    extension = "";
                } else {
                    // The dot is kept, so "clip.mp4" gives ".mp4".
                    extension = displayName.substring(displayName.lastIndexOf("."));
                }

                if (!extension.equals("")) {
                    String originalName = activity.filteredVideos.get(i).name;
                    // Copies are named by list index, for example abc_3.mp4, so names are unique
                    // within one pass.
                    String targetFileName = "abc_" + i + extension;
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // resulting exception lands in the outer catch.
                    String targetFilePath = activity.getExternalFilesDir("temp").getPath() + File.separatorChar + targetFileName;
                    InputStream inputStream = null;

                    try {
                        inputStream = activity.getContentResolver().openInputStream(activity.filteredVideos.get(i).uri);
                    } catch (FileNotFoundException e) {
                        // A video that can no longer be opened is left out of the selections.
                        e.printStackTrace();
                        completedThreads++;
                        continue;
                    }

                    String copiedFilePath = SelectMultipleVideoActivity.copyStreamToFile(activity, inputStream, targetFilePath);

                    AudioFileInfo audioFileInfo = new AudioFileInfo();
                    audioFileInfo.path = copiedFilePath;
                    audioFileInfo.name = originalName;
                    audioFileInfo.duration = activity.filteredVideos.get(i).duration;
                    audioFileInfo.size = activity.filteredVideos.get(i).size;
                    // Both bounds are set to 99999, the same pair VolumeBoostProcessListener sends
                    // when the range spans the whole clip.
                    audioFileInfo.startPosition = 99999;
                    audioFileInfo.endPosition = 99999;
                    audioFileInfo.mimeType = activity.filteredVideos.get(i).mimeType;
                    audioFileInfo.dateAdded = activity.filteredVideos.get(i).dateAdded;
                    activity.selections.add(audioFileInfo);
                }
                completedThreads++;
            }

            if (completedThreads >= activity.filteredVideos.size()) {
                Message message = new Message();
                // The message carries the activity's own list, not a copy.
                message.obj = activity.selections;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            // The selections copied so far still go on.
            e.printStackTrace();
            handler.sendMessage(new Message());
        }
    }
}
