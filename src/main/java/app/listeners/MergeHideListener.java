/*
 * Hides the merge activity's download dialog on click, leaving the dialog object in place for
 * reuse.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.MergeAudioActivity;

public class MergeHideListener implements View.OnClickListener
{

    public final MergeAudioActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.hide();
    }

    public MergeHideListener(MergeAudioActivity mergeAudioActivity)
    {
        activity = mergeAudioActivity;
    }
}
