/*
 * Closes the dialog it was built with whenever the view it is attached to is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;

public class BatchCompressDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public BatchCompressDialogDismissListener(BatchCompressAudioActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss removes the dialog, while the hide listeners only hide theirs so the same dialog
        // can be shown again.
        this.dialog.dismiss();
    }
}
