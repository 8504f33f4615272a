package app.listeners;

import android.view.View;

import music.musiceditor.audioeditor.activity.ReverseAudioActivity;

public class ReverseHideListener implements View.OnClickListener
{

    public final ReverseAudioActivity activity;

    @Override
    public void onClick(View v)
    {
        // hide keeps the helper's dialog for reuse, unlike dismiss.
        activity.trimHelper.hide();
    }

    public ReverseHideListener(ReverseAudioActivity reverseAudioActivity)
    {
        activity = reverseAudioActivity;
    }
}
