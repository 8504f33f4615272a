/*
 * Click handler that dismisses the dialog given at construction, whichever view was clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import music.musiceditor.audioeditor.activity.EditAudioActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(EditAudioActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
