/*
 * Hides the repeat activity's download dialog on click, keeping it available to show again.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.RepeatAudioActivity;

public class RepeatHideListener implements View.OnClickListener
{
    public final RepeatAudioActivity activity;

    public RepeatHideListener(RepeatAudioActivity repeatAudioActivity)
    {
        activity = repeatAudioActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.hide();
    }
}
