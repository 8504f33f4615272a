/*
 * Hides the reverse activity's download dialog when a view is clicked.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.ReverseAudioActivity;

public class ReverseHideListener implements View.OnClickListener
{

    /**
     * Holds the activity so onClick reaches the download dialog it currently holds.
     */
    public final ReverseAudioActivity activity;

    @Override
    public void onClick(View v)
    {
        // hide keeps the dialog for reuse, unlike dismiss.
        activity.downloadDialog.hide();
    }

    public ReverseHideListener(ReverseAudioActivity reverseAudioActivity)
    {
        activity = reverseAudioActivity;
    }
}
