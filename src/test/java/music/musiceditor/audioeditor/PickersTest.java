/*
 * Tests for the media pickers and players, run against a FakeMediaStore filled with real files
 * that ffmpeg writes into the cache directory. Each test adds rows, opens a picker with the "Type"
 * extra its tile would send, answers the Dexter permission request, taps rows and actions, then
 * waits for the next started activity, because the chosen files are copied off the main thread.
 * The assertions check that activity's class and extras and the copies written under the app's
 * external "temp" folder. The player tests drive Robolectric's ShadowVideoView by hand, since it
 * never reads the file.
 */
package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static music.musiceditor.audioeditor.TestMedia.click;
import static music.musiceditor.audioeditor.TestMedia.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.VideoView;


import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.EditVideoActivity;
import music.musiceditor.audioeditor.activity.MergeAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.PlayVideoActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;
import music.musiceditor.audioeditor.activity.SelectVideoActivity;

/** Issue 7: the pickers list the media library, copy the chosen files and open the next screen; the players play. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;

    @Before
    public void setUp() {
        // Each test gets a new, empty library, so the item counts asserted below equal the rows
        // that test adds.
        media = FakeMediaStore.install();
        // The grant makes the permission request that open answers report READ_EXTERNAL_STORAGE as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private File audio(String name) {
        // A 2-second mono tone. Its length is what
        // multiAudioPickerCopiesTheSelectedAudiosAndOpensMerge checks on each copy.
        File file = TestMedia.tone(new File(app.getCacheDir(), name), 2, 1);
        media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, file, "audio/mpeg");
        return file;
    }

    private File video(String name) {
        // The video collection has its own path, so these rows never show up in the audio picker.
        File file = TestMedia.video(new File(app.getCacheDir(), name), 1);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
        return file;
    }

    /** Opens a picker as its tile does; Dexter's request is answered with the granted permission. */
    private <T extends Activity> T open(Class<T> picker, String type) {
        T screen = Robolectric.buildActivity(picker, new Intent(app, picker).putExtra("Type", type)).setup().get();
        // The picker asks for permission through Dexter, which starts DexterActivity from the
        // application; building that activity from the recorded intent lets the request run.
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Delivers the callbacks that Dexter posted to the main looper, after which the picker's
        // list is filled.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void multiVideoPickerSendsTheSelectedVideosAndFormatToTheBatchProcess() {
        File first = video("first.mp4");
        File second = video("second.mp4");
        SelectMultipleVideoActivity screen = open(SelectMultipleVideoActivity.class, "BatchVideoToAudio");
        // Two rows, one for each video added above.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        click(row(screen.recyclerView, 0).findViewById(R.id.video_preview));
        click(row(screen.recyclerView, 1).findViewById(R.id.video_preview));
        // Chooses the wav output, which is asserted below as formateType "wav" and mime_type
        // "audio/x-wav".
        click(screen.findViewById(R.id.l_bottom_wav));
        click(screen.findViewById(R.id.tv_merge));
        // Peek leaves the intent queued for getNextStartedActivity below. The wait ends with an
        // AssertionError after 20 s.
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyProcessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BatchVideoToAudio", next.getStringExtra("Type"));
        assertEquals("wav", next.getStringExtra("formateType"));
        assertEquals("audio/x-wav", next.getStringExtra("mime_type"));
        ItemList list = (ItemList) next.getSerializableExtra("selectedfiles");
        assertEquals(2, list.items.size());
        // Newest first: the second video is row 0; each is a full copy in the temp folder.
        File[] sources = {second, first};
        for (int i = 0; i < 2; i++) {
            AudioFileInfo info = list.items.get(i);
            assertEquals(sources[i].getName(), info.name);
            // Copies are named abc_ plus the item's index, with the source's extension. Index 0
            // holds the newest video, second.mp4.
            assertEquals(new File(app.getExternalFilesDir("temp"), "abc_" + i + ".mp4").getPath(), info.path);
            assertEquals(sources[i].length(), new File(info.path).length());
            // The same end position, 99999, is expected for every item.
            assertEquals(99999, info.endPosition);
        }
    }

    @Test
    public void multiAudioPickerCopiesTheSelectedAudiosAndOpensMerge() {
        File first = audio("first.mp3");
        File second = audio("second.mp3");
        SelectMultipleAudioActivity screen = open(SelectMultipleAudioActivity.class, "MergeAudio");
        assertEquals(2, screen.audioRecycler.getAdapter().getItemCount());
        // In the audio picker the whole row is tapped, not a child view.
        click(row(screen.audioRecycler, 0));
        click(row(screen.audioRecycler, 1));
        click(screen.findViewById(R.id.tv_merge));
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MergeAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MergeAudio", next.getStringExtra("Type"));
        ItemList list = (ItemList) next.getSerializableExtra("selectedfiles");
        File[] sources = {second, first};
        for (int i = 0; i < 2; i++) {
            AudioFileInfo info = list.items.get(i);
            assertEquals(sources[i].getName(), info.name);
            assertEquals("audio/mpeg", info.mimeType);
            assertEquals(new File(app.getExternalFilesDir("temp"), "abc_" + i + ".mp3").getPath(), info.path);
            // A copy lasting 2.0 s, give or take 0.1 s, shows that all of the tone was copied and
            // not just its start.
            assertEquals(2.0, TestMedia.duration(new File(info.path)), 0.1);
        }
    }

    @Test
    public void multiAudioPickerLeavesOutAnAudioThatIsGone() {
        File first = audio("first.mp3");
        audio("second.mp3");
        SelectMultipleAudioActivity screen = open(SelectMultipleAudioActivity.class, "MergeAudio");
        click(row(screen.audioRecycler, 0));
        click(row(screen.audioRecycler, 1));
        // The file goes away after it is selected but before the merge. Its row's stream then
        // falls through to FakeMediaStore.openFile, which throws FileNotFoundException.
        first.delete();
        click(screen.findViewById(R.id.tv_merge));
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);

        ItemList list = (ItemList) shadowOf(app).getNextStartedActivity().getSerializableExtra("selectedfiles");
        assertEquals(1, list.items.size());
        // first.mp3 was row 1. Only second.mp3, in row 0, is copied.
        assertEquals("second.mp3", list.items.get(0).name);
    }

    @Test
    public void multiAudioPickerWithOneSelectedOnlyToasts() {
        audio("first.mp3");
        audio("second.mp3");
        SelectMultipleAudioActivity screen = open(SelectMultipleAudioActivity.class, "BatchConvertAudio");
        click(row(screen.audioRecycler, 0));
        // Runs straight after the tap: click idles the looper, so a toast or an activity start
        // would already be recorded.
        click(screen.findViewById(R.id.tv_merge));
        assertEquals("Please select two or more audio.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void videoPickerCopiesTheTappedVideoAndOpensTheEditor() {
        video("first.mp4");
        File second = video("second.mp4");
        SelectVideoActivity screen = open(SelectVideoActivity.class, "EditVideo");
        assertEquals(2, screen.rv_home.getAdapter().getItemCount());
        // Tapping one row is enough here. Row 0 is second.mp4, the newest, which the extras below
        // confirm.
        click(row(screen.rv_home, 0).findViewById(R.id.video_preview));
        TestMedia.await(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), next.getComponent().getClassName());
        // The single video is copied to one fixed name, abc_video.mp4.
        File copy = new File(app.getExternalFilesDir("temp"), "abc_video.mp4");
        assertEquals(copy.getPath(), next.getStringExtra("VideoPath"));
        assertEquals(second.length(), copy.length());
        assertEquals("second", next.getStringExtra("nameWithoutExtension"));
        assertEquals("mp4", next.getStringExtra("VideoExtension"));
        assertEquals("video/mp4", next.getStringExtra("VideoMimeType"));
        assertEquals("EditVideo", next.getStringExtra("Type"));
    }

    @Test
    public void playAudioFromAPickerRowPlaysPausesAndDoneCloses() {
        audio("first.mp3");
        // Added after first.mp3, so song.mp3 is newest and takes row 0. Its uri is kept to compare
        // with the player's.
        Uri uri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, TestMedia.tone(new File(app.getCacheDir(), "song.mp3"), 2, 1), "audio/mpeg");
        SelectMultipleAudioActivity picker = open(SelectMultipleAudioActivity.class, "MergeAudio");
        // The play icon opens the player instead of selecting the row.
        click(row(picker.audioRecycler, 0).findViewById(R.id.img_play));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("song", intent.getStringExtra("title"));
        // The size in KB varies with the encoder, so it is matched by pattern. The 2 s tone gives
        // the 00:02 part.
        assertTrue(intent.getStringExtra("title_sub").matches("[0-9.,]+ KB - 00:02 - audio/mpeg"));

        PlayAudioActivity screen = Robolectric.buildActivity(PlayAudioActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(uri.toString(), player.getVideoURIString());
        // The shadow player does not read the file, so the length is set to 2600 ms and onPrepared
        // is called by hand, as a real player would do.
        player.setDuration(2600);
        player.getOnPreparedListener().onPrepared(null);
        // 2600 ms is shown as whole seconds, 00:02.
        assertEquals("00:02", screen.tv_end_time.getText().toString());
        click(screen.imgPlay);
        // past the whole seconds it plays on
        screen.videoView.seekTo(2300);
        // Runs 300 ms of posted work with the position at 2300 of 2600 ms before the state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        click(screen.imgPlay);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        click(screen.findViewById(R.id.iv_done));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playVideoStartsAndDoneReturnsToTheOutputList() {
        File clip = TestMedia.video(new File(app.getCacheDir(), "clip.mp4"), 1);
        // The name extra is given but left empty.
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("VideoPath", clip.getPath())
                .putExtra("Video_nameWithoutExtension", "");
        PlayVideoActivity screen = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf(screen.videoView);
        // A plain file path is set, so the player's uri string is that path.
        assertEquals(clip.getPath(), player.getVideoURIString());
        // Playback starts on setup, with no tap on play.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        click(screen.findViewById(R.id.iv_done));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyoutputActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TOP bit is compared, so any other flags on the intent do not affect the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
