package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.PitchChangeActivity;

/**
 * Hides the pitch dialog, which keeps it available for a later show.
 */
public class PitchChangeHideListener implements View.OnClickListener {
    public final PitchChangeActivity activity;
    public PitchChangeHideListener(PitchChangeActivity pitchChangeActivity) {
        this.activity = pitchChangeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pitchDialog.hide();
    }
}
