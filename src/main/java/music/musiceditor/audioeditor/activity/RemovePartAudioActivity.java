/*
 * Screen for choosing a span of an audio file, drawn as a waveform, and previewing that span. The
 * file named by the AudioPath extra plays through a VideoView; once it is prepared, initTrimRange
 * sets the selection to the whole file, and setTrimRange later narrows it. Within the selection
 * the seek bar counts milliseconds from the selection start. progressRunnable, reposted every 100
 * ms on the main-thread handler, keeps the bar, the time text and the waveform cursor in step with
 * playback. Completion, seek bar drags and onDestroy all stop that loop, and the wave loader is
 * disposed only once it reports completion.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.audio.AsyncLoader;
import app.audio.WaveUtils;
import app.listeners.RemovePartNoopTask;
import app.listeners.RemovePartSetupRunnable;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class RemovePartAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    public static final int DEFAULT_POSITION = 0;
    public AsyncLoader waveLoader;

    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    public TextView txtVideoLength;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    public AudioWaveView audioWave = null;
    public BottomSheetDialog downloadDialog = null;
    /**
     * Whole seconds of the loaded file, set once playback is prepared; startSeconds, endSeconds
     * and selectionLength are also whole seconds, while the seek bar and media positions use
     * milliseconds.
     */
    public int duration = 0;
    public int selectionLength = 0;
    public int startSeconds = 0;
    public int endSeconds = 0;
    /**
     * In seconds: 36000 is ten hours.
     */
    public int maxDuration = 36000;
    public WaveUtils logger = null;
    public ProgressBar progressBar = null;
    public String audioPath;
    public String nameWithoutExtension;
    public String audioExtension;
    public String audioMimeType;
    /**
     * Bound to the main looper because progressRunnable updates views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    public SeekBar seekBar = null;
    public VideoView videoView = null;
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar's max is the selection length in ms, so reaching it means playback has
            // passed endSeconds.
            if (RemovePartAudioActivity.this.seekBar.getProgress() >= RemovePartAudioActivity.this.seekBar.getMax()) {
                // Reached the end of the selection: rewind to its start
                RemovePartAudioActivity removePartAudioActivity = RemovePartAudioActivity.this;
                Bundles.setRelativeProgress(removePartAudioActivity.startSeconds, 1000, removePartAudioActivity.videoView.getCurrentPosition(), removePartAudioActivity.seekBar);
                // The time label is formatted from bar progress through the WaveUtils instance
                // held in logger.
                RemovePartAudioActivity.this.txtVideoLength.setText(Bundles.formatProgress(RemovePartAudioActivity.this.logger, RemovePartAudioActivity.this.seekBar.getProgress(), new StringBuilder(), ""));
                RemovePartAudioActivity removePartAudioActivity2 = RemovePartAudioActivity.this;
                removePartAudioActivity2.videoView.seekTo(removePartAudioActivity2.startSeconds * 1000);
                RemovePartAudioActivity.this.videoView.pause();
                RemovePartAudioActivity.this.seekBar.setProgress(0);
                RemovePartAudioActivity removePartAudioActivity3 = RemovePartAudioActivity.this;
                // The waveform cursor returns to the selection start in ms, matching the seek
                // above.
                removePartAudioActivity3.audioWave.setPlayPosition(removePartAudioActivity3.startSeconds * 1000, false);
                RemovePartAudioActivity.this.txtVideoLength.setText("00:00");
                RemovePartAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                // Returning here without reposting ends the update loop.
                return;
            }
            RemovePartAudioActivity removePartAudioActivity = RemovePartAudioActivity.this;
            Bundles.setRelativeProgress(removePartAudioActivity.startSeconds, 1000, removePartAudioActivity.videoView.getCurrentPosition(), removePartAudioActivity.seekBar);
            RemovePartAudioActivity.this.txtVideoLength.setText(Bundles.formatProgress(RemovePartAudioActivity.this.logger, RemovePartAudioActivity.this.seekBar.getProgress(), new StringBuilder(), ""));
            AudioWaveView audioWaveView2 = RemovePartAudioActivity.this.audioWave;
            // The cursor position is rebuilt as selection start plus bar progress, e.g. a start of
            // 12 s and progress of 3400 ms put the cursor at 15400 ms.
            int progress2 = RemovePartAudioActivity.this.startSeconds * 1000;
            RemovePartAudioActivity removePartAudioActivity4 = RemovePartAudioActivity.this;
            audioWaveView2.setPlayPosition(progress2 + removePartAudioActivity4.seekBar.getProgress(), false);
            // Reposting every 100 ms keeps the loop running while playback stays inside the
            // selection.
            RemovePartAudioActivity.this.handler.postDelayed(this, 100L);
        }
    };

    /**
     * Applies a new selection: the float bounds are cut to whole seconds (12.9 becomes 12),
     * playback jumps to the start, and the bar is reset to span the selection, e.g. 10 to 40 gives
     * a max of 30000 ms. The label then shows both bounds as minutes and seconds.
     */
    public static void setTrimRange(RemovePartAudioActivity removePartAudioActivity, float start, float end) {
        removePartAudioActivity.startSeconds = (int) start;
        removePartAudioActivity.endSeconds = (int) end;
        removePartAudioActivity.videoView.seekTo(removePartAudioActivity.startSeconds * 1000);
        removePartAudioActivity.selectionLength = removePartAudioActivity.endSeconds - removePartAudioActivity.startSeconds;
        removePartAudioActivity.seekBar.setMax(removePartAudioActivity.selectionLength * 1000);
        removePartAudioActivity.seekBar.setProgress(0);
        VideoView videoView = removePartAudioActivity.videoView;
        String g = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(removePartAudioActivity.startSeconds, 1000, videoView), removePartAudioActivity.startSeconds, "");
        if (removePartAudioActivity.startSeconds < 10) {
            g = Bundles.newBuilder("0").append(removePartAudioActivity.startSeconds).toString();
        }
        // Each bound is split into minutes and seconds, e.g. 75 s gives 75 / 60 = 1 and 75 % 60 =
        // 15, shown as 01:15 because %02d pads both parts.
        int parseInt = Integer.parseInt(g) / 60;
        int parseInt2 = Integer.parseInt(g) % 60;
        String g2 = Bundles.appendAndBuild(new StringBuilder(), removePartAudioActivity.endSeconds, "");
        if (removePartAudioActivity.endSeconds < 10) {
            g2 = Bundles.newBuilder("0").append(removePartAudioActivity.endSeconds).toString();
        }
        int parseInt3 = Integer.parseInt(g2) / 60;
        int parseInt4 = Integer.parseInt(g2) % 60;
        removePartAudioActivity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Integer.valueOf(parseInt), Integer.valueOf(parseInt2), Integer.valueOf(parseInt3), Integer.valueOf(parseInt4)));
    }

    /**
     * Runs from the prepared callback, since the duration is known only after the media is
     * prepared. The duration is cut to whole seconds, e.g. 125430 ms gives 125, and the selection
     * starts out as the whole file, 0 to 125.
     */
    public final void initTrimRange() {
        this.duration = this.videoView.getDuration() / 1000;
        this.audioWave = (AudioWaveView) findViewById(R.id.audioView);
        // Posting runs the waveform setup later on the main thread, once the view is attached and
        // this call has returned.
        this.audioWave.post(new RemovePartSetupRunnable(this));
        this.startSeconds = 0;
        this.endSeconds = this.duration;
        this.selectionLength = this.endSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        this.seekBar.setMax(this.selectionLength * 1000);
        VideoView videoView = this.videoView;
        String g = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(this.startSeconds, 1000, videoView), this.startSeconds, "");
        if (this.startSeconds < 10) {
            g = Bundles.newBuilder("0").append(this.startSeconds).toString();
        }
        int parseInt = Integer.parseInt(g) / 60;
        int parseInt2 = Integer.parseInt(g) % 60;
        String g2 = Bundles.appendAndBuild(new StringBuilder(), this.endSeconds, "");
        if (this.endSeconds < 10) {
            g2 = Bundles.newBuilder("0").append(this.endSeconds).toString();
        }
        int parseInt3 = Integer.parseInt(g2) / 60;
        int parseInt4 = Integer.parseInt(g2) % 60;
        // For a 125 s file the label reads 00:00 - 02:05.
        this.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Integer.valueOf(parseInt), Integer.valueOf(parseInt2), Integer.valueOf(parseInt3), Integer.valueOf(parseInt4)));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the wave loader exists and has completed; only then is it disposed
        // and the screen closed.
        AsyncLoader asyncLoader = this.waveLoader;
        if (asyncLoader != null && asyncLoader.completed) {
            asyncLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_remove_part_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        // The progress loop formats its time text through logger, so it is created before playback
        // can start.
        this.logger = new WaveUtils();
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        this.txtVideoLength = (TextView) findViewById(R.id.txtVideoLength);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        if (getIntent().getExtras() != null) {
            this.audioPath = getIntent().getExtras().getString("AudioPath");
            this.nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            this.audioExtension = getIntent().getExtras().getString("AudioExtension");
            this.audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        // VideoView plays audio-only files too; its prepared and completion callbacks drive the
        // selection setup and the reset.
        this.videoView.setVideoURI(Uri.parse(this.audioPath));
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                RemovePartAudioActivity.this.initTrimRange();
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The file has ended, so the update loop stops and playback rewinds to the
                // selection start and pauses, with the bar and waveform cursor reset.
                RemovePartAudioActivity.this.handler.removeCallbacks(RemovePartAudioActivity.this.progressRunnable);
                RemovePartAudioActivity.this.seekBar.setProgress(0);
                RemovePartAudioActivity removePartAudioActivity = RemovePartAudioActivity.this;
                removePartAudioActivity.videoView.seekTo(removePartAudioActivity.startSeconds * 1000);
                RemovePartAudioActivity.this.videoView.pause();
                RemovePartAudioActivity.this.audioWave.setPlayPosition(RemovePartAudioActivity.this.startSeconds * 1000, false);
                RemovePartAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the bar stops the loop, resets the bar to the selection start and
                // pauses, so a drag always begins from position 0 of the selection.
                if (RemovePartAudioActivity.this.videoView != null) {
                    RemovePartAudioActivity.this.handler.removeCallbacks(RemovePartAudioActivity.this.progressRunnable);
                    RemovePartAudioActivity removePartAudioActivity = RemovePartAudioActivity.this;
                    removePartAudioActivity.seekBar.setMax(removePartAudioActivity.selectionLength * 1000);
                    RemovePartAudioActivity.this.seekBar.setProgress(0);
                    RemovePartAudioActivity removePartAudioActivity2 = RemovePartAudioActivity.this;
                    removePartAudioActivity2.videoView.seekTo(removePartAudioActivity2.startSeconds * 1000);
                    RemovePartAudioActivity.this.videoView.pause();
                    RemovePartAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release playback seeks to the selection start plus bar progress, e.g. a start
                // of 10 s and progress of 2500 ms seek to 12500 ms; playback stays paused and the
                // loop is not restarted.
                RemovePartAudioActivity.this.handler.removeCallbacks(RemovePartAudioActivity.this.progressRunnable);
                VideoView videoView = RemovePartAudioActivity.this.videoView;
                int i = RemovePartAudioActivity.this.startSeconds * 1000;
                RemovePartAudioActivity removePartAudioActivity = RemovePartAudioActivity.this;
                videoView.seekTo(i + removePartAudioActivity.seekBar.getProgress());
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadingProgress(int i, boolean z) {
        new Handler(getMainLooper()).post(RemovePartNoopTask.instance);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception exc) {
        // A load error only shows a short toast, and the screen stays open.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback stops progressRunnable from touching views after the activity is
        // gone.
        handler.removeCallbacks(progressRunnable);
        // The loader is disposed only once it has completed, as in onBackPressed.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }
}
