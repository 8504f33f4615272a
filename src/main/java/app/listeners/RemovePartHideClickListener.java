/*
 * Click handler for the remove-part screen that closes its save dialog without reading a name or
 * range and without starting any processing.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.RemovePartAudioActivity;

public class RemovePartHideClickListener implements View.OnClickListener {
    public final RemovePartAudioActivity activity;

    public RemovePartHideClickListener(RemovePartAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides downloadDialog, while the save listener dismisses it.
        activity.downloadDialog.hide();
    }
}
