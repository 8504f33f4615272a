/*
 * Provides one shared Runnable whose run only reads a static field of CompressAudioActivity into
 * an unused local, so running it yields nothing.
 */
package app.listeners;

import music.musiceditor.audioeditor.activity.CompressAudioActivity;

public final class CompressAudioNoopTask implements Runnable
{

    /**
     * Single shared instance, so callers need not allocate one per use.
     */
    public static final CompressAudioNoopTask instance = new CompressAudioNoopTask();

    @Override
    public final void run()
    {
        @SuppressWarnings("unused")
        int load = CompressAudioActivity.DEFAULT_INDEX;
    }
}
