/*
 * Click listener that hides the voice changer's downloadDialog instead of dismissing it, so the
 * same dialog can be shown again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.VoiceChangerActivity;

public class VoiceChangerHideListener implements View.OnClickListener {
    public final VoiceChangerActivity activity;

    public VoiceChangerHideListener(VoiceChangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.hide();
    }
}
