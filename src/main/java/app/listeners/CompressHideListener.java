/*
 * Hides the activity's download dialog when a view is clicked.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.CompressAudioActivity;

public class CompressHideListener implements View.OnClickListener
{
    /**
     * Holds the activity so onClick reaches the download dialog it currently holds.
     */
    public final CompressAudioActivity activity;

    @Override
    public void onClick(View v)
    {
        // hide keeps the dialog for reuse, unlike dismiss.
        activity.downloadDialog.hide();
    }

    public CompressHideListener(CompressAudioActivity compressAudioActivity)
    {
        activity = compressAudioActivity;
    }
}
