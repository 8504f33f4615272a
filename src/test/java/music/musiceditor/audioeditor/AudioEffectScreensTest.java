/*
 * Robolectric tests that drive each audio effect screen from the intent extras the picker sends to
 * the file written on export. Each test writes a tone to the picker's temp path and opens the
 * screen with open, which registers the file's real sample rate with the shadow MediaExtractor. It
 * then sets the screen's control, clicks download and takes the result from exportOne. Assertions
 * measure the output's duration, mean volume, sample rate or frequency through TestMedia, and
 * check toasts for rejected settings.
 */
package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static music.musiceditor.audioeditor.TestMedia.click;
import static music.musiceditor.audioeditor.TestMedia.prepared;
import static music.musiceditor.audioeditor.TestMedia.exportOne;
import static music.musiceditor.audioeditor.TestMedia.narrow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import music.musiceditor.audioeditor.activity.PitchChangeActivity;
import music.musiceditor.audioeditor.activity.RepeatAudioActivity;
import music.musiceditor.audioeditor.activity.ReverseAudioActivity;
import music.musiceditor.audioeditor.activity.SpeedEditorActivity;
import music.musiceditor.audioeditor.activity.VoiceChangerActivity;
import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

/** Issue 11, jobs 1-6: each effect screen from the picker's extras to the file FFmpeg writes. */
@RunWith(RobolectricTestRunner.class)
public class AudioEffectScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The picker's temp copy: a real tone. */
    private File tone(double seconds) {
        // Every call writes to the same temp path, so each new tone replaces the last.
        return TestMedia.tone(new File(app.getExternalFilesDir("temp"), "abc_audio.mp3"), seconds, 1);
    }

    /** Starts the screen with the extras the picker sends; MediaExtractor reports the file's real rate. */
    private <T extends Activity> T open(Class<T> screen, File src) {
        // The source is probed first so that the format registered below carries the file's actual
        // rate.
        int rate = Integer.parseInt(TestMedia.audioStream(src, "sample_rate"));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src.getPath()),
                MediaFormat.createAudioFormat("audio/mpeg", rate, 1), new byte[0]);
        Intent intent = new Intent(app, screen).putExtra("AudioPath", src.getPath())
                .putExtra("nameWithoutExtension", "tone").putExtra("AudioExtension", "mp3")
                .putExtra("AudioMimeType", "audio/mpeg");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work the screen posted during startup before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void volumeBoosterWritesTheRangeLouder() {
        File src = tone(4);
        VolumeBoosterActivity screen = open(VolumeBoosterActivity.class, src);
        prepared(screen.videoView, src);
        narrow(screen.incDecLeft, screen.incDecRight);
        screen.sb_volume.setProgress(150f);
        click(screen.findViewById(R.id.iv_download));
        // Measured on the source so the boost can be checked as a difference in dB.
        double before = TestMedia.meanVolume(src);
        File out = exportOne(screen, "VolumeBoostAudio");
        // The assertion expects the 2-second range left after narrow, out of the 4-second tone.
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        // 150 % is 20*log10(1.5) = 3.5 dB louder (less the short file's mp3 padding).
        assertEquals(before + 3.5, TestMedia.meanVolume(out), 1.0);
    }

    @Test
    public void voiceChangerPresetsEachWriteAFile() {
        int[] presets = {R.id.l_bottom_custom, R.id.l_bottom_male, R.id.l_bottom_female, R.id.l_bottom_radio,
                R.id.l_bottom_robot, R.id.l_bottom_cave};
        // robot halves the tempo; cave's one-second echo adds a second.
        double[] lengths = {1, 1, 1, 1, 2, 2};
        // Each preset gets a fresh screen over a new one-second tone.
        for (int i = 0; i < presets.length; i++) {
            VoiceChangerActivity screen = open(VoiceChangerActivity.class, tone(1));
            click(screen.findViewById(presets[i]));
            click(screen.findViewById(R.id.iv_download));
            assertEquals(lengths[i], TestMedia.duration(exportOne(screen, "VoiceChangerAudio")), 0.1);
        }
    }

    @Test
    public void pitchChangeWritesAFileAndAsksForAPitch() {
        File src = tone(2);
        PitchChangeActivity screen = open(PitchChangeActivity.class, src);
        click(screen.findViewById(R.id.iv_download));
        // Without a pitch selected, download only shows this toast, and the export follows the
        // second click.
        assertEquals("Please select a pitch", ShadowToast.getTextOfLatestToast());
        screen.sb_pitch.setProgress(-30f);
        click(screen.findViewById(R.id.iv_download));
        String rate = TestMedia.audioStream(src, "sample_rate");
        File out = exportOne(screen, "PitchChangeAudio");
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        // The pitch change must keep the source's sample rate.
        assertEquals(rate, TestMedia.audioStream(out, "sample_rate"));
        // -30 % of the 440 Hz tone
        assertEquals(308, TestMedia.frequency(out), 5);
    }

    @Test
    public void customVoiceLowersThePitchByANegativePercent() {
        VoiceChangerActivity screen = open(VoiceChangerActivity.class, tone(1));
        screen.sb_pitch.setProgress(-10f);
        click(screen.findViewById(R.id.iv_download));
        // -10 % of the 440 Hz tone is 440 * 0.9 = 396 Hz.
        assertEquals(396, TestMedia.frequency(exportOne(screen, "VoiceChangerAudio")), 5);
    }

    @Test
    public void repeatWritesTheRangeThreeTimes() {
        File src = tone(4);
        RepeatAudioActivity screen = open(RepeatAudioActivity.class, src);
        prepared(screen.videoView, src);
        narrow(screen.leftButton, screen.rightButton);
        // Both 0 and 1 are rejected with the same toast, its text as the screen shows it.
        for (float count : new float[]{0f, 1f}) {
            screen.sb_time.setProgress(count);
            click(screen.findViewById(R.id.iv_download));
            assertEquals("Plese select repeat times more then one", ShadowToast.getTextOfLatestToast());
        }
        screen.sb_time.setProgress(3f);
        click(screen.findViewById(R.id.iv_download));
        // The 2-second range written three times gives 6 seconds.
        assertEquals(6.0, TestMedia.duration(exportOne(screen, "RepeatAudio")), 0.15);
    }

    @Test
    public void repeatOfTheWholeFileRepeatsItsPartSecondToo() {
        File src = tone(3.5);
        RepeatAudioActivity screen = open(RepeatAudioActivity.class, src);
        prepared(screen.videoView, src);
        screen.sb_time.setProgress(2f);
        click(screen.findViewById(R.id.iv_download));
        // With no narrowing, the whole file repeats twice; the expectation uses the source's
        // measured length, so 3.5 s plus mp3 padding gives about 7 s.
        assertEquals(2 * TestMedia.duration(src), TestMedia.duration(exportOne(screen, "RepeatAudio")), 0.1);
    }

    @Test
    public void reverseWritesTheRangeBackwards() {
        // A tone fading in over 4 s: reversed, the range 1-3 s gets quieter.
        File plain = TestMedia.tone(new File(app.getCacheDir(), "plain.wav"), 4, 1);
        File src = new File(app.getExternalFilesDir("temp"), "abc_audio.mp3");
        // Rewrites the temp copy as an mp3 with a fade-in over all 4 seconds, so loudness rises
        // through the file.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-i", plain.getPath(), "-af", "afade=t=in:d=4", src.getPath());
        ReverseAudioActivity screen = open(ReverseAudioActivity.class, src);
        prepared(screen.videoView, src);
        narrow(screen.leftTimeButton, screen.rightTimeButton);
        click(screen.findViewById(R.id.iv_download));
        File out = exportOne(screen, "ReverseAudio");
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        File head = new File(app.getCacheDir(), "head.wav");
        File tail = new File(app.getCacheDir(), "tail.wav");
        // head is the first 0.9 s of the 2-second output and tail everything from 1.1 s on,
        // leaving a gap between them.
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-i", out.getPath(), "-t", "0.9", head.getPath());
        TestMedia.run("ffmpeg", "-y", "-v", "error", "-ss", "1.1", "-i", out.getPath(), tail.getPath());
        // Reversed, the fade-in becomes a fade-out, so head must be more than 2 dB louder than
        // tail.
        assertTrue(TestMedia.meanVolume(head) > TestMedia.meanVolume(tail) + 2);
    }

    @Test
    public void speedEditorTwoAndThreeTimesShortenTheFile() {
        for (float speed : new float[]{2f, 3f}) {
            File src = tone(6);
            SpeedEditorActivity screen = open(SpeedEditorActivity.class, src);
            prepared(screen.videoView, src);
            screen.sb_speed.setProgress(speed);
            click(screen.findViewById(R.id.iv_download));
            // Six seconds at 2x gives 3 s and at 3x gives 2 s.
            assertEquals(6.0 / speed, TestMedia.duration(exportOne(screen, "SpeedEditorAudio")), 0.15);
        }
    }
}
