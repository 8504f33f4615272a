/*
 * Hides the activity's downloadDialog on click so it can be shown again; EditVideoProcessListener
 * dismisses the same dialog instead.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.EditVideoActivity;

public class EditVideoHideListener implements View.OnClickListener {
    public final EditVideoActivity activity;

    public EditVideoHideListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.downloadDialog.hide();
    }
}
