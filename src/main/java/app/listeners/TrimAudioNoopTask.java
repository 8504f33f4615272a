package app.listeners;

import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class TrimAudioNoopTask implements Runnable {
    public static final TrimAudioNoopTask INSTANCE = new TrimAudioNoopTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = TrimAudioActivity.ZERO;
    }
}
