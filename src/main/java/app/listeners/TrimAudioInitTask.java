package app.listeners;

import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class TrimAudioInitTask implements Runnable {
    public static final TrimAudioInitTask INSTANCE = new TrimAudioInitTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = TrimAudioActivity.ZERO;
    }
}
