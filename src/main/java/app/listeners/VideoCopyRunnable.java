/*
 * Copies a picked video from its content URI into the app's external "temp" folder on a worker
 * thread, then reports the result to a Handler. The message carries the saved path on success, or
 * an empty string when the copy throws.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import music.musiceditor.audioeditor.activity.SelectVideoActivity;

public class VideoCopyRunnable implements Runnable {
    public final String fileName;
    public final Uri uri;
    public final SelectVideoActivity activity;
    public final Handler myHandler;

    public VideoCopyRunnable(SelectVideoActivity selectVideoActivity, String fileName, Uri uri, Handler handler) {
        this.activity = selectVideoActivity;
        this.fileName = fileName;
        this.uri = uri;
        this.myHandler = handler;
    }

    @Override
    public void run() {
        try {
            // The target is "<external files>/temp/abc_video" followed by the file name;
            // getExternalFilesDir can return null, which throws here and lands in the catch.
            String dstPath = this.activity.getExternalFilesDir("temp").getPath() + File.separatorChar + "abc_video" + this.fileName;
            InputStream inputStream = null;
            try {
                // If the URI cannot be opened, the exception is printed and inputStream stays
                // null, but it is still passed to saveStreamToFile.
                inputStream = this.activity.getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            String saveStreamToFile = SelectVideoActivity.saveStreamToFile(this.activity, inputStream, dstPath);
            Message message = new Message();
            message.obj = saveStreamToFile;
            // The Handler receives whatever string saveStreamToFile returned.
            myHandler.sendMessage(message);
        } catch (Exception ex) {
            // An empty path tells the handler that nothing was copied.
            ex.printStackTrace();
            Message message = new Message();
            message.obj = "";
            myHandler.sendMessage(message);
        }
    }
}
