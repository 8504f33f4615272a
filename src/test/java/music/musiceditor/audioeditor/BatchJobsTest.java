/*
 * Robolectric tests for merging and the batch jobs, from the screen's start to the files it
 * writes. info builds an AudioFileInfo from a real file, and picked wraps such entries in an
 * ItemList under the "selectedfiles" extra. export presses the screen's action, confirms in the
 * sheet, then builds MyProcessActivity from the captured intent and waits for it to start its next
 * screen. outputs lists what was written under Music/MusicEditor/<folder>, sorted so assertions
 * can index by name.
 */
package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.BatchCompressAudioActivity;
import music.musiceditor.audioeditor.activity.BatchConvertAudioActivity;
import music.musiceditor.audioeditor.activity.BatchVolumeBoosterActivity;
import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/** Merge and the batch jobs (issue 13): from the screen's start to the written files. */
@RunWith(RobolectricTestRunner.class)
public class BatchJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static AudioFileInfo info(File file, String mime) {
        AudioFileInfo info = new AudioFileInfo();
        info.path = file.getAbsolutePath();
        info.name = file.getName();
        // The file name must contain a dot, or substring(0, -1) throws.
        info.title = file.getName().substring(0, file.getName().lastIndexOf('.'));
        // Milliseconds truncated to a whole number; size is whole kilobytes by integer division,
        // so 1500 bytes gives "1 KB".
        info.duration = String.valueOf((long) (TestMedia.duration(file) * 1000));
        info.size = file.length() / 1024 + " KB";
        info.mimeType = mime;
        info.startPosition = 99999;
        info.endPosition = 99999;
        return info;
    }

    static Intent picked(Class<?> screen, AudioFileInfo... files) {
        ItemList list = new ItemList();
        // Copied into an ArrayList because Arrays.asList has a fixed size.
        list.items = new ArrayList<>(Arrays.asList(files));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("selectedfiles", list);
    }

    static void click(Activity activity, int id) {
        TestMedia.click(activity.findViewById(id));
    }

    /** Opens the export sheet, presses its action and runs MyProcessActivity to its end. */
    static Intent export(Activity screen) {
        click(screen, R.id.tv_merge);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Confirms the export from the sheet's action.
        sheet.findViewById(R.id.tv_convert_mpdel).performClick();
        // Lets the click's posted work run, so the start of MyProcessActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent process = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyProcessActivity.class.getName(), process.getComponent().getClassName());
        // Robolectric does not run started activities by itself, so the process screen is built
        // from the captured intent.
        MyProcessActivity activity = Robolectric.buildActivity(MyProcessActivity.class, process).setup().get();
        TestMedia.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);
        // The screen the process leads to: the output screen on success, home on failure.
        return shadowOf(activity).getNextStartedActivity();
    }

    static File[] outputs(String folder) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MusicEditor/" + folder);
        // Null when the folder was never created, which assertNotNull turns into a failure.
        File[] files = dir.listFiles();
        assertNotNull(files);
        // Sorted by path, so output order follows file names.
        Arrays.sort(files);
        return files;
    }

    private File temp(String name) {
        return new File(app.getExternalFilesDir("temp"), name);
    }

    @Test
    public void batchConvertWritesOneFilePerInputInTheChosenFormat() {
        AudioFileInfo a = info(TestMedia.tone(temp("a.wav"), 1, 1), "audio/x-wav");
        AudioFileInfo b = info(TestMedia.tone(temp("b.mp3"), 2, 2), "audio/mpeg");
        BatchConvertAudioActivity screen = Robolectric.buildActivity(BatchConvertAudioActivity.class,
                picked(BatchConvertAudioActivity.class, a, b)).setup().get();
        // Selecting m4a makes each output carry the "convert " prefix, the .m4a extension and the
        // aac codec.
        click(screen, R.id.l_bottom_m4a);

        Intent done = export(screen);
        assertEquals(MyoutputActivity.class.getName(), done.getComponent().getClassName());
        File[] out = outputs("ConvertAudio");
        assertEquals(2, out.length);
        for (File f : out) {
            assertTrue(f.getName(), f.getName().startsWith("convert ") && f.getName().endsWith(".m4a"));
            assertEquals("aac", TestMedia.audioStream(f, "codec_name"));
        }
    }

    @Test
    public void batchCompressKeepsEachFormatAndAppliesTheSettings() {
        AudioFileInfo a = info(TestMedia.tone(temp("a.ogg"), 1, 2), "audio/ogg");
        AudioFileInfo b = info(TestMedia.tone(temp("b.mp3"), 1, 2), "audio/mpeg");
        BatchCompressAudioActivity screen = Robolectric.buildActivity(BatchCompressAudioActivity.class,
                picked(BatchCompressAudioActivity.class, a, b)).setup().get();

        export(screen);
        File[] out = outputs("CompressAudio");
        assertEquals(2, out.length);
        // The sorted order is expected to put the ogg output first.
        assertTrue(out[0].getName().endsWith(".ogg"));
        assertTrue(out[1].getName().endsWith(".mp3"));
        // The defaults: 64k, 8000 Hz, one channel; ogg alone is forced to two.
        assertEquals("8000,2", TestMedia.audioStream(out[0], "sample_rate,channels"));
        assertEquals("8000,1", TestMedia.audioStream(out[1], "sample_rate,channels"));
    }

    @Test
    public void batchVolumeBoostMakesEachFileLouder() {
        AudioFileInfo a = info(TestMedia.tone(temp("a.wav"), 1, 1), "audio/x-wav");
        AudioFileInfo b = info(TestMedia.tone(temp("b.wav"), 1, 1), "audio/x-wav");
        // 200 % is 20*log10(2) = 6.02 dB louder, the 6.0 checked below.
        Intent start = picked(BatchVolumeBoosterActivity.class, a, b).putExtra("volume", 200);
        BatchVolumeBoosterActivity screen = Robolectric.buildActivity(BatchVolumeBoosterActivity.class, start).setup().get();

        double before = TestMedia.meanVolume(new File(a.path));
        export(screen);
        File[] out = outputs("VolumeBoostAudio");
        assertEquals(2, out.length);
        for (File f : out) {
            // Both inputs are the same tone, so one baseline serves every output.
            assertEquals(before + 6.0, TestMedia.meanVolume(f), 1.0);
        }
    }

    @Test
    public void mergeJoinsTheReorderedAndTrimmedFilesIntoOneMp3() {
        AudioFileInfo a = info(TestMedia.tone(temp("a.mp3"), 4, 1), "audio/mpeg");
        AudioFileInfo b = info(TestMedia.tone(temp("b.mp3"), 3, 1), "audio/mpeg");
        MergeAudioActivity merge = Robolectric.buildActivity(MergeAudioActivity.class,
                picked(MergeAudioActivity.class, a, b)).setup().get();

        // Drag the second row above the first, then trim the moved row by a second at each end.
        RecyclerView list = merge.recyclerView;
        TestMedia.row(list, 0);
        RecyclerView.ViewHolder moved = list.findViewHolderForAdapterPosition(1);
        // Calls the touch callback's onMove directly to stand in for dragging row 1 onto row 0.
        merge.itemTouchCallback.onMove(list, moved, list.findViewHolderForAdapterPosition(0));
        TestMedia.click(moved.itemView.findViewById(R.id.iv_trim));
        Intent trimIntent = shadowOf(merge).getNextStartedActivity();
        // The trim screen receives the moved row's new position, 0.
        assertEquals(0, trimIntent.getIntExtra("pos", -1));
        TrimAudioActivity trim = Robolectric.buildActivity(TrimAudioActivity.class, trimIntent).setup().get();
        TestMedia.prepared(trim.videoView, new File(b.path));
        TestMedia.click(trim.rightButton.getChildAt(0));
        TestMedia.click(trim.leftButton.getChildAt(2));
        TestMedia.click(trim.findViewById(R.id.iv_download));
        Intent back = shadowOf(trim).getNextStartedActivity();
        assertEquals(MergeAudioActivity.class.getName(), back.getComponent().getClassName());

        // Reopened from the intent the trimmer sent back, which carries the trimmed entry.
        merge = Robolectric.buildActivity(MergeAudioActivity.class, back).setup().get();
        // b now leads with start position 1, while a keeps the 99999 it was built with.
        assertEquals("b", merge.selectedFiles.get(0).title);
        assertEquals(1, merge.selectedFiles.get(0).startPosition);
        assertEquals(99999, merge.selectedFiles.get(1).startPosition);

        Intent done = export(merge);
        assertEquals(MyoutputActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("MergeAudio", done.getStringExtra("Type"));
        File[] out = outputs("MergeAudio");
        assertEquals(1, out.length);
        assertTrue(out[0].getName().endsWith(".mp3"));
        assertEquals(5.0, TestMedia.duration(out[0]), 0.2); // 1 s of b, then 4 s of a
    }

    @Test
    public void aRowDraggedPastTwoOthersLandsWhereItIsDropped() {
        AudioFileInfo a = info(TestMedia.tone(temp("a.mp3"), 1, 1), "audio/mpeg");
        AudioFileInfo b = info(TestMedia.tone(temp("b.mp3"), 1, 1), "audio/mpeg");
        AudioFileInfo c = info(TestMedia.tone(temp("c.mp3"), 1, 1), "audio/mpeg");
        MergeAudioActivity merge = Robolectric.buildActivity(MergeAudioActivity.class,
                picked(MergeAudioActivity.class, a, b, c)).setup().get();
        RecyclerView list = merge.recyclerView;
        TestMedia.row(list, 0);
        // a fast drag: the helper reports the last row as the target of the first
        merge.itemTouchCallback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // Moving a from 0 to 2 shifts b and c up; a swap would instead give c, b, a.
        assertEquals("b", merge.selectedFiles.get(0).title);
        assertEquals("c", merge.selectedFiles.get(1).title);
        assertEquals("a", merge.selectedFiles.get(2).title);
    }

    @Test
    public void batchVideoToAudioWritesOneAudioFilePerVideo() {
        AudioFileInfo first = info(TestMedia.video(temp("abc_0.mp4"), 1), "video/mp4");
        AudioFileInfo second = info(TestMedia.video(temp("abc_1.mp4"), 1), "video/mp4");
        // Starts the process screen directly, with no picker screen in front of it, passing the
        // format and mime extras it reads.
        Intent process = picked(MyProcessActivity.class, first, second).putExtra("Type", "BatchVideoToAudio")
                .putExtra("formateType", "mp3").putExtra("mime_type", "audio/mpeg");
        MyProcessActivity activity = Robolectric.buildActivity(MyProcessActivity.class, process).setup().get();
        TestMedia.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 60000);

        // The result screen's type drops the Batch prefix.
        assertEquals("VideoToAudio", shadowOf(activity).getNextStartedActivity().getStringExtra("Type"));
        File[] out = outputs("VideoToAudio");
        assertEquals(2, out.length);
        for (File f : out) {
            assertTrue(f.getName().endsWith(".mp3"));
            assertEquals("mp3", TestMedia.audioStream(f, "codec_name"));
        }
    }

    @Test
    public void aFailingItemEndsTheBatchWithTheToastAndHome() {
        File notAudio = temp("broken.mp3");
        notAudio.getParentFile().mkdirs();
        // Writes plain text under an mp3 name, so decoding it fails.
        TestMedia.run("sh", "-c", "echo not audio > '" + notAudio + "'");
        AudioFileInfo bad = new AudioFileInfo();
        bad.path = notAudio.getAbsolutePath();
        bad.name = bad.title = "broken.mp3";
        // Built by hand because info would have to probe the broken file; its duration is left
        // empty.
        bad.duration = "";
        bad.size = "1 KB";
        bad.mimeType = "audio/mpeg";
        bad.startPosition = bad.endPosition = 99999;
        BatchConvertAudioActivity screen = Robolectric.buildActivity(BatchConvertAudioActivity.class,
                picked(BatchConvertAudioActivity.class, bad)).setup().get();

        Intent after = export(screen);
        // A failed item sends the app home with this toast instead of the output screen.
        assertEquals(MainActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("something wrong. try after some time", ShadowToast.getTextOfLatestToast());
    }
}
