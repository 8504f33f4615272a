/*
 * Robolectric tests of the trim screen's waveform: each writes a file into the app's external temp
 * folder, starts TrimAudioActivity with the extras the picker sends, and waits until loading ends.
 * They then check the wave's progress range, the error toast for a file that is not audio, or the
 * range set by dragging the left anchor. open idles the main looper once after setup; the later
 * waits poll for the progress bar to hide or a toast to appear.
 */
package music.musiceditor.audioeditor.audiowave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/** The waveform of the trim screen, loaded the way the audio picker opens it. */
@RunWith(RobolectricTestRunner.class)
public class WaveformTest {

    /** Opens the trim screen with the extras AudioEditorLauncherTask sends for the copied audio. */
    private TrimAudioActivity open(File audio) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TrimAudioActivity.class)
                .putExtra("AudioPath", audio.getAbsolutePath())
                .putExtra("nameWithoutExtension", "tone")
                .putExtra("AudioExtension", audio.getName().substring(audio.getName().lastIndexOf('.') + 1))
                .putExtra("AudioMimeType", "audio/*")
                .putExtra("Type", "TrimAudio");
        TrimAudioActivity activity = Robolectric.buildActivity(TrimAudioActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private File tempAudio(String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("temp"), name);
    }

    @Test
    public void realAudioLoadsWithItsLengthAsRange() {
        File audio = TestMedia.tone(tempAudio("abc_audio.mp3"), 3, 1);
        TrimAudioActivity activity = open(audio);
        // Loading is asynchronous, so the bar turning GONE is polled for up to 30 s.
        TestMedia.await(() -> activity.progressBar.getVisibility() == View.GONE, 30000);

        assertEquals(0f, activity.audioWaveView.getMinProgress(), 0f);
        // Progress is in milliseconds: the range runs from 0 to the measured length, e.g. a 3 s
        // tone gives about 3000, within 100 ms.
        assertEquals(TestMedia.duration(audio) * 1000, activity.audioWaveView.getMaxProgress(), 100);
    }

    @Test
    public void notAudioIsReported() throws Exception {
        File text = tempAudio("abc_audio.mp3");
        text.getParentFile().mkdirs();
        // Plain text under an .mp3 name, so loading must fail on the content, not on the
        // extension.
        Files.write(text.toPath(), "this is not audio".getBytes());
        open(text);
        TestMedia.await(() -> ShadowToast.getLatestToast() != null, 30000);

        assertEquals("Can not load this audio!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingAnAnchorSetsTheRange() {
        TrimAudioActivity activity = open(TestMedia.tone(tempAudio("abc_audio.wav"), 5, 1));
        TestMedia.await(() -> activity.progressBar.getVisibility() == View.GONE, 30000);
        AudioWaveView wave = activity.audioWaveView;

        // Grab the left anchor's handle (drawn right of the anchor at 0 ms) and drag it to the middle.
        int handle = activity.getDrawable(R.drawable.ic_anchor_left_cut).getIntrinsicWidth();
        // The touch is on the wave's bottom pixel row; x at 1.5 handle widths lands inside the
        // left handle.
        float y = wave.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t and have rising event times, forming one drag
        // gesture.
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, handle * 1.5f, y, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, wave.getWidth() / 2f, y, 0));
        wave.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, wave.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The left anchor must sit at half the range, within 50 ms: for the 5 s file about 2500
        // ms, which the screen shows as whole seconds 2 to 5.
        assertEquals(wave.getMaxProgress() / 2, wave.getMinProgress(), 50);
        assertEquals(2, activity.startSeconds);
        assertEquals(5, activity.endSeconds);
        assertEquals("00:02 - 00:05", activity.txtVideoTrimSeconds.getText().toString());
    }
}
