package app.listeners;

import music.musiceditor.audioeditor.activity.RepeatAudioActivity;

/**
 * A shared stateless instance. run() only reads RepeatAudioActivity.ZERO and has no other
 * effect.
 */
public final class RepeatAudioNoopRunnable implements Runnable {

    public static final RepeatAudioNoopRunnable INSTANCE = new RepeatAudioNoopRunnable();

    @Override
    public final void run() {
        int code = RepeatAudioActivity.ZERO;
    }
}
