/*
 * Drives the settings screen in a single test, which checks the version and output folder labels
 * and the share, terms and privacy links. It then runs the rating flow twice, first with three
 * stars and feedback, then with five stars. clickFor() presses a view, idles the main looper and
 * pops the next started intent. That lets each link be checked in turn against one activity.
 */
package music.musiceditor.audioeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.MySettingActivity;

/** Issue 6, job 4: the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Popping the intent keeps the queue aligned, so each later clickFor sees only its own click's
     * intent.
     */
    private Intent clickFor(MySettingActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsShowsInfoAndOpensShareTermsPrivacyAndRating() {
        MySettingActivity a = Robolectric.buildActivity(MySettingActivity.class).setup().visible().get();
        // The version label is expected to read "1.0".
        assertEquals("1.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        // The output path must end in the folderName resource between slashes, the same folder
        // name the home tests use for preferences.
        assertTrue(((TextView) a.findViewById(R.id.tv_output_audio)).getText().toString().endsWith("/" + app.getString(R.string.folderName) + "/"));

        // Share starts a chooser; the plain-text intent inside it is read from EXTRA_INTENT.
        Intent share = clickFor(a, R.id.l_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        // The terms and privacy rows open exactly the URLs held in the term and privacy string
        // resources.
        assertEquals(app.getString(R.string.term), clickFor(a, R.id.l_tearm).getDataString());
        assertEquals(app.getString(R.string.privacy), clickFor(a, R.id.l_privacy).getDataString());

        // Rate with 3 stars, OK: the feedback form, whose submit sends the mail.
        clickFor(a, R.id.l_rate_us);
        // The intent from the rate row is discarded; the rating dialog is taken as the latest
        // dialog instead.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        // Three stars followed by OK is expected to open a feedback dialog, not the market.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((android.view.ViewGroup) feedback.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("hi");
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The feedback submit starts a chooser around an ACTION_SEND mail addressed to the email
        // resource.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Rate again with 5 stars: the market page.
        clickFor(a, R.id.l_rate_us);
        ((RatingBar) ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ratingBar)).setRating(5);
        // On a fresh rating dialog, five stars alone, without OK, start the market page for this
        // package.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
