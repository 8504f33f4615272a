package app.listeners;

import music.musiceditor.audioeditor.activity.InsertAudioActivity;

public final class InsertAudioNoopTask implements Runnable
{

    public static final InsertAudioNoopTask instance = new InsertAudioNoopTask();

    @Override
    public final void run()
    {
        // Reading a static field triggers class initialization unless the field is a compile-time
        // constant.
        @SuppressWarnings("unused")
        int load = InsertAudioActivity.DEFAULT_POSITION;
    }
}
