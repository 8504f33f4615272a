/*
 * Tests the outputs screen, the tabbed list of files the app has written, sorted by the tool's
 * Type. Each test stores audio files in the MusicEditor folder under public Music and registers
 * them in SoundStore, a fake media provider. It then opens MyoutputActivity on a Type and works on
 * rows of the shown page's fragment. Row actions cover play, share and set-as-sound; the last goes
 * through the write-settings app op and writes a copy into the store. setUp() installs a fresh
 * store and points the API at a local address before any activity starts.
 */
package music.musiceditor.audioeditor.output;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;

import app.api.ApiClient;
import music.musiceditor.audioeditor.FakeMediaStore;
import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.TestMedia;
import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.PlayVideoActivity;
import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

@RunWith(RobolectricTestRunner.class)
public class OutputListTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh provider instance per test, so its sound and soundFile fields start empty.
     */
    private SoundStore store;

    /** The shared fake media library, which also keeps what "set as sound" inserts: its flags and its bytes. */
    public static class SoundStore extends FakeMediaStore {
        /**
         * A copy of the values of the last set-as-sound insert, with the ringtone, notification,
         * alarm and music flags still in it.
         */
        ContentValues sound;
        /**
         * The cache file that the bytes of the last set-as-sound insert are written to.
         */
        File soundFile;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts that carry is_music are treated as set-as-sound; every other insert
            // goes to the plain fake store unchanged.
            if (!values.containsKey("is_music")) {
                return super.insert(uri, values);
            }
            sound = new ContentValues(values);
            // The stored row drops the four flags, so only the copy in sound keeps them.
            ContentValues row = new ContentValues(values);
            for (String flag : new String[]{"is_ringtone", "is_notification", "is_alarm", "is_music"}) {
                row.remove(flag);
            }
            // The file is named after the inserted display name and kept in the cache directory.
            soundFile = new File(getContext().getCacheDir(), values.getAsString("_display_name"));
            // _data points the stored row at that file.
            row.put("_data", soundFile.getPath());
            Uri inserted = super.insert(uri, row);
            // Registers a stream for the new Uri, so bytes the app writes through the content
            // resolver to that Uri land in soundFile, where the test compares them.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(inserted, () -> {
                try {
                    return new FileOutputStream(soundFile);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return inserted;
        }
    }

    @Before
    public void setUp() {
        // Builds and attaches the fake provider under the MediaStore authority, so the app's media
        // queries and inserts reach it.
        store = Robolectric.buildContentProvider(SoundStore.class).create(MediaStore.AUTHORITY).get();
        // Points the version check that the outputs screen makes at a local address, not at a
        // remote server.
        System.setProperty("app.api.baseUrl", "http://127.0.0.1:9/");
        // Clears the static client alongside the property, so a client built earlier with another
        // base url is not reused.
        ApiClient.retrofit = null;
    }

    private File output(String type, String name) {
        // Outputs live in Music/MusicEditor/<Type>/, which is the folder each tab's list is
        // filtered by.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MusicEditor/" + type + "/" + name);
        TestMedia.tone(file, 3, 1);
        // The MIME type is picked from the extension: mp3 gives audio/mpeg, and anything else
        // audio/x-wav.
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, name.endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav");
        return file;
    }

    private MyOutputListFragment open(String type, int page) {
        MyoutputActivity activity = Robolectric.buildActivity(MyoutputActivity.class,
                new Intent(app, MyoutputActivity.class).putExtra("Type", type)).setup().get();
        // Idles the looper for one second of clock time, so delayed page selection and list
        // loading have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page, activity.viewPager2.getCurrentItem());
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, which here
        // is the page position, so page 2 is tagged "f2".
        return (MyOutputListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private static View row(MyOutputListFragment fragment, int i) {
        return fragment.rv_home.getChildAt(i);
    }

    @Test
    public void showsTheToolsPageWithItsOutputsAndCloseOrBackGoHome() {
        output("TrimAudio", "cut.mp3");
        output("ConvertAudio", "other.mp3");
        // The TrimAudio Type lands on page 2.
        MyOutputListFragment fragment = open("TrimAudio", 2);

        // Only the TrimAudio file is listed; the ConvertAudio output lives in another page's
        // folder.
        assertEquals(1, fragment.rv_home.getAdapter().getItemCount());
        assertEquals("cut.mp3", ((TextView) row(fragment, 0).findViewById(R.id.tv_title)).getText().toString());
        String detail = ((TextView) row(fragment, 0).findViewById(R.id.tv_duration)).getText().toString();
        // The detail line is size, duration and MIME type, for example "48.2 KB - 00:03 -
        // audio/mpeg". Only the size digits may vary.
        assertTrue(detail, detail.matches("\\d+\\.\\d KB - 00:03 - audio/mpeg"));

        // Close goes to MainActivity and finishes the outputs screen; back, checked on a new
        // instance, also goes home.
        fragment.getActivity().findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fragment.getActivity().isFinishing());
        MyoutputActivity again = (MyoutputActivity) open("TrimAudio", 2).getActivity();
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Issue 17: the shown page's tab carries that page's Type, and no spinner stays over the list or the empty note. */
    @Test
    public void eachTabNamesItsPagesTypeAndNoSpinnerCoversThePage() {
        output("TrimAudio", "cut.mp3");
        // Pages 2 and 6 are the positions expected for TrimAudio and MergeAudio. The MergeAudio
        // page has no files, so it covers the empty case.
        for (MyOutputListFragment fragment : new MyOutputListFragment[]{open("TrimAudio", 2), open("MergeAudio", 6)}) {
            TabLayout tabs = ((MyoutputActivity) fragment.getActivity()).tabs_output_folder;
            assertEquals(20, tabs.getTabCount());
            // The selected tab's text must equal the Type argument of the fragment being shown.
            assertEquals(fragment.getArguments().getString("Type"), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            // The spinner must be hidden both when the list has rows and when it is empty.
            assertEquals(View.GONE, fragment.progressBar.getVisibility());
        }
    }

    @Test
    public void playOpensTheAudioOrTheVideoPlayer() {
        File song = output("TrimAudio", "cut.mp3");
        // The video goes under Movies, not Music, and is registered in the video table.
        File clip = TestMedia.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "MusicEditor/EditVideo/clip.mp4"), 2);
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip, "video/mp4");

        MyOutputListFragment audio = open("TrimAudio", 2);
        row(audio, 0).findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(audio.getActivity()).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(song.getPath(), play.getStringExtra("AudioPath"));

        // EditVideo lands on page 1, and its play button opens the video player with the file
        // path.
        MyOutputListFragment video = open("EditVideo", 1);
        row(video, 0).findViewById(R.id.iv_play).performClick();
        play = shadowOf(video.getActivity()).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(clip.getPath(), play.getStringExtra("VideoPath"));
    }

    /**
     * Opens the row's overflow dialog, clicks the given action view inside it, then idles so the
     * action's work completes.
     */
    private void more(MyOutputListFragment fragment, int row, int action) {
        row(fragment, row).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsAFileProviderUri() {
        // as on a device, Music lies under the external storage root (the provider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile().toPath());
        output("TrimAudio", "cut.mp3");
        MyOutputListFragment fragment = open("TrimAudio", 2);
        more(fragment, 0, R.id.l_share);

        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The authority is the application id followed by ".provider".
        assertEquals("music.musiceditor.audioeditor.provider", uri.getAuthority());
    }

    @Test
    public void setAsSoundChecksTheGrantAndTheFileType() throws IOException {
        File song = output("TrimAudio", "cut.mp3");
        output("TrimAudio", "raw.wav");
        MyOutputListFragment fragment = open("TrimAudio", 2);

        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        // With the write-settings op left at default, setting a sound is expected to open the
        // system screen that grants it.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Row 1 is cut.mp3, as the byte comparison below shows, and row 0 is raw.wav.
        more(fragment, 1, R.id.l_ringtone);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(fragment.getActivity()).getNextStartedActivity().getAction());

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        more(fragment, 1, R.id.l_ringtone);
        // Once the op is allowed, the same action inserts the sound, sets the ringtone and toasts
        // success.
        assertTrue(ShadowToast.showedToast("Ringtone set success!"));
        assertEquals(Boolean.TRUE, store.sound.getAsBoolean("is_ringtone"));
        // The inserted file must hold exactly the source mp3's bytes, copied through the stream
        // registered in insert().
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(store.soundFile.toPath()));
        // The RINGTONE system setting must hold the same Uri that RingtoneManager reports as the
        // default ringtone.
        assertEquals(Uri.parse(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE)),
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        // The wav row is refused for alarm use, with a toast.
        more(fragment, 0, R.id.l_alarm);
        assertTrue(ShadowToast.showedToast("File type not supported"));
    }
}
