package app.listeners;

import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class VolumeBoosterNoopTask implements Runnable {
    public static final VolumeBoosterNoopTask INSTANCE = new VolumeBoosterNoopTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = VolumeBoosterActivity.DEFAULT_POSITION;
    }
}
