/*
 * Provides one shared Runnable whose run only reads a static field of EditAudioActivity into an
 * unused local, so it yields nothing.
 */
package app.listeners;

import music.musiceditor.audioeditor.activity.EditAudioActivity;

public final class EditAudioNoopTask implements Runnable
{

    /**
     * Single shared instance, so callers need not allocate one per use.
     */
    public static final EditAudioNoopTask instance = new EditAudioNoopTask();

    @Override
    public final void run()
    {
        @SuppressWarnings("unused")
        int load = EditAudioActivity.DEFAULT_POSITION;
    }
}
