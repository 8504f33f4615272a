/*
 * Closes a dialog when a view is clicked, by dismissing the dialog given to the constructor.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import music.musiceditor.audioeditor.activity.CompressAudioActivity;

public class CompressDialogDismissListener implements View.OnClickListener
{
    public final Dialog dialog;

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }

    /**
     * The activity argument is not stored; only the dialog is kept for onClick.
     */
    public CompressDialogDismissListener(CompressAudioActivity activity, Dialog demoDialog)
    {
        this.dialog = demoDialog;
    }
}
