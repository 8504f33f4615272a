/*
 * Hides the convert activity's download dialog on click. hide keeps the dialog for reuse, whereas
 * the confirm listener dismisses it.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.ConvertAudioActivity;

public class ConvertDialogHideListener implements View.OnClickListener
{
    public final ConvertAudioActivity activity;

    public ConvertDialogHideListener(ConvertAudioActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        activity.downloadDialog.hide();
    }
}
