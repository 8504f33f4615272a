/*
 * Handler bound to the looper it is given. Every message it handles, whatever its content, posts a
 * new BatchVideoToAudioRunnable for the activity to the main thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;

public class SelectMultipleVideoHandler extends Handler {
    public final SelectMultipleVideoActivity activity;

    public SelectMultipleVideoHandler(SelectMultipleVideoActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    /**
     * The message content is ignored; any message triggers BatchVideoToAudioRunnable.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        SelectMultipleVideoActivity activity = this.activity;
        // Posting defers the work until after this message returns, even when this handler already
        // runs on the main looper.
        new Handler(Looper.getMainLooper()).post(new BatchVideoToAudioRunnable(activity));
    }
}
