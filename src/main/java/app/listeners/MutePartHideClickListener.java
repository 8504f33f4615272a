/*
 * Hides the mute activity's download dialog on click; unlike dismiss(), hide() leaves the dialog
 * able to be shown again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.MutePartAudioActivity;

public class MutePartHideClickListener implements View.OnClickListener {

    public final MutePartAudioActivity activity;

    public MutePartHideClickListener(MutePartAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.hide();
    }
}
