/*
 * Robolectric tests of the single-audio picker SelectAudioActivity over a FakeMediaStore. setUp
 * installs a fresh store and grants storage read permission. open builds the picker and then the
 * DexterActivity it launches, so the permission flow completes before the list is checked.
 * tapFirstRowAndWait clicks the first row, waits for the copy to finish and the next activity to
 * start, and returns that intent for its extras to be checked.
 */
package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static music.musiceditor.audioeditor.TestMedia.click;
import static music.musiceditor.audioeditor.TestMedia.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;


import com.karumi.dexter.DexterActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import music.musiceditor.audioeditor.activity.InsertAudioActivity;
import music.musiceditor.audioeditor.activity.SelectAudioActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

/** Issue 7, job 1: the single-audio picker lists the library, loads the rest, copies the tapped audio and opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class AudioPickerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Installed anew before each test.
     */
    private FakeMediaStore media;

    @Before
    public void setUp() {
        media = FakeMediaStore.install();
        // Granted up front so the permission request resolves as allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private File audio(String name) {
        // A real two-second tone in the cache dir, registered under the external audio URI.
        File file = TestMedia.tone(new File(app.getCacheDir(), name), 2, 1);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, "audio/mpeg");
        return file;
    }

    private SelectAudioActivity open(Intent intent) {
        SelectAudioActivity screen = Robolectric.buildActivity(SelectAudioActivity.class, intent).setup().get();
        // The picker starts Dexter's activity to ask for permission; getNextStartedActivity takes
        // that intent off the queue, so the next one read is the editor's.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private Intent tapFirstRowAndWait(SelectAudioActivity screen) {
        click(row(screen.rv_home, 0));
        // The copy runs off the main thread, so this polls until some activity has started, with
        // 20000 passed as the limit; peek leaves the intent queued for the line below.
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void listsFiftyLoadsTheRestAndOpensTheTrimmerWithTheCopy() {
        // Fifty metadata-only rows with no files behind them fill the first page.
        for (int i = 0; i < 50; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, "old" + i + ".mp3");
            row.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        // The fifty-first entry and the only real file.
        audio("song.mp3");
        SelectAudioActivity screen = open(new Intent(app, SelectAudioActivity.class).putExtra("Type", "TrimAudio"));
        // The first page stops at 50, and the visible load-more button shows that more remain.
        assertEquals(50, screen.rv_home.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.l_load_more.getVisibility());
        click(screen.l_load_more);
        // After loading, all 51 are listed and the button hides because nothing is left.
        assertEquals(51, screen.rv_home.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.l_load_more.getVisibility());

        Intent next = tapFirstRowAndWait(screen);
        assertEquals(TrimAudioActivity.class.getName(), next.getComponent().getClassName());
        File copy = new File(app.getExternalFilesDir("temp"), "abc_audio.mp3");
        assertEquals(copy.getPath(), next.getStringExtra("AudioPath"));
        assertEquals(2.0, TestMedia.duration(copy), 0.1);
        // The extra carries the full display name, extension included.
        assertEquals("song.mp3", next.getStringExtra("nameWithoutExtension"));
        assertEquals("mp3", next.getStringExtra("AudioExtension"));
        assertEquals("audio/mpeg", next.getStringExtra("AudioMimeType"));
        assertEquals("TrimAudio", next.getStringExtra("Type"));
    }

    @Test
    public void insertsSecondPickReturnsToInsertWithBothAudios() {
        audio("first.mp3");
        File second = audio("second.mp3");
        // Mimics the second pick for insert, carrying the first audio's extras and a split
        // position along.
        Intent intent = new Intent(app, SelectAudioActivity.class).putExtra("Type", "audioInsert_second_audio_add")
                .putExtra("AudioPath", "/temp/abc_audio.mp3").putExtra("nameWithoutExtension", "first")
                .putExtra("AudioExtension", "mp3").putExtra("AudioMimeType", "audio/mpeg").putExtra("mSplitPosition", 1);
        Intent next = tapFirstRowAndWait(open(intent));

        assertEquals(InsertAudioActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, masked out of whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals("/temp/abc_audio.mp3", next.getStringExtra("AudioPath"));
        assertEquals("first", next.getStringExtra("nameWithoutExtension"));
        // The second copy gets its own _2 name, so the first audio's copy is not overwritten.
        File copy = new File(app.getExternalFilesDir("temp"), "abc_audio_2.mp3");
        assertEquals(copy.getPath(), next.getStringExtra("AudioPath_2"));
        assertEquals(2.0, TestMedia.duration(copy), 0.1);
        assertEquals("second.mp3", next.getStringExtra("nameWithoutExtension_2"));
        assertEquals("audio/mpeg", next.getStringExtra("AudioMimeType_2"));
        // The duration extra is in milliseconds, rounded and sent as a string.
        assertEquals(String.valueOf(Math.round(TestMedia.duration(second) * 1000)), next.getStringExtra("AudioDuration_2"));
        assertEquals(1, next.getIntExtra("mSplitPosition", 0));
        // Both positions of the second audio are expected to be 99999.
        assertEquals(99999, next.getIntExtra("mStartPosition_2", 0));
        assertEquals(99999, next.getIntExtra("mEndPosition_2", 0));
    }
}
