/*
 * Robolectric tests of the single-file audio editors. Each writes a tone as the picker's temp
 * copy, starts a screen with the picker's extras through open, prepares its player with the
 * source, and sets the range and options through the screen's buttons, spinners and dialogs. The
 * exportOne or export helper then runs the processing and returns the written files, which are
 * probed for length, codec, sample rate, channels, bit rate and loudness. Other tests cover the
 * toasts for missing input, the trim screen's hand-back to the merge list, the insert flow through
 * the audio picker, option parsing under a comma-decimal locale, preview polling after a close,
 * and Back. open stores each screen's controller so a test can destroy it.
 */
package music.musiceditor.audioeditor.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static music.musiceditor.audioeditor.TestMedia.click;
import static music.musiceditor.audioeditor.TestMedia.prepared;
import static music.musiceditor.audioeditor.TestMedia.export;
import static music.musiceditor.audioeditor.TestMedia.exportOne;
import static music.musiceditor.audioeditor.TestMedia.narrow;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import music.musiceditor.audioeditor.FakeMediaStore;
import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.CompressAudioActivity;
import music.musiceditor.audioeditor.activity.ConvertAudioActivity;
import music.musiceditor.audioeditor.activity.EditAudioActivity;
import music.musiceditor.audioeditor.activity.InsertAudioActivity;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.MonoToStereoActivity;
import music.musiceditor.audioeditor.activity.MutePartAudioActivity;
import music.musiceditor.audioeditor.activity.RepeatAudioActivity;
import music.musiceditor.audioeditor.activity.SelectAudioActivity;
import music.musiceditor.audioeditor.activity.SplitAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/** Issue 10: the single-file audio editors, from the picker's extras to the files FFmpeg writes. */
@RunWith(RobolectricTestRunner.class)
public class AudioEditorsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open to the latest screen's controller; tests that build their screens directly leave
     * it unchanged.
     */
    private ActivityController<?> controller;

    /** The picker's temp copy: a real tone. */
    private File tone(double seconds, int channels) {
        // Always the same path, so calling it again rewrites a copy that processing has deleted.
        return TestMedia.tone(new File(app.getExternalFilesDir("temp"), "abc_audio.mp3"), seconds, channels);
    }

    /** Starts the screen with the extras the picker sends (Type only for the screens that get it). */
    private <T extends Activity> T open(Class<T> screen, File src, String type) {
        Intent intent = new Intent(app, screen).putExtra("AudioPath", src.getPath())
                .putExtra("nameWithoutExtension", "tone").putExtra("AudioExtension", "mp3")
                .putExtra("AudioMimeType", "audio/mpeg");
        // Convert and compress are opened with null, so they get no Type extra.
        if (type != null) {
            intent.putExtra("Type", type);
        }
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
        controller = started;
        T activity = started.get();
        // Idling runs the work the screen posted during setup before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Selects the first spinner item equal to the label; a label the spinner lacks fails the test
     * with that label as its message, so a changed option list shows up here and not as a wrong
     * output file.
     */
    private static void choose(Dialog dialog, int spinner, String label) {
        Spinner s = dialog.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).equals(label)) {
                s.setSelection(i);
                return;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void editAudioWritesTheRangeWithTheChosenFormatAndOptions() {
        File src = tone(8, 1);
        // The source loudness is the baseline that the volume, channel and fade changes are
        // measured against.
        double volume = TestMedia.meanVolume(src);
        EditAudioActivity screen = open(EditAudioActivity.class, src, "EditAudio");
        prepared(screen.videoPlayer, src);
        // 1 s to 7 s, as wav.
        narrow(screen.leftTimeButton, screen.rightTimeButton);
        click(screen.findViewById(R.id.l_bottom_wav));
        click(screen.findViewById(R.id.l_advance_Setting));
        Dialog options = ShadowDialog.getLatestDialog();
        // Each label must match a spinner item exactly, or choose fails.
        choose(options, R.id.spi_bitrate, "64kb/s CBR");
        choose(options, R.id.spi_frequency, "22050Hz");
        choose(options, R.id.spi_channel, "Stereo");
        choose(options, R.id.spi_fade_in, "1s");
        choose(options, R.id.spi_fade_out, "OFF");
        ((SeekBar) options.findViewById(R.id.seekBar)).setProgress(200);
        ((RangeSeekBar) options.findViewById(R.id.sb_speed)).setProgress(3f);
        click(options.findViewById(R.id.tv_ok_mpdel));
        click(screen.findViewById(R.id.iv_download));
        File out = exportOne(screen, "EditAudio");
        // 6 s at 3x.
        assertEquals(2.0, TestMedia.duration(out), 0.15);
        // The wav button gives 16-bit little-endian PCM.
        assertEquals("pcm_s16le", TestMedia.audioStream(out, "codec_name"));
        assertEquals("22050", TestMedia.audioStream(out, "sample_rate"));
        assertEquals("2", TestMedia.audioStream(out, "channels"));
        // 200 % is +6 dB; spreading mono over two channels -3 dB; the 1 s linear fade-in keeps a third of
        // the power over half the file: -1.8 dB.
        assertEquals(volume + 1.2, TestMedia.meanVolume(out), 0.7);
    }

    @Test
    public void editAudioFadesOutTheEndOfTheFasterOrSlowerRange() {
        // Each speed gets a fresh 10 s stereo tone and a fresh screen.
        for (float speed : new float[]{1.5f, 0.5f}) {
            File src = tone(10, 2);
            double volume = TestMedia.meanVolume(src);
            EditAudioActivity screen = open(EditAudioActivity.class, src, "EditAudio");
            prepared(screen.videoPlayer, src);
            // 2 s to 8 s, with a 2 s fade-out
            narrow(screen.leftTimeButton, screen.rightTimeButton);
            // The second narrow moves each end in one second more, to the 2–8 s range.
            narrow(screen.leftTimeButton, screen.rightTimeButton);
            click(screen.findViewById(R.id.l_advance_Setting));
            Dialog options = ShadowDialog.getLatestDialog();
            choose(options, R.id.spi_fade_out, "2s");
            ((RangeSeekBar) options.findViewById(R.id.sb_speed)).setProgress(speed);
            click(options.findViewById(R.id.tv_ok_mpdel));
            click(screen.findViewById(R.id.iv_download));
            File out = exportOne(screen, "EditAudio");
            // 6 s of range at 1.5x gives 4 s; at 0.5x it gives 12 s.
            double length = 6 / speed;
            assertEquals(length, TestMedia.duration(out), 0.15);
            // Up to 2.2 s before the end, the level must match the source within 1 dB, and the
            // last second must be at least 6 dB quieter; at 1.5x that is 0.5–1.8 s against 3–4 s,
            // so the fade spans 2 s of output at either speed.
            assertEquals(volume, TestMedia.meanVolume(TestMedia.slice(out, 0.5, length - 2.2)), 1.0);
            assertTrue(TestMedia.meanVolume(TestMedia.slice(out, length - 1, length)) < volume - 6);
        }
    }

    @Test
    public void trimWritesTheRangeAndTheWholeFileForTheFullRange() {
        File src = tone(5, 1);
        TrimAudioActivity screen = open(TrimAudioActivity.class, src, "TrimAudio");
        prepared(screen.videoView, src);
        click(screen.findViewById(R.id.iv_download));
        // Untouched, the range is the whole 5 s file.
        assertEquals(5.0, TestMedia.duration(exportOne(screen, "TrimAudio")), 0.15);

        // The same screen, as after Back from the processing screen, exports another range (the
        // processing screen deleted the picker's temp copy: it is made again).
        tone(5, 1);
        // One narrow on 5 s gives 1 s to 4 s, so 3 s.
        narrow(screen.leftButton, screen.rightButton);
        click(screen.findViewById(R.id.iv_download));
        assertEquals(3.0, TestMedia.duration(exportOne(screen, "TrimAudio")), 0.15);
    }

    @Test
    public void convertWritesTheChosenFormat() {
        File src = tone(3, 1);
        ConvertAudioActivity screen = open(ConvertAudioActivity.class, src, null);
        prepared(screen.videoView, src);
        click(screen.findViewById(R.id.l_bottom_m4a));
        click(screen.findViewById(R.id.iv_download));
        File out = exportOne(screen, "ConvertAudio");
        assertEquals(true, out.getName().endsWith(".m4a"));
        // An .m4a name must also carry AAC audio.
        assertEquals("aac", TestMedia.audioStream(out, "codec_name"));
        assertEquals(3.0, TestMedia.duration(out), 0.15);
    }

    @Test
    public void compressWritesTheSettingsChosen() {
        File src = tone(3, 2);
        CompressAudioActivity screen = open(CompressAudioActivity.class, src, null);
        prepared(screen.videoView, src);
        click(screen.findViewById(R.id.img_setting_audio));
        Dialog settings = ShadowDialog.getLatestDialog();
        choose(settings, R.id.spi_bitrate, "32kb/s CBR");
        choose(settings, R.id.spi_frequency, "16000Hz");
        choose(settings, R.id.spi_channel, "Mono");
        click(settings.findViewById(R.id.tv_ok_mpdel));
        click(screen.findViewById(R.id.iv_download));
        File out = exportOne(screen, "CompressAudio");
        assertEquals("16000", TestMedia.audioStream(out, "sample_rate"));
        assertEquals("1", TestMedia.audioStream(out, "channels"));
        // The measured bit rate may be within 4000 of the chosen 32 kb/s.
        assertEquals(32000, Integer.parseInt(TestMedia.audioStream(out, "bit_rate")), 4000);
        assertEquals(3.0, TestMedia.duration(out), 0.15);
    }

    @Test
    public void splitWritesTwoPartsAndAsksForASplitPoint() {
        File src = tone(6, 1);
        SplitAudioActivity screen = open(SplitAudioActivity.class, src, "SplitAudio");
        prepared(screen.videoView, src);
        // A split point of 0 is refused with a toast; 2 s on the 6 s tone then gives parts of 2 s
        // and 4 s.
        screen.sb_split.setProgress(0f);
        click(screen.findViewById(R.id.iv_download));
        assertEquals("Please select a split point", ShadowToast.getTextOfLatestToast());
        screen.sb_split.setProgress(2f);
        click(screen.findViewById(R.id.iv_download));
        Set<File> parts = export(screen, "SplitAudio");
        assertEquals(2, parts.size());
        // Lengths are sorted, so the order of the returned set does not matter.
        double[] lengths = parts.stream().mapToDouble(TestMedia::duration).sorted().toArray();
        assertEquals(2.0, lengths[0], 0.15);
        assertEquals(4.0, lengths[1], 0.15);
    }

    @Test
    public void trimReturnsTheRangeToTheMergeList() {
        ItemList list = new ItemList();
        list.items = new ArrayList<>();
        for (String name : new String[]{"a.mp3", "b.mp3"}) {
            AudioFileInfo item = new AudioFileInfo();
            item.path = TestMedia.tone(new File(app.getCacheDir(), name), 4, 1).getPath();
            // 99999 is a start and end the trim cannot produce, so the values asserted below must
            // come from the trim.
            item.startPosition = 99999;
            item.endPosition = 99999;
            list.items.add(item);
        }
        Intent intent = new Intent(app, TrimAudioActivity.class).putExtra("Type", "MergeAudio")
                .putExtra("selectedfiles", list).putExtra("pos", 1);
        // This screen gets no AudioPath; the player is prepared with the file of item 1, the one
        // pos points at.
        TrimAudioActivity screen = Robolectric.buildActivity(TrimAudioActivity.class, intent).setup().get();
        prepared(screen.videoView, new File(list.items.get(1).path));
        narrow(screen.leftButton, screen.rightButton);
        click(screen.findViewById(R.id.iv_download));
        // Here the download click writes no file; it starts MergeAudioActivity with the updated
        // list.
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MergeAudioActivity.class.getName(), back.getComponent().getClassName());
        AudioFileInfo item = ((ItemList) back.getSerializableExtra("selectedfiles")).items.get(1);
        // Narrowing the 4 s tone gives 1 s to 3 s, so the duration is 2000 ms, stored as text.
        assertEquals(1, item.startPosition);
        assertEquals(3, item.endPosition);
        assertEquals("2000", item.duration);
    }

    @Test
    public void insertPutsThePickedAudioAtThePointAndAsksForOne() {
        // The fake media store holds a 2 s tone under the external audio URI, and reading storage
        // is granted, so the picker has one row to show.
        FakeMediaStore media = FakeMediaStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                TestMedia.tone(new File(app.getCacheDir(), "second.mp3"), 2, 1), "audio/mpeg");
        File src = tone(4, 1);
        InsertAudioActivity screen = open(InsertAudioActivity.class, src, "InsertAudio");
        prepared(screen.videoView, src);
        // Without a second audio the download click only toasts.
        click(screen.findViewById(R.id.iv_download));
        assertEquals("Please select second audio to insert a specific point", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.l_msg_insert_audio));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectAudioActivity.class.getName(), pick.getComponent().getClassName());
        SelectAudioActivity picker = Robolectric.buildActivity(SelectAudioActivity.class, pick).setup().get();
        // The picker asks for permission through Dexter, whose activity must be built for the
        // listing to go on.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.rv_home;
        // A RecyclerView lays out no rows until it is measured and laid out, and without that the
        // holder for position 0 would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // Choosing the row starts the insert screen asynchronously, so the app's started intents
        // are polled for up to 20 s.
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);

        // The insert screen comes back from the picker's intent and replaces the first screen; it
        // must show the second audio's row and export 6 s.
        screen = Robolectric.buildActivity(InsertAudioActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        prepared(screen.videoView, src);
        assertEquals(View.VISIBLE, screen.l_audio_2.getVisibility());
        click(screen.findViewById(R.id.iv_download));
        // 4 s with the 2 s audio inserted at 2 s.
        assertEquals(6.0, TestMedia.duration(exportOne(screen, "InsertAudio")), 0.2);
    }

    @Test
    public void editAudioOptionsKeepTheVolumeWhenItsBarIsNotMoved() {
        File src = tone(2, 1);
        EditAudioActivity screen = open(EditAudioActivity.class, src, "EditAudio");
        // where the decimal mark is a comma, as on a German device
        Locale before = Locale.getDefault();
        // The default locale is restored in finally, so a failure here cannot change the locale
        // seen by later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            click(screen.findViewById(R.id.l_advance_Setting));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_mpdel));
        } finally {
            Locale.setDefault(before);
        }
        // Confirming without moving any bar must leave volume at 100 and speed at exactly 1.0.
        assertEquals(100, screen.volume);
        assertEquals(1.0f, screen.playbackSpeed, 0f);
    }

    @Test
    public void insertAndSplitPreviewsFollowPlayAfterADragAndStopPollingWhenClosed() {
        File src = tone(4, 1);
        for (Class<? extends Activity> type : Arrays.asList(InsertAudioActivity.class, SplitAudioActivity.class)) {
            // The Type is the class name without Activity, e.g. InsertAudioActivity gives
            // InsertAudio.
            Activity screen = open(type, src, type.getSimpleName().replace("Activity", ""));
            prepared(screen.findViewById(R.id.videoView), src);
            assertEquals(type.getSimpleName(), 1500, TestMedia.progressAfterDragAndPlay(screen));
            controller.pause().stop().destroy();
            assertFalse(type.getSimpleName(), TestMedia.stillPolling());
        }
    }

    @Test
    public void backLeavesEachRangeScreenOnceTheWaveformLoaderRuns() {
        File src = tone(2, 1);
        // the repeat screen reads the sample rate from the file's first track
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(src.getPath()),
                MediaFormat.createAudioFormat("audio/mpeg", 44100, 1), new byte[0]);
        for (Class<? extends Activity> type : Arrays.asList(TrimAudioActivity.class, InsertAudioActivity.class,
                MonoToStereoActivity.class, RepeatAudioActivity.class, MutePartAudioActivity.class)) {
            Activity screen = open(type, src, type.getSimpleName().replace("Activity", ""));
            prepared(screen.findViewById(R.id.videoView), src);
            // The extra idle lets the waveform loader run before Back is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            screen.onBackPressed();
            // Each screen must be finishing once Back is pressed.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
