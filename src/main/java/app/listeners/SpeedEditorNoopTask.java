package app.listeners;

import music.musiceditor.audioeditor.activity.SpeedEditorActivity;

/**
 * A shared stateless instance; running it only reads the activity's static field.
 */
public final class SpeedEditorNoopTask implements Runnable {
    public static final SpeedEditorNoopTask INSTANCE = new SpeedEditorNoopTask();

    @Override
    public final void run() {
        // Only reads the activity's static field; the value is not used
        int value = SpeedEditorActivity.ZERO;
    }
}
