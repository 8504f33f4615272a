package app.listeners;

import music.musiceditor.audioeditor.activity.RemovePartAudioActivity;

public final class RemovePartNoopTask implements Runnable
{
    /**
     * One shared instance. It holds no state, so every caller can reuse this object.
     */
    public static final RemovePartNoopTask instance = new RemovePartNoopTask();

    @Override
    public final void run()
    {
        // Only reads the activity's static field; nothing else happens
        int value = RemovePartAudioActivity.DEFAULT_POSITION;
    }
}
