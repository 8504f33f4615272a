package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import music.musiceditor.audioeditor.activity.SelectVideoActivity;

/**
 * Receives the copied file path from the background copy on the given looper and forwards it with
 * the file name details.
 */
public class SelectVideoCopyHandler extends Handler {
    public final String extension;
    public final String mimeType;
    public final String nameWithoutExtension;
    public final SelectVideoActivity activity;

    public SelectVideoCopyHandler(SelectVideoActivity selectVideoActivity, Looper looper, String extension, String mimeType, String nameWithoutExtension) {
        super(looper);
        this.activity = selectVideoActivity;
        this.extension = extension;
        this.mimeType = mimeType;
        this.nameWithoutExtension = nameWithoutExtension;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj is the path string returned by saveStreamToFile. It is passed on uncast.
        // continue on the main thread with the copied file path
        new Handler(Looper.getMainLooper()).post(new SelectVideoNavigationRunnable(this.activity, message.obj, this.nameWithoutExtension, this.extension, this.mimeType));
    }
}
