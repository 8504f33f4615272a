package app.listeners;

import music.musiceditor.audioeditor.activity.MonoToStereoActivity;

public final class MonoToStereoNoopTask implements Runnable
{
    /**
     * One shared instance. It holds no state, so every caller can post the same object.
     */
    public static final MonoToStereoNoopTask instance = new MonoToStereoNoopTask();

    @Override
    public final void run()
    {
        // Only reads the activity's static field; nothing else happens
        int value = MonoToStereoActivity.DEFAULT_OFFSET;
    }
}
