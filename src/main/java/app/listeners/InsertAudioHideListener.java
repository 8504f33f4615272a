/*
 * Hides the insert-audio bottom dialog without dismissing it, so the same dialog can be shown
 * again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.InsertAudioActivity;

public class InsertAudioHideListener implements View.OnClickListener {
    public final InsertAudioActivity activity;

    public InsertAudioHideListener(InsertAudioActivity insertAudioActivity) {
        this.activity = insertAudioActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bottomDialog.hide();
    }
}
