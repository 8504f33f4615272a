/*
 * Hides the blank audio activity's downloadDialog on click. It uses hide() rather than dismiss(),
 * so the same dialog object can be shown again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.BlankAudioActivity;

public class BlankAudioHideClickListener implements View.OnClickListener {
    public final BlankAudioActivity activity;

    public BlankAudioHideClickListener(BlankAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.hide();
    }
}
