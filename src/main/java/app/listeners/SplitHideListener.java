/*
 * Hides the split activity's download dialog on click, leaving the dialog available to show again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.SplitAudioActivity;

public class SplitHideListener implements View.OnClickListener
{
    public final SplitAudioActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.hide();
    }

    public SplitHideListener(SplitAudioActivity splitAudioActivity)
    {
        activity = splitAudioActivity;
    }
}
