package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

public class VolumeBoosterHideListener implements View.OnClickListener {
    public final VolumeBoosterActivity activity;

    public VolumeBoosterHideListener(VolumeBoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls hide rather than the dismiss that VolumeBoostProcessListener uses on downloadDialog.
        this.activity.downloadDialog.hide();
    }
}
