/*
 * Exercises the home screen's image slider and the rating dialog. Each test builds MainActivity
 * through home() and inspects it after the main looper has drained. The rating tests first use
 * rateDialog() to write the two preference values that make the dialog appear. They then act on
 * it, either through the star bar alone or through click() on a dialog button. Assertions read
 * back the same preferences file through prefs(), and the intents the application recorded as
 * started.
 */
package music.musiceditor.audioeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MainActivity;

/** Issue 6, jobs 1 and 3: the home screen's slider and its rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the same preferences file the app reads, named by the folderName string resource; mode
     * 0 is private.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getString(R.string.folderName), 0);
    }

    private MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs the tasks the activity queued on the main looper during setup, so the slider pages
        // and any dialog exist before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The rating dialog the home screen shows once AddTotal has reached 2. */
    private AlertDialog rateDialog() {
        // commit() writes synchronously, so both values are stored before the activity reads them
        // in home(); IsReviewDone "0" together with AddTotal 2 is the state under which the dialog
        // is expected.
        prefs().edit().putString("IsReviewDone", "0").putInt("AddTotal", 2).commit();
        home();
        // getLatestDialog returns the most recently shown dialog, which here must be the rating
        // dialog, or the cast and the title check fail.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("How was your experience with us?", ((TextView) d.findViewById(R.id.tv_rateus)).getText().toString());
        return d;
    }

    /**
     * Idles the looper after the click so that dismissal and any dialog or activity the handler
     * opens are in place before the caller asserts.
     */
    private void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTwoSlidesWithPictureAndNoRatingOnFreshInstall() {
        MainActivity a = home();
        // The ViewPager is taken as the SliderView's first child; its adapter count is the number
        // of slides.
        ViewPager pager = (ViewPager) ((SliderView) a.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        ImageView slide = pager.getChildAt(0).findViewById(R.id.iv_auto_image_slider);
        assertNotNull(slide.getDrawable());
        // With empty preferences no dialog has been shown at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourOrFiveStarsMarkReviewDoneAndOpenMarket() {
        AlertDialog d = rateDialog();
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(5);
        // Setting five stars, with no button click, is enough; the idle lets the listener's work
        // finish before the preference and the started intent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", prefs().getString("IsReviewDone", "0"));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void notNowResetsAddTotal() {
        click(rateDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The default of -1 makes a missing key fail the check instead of passing as 0.
        assertEquals(0, prefs().getInt("AddTotal", -1));
    }

    @Test
    public void okWithThreeStarsOpensFeedbackWhoseSubmitSendsMail() {
        AlertDialog d = rateDialog();
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(3);
        click(d, DialogInterface.BUTTON_POSITIVE);
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(feedback != d && feedback.isShowing());
        // appcompat's custom frame holds the view given to the dialog, and the feedback field is
        // its first child.
        EditText box = (EditText) ((android.view.ViewGroup) feedback.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        box.setText("too slow");
        click(feedback, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", prefs().getString("IsReviewDone", "0"));
        // The started intent carries the mail intent in EXTRA_INTENT, the way a chooser intent
        // wraps its target.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("too slow", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
