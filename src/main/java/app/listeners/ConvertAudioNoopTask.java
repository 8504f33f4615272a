/*
 * Provides one shared Runnable whose run only reads a static field of ConvertAudioActivity into an
 * unused local, so running it yields nothing.
 */
package app.listeners;

import music.musiceditor.audioeditor.activity.ConvertAudioActivity;

public final class ConvertAudioNoopTask implements Runnable
{

    /**
     * Single shared instance, so callers need not allocate one per use.
     */
    public static final ConvertAudioNoopTask instance = new ConvertAudioNoopTask();

    @Override
    public final void run()
    {
        @SuppressWarnings("unused")
        int load = ConvertAudioActivity.REQ_PICK_AUDIO;
    }
}
