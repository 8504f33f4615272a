/*
 * Handler on the given looper that answers any message by posting a BatchLaunchTask for the
 * activity to the main looper. That task therefore runs on the UI thread, whichever thread
 * delivered the message.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;

public class SelectMultipleHandler extends Handler {
    public final SelectMultipleAudioActivity activity;

    public SelectMultipleHandler(SelectMultipleAudioActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int code = SelectMultipleAudioActivity.defaultCode;
        new Handler(Looper.getMainLooper()).post(new BatchLaunchTask(activity));
    }
}
