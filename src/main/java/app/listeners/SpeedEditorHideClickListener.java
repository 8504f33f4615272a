package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.SpeedEditorActivity;

/**
 * Cancel handler for the speed editor's save popup.
 */
public class SpeedEditorHideClickListener implements View.OnClickListener {
    public final SpeedEditorActivity activity;

    public SpeedEditorHideClickListener(SpeedEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * This path hides downloadDialog, while the save listener dismisses it instead.
     */
    @Override
    public void onClick(View v) {activity.downloadDialog.hide();
    }
}
