/*
 * Robolectric tests that drive five effect screens from their launch intents to the audio files
 * they write, then probe those files for length, channel count, sample rate and loudness. The open
 * helper starts a screen on a tone and fires the video player's prepared callback by hand so the
 * waveform loads. The export helper walks the download sheet, builds the processing screen from
 * the intent it was sent, and waits until that screen opens the output list. The controller field
 * holds the screen open last started, so a test can pause, stop and destroy it.
 */
package music.musiceditor.audioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.VideoView;

import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;

/** Jobs 7-11 of issue 11: mono to stereo, remove part, mute part, blank audio and recording. */
@RunWith(RobolectricTestRunner.class)
public class EffectScreensTest {
    /**
     * The application's shadow is where started activity intents, granted permissions and sent
     * broadcasts are read back from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open only, so the recording and blank-audio tests, which build their screens
     * directly, leave it pointing at nothing or at an earlier screen.
     */
    private ActivityController<?> controller;

    /**
     * Runs before every test, so folder(type) always has an existing Music parent to resolve
     * against.
     */
    @Before
    public void musicFolder() {
        // as on a device, where Music exists; the app makes only its own folders in it
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).mkdirs();
    }

    /** Starts the editor with a tone where the picker copies it and the extras the picker sends; its player
     * reads the file (as a device's would) and the waveform loads. */
    private <T extends Activity> T open(Class<T> screen, double seconds, int channels) {
        // The tone is written under the picker's temp name in the app's external temp folder; the
        // four extras below are what the screen reads to find and label it.
        File src = TestMedia.tone(new File(app.getExternalFilesDir("temp"), "abc_audio.mp3"), seconds, channels);
        Intent intent = new Intent(app, screen).putExtra("AudioPath", src.getPath()).putExtra("nameWithoutExtension", "tone")
                .putExtra("AudioExtension", "mp3").putExtra("AudioMimeType", "audio/mpeg");
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the player's shadow is fetched.
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
        controller = started;
        T a = started.get();
        // A Robolectric VideoView never prepares by itself, so the duration is set in milliseconds
        // (3 s gives 3000) and the stored prepared listener is called with a null player to run
        // the screen's prepared code.
        ShadowVideoView player = shadowOf((VideoView) a.findViewById(R.id.videoView));
        player.setDuration((int) (seconds * 1000));
        player.getOnPreparedListener().onPrepared(null);
        // Waveform loading finishes asynchronously; the progress bar turning GONE is the signal,
        // polled for up to 20000 ms.
        TestMedia.await(() -> a.findViewById(R.id.progressbar).getVisibility() == View.GONE, 20000);
        return a;
    }

    /** The download sheet's go button, then MyProcessActivity until it opens the output list; returns the file. */
    private File export(Activity screen, String type) {
        // Idling the main looper lets the click's posted work show the sheet before the latest
        // dialog is read.
        screen.findViewById(R.id.iv_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etv_fileName)).setText("out");
        // The convert button only sends an intent; nothing runs until the processing screen is
        // built by hand below.
        sheet.findViewById(R.id.tv_convert_mpdel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent process = shadowOf(app).getNextStartedActivity();
        assertEquals(MyProcessActivity.class.getName(), process.getComponent().getClassName());
        // Its work finishes asynchronously, so the test polls for up to 30 s with peek, which
        // leaves the intent queued for the get that follows.
        MyProcessActivity processing = Robolectric.buildActivity(MyProcessActivity.class, process).setup().get();
        TestMedia.await(() -> shadowOf(processing).peekNextStartedActivity() != null, 30000);
        Intent output = shadowOf(processing).getNextStartedActivity();
        assertEquals(MyoutputActivity.class.getName(), output.getComponent().getClassName());
        assertEquals(type, output.getStringExtra("Type"));
        // The type's folder must hold exactly one file, whose name begins with the chosen name out
        // and a space.
        File[] files = folder(type).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("out "));
        return files[0];
    }

    /**
     * Resolves Music/<folderName string>/<type>, for example the MonoToStereo subfolder for the
     * mono-to-stereo export.
     */
    private File folder(String type) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                app.getString(R.string.folderName) + "/" + type);
    }

    @Test
    public void monoToStereoGivesTwoChannels() {
        // A 3 s one-channel tone must come out with two channels and the same length, within 0.2
        // s.
        Activity screen = open(MonoToStereoActivity.class, 3, 1);
        File out = export(screen, "MonoToStereo");
        assertEquals("2", TestMedia.audioStream(out, "channels"));
        assertEquals(3.0, TestMedia.duration(out), 0.2);
    }

    @Test
    public void removePartCutsTheChosenRange() {
        // The screen preselects the middle fifth: 4 s to 6 s of a 10 s file.
        Activity screen = open(RemovePartAudioActivity.class, 10, 1);
        // Removing the 2 s range from 10 s leaves 8 s.
        File out = export(screen, "RemovePartAudio");
        assertEquals(8.0, TestMedia.duration(out), 0.2);
    }

    @Test
    public void mutePartSilencesTheChosenRange() {
        Activity screen = open(MutePartAudioActivity.class, 10, 1);
        File out = export(screen, "MutePartAudio");
        assertEquals(10.0, TestMedia.duration(out), 0.2);
        // The muted 4–6 s range is probed only inside its edges, 4.2 to 5.8 s, so edge effects are
        // not measured; below -80 dB counts as silence, while 1 to 3 s must still carry the tone
        // above -40 dB.
        assertTrue(TestMedia.meanVolume(TestMedia.slice(out, 4.2, 5.8)) < -80);
        assertTrue(TestMedia.meanVolume(TestMedia.slice(out, 1, 3)) > -40);
    }

    @Test
    public void muteOfTheWholeTrackIsSilenceOfItsLength() {
        MutePartAudioActivity screen = open(MutePartAudioActivity.class, 3, 1);
        // the wave's anchors dragged to the ends
        MutePartAudioActivity.applyTrimRange(screen, 0, 3);
        File out = export(screen, "MutePartAudio");
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        // With the whole range muted, the entire file must be silent yet keep its 3 s length.
        assertTrue(TestMedia.meanVolume(out) < -80);
    }

    @Test
    public void blankAudioHasTheChosenLengthAndFormat() {
        // Only the Type extra is sent: there is no source file, so the spinners and the duration
        // button alone define the output.
        BlankAudioActivity screen = Robolectric.buildActivity(BlankAudioActivity.class,
                new Intent(app, BlankAudioActivity.class).putExtra("Type", "BlankAudio")).setup().get();
        ((Spinner) screen.findViewById(R.id.spi_frequency)).setSelection(2); // 22050Hz
        ((Spinner) screen.findViewById(R.id.spi_channel)).setSelection(0); // Mono
        ((Spinner) screen.findViewById(R.id.spi_type_file)).setSelection(2); // wav
        screen.durationButton.setFloatNumber(1.05f); // 1 min 05 s
        File out = export(screen, "BlankAudio");
        assertTrue(out.getName().endsWith(".wav"));
        // The 1.05 set above is read as 1 min 05 s, that is 60 + 5 = 65 s, checked within 0.1 s.
        assertEquals(65.0, TestMedia.duration(out), 0.1);
        assertEquals("22050", TestMedia.audioStream(out, "sample_rate"));
        assertEquals("1", TestMedia.audioStream(out, "channels"));
        assertTrue(TestMedia.meanVolume(out) < -80);
    }

    @Test
    public void blankAudioWithoutDurationOnlyToasts() {
        // No extras and no duration chosen: the download click must only toast and open no sheet.
        BlankAudioActivity screen = Robolectric.buildActivity(BlankAudioActivity.class).setup().get();
        screen.findViewById(R.id.iv_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select a duration", ShadowToast.getTextOfLatestToast());
        // A null latest dialog shows that no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Opens the recording screen with the Type its tile sends and taps record; the microphone is granted. */
    private RecorAudioActivity record() {
        // The microphone is granted before the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecorAudioActivity screen = Robolectric.buildActivity(RecorAudioActivity.class,
                new Intent(app, RecorAudioActivity.class).putExtra("Type", "RecordAudio")).setup().get();
        screen.findViewById(R.id.img_record).performClick();
        // The record click goes through Dexter, which starts its own activity; building it from
        // the queued intent lets its permission result reach the screen.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void previewFollowsPlayAfterADragAndStopsPollingWhenTheScreenCloses() {
        // Each screen is opened fresh; the drag-and-play probe must report 1500 for all three, and
        // after the controller destroys the screen no polling may remain.
        for (Class<? extends Activity> type : Arrays.asList(MonoToStereoActivity.class, RemovePartAudioActivity.class,
                MutePartAudioActivity.class)) {
            // 10 s, so that the cut screens' preselected range (4 s to 6 s) is 2 s long
            Activity screen = open(type, 10, 1);
            // The screen's class name is the assertion message, so a failure names the screen.
            assertEquals(type.getSimpleName(), 1500, TestMedia.progressAfterDragAndPlay(screen));
            controller.pause().stop().destroy();
            assertFalse(type.getSimpleName(), TestMedia.stillPolling());
        }
    }

    /** A microphone that cannot be prepared. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            throw new IllegalStateException("busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aRecorderThatCannotStartSaysSoAndStaysReadyToRecord() {
        // After the failed prepare the screen shows its error toast, keeps the record button
        // visible and leaves stop hidden.
        RecorAudioActivity screen = record();
        assertEquals("something wrong. try after some time", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.img_record.getVisibility());
        assertEquals(View.GONE, screen.img_stop.getVisibility());
    }

    @Test
    public void recordThenStopRegistersTheRecordingAndOpensItsPage() {
        RecorAudioActivity screen = record();
        assertEquals(View.VISIBLE, screen.img_stop.getVisibility());
        // The shadow of the screen's own recorder exposes its state and output path.
        ShadowMediaRecorder recorder = shadowOf(screen.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File file = new File(recorder.getOutputPath());
        // The recording must go into the existing RecordAudio output folder, named Recording
        // followed by digits and .mp3.
        assertEquals(folder("RecordAudio"), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        assertTrue(file.getName().matches("Recording \\d+\\.mp3"));

        // Stopping returns the recorder to its initial state, broadcasts a media-scanner request
        // for that exact file, shows a toast and opens the output list.
        screen.img_stop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
        // The scan request is the first broadcast recorded in this test.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        assertEquals("Recording Completed", ShadowToast.getTextOfLatestToast());
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals("RecordAudio", list.getStringExtra("Type"));
        System.setProperty("app.api.baseUrl", "http://127.0.0.1:9/");
        // The output list is built from the intent the stop click sent, with Type RecordAudio.
        MyoutputActivity output = Robolectric.buildActivity(MyoutputActivity.class, list).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(output);
        // A RecordAudio launch must open the list on page index 9.
        assertEquals(9, output.viewPager2.getCurrentItem());
    }
}
