/*
 * Dialog button handler whose onClick does nothing; its constructor takes a MainActivity and keeps
 * nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import music.musiceditor.audioeditor.activity.MainActivity;

public class FeedbackCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }

    public FeedbackCancelListener(MainActivity mainActivity)
    {
    }
}
