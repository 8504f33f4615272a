package app.listeners;

import music.musiceditor.audioeditor.activity.MutePartAudioActivity;

public final class MutePartNoopTask implements Runnable
{
    public static final MutePartNoopTask instance = new MutePartNoopTask();

    @Override
    public final void run()
    {
        // Only reads the activity's static field; nothing else happens
        int value = MutePartAudioActivity.ZERO_INDEX;
    }
}
