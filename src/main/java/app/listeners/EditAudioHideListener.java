package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.EditAudioActivity;

/**
 * Click listener that hides the edit screen's downloadDialog instead of dismissing it, so the same
 * dialog can be shown again.
 */
public class EditAudioHideListener implements View.OnClickListener {
    public final EditAudioActivity activity;

    public EditAudioHideListener(EditAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.hide();
    }
}
