/*
 * Click listener that dismisses the dialog it was given; the activity passed to its constructor is
 * not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(VideoToAudioActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
