package app.listeners;

import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class VolumeBoosterInitTask implements Runnable {
    public static final VolumeBoosterInitTask INSTANCE = new VolumeBoosterInitTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = VolumeBoosterActivity.DEFAULT_POSITION;
    }
}
