package app.listeners;

import music.musiceditor.audioeditor.activity.ReverseAudioActivity;

/**
 * A shared stateless instance. run() only reads ReverseAudioActivity.DEFAULT_PROGRESS and has no other
 * effect.
 */
public final class ReverseAudioNoopRunnable implements Runnable {

    public static final ReverseAudioNoopRunnable INSTANCE = new ReverseAudioNoopRunnable();

    @Override
    public final void run() {
        int code = ReverseAudioActivity.DEFAULT_PROGRESS;
    }
}
