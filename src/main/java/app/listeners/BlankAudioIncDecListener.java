/*
 * Corrects the blank audio duration button after each step up or down whose fractional part
 * reaches 60 hundredths. The value then reads as whole units plus a two-digit part of 00 to 59.
 * When no rollover is needed, the listener writes nothing back.
 */
package app.listeners;

import com.hariofspades.incdeclibrary.IncDecImageButton;

import music.musiceditor.audioeditor.activity.BlankAudioActivity;

public class BlankAudioIncDecListener implements IncDecImageButton.OnValueChangeListener {
    public final BlankAudioActivity activity;

    public BlankAudioIncDecListener(BlankAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {
        if (newValue > oldValue) {
            // Going up, a fraction of about .60 rolls over to the next whole number. For example,
            // 2.6f is stored as about 2.5999999, which fails a 0.6 test but passes 0.599, so the
            // button becomes 3.
            if ((newValue - ((int) newValue)) >= 0.599) {
                activity.durationButton.setFloatNumber(((int) newValue) + 1);
            }
        } else {
            // Going down, a fraction of 60 hundredths or more is pulled back to .59 of the same
            // whole part, e.g. 1.99 becomes 1.59. A whole part of 0 gives 0.59 directly.
            if (((newValue - ((int) newValue)) * 100) >= 60) {
                if (((int) newValue) <= 0) {
                    activity.durationButton.setFloatNumber(0.59F);
                } else {
                    activity.durationButton.setFloatNumber((float) (((int) newValue) + 0.59));
                }
            }
        }
    }
}
