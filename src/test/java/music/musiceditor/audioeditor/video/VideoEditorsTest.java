/*
 * Drives the app's two video screens end to end under Robolectric. Each test starts
 * EditVideoActivity or VideoToAudioActivity with the extras a picker sends and marks a generated 4
 * s video as prepared. It then drags the range bar to seconds 1..3, picks format tiles and
 * optional advanced settings, and builds the processing activity from the intent the screen
 * started. runEditor returns the single file that processing leaves in the public media folder,
 * and the tests check its extension, duration and audio stream, or its loudness through
 * assertFadeAndVolume and the ffmpeg program. The main looper is idled after each interaction so
 * posted work and dialogs exist before the next step.
 */
package music.musiceditor.audioeditor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.VideoView;


import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.EditVideoActivity;
import music.musiceditor.audioeditor.activity.VideoToAudioActivity;
import music.musiceditor.audioeditor.customViews.CustomRangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** Issue 12: edit video and video to audio, from the picker's extras to the written file. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorsTest {
    /**
     * The Robolectric application context; its external files dir and cache dir hold the generated
     * media.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void editVideoTrimsIntoMp4() {
        // A 3gp export left with Back from the processing screen leaves the mp4 its own audio settings.
        File out = runEditor(EditVideoActivity.class, true, false, "EditVideo", Environment.DIRECTORY_MOVIES,
                R.id.l_bottom_3gp, R.id.l_bottom_mp4);
        assertTrue(out.getName().endsWith(".mp4"));
        // Seconds 1..3 of the 4 s source give 2 s, checked within 0.3 s.
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        // 44100 Hz stereo AAC differs from the amr_nb, 8000 Hz, mono that the 3gp export writes,
        // so the first tile's choice did not carry over.
        assertEquals("aac,44100,2", TestMedia.audioStream(out, "codec_name,sample_rate,channels"));
    }

    @Test
    public void editVideoInto3gpWritesAmrNb() {
        // With a single tile, runEditor's loop over earlier formats does not run.
        File out = runEditor(EditVideoActivity.class, true, false, "EditVideo", Environment.DIRECTORY_MOVIES, R.id.l_bottom_3gp);
        assertTrue(out.getName().endsWith(".3gp"));
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        assertEquals("amr_nb,8000,1", TestMedia.audioStream(out, "codec_name,sample_rate,channels"));
    }

    @Test
    public void editVideoIntoMkvCarriesFadeAndVolume() {
        File out = runEditor(EditVideoActivity.class, true, true, "EditVideo", Environment.DIRECTORY_MOVIES, R.id.l_bottom_mkv);
        assertTrue(out.getName().endsWith(".mkv"));
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        assertFadeAndVolume(out);
    }

    @Test
    public void videoToAudioIntoMp3() {
        // edit is false, so the intent carries only the path and name extras, and the file is
        // looked for under the Music folder.
        File out = runEditor(VideoToAudioActivity.class, false, false, "VideoToAudio", Environment.DIRECTORY_MUSIC, R.id.l_bottom_mp3);
        assertTrue(out.getName().endsWith(".mp3"));
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        assertEquals("mp3", TestMedia.audioStream(out, "codec_name"));
    }

    @Test
    public void videoToAudioIntoWavCarriesFadeAndVolume() {
        File out = runEditor(VideoToAudioActivity.class, false, true, "VideoToAudio", Environment.DIRECTORY_MUSIC, R.id.l_bottom_wav);
        assertTrue(out.getName().endsWith(".wav"));
        assertEquals(2.0, TestMedia.duration(out), 0.3);
        assertFadeAndVolume(out);
    }

    @Test
    public void previewOfThePreparedRangeStopsAtItsEnd() {
        File video = TestMedia.video(new File(context.getExternalFilesDir("temp"), "abc_video.mp4"), 4);
        for (Class<? extends Activity> screen : Arrays.asList(EditVideoActivity.class, VideoToAudioActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen, new Intent(context, screen)
                    .putExtra("VideoPath", video.getAbsolutePath()).putExtra("nameWithoutExtension", "clip")).setup().get();
            VideoView player = activity.findViewById(R.id.videoView);
            TestMedia.prepared(player, video);
            TestMedia.click(activity.findViewById(R.id.imgPlay));
            // 4000 ms is the end of the 4 s video; after 300 ms of main-looper time each screen
            // must have paused the player and rewound it to 0.
            player.seekTo(4000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The screen name is the failure message, so a failure shows which of the two screens
            // broke.
            assertEquals(screen.getSimpleName(), ShadowVideoView.PAUSE, shadowOf(player).getCurrentVideoState());
            assertEquals(screen.getSimpleName(), 0, player.getCurrentPosition());
        }
    }

    /**
     * Starts the screen as the video picker does, takes seconds 1..3 of a 4 s video on the range bar,
     * exports in each format but the last and goes Back from the processing screen, picks the last
     * format, optionally a 1 s fade-in and 200% volume, exports, runs the processing screen and returns
     * the one file it wrote.
     */
    private File runEditor(Class<? extends Activity> screen, boolean edit, boolean fadeAndVolume,
            String folder, String publicDir, int... formatTiles) {
        File video = TestMedia.video(new File(context.getExternalFilesDir("temp"), "abc_video.mp4"), 4);
        Intent intent = new Intent(context, screen)
                .putExtra("VideoPath", video.getAbsolutePath())
                .putExtra("nameWithoutExtension", "clip");
        // Only the edit screen gets the extension, MIME type and Type extras; video-to-audio gets
        // the path and name alone.
        if (edit) {
            intent.putExtra("VideoExtension", "mp4").putExtra("VideoMimeType", "video/mp4").putExtra("Type", "EditVideo");
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        // the device's player reports the video prepared
        VideoView videoView = activity.findViewById(R.id.videoView);
        // Robolectric's VideoView never prepares by itself, so the duration is set first and the
        // listener is called by hand with a null player; getDuration already answers 4000 when the
        // listener runs.
        shadowOf(videoView).setDuration(4000);
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);

        CustomRangeSeekBar bar = activity.findViewById(R.id.timeLineBar);
        // The drag targets assume the track is inset by a 12 dp thumb at each side. For example,
        // at density 1 with a 400 px bar, thumb is 12 and track is 376, so the left thumb goes to
        // 106 (a quarter, 1 s) and the right thumb to 294 (three quarters, 3 s).
        float thumb = 12 * context.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - 2 * thumb;
        drag(bar, thumb / 2, thumb + track * 0.25f);
        drag(bar, bar.getWidth() - thumb / 2, thumb + track * 0.75f);

        // Each tile but the last is exported, and the started intent is taken off the shadow's
        // queue without building that activity. This keeps getNextStartedActivity at the end to
        // the final export only.
        for (int i = 0; i < formatTiles.length - 1; i++) {
            TestMedia.click(activity.findViewById(formatTiles[i]));
            TestMedia.click(activity.findViewById(R.id.iv_download));
            TestMedia.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_convert_mpdel));
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
        activity.findViewById(formatTiles[formatTiles.length - 1]).performClick();
        idle();
        // The fade-in spinner's position 1 and a seekbar progress of 200 are what the method's doc
        // calls a 1 s fade-in and 200% volume.
        if (fadeAndVolume) {
            activity.findViewById(R.id.l_advance_Setting).performClick();
            idle();
            Dialog settings = ShadowDialog.getLatestDialog();
            ((Spinner) settings.findViewById(R.id.spi_fade_in)).setSelection(1);
            ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(200);
            settings.findViewById(R.id.tv_ok_mpdel).performClick();
            idle();
        }
        activity.findViewById(R.id.iv_download).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The name field is prefilled from the nameWithoutExtension extra.
        assertEquals("clip", ((EditText) sheet.findViewById(R.id.etv_fileName)).getText().toString());
        sheet.findViewById(R.id.tv_convert_mpdel).performClick();
        idle();

        Intent process = shadowOf(activity).getNextStartedActivity();
        // The Type extra names the subfolder the file must land in.
        assertEquals(folder, process.getStringExtra("Type"));
        File dir = new File(Environment.getExternalStoragePublicDirectory(publicDir),
                context.getString(R.string.folderName) + "/" + folder);
        // the device has its public media folders
        Environment.getExternalStoragePublicDirectory(publicDir).mkdirs();
        // The processing activity is built from the class named in the intent rather than a fixed
        // class.
        final Activity processing = Robolectric.buildActivity(processClass(process), process).setup().get();
        // Completion is detected by the processing screen starting its next activity.
        TestMedia.await(() -> shadowOf(processing).peekNextStartedActivity() != null, 60000);
        // Strips everything up to the last dot, so ".activity.MyoutputActivity" becomes
        // "MyoutputActivity".
        assertEquals("MyoutputActivity", shadowOf(processing).getNextStartedActivity().getComponent().getShortClassName()
                .replaceAll(".*\\.", ""));
        File[] written = dir.listFiles();
        // listFiles gives null when the folder was never created.
        assertNotNull(written);
        // Exactly one file: exports abandoned in the loop must not have written here.
        assertEquals(1, written.length);
        return written[0];
    }

    /** The first 0.3 s is faded in, and the middle is about 6 dB (200%) louder than the source tone. */
    private void assertFadeAndVolume(File out) {
        // the editors write stereo (-ac 2), as the tone here
        File source = TestMedia.tone(new File(context.getCacheDir(), "source.wav"), 1, 2);
        // The start and middle excerpts are written as WAV in the cache dir, overwritten on each
        // call by -y.
        File start = new File(context.getCacheDir(), "start.wav");
        File middle = new File(context.getCacheDir(), "middle.wav");
        // -vn drops any video, so only the first 0.3 s of audio is measured.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-i", out.getAbsolutePath(), "-vn", "-t", "0.3", start.getAbsolutePath());
        // 1.2..1.8 s lies past the 1 s fade-in, so this part is at full volume.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-ss", "1.2", "-i", out.getAbsolutePath(), "-vn", "-t", "0.6", middle.getAbsolutePath());
        // Doubling the amplitude adds 20·log10(2), about 6.02 dB, which is checked within 1.5 dB
        // of the source tone.
        assertEquals(TestMedia.meanVolume(source) + 6, TestMedia.meanVolume(middle), 1.5);
        // The faded start must be more than 6 dB quieter than the middle.
        assertTrue(TestMedia.meanVolume(start) < TestMedia.meanVolume(middle) - 6);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> processClass(Intent intent) {
        try {
            // The unchecked cast holds as long as the intent targets an Activity subclass, which
            // buildActivity needs.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapped as an AssertionError so a bad component fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All three events share the bar's vertical middle, so only x moves the thumb.
        float y = view.getHeight() / 2f;
        // Down, move and up share downTime t, with event times 10 ms apart, and go through
        // dispatchTouchEvent so the view's own touch handling runs.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock; timed work
        // needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
