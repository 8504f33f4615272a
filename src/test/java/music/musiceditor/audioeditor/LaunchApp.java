/*
 * Starts the app under Robolectric and prints to standard output the activity shown first, the one
 * it starts after 600 ms of main-looper time if any, and every non-empty text in the final
 * screen's visible view tree. It asserts nothing.
 */
package music.musiceditor.audioeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import music.musiceditor.audioeditor.activity.SplaceScreenActivity;

/**
 * The app's start under Robolectric (the README's start command): launches the launcher activity,
 * follows it to the screen it opens and prints which screen is shown, with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(SplaceScreenActivity.class).setup().get();
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        // Runs main-looper work due within 600 ms of simulated time, so whatever the launcher
        // schedules in that span has run before the check for a started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            // The started intent names its target only by class name, so the class is loaded by
            // that name before it is built with the same intent.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
            // Runs work the new screen posted during setup, so texts it fills in later are
            // collected too.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Shown: " + shown.getClass().getSimpleName());
        }
        StringBuilder texts = new StringBuilder();
        collect(shown.getWindow().getDecorView(), texts);
        System.out.println("Texts on screen:" + texts);
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, since none of them
        // are on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with at least one character are printed, so empty labels add no blank
        // lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
