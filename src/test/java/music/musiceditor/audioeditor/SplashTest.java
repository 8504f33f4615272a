/*
 * Drives SplaceScreenActivity through four cases: an online start that seeds preferences and moves
 * to MainActivity, an offline start that shows a dialog whose Ok closes the screen, an EXIT extra
 * that finishes at once, and the terms sheet's three actions. Connectivity is changed through
 * ConnectivityManager's shadow before setup, and results are read from shown dialogs and the
 * activities the screen starts.
 */
package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.SplaceScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void onlineSeedsPreferencesThenOpensHome() {
        SplaceScreenActivity splash = Robolectric.buildActivity(SplaceScreenActivity.class).setup().get();
        // The preferences file is named by the folderName string resource.
        SharedPreferences prefs = splash.getSharedPreferences(splash.getString(R.string.folderName), Context.MODE_PRIVATE);
        // The fallbacks "" and 100 differ from the expected "0" and 0, so these checks pass only
        // if the splash wrote both keys.
        assertEquals("0", prefs.getString("IsReviewDone", ""));
        assertEquals(0, prefs.getInt("AddTotal", 100));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsNoConnectionAndOkCloses() {
        // The controller is built without setup so connectivity can be changed before onCreate
        // runs.
        ActivityController<SplaceScreenActivity> controller = Robolectric.buildActivity(SplaceScreenActivity.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is marked offline both ways, inactive and with no network info, so a check
        // through either API finds no connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplaceScreenActivity splash = controller.setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ok", ok.getText().toString());
        ok.performClick();
        // A full second of looper time passes, so a delayed move to another screen would have been
        // recorded. The null check below shows there was none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void exitExtraFinishesAtOnce() {
        Intent intent = new Intent().putExtra("EXIT", true);
        SplaceScreenActivity splash = Robolectric.buildActivity(SplaceScreenActivity.class, intent).setup().get();
        // The screen is already finishing after setup, before the looper runs any posted work.
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void termsSheetOpensTermsAndPrivacyAndCloses() {
        // With EXIT no screen is started on its own, as exitExtraFinishesAtOnce shows, so each
        // intent read below can only come from the sheet.
        SplaceScreenActivity splash = Robolectric.buildActivity(SplaceScreenActivity.class, new Intent().putExtra("EXIT", true)).setup().get();
        splash.findViewById(R.id.tv_conditon_tearm).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());

        sheet.findViewById(R.id.l_tearms).performClick();
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(splash.getString(R.string.term), terms.getDataString());
        // Choosing an item also dismisses the sheet.
        assertFalse(sheet.isShowing());

        // The sheet is opened again for each action, and the new dialog is fetched as the latest
        // one.
        splash.findViewById(R.id.tv_conditon_tearm).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.l_privcy).performClick();
        assertEquals(splash.getString(R.string.privacy), shadowOf(splash).getNextStartedActivity().getDataString());

        splash.findViewById(R.id.tv_conditon_tearm).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // Close only dismisses the sheet and opens nothing.
        sheet.findViewById(R.id.l_close).performClick();
        assertFalse(sheet.isShowing());
    }
}
