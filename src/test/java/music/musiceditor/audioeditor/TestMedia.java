package music.musiceditor.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hariofspades.incdeclibrary.IncDecImageButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.MyoutputActivity;

/** Test helpers: real media made and read with Debian's ffmpeg, and waiting on the main looper. */
public final class TestMedia {
    private TestMedia() {
    }

    /** Runs a command, returns its standard output; fails the test on a non-zero exit. */
    public static String run(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(false).start();
            p.getOutputStream().close();
            byte[] out = p.getInputStream().readAllBytes();
            p.getErrorStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new AssertionError("failed: " + Arrays.toString(command));
            }
            return new String(out, StandardCharsets.UTF_8).trim();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A sine tone of the given length and channel count; the container follows the file's extension. */
    public static File tone(File file, double seconds, int channels) {
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds,
                "-ac", String.valueOf(channels), file.getAbsolutePath());
        return file;
    }

    /** A small video with sound (a test pattern and a tone). */
    public static File video(File file, double seconds) {
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p",
                file.getAbsolutePath());
        return file;
    }

    /** The container's duration in seconds. */
    public static double duration(File file) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getAbsolutePath()));
    }

    /** One stream entry of the first audio stream, e.g. "channels", "sample_rate", "codec_name". */
    public static String audioStream(File file, String entry) {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=" + entry,
                "-of", "csv=p=0", file.getAbsolutePath());
    }

    /** The mean volume of the audio in dB, from ffmpeg's volumedetect filter. */
    public static double meanVolume(File file) {
        return stat(file, "volumedetect", "mean_volume:");
    }

    /** A tone's frequency in Hz: astats counts two zero crossings a cycle, here at 44100 samples a second. */
    public static double frequency(File file) {
        return stat(file, "aresample=44100,astats", "Zero crossings rate:") * 44100 / 2;
    }

    /** The first number that ffmpeg's log gives after the key, with the filter run over the audio. */
    private static double stat(File file, String filter, String key) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "info", "-i", file.getAbsolutePath(),
                "-af", filter, "-f", "null", "-"));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            int i = log.indexOf(key) + key.length();
            return Double.parseDouble(log.substring(i, log.indexOf('\n', i)).replace(" dB", "").trim());
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The part of the audio between two times, as wav in the app's cache. */
    public static File slice(File f, double from, double to) {
        File part = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slice" + from + ".wav");
        run("ffmpeg", "-y", "-v", "error", "-ss", "" + from, "-to", "" + to, "-i", f.getPath(), part.getPath());
        return part;
    }

    /** One second in from each end with the end button's minus and the start button's plus. */
    public static void narrow(IncDecImageButton start, IncDecImageButton end) {
        click(end.getChildAt(0));
        click(start.getChildAt(2));
    }

    /** Taps the export sheet's action, runs the processing screen it opens to the output list; returns the files written. */
    public static Set<File> export(Activity screen, String type) {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                app.getString(R.string.folderName) + "/" + type);
        dir.getParentFile().getParentFile().mkdirs();
        Set<File> before = new HashSet<>(dir.exists() ? Arrays.asList(dir.listFiles()) : Arrays.asList());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_convert_mpdel));
        Intent process = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyProcessActivity.class.getName(), process.getComponent().getClassName());
        Robolectric.buildActivity(MyProcessActivity.class, process).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null, 60000);
        assertEquals(MyoutputActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Set<File> after = new HashSet<>(Arrays.asList(dir.listFiles()));
        after.removeAll(before);
        return after;
    }

    /** The one file an export writes. */
    public static File exportOne(Activity screen, String type) {
        Set<File> out = export(screen, type);
        assertEquals(1, out.size());
        return out.iterator().next();
    }

    /** A tap, then the main looper runs what it posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The player has read the file, as a device's would: it knows the real length. */
    public static void prepared(VideoView player, File file) {
        shadowOf(player).setDuration((int) (duration(file) * 1000));
        shadowOf(player).getOnPreparedListener().onPrepared(null);
    }

    /** Drags the screen's seek bar 1 s into the range and lets go, taps play, and the player moves on half a second: the bar's progress then. */
    public static int progressAfterDragAndPlay(Activity screen) {
        SeekBar bar = screen.findViewById(R.id.seekBarVideo);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1000);
        drag.onStopTrackingTouch(bar);
        click(screen.findViewById(R.id.imgPlay));
        VideoView player = screen.findViewById(R.id.videoView);
        player.seekTo(player.getCurrentPosition() + 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return bar.getProgress();
    }

    /** Whether the main looper still has work scheduled (a polling runnable) once everything due has run. */
    public static boolean stillPolling() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    /** Runs the main looper until the condition holds, for work finishing on other threads. */
    public static void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
