/*
 * Plays an audio file through a VideoView and lets the user pick a time range, keeping a seek bar,
 * a time label, a waveform view and a range label in step. onCreate starts playback setup, and the
 * prepared callback calls initTrimRange, which selects the whole file; applyTrimRange later resets
 * the range to new bounds. While playing, progressUpdater reposts itself every 100 ms on the
 * main-thread handler and maps the player position onto the seek bar, whose progress counts
 * milliseconds from startSecond. The whole-second fields startSecond, endSecond and trimLength are
 * read by the updater, by the completion and seek listeners, and by the binding class's click
 * handlers.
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

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.audio.AsyncLoader;
import app.audio.WaveUtils;
import app.listeners.MutePartNoopTask;
import app.listeners.MutePartSetupRunnable;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Receives waveform loading callbacks from AudioWaveView as its AudioListener.
 */
public class MutePartAudioActivity extends AppCompatActivity implements
        AudioWaveView.AudioListener {
    public static final int ZERO_INDEX = 0;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;

    /**
     * seekBar, currentTimeLabel, videoView and progressBar are looked up by id in onCreate, not by
     * the binding class.
     */
    public SeekBar seekBar;
    public TextView currentTimeLabel;
    public VideoView videoView;
    /**
     * Read by onBackPressed and onDestroy, which dispose it only once it reports completed.
     */
    public AsyncLoader waveLoader;
    public ProgressBar progressBar;
    public BottomSheetDialog downloadDialog;


    /**
     * Assigned in initTrimRange; the updater, the completion listener and the touch handlers move
     * its play position.
     */
    public AudioWaveView waveView;
    /**
     * Whole seconds: durationSeconds is the full length, startSecond and endSecond bound the
     * selection, and trimLength is their difference, so the seek bar max is trimLength * 1000.
     */
    public int durationSeconds = ZERO_INDEX;
    public int trimLength = ZERO_INDEX;
    public int startSecond = ZERO_INDEX;
    public int endSecond = ZERO_INDEX;
    public String audioExtension;
    public String audioMimeType;
    public String audioPath;
    public String audioName;

    public WaveUtils logger;


    /**
     * Upper bound of 36000 seconds (10 hours).
     */
    public int maxDurationSeconds = 3600 * 10;
    /**
     * Main-looper handler that schedules progressUpdater, so the updater touches views on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs every 100 ms during playback. Inside the range, the waveform position is the absolute
     * time startSecond * 1000 + progress; with startSecond 30 and progress 2500 it is 32500 ms.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // end of the selected range reached: rewind to its start and stop
            if(seekBar.getProgress() >= seekBar.getMax()) {
                Bundles.setRelativeProgress(startSecond,1000,videoView.getCurrentPosition(),seekBar);
                currentTimeLabel.setText(Bundles.formatProgress(logger,seekBar.getProgress(),new StringBuilder(),""));
                videoView.seekTo((startSecond*1000));
                videoView.pause();
                seekBar.setProgress(0);
                waveView.setPlayPosition((startSecond*1000),false);
                currentTimeLabel.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }else{
                Bundles.setRelativeProgress(startSecond,1000,videoView.getCurrentPosition(),seekBar);
                currentTimeLabel.setText(Bundles.formatProgress(logger,seekBar.getProgress(),new StringBuilder(),""));
                waveView.setPlayPosition((startSecond*1000)+(seekBar.getProgress()),false);
                // Reposting happens only in this branch, so the loop ends once the range end is
                // reached.
                handler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Sets the selection from float seconds truncated toward zero (12.9 becomes 12), seeks the
     * player to its start and sizes the seek bar to the span in milliseconds: start 10 and end 25
     * give trimLength 15 and a max of 15000. The range label is then rebuilt in mm:ss form.
     */
    public static void applyTrimRange(MutePartAudioActivity activity, float start, float end) {
        activity.startSecond = (int) start;
        activity.endSecond = (int) end;
        activity.videoView.seekTo((activity.startSecond * 1000));

        activity.trimLength = (activity.endSecond - activity.startSecond);

        activity.seekBar.setMax((activity.trimLength * 1000));
        activity.seekBar.setProgress(0);

        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(activity.startSecond, 1000, activity.videoView), activity.startSecond, "");
        // Values under 10 are rebuilt as a two-digit string, so 7 becomes "07", which still parses
        // to 7.
        if (activity.startSecond < 10) {
            StringBuilder sb = Bundles.newBuilder("0");
            sb.append(activity.startSecond);
            startText = sb.toString();
        }
        // Splits the parsed seconds into minutes and remaining seconds; a value of 75 gives 1 and
        // 15, shown as 01:15.
        int parseInt = (Integer.parseInt(startText) / 60);
        int parseInt2 = (Integer.parseInt(startText) % 60);

        String endText = Bundles.appendAndBuild(new StringBuilder(), activity.endSecond, "");

        if (activity.endSecond < 10) {
            StringBuilder sb2 = Bundles.newBuilder("0");
            sb2.append(activity.endSecond);
            endText = sb2.toString();
        }
        // Locale.US keeps the digits ASCII whatever the device locale is.
        activity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", new Object[]{Integer.valueOf(parseInt), Integer.valueOf(parseInt2), Integer.valueOf((Integer.parseInt(endText) / 60)), Integer.valueOf((Integer.parseInt(endText) % 60))}));

    }

    @BindView(R.id.tv_msg)
    public TextView tv_msg;


    @Override
    public void onBackPressed() {
        // Back is acted on only once the loader exists and has completed, so any other press is
        // ignored.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
            super.onBackPressed();
        }
    }


    /**
     * Ignores the position and flag, and posts the shared MutePartNoopTask instance to the main
     * thread.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int position, boolean fromUser) {
        new Handler(getMainLooper()).post(MutePartNoopTask.instance);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception exc) {
        // Only a toast is shown; the range and the player state are left as they are.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating updater so it does not run against views after the activity is
        // destroyed.
        handler.removeCallbacks(progressUpdater);
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mute_part_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.seekBar =  findViewById(R.id.seekBarVideo);
        this.currentTimeLabel =  findViewById(R.id.txtVideoLength);
        this.videoView =  findViewById(R.id.videoView);
        // The four extras name the file to play plus its name, extension and MIME type; with no
        // extras these fields stay null.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            audioName = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        // The duration is unknown until the player is prepared, so range setup waits for
        // onPrepared.
        videoView.setVideoURI(Uri.parse(audioPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                initTrimRange();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When the file ends, playback stops and rewinds to the range start, with the bar
                // at 0 and the play icon restored.
                handler.removeCallbacks(progressUpdater);
                seekBar.setProgress(0);
                videoView.seekTo((startSecond*1000));
                videoView.pause();
                waveView.setPlayPosition((startSecond*1000),false);
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);

            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar stops playback and resets it to the start of the range before
                // the user drags.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setMax((trimLength*1000));
                    seekBar.setProgress(0);
                    videoView.seekTo((startSecond*1000));
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                // Seeks to the range start plus the dragged offset, so start 20 and progress 4000
                // land at 24000 ms. Playback stays paused and the updater is not reposted until
                // play is pressed.
                videoView.seekTo((startSecond*1000) + (seekBar.getProgress()));

            }
        });
    }


    /**
     * Called from onPrepared. Reads the duration truncated to whole seconds (125400 ms gives 125),
     * finds the waveform view and posts its setup to run after the current UI work, then selects
     * the whole file.
     */
    public final void initTrimRange() {
        this.durationSeconds = (this.videoView.getDuration() / 1000);

        waveView = (AudioWaveView) findViewById(R.id.audioView);
        waveView.post(new MutePartSetupRunnable(this));

        startSecond = 0;
        endSecond = durationSeconds;
        trimLength = durationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax((trimLength * 1000));
        VideoView video = this.videoView;
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSecond, 1000, video), startSecond, "");
        // startSecond was just set to 0, so this branch always runs here, giving "00" and a start
        // shown as 00:00.
        if (startSecond < 10) {
            startText = Bundles.newBuilder("0").append(startSecond).toString();
        }
        int parseInt = Integer.parseInt(startText) / 60;
        int parseInt2 = Integer.parseInt(startText) % 60;
        String endText = Bundles.appendAndBuild(new StringBuilder(), endSecond, "");
        if (endSecond < 10) {
            endText = Bundles.newBuilder("0").append(endSecond).toString();
        }
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", parseInt, parseInt2, Integer.parseInt(endText) / 60, Integer.parseInt(endText) % 60));




    }
}
