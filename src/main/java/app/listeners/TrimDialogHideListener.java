/*
 * Hides the trim activity's download dialog on click. hide keeps the dialog for reuse, whereas the
 * confirm listener dismisses it.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class TrimDialogHideListener implements View.OnClickListener
{
    public final TrimAudioActivity activity;

    public TrimDialogHideListener(TrimAudioActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        activity.downloadDialog.hide();
    }
}
