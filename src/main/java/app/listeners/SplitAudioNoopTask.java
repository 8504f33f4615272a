package app.listeners;

import music.musiceditor.audioeditor.activity.SplitAudioActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class SplitAudioNoopTask implements Runnable {
    public static final SplitAudioNoopTask INSTANCE = new SplitAudioNoopTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = SplitAudioActivity.INITIAL_POSITION;
    }
}
