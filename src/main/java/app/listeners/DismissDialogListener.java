/*
 * Dismisses the dialog it was built with; the activity passed to the constructor is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import music.musiceditor.audioeditor.activity.EditVideoActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(EditVideoActivity editVideoActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
