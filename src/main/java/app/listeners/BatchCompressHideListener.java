/*
 * Hides the activity's shared dialog on click; hide keeps the dialog object so it can be shown
 * again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;

public class BatchCompressHideListener implements View.OnClickListener {
    public final BatchCompressAudioActivity activity;

    public BatchCompressHideListener(BatchCompressAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read at click time, so this acts on whatever dialog the activity holds
        // then.
        this.activity.dialog.hide();
    }
}
