package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.PlayAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;

/** Issue 7: the pickers list the media library, copy the chosen files and open the next screen; the players play. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;

    @Before
    public void setUp() {
        media = FakeMediaStore.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private File video(String name) {
        File file = TestMedia.video(new File(app.getCacheDir(), name), 1);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
        return file;
    }

    /** Opens a picker as its tile does; Dexter's request is answered with the granted permission. */
    private <T extends Activity> T open(Class<T> picker, String type) {
        T screen = Robolectric.buildActivity(picker, new Intent(app, picker).putExtra("Type", type)).setup().get();
        Robolectric.buildActivity(DexterActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The row view at a position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void multiVideoPickerSendsTheSelectedVideosAndFormatToTheBatchProcess() {
        File first = video("first.mp4");
        File second = video("second.mp4");
        SelectMultipleVideoActivity screen = open(SelectMultipleVideoActivity.class, "BatchVideoToAudio");
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        click(row(screen.recyclerView, 0).findViewById(R.id.video_preview));
        click(row(screen.recyclerView, 1).findViewById(R.id.video_preview));
        click(screen.findViewById(R.id.l_bottom_wav));
        click(screen.findViewById(R.id.tv_merge));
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
            assertEquals(new File(app.getExternalFilesDir("temp"), "abc_" + i + ".mp4").getPath(), info.path);
            assertEquals(sources[i].length(), new File(info.path).length());
            assertEquals(99999, info.endPosition);
        }
    }

    @Test
    public void playAudioPlaysPausesAndDoneCloses() {
        File tone = TestMedia.tone(new File(app.getCacheDir(), "song.mp3"), 2, 1);
        Uri uri = media.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tone, "audio/mpeg");
        Intent intent = new Intent(app, PlayAudioActivity.class).putExtra("AudioPath", uri.toString())
                .putExtra("title", "song").putExtra("title_sub", "10 KB - 00:02 - audio/mpeg").putExtra("Type", "SelectMultipleAudio");
        PlayAudioActivity screen = Robolectric.buildActivity(PlayAudioActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(uri.toString(), player.getVideoURIString());
        player.setDuration(2000);
        player.getOnPreparedListener().onPrepared(null);
        assertEquals("00:02", screen.tv_end_time.getText().toString());

        click(screen.imgPlay);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        click(screen.imgPlay);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        click(screen.findViewById(R.id.iv_done));
        assertTrue(screen.isFinishing());
    }
}
