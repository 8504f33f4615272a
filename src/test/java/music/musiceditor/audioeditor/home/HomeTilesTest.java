/*
 * Checks that each tile on the home screen starts the expected activity and passes the expected
 * "Type" extra. It also covers the "My video" tile, which goes through a Dexter storage permission
 * request. click() presses a view and pops the next intent the application recorded, so each press
 * is checked against its own intent. The permission tests either grant storage beforehand, or
 * drive DexterActivity with a denial and read the resulting toast.
 */
package music.musiceditor.audioeditor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.BlankAudioActivity;
import music.musiceditor.audioeditor.activity.MainActivity;
import music.musiceditor.audioeditor.activity.MySettingActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;
import music.musiceditor.audioeditor.activity.RecorAudioActivity;
import music.musiceditor.audioeditor.activity.SelectAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;
import music.musiceditor.audioeditor.activity.SelectMultipleVideoActivity;
import music.musiceditor.audioeditor.activity.SelectVideoActivity;

/** Issue 6, job 2: each home tile opens its screen with its Type; "My video" asks for storage first. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes the intent it returns, so each tile in the loop sees only the
     * intent its own click produced. If a click starts nothing, this returns null, and the
     * caller's getComponent() throws.
     */
    private Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirScreensWithTheirType() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Each row holds a view id, the activity class it must start and the Type extra it must
        // carry. The settings row has null because that tile sends no Type, and getStringExtra
        // then returns null.
        Object[][] tiles = {
                {R.id.iv_edit_audio, SelectAudioActivity.class, "EditAudio"},
                {R.id.iv_edit_video, SelectVideoActivity.class, "EditVideo"},
                {R.id.iv_trim_audio, SelectAudioActivity.class, "TrimAudio"},
                {R.id.iv_video_to_audio, SelectVideoActivity.class, "VideoToAudio"},
                {R.id.iv_audio_converter, SelectAudioActivity.class, "ConvertAudio"},
                {R.id.iv_merge_audio, SelectMultipleAudioActivity.class, "MergeAudio"},
                {R.id.iv_split_audio, SelectAudioActivity.class, "SplitAudio"},
                {R.id.iv_insert_audio, SelectAudioActivity.class, "InsertAudio"},
                {R.id.iv_audio_compression, SelectAudioActivity.class, "CompressAudio"},
                {R.id.iv_volume_booster, SelectAudioActivity.class, "VolumeBoostAudio"},
                {R.id.iv_voice_changer, SelectAudioActivity.class, "VoiceChangerAudio"},
                {R.id.iv_change_pitch, SelectAudioActivity.class, "PitchChangeAudio"},
                {R.id.iv_repeat_audio, SelectAudioActivity.class, "RepeatAudio"},
                {R.id.iv_reverse_audio, SelectAudioActivity.class, "ReverseAudio"},
                {R.id.iv_speed_editor, SelectAudioActivity.class, "SpeedEditorAudio"},
                {R.id.iv_Audio_to_stereo, SelectAudioActivity.class, "MonoToStereo"},
                {R.id.iv_remove_part, SelectAudioActivity.class, "RemovePartAudio"},
                {R.id.iv_mute_part, SelectAudioActivity.class, "MutePartAudio"},
                {R.id.iv_blank_audio, BlankAudioActivity.class, "BlankAudio"},
                {R.id.iv_recording, RecorAudioActivity.class, "RecordAudio"},
                {R.id.iv_batch_VideoToAudio, SelectMultipleVideoActivity.class, "BatchVideoToAudio"},
                {R.id.iv_batch_ConvertAudio, SelectMultipleAudioActivity.class, "BatchConvertAudio"},
                {R.id.iv_batch_CompressAudio, SelectMultipleAudioActivity.class, "BatchCompressAudio"},
                {R.id.iv_batch_VolumeBoostAudio, SelectMultipleAudioActivity.class, "BatchVolumeBoostAudio"},
                {R.id.iv_setting, MySettingActivity.class, null},
        };
        // One activity instance serves every row, so each click must leave the screen usable for
        // the next tile.
        for (Object[] t : tiles) {
            Intent started = click(a, (Integer) t[0]);
            // Compares by class name, because the recorded intent names its component as a
            // ComponentName rather than as a Class.
            assertEquals(((Class<?>) t[1]).getName(), started.getComponent().getClassName());
            assertEquals(t[2], started.getStringExtra("Type"));
        }
    }

    @Test
    public void myVideoOpensOutputsOnceStorageIsGranted() {
        // The activity is not made visible here, because only click handling matters.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Storage is granted before the click, so the request resolves to granted and the tile
        // opens the outputs screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Already granted, Dexter answers at once without its own activity.
        assertEquals(MyoutputActivity.class.getName(), click(a, R.id.iv_my_video).getComponent().getClassName());
    }

    @Test
    public void myVideoDeniedForGoodShowsToast() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no grant, the click starts DexterActivity; that very intent is used to build the
        // activity, so it runs the request Dexter asked for.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, click(a, R.id.iv_my_video)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the pending request with a denial of READ_EXTERNAL_STORAGE, which the app treats
        // as permanent, as the test name says.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is the only visible result of the denial; no activity is checked.
        assertEquals("Please allow the Permission from Setting", ShadowToast.getTextOfLatestToast());
    }
}
