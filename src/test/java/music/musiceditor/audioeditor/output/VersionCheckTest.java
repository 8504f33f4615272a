/*
 * Runs the app's version check against a local VersionServer that serves a JSON file the test
 * rewrites between runs. check() writes the list, points ApiClient at the url and clears earlier
 * toasts and dialogs. It then opens MyoutputActivity and waits until its progress bar is hidden,
 * which marks the end of the check. The single test walks the cases in order: newer version, same
 * version, empty list, then server stopped. The stop must come last.
 */
package music.musiceditor.audioeditor.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import app.api.ApiClient;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import versionserver.VersionServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * The temporary JSON file the server reads; each check() overwrites it.
     */
    private Path versions;
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        versions = Files.createTempFile("version", ".json");
        // Port 0 lets the system pick a free port; the test reads it back from
        // server.getAddress().
        server = VersionServer.start(0, versions);
    }

    @After
    public void tearDown() {
        // Stopping twice is tolerated here, since the test itself stops the server before this
        // runs.
        server.stop(0);
    }

    /** Opens the output screen against this base url and waits for the version check to end. */
    private MyoutputActivity check(String versionList, String baseUrl) throws IOException {
        // The server serves this file, so the new list applies to the request that comes next.
        Files.writeString(versions, versionList);
        System.setProperty("app.api.baseUrl", baseUrl);
        ApiClient.retrofit = null;
        // Resetting both shadows makes "no dialog" and "no toast" checks see only this run.
        ShadowToast.reset();
        ShadowDialog.reset();
        MyoutputActivity activity = Robolectric.buildActivity(MyoutputActivity.class, new Intent()).setup().get();
        // Polls for up to 10000 ms, because the version request runs off the main thread.
        TestMedia.await(() -> activity.progressBar.getVisibility() == View.GONE, 10000);
        return activity;
    }

    @Test
    public void newerVersionAsksToUpdateOtherwiseNothingOrMaintenance() throws IOException {
        String local = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Version 2 is newer than the app's own "1.0", so the update dialog appears; version 1
        // below is not newer and shows nothing.
        MyoutputActivity activity = check("[{\"Id\":1,\"Version\":2}]", local);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The update dialog cannot be dismissed without a choice.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), market.getDataString());

        check("[{\"Id\":1,\"Version\":1}]", local);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        // An empty list gives the maintenance toast.
        check("[]", local);
        assertEquals("App is currently down for maintenance", ShadowToast.getTextOfLatestToast());

        // With the server gone, the failed request gives the same toast as an empty list.
        server.stop(0);
        check("[]", local);
        assertEquals("App is currently down for maintenance", ShadowToast.getTextOfLatestToast());
    }
}
