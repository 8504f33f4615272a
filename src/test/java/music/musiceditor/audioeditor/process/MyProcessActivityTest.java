/*
 * Runs MyProcessActivity, the screen that executes the ffmpeg job described by its intent extras,
 * on real media files. start() builds it from an extras-only intent after making sure the Music
 * folder exists. Tests then poll with TestMedia.await, since the job runs outside the main thread.
 * The cases are a trim that writes, scans and opens the output page, a missing source that toasts
 * and goes home, and three ways of cancelling a running job.
 */
package music.musiceditor.audioeditor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;

@RunWith(RobolectricTestRunner.class)
public class MyProcessActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The public Music folder, under which outputs go into MusicEditor/<Type>/.
     */
    private final File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);

    private MyProcessActivity start(Intent extras) {
        // Creates the Music folder first, so the output path can be created under it.
        music.mkdirs();
        // setClass turns the extras-only intent into one that targets MyProcessActivity.
        return Robolectric.buildActivity(MyProcessActivity.class, extras.setClass(app, MyProcessActivity.class)).setup().get();
    }

    private Intent trim(String srcFile) {
        // Trims from position 1 to 4, so the cut is expected to last about 3 seconds; the result
        // is checked at 3.0 within 0.2.
        return new Intent().putExtra("Type", "TrimAudio").putExtra("srcFile", srcFile).putExtra("formateType", "mp3")
                .putExtra("mime_type", "audio/mpeg").putExtra("mStartPosition", 1).putExtra("mEndPosition", 4)
                .putExtra("nameWithoutExtension", "cut");
    }

    @Test
    public void trimWritesTheCutScansItAndOpensTheTrimPage() {
        // The source is generated longer than the 1-to-4 window, so the cut fits inside it.
        File src = TestMedia.tone(new File(app.getCacheDir(), "song.mp3"), 6, 1);
        MyProcessActivity activity = start(trim(src.getPath()));
        // peekNextStartedActivity leaves the intent queued, so it can still be read and checked
        // further down.
        TestMedia.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000);

        File[] outs = new File(music, "MusicEditor/TrimAudio").listFiles();
        assertEquals(1, outs.length);
        // The output name is the given base, a space, digits and the extension, for example "cut
        // 12345.mp3".
        assertTrue(outs[0].getName().matches("cut \\d+\\.mp3"));
        assertEquals(3.0, TestMedia.duration(outs[0]), 0.2);
        // The first broadcast must be a media-scanner request for that exact file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(outs[0]), scan.getData());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyoutputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TrimAudio", next.getStringExtra("Type"));
        assertTrue(activity.isFinishing());

        System.setProperty("app.api.baseUrl", "http://127.0.0.1:9/");
        // The intent the process screen started is replayed on MyoutputActivity; the API url is
        // set first, so its version check stays local.
        MyoutputActivity output = Robolectric.buildActivity(MyoutputActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The Type carried through lands the outputs screen on the TrimAudio page, 2.
        assertEquals(2, output.viewPager2.getCurrentItem());
    }

    @Test
    public void aFailingCommandToastsAndReturnsHome() {
        // The source file does not exist, so the command fails.
        MyProcessActivity activity = start(trim(new File(app.getCacheDir(), "missing.mp3").getPath()));
        TestMedia.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000);

        assertEquals("something wrong. try after some time", ShadowToast.getTextOfLatestToast());
        // On failure the app returns to MainActivity and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIvBackAndTvCancelStopFfmpegAndClose() {
        // way 0 is the system back press, 1 is the iv_back view and 2 is the tv_cancel view.
        for (int way = 0; way < 3; way++) {
            // A BlankAudio job with a large duration keeps ffmpeg busy long enough to be cancelled
            // while it runs.
            MyProcessActivity activity = start(new Intent().putExtra("Type", "BlankAudio").putExtra("bitrate", "-b:a")
                    .putExtra("bitrate_val", "32k").putExtra("frequency", "44100").putExtra("channel", "1")
                    .putExtra("formateType", "mp3").putExtra("mime_type", "audio/mpeg")
                    .putExtra("nameWithoutExtension", "silence").putExtra("duration", 36000));
            // Cancelling only counts once ffmpeg is really running as a child of this process.
            TestMedia.await(() -> ffmpegRunning(), 10000);
            if (way == 0) activity.onBackPressed();
            else activity.findViewById(way == 1 ? R.id.iv_back : R.id.tv_cancel).performClick();
            // Waits for the ffmpeg process to end, which shows the cancel stopped it rather than
            // only closing the screen.
            TestMedia.await(() -> !ffmpegRunning(), 10000);

            assertEquals("process cancelled", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            // A cancelled job opens no other screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    private static boolean ffmpegRunning() {
        // Looks for any child process of the test JVM whose command path ends in "ffmpeg"; a
        // command that cannot be read counts as an empty string.
        return ProcessHandle.current().children().anyMatch(p -> p.info().command().orElse("").endsWith("ffmpeg"));
    }
}
