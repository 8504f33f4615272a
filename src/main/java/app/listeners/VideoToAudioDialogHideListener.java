/*
 * Hides the video-to-audio activity's download dialog on click, keeping the dialog for reuse
 * instead of dismissing it.
 */
package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class VideoToAudioDialogHideListener implements View.OnClickListener
{
    public final VideoToAudioActivity activity;

    public VideoToAudioDialogHideListener(VideoToAudioActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        activity.downloadDialog.hide();
    }
}
