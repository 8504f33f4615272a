/*
 * Hides the batch-convert activity's dialog on click. Dialog.hide keeps the dialog instance for a
 * later show, whereas dismiss would end it.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.BatchConvertAudioActivity;

public class BatchConvertHideListener implements View.OnClickListener {
    public final BatchConvertAudioActivity activity;

    public BatchConvertHideListener(BatchConvertAudioActivity batchConvertAudioActivity) {
        this.activity = batchConvertAudioActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.hide();
    }
}
