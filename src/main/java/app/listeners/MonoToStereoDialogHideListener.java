/*
 * Hides the mono-to-stereo activity's download dialog on click, keeping the dialog for reuse
 * instead of dismissing it.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.MonoToStereoActivity;

public class MonoToStereoDialogHideListener implements View.OnClickListener
{
    public final MonoToStereoActivity activity;

    public MonoToStereoDialogHideListener(MonoToStereoActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        activity.downloadDialog.hide();
    }
}
