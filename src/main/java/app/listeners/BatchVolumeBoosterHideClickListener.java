/*
 * Hides the batch volume booster activity's dialog when the bound view is clicked. hide() leaves
 * the dialog undismissed, so the activity can show it again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.BatchVolumeBoosterActivity;

public class BatchVolumeBoosterHideClickListener implements View.OnClickListener {
    public final BatchVolumeBoosterActivity activity;
    public BatchVolumeBoosterHideClickListener(BatchVolumeBoosterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.dialog.hide();
    }
}
