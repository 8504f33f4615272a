/*
 * Lets the user play an audio file and choose a split point in it. The file plays through a
 * VideoView while an AudioWaveView draws its waveform, which is loaded through an AsyncLoader
 * whose onLoad hands the path to the wave view. Once the player is prepared, setupSplitRange
 * selects the whole track and puts the split bar at its midpoint. Dragging the waveform range
 * updates startSeconds, endSeconds and selectionLength, rewinds playback and rewrites the time
 * label. While progressUpdater is posted on the handler, it polls the player every 100 ms and
 * moves the seek bar and wave cursor until the selection end. The seek bar holds a millisecond
 * offset from startSeconds * 1000, and the wave view works in absolute milliseconds.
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
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.RangeSeekBar;

import app.listeners.SplitAudioNoopTask;
import app.listeners.SplitSeekBarListener;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class SplitAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    public static final int INITIAL_POSITION = 0;
    public VideoView videoView;
    public TextView txtVideoLength;
    public BottomSheetDialog downloadDialog;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.sb_split)
    public RangeSeekBar sb_split;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    /**
     * Read from the intent extras; all four stay null when the intent has none.
     */
    public String audioPath, fileName, audioExtension, audioMimeType;
    public WaveUtils logger;
    public ProgressBar progressBar;
    public AudioWaveView audioView;
    public AsyncLoader audioLoader;
    /**
     * Selection bounds are in whole seconds; maxSeconds is 10 * 3600, that is 36000.
     */
    public int audioDurationSeconds = 0, selectionLength = 0, startSeconds = 0, endSeconds = 0, maxSeconds = 10 * 3600;
    public SeekBar seekBarVideo;
    /**
     * Bound to the main looper so progressUpdater touches the views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int i, boolean success) {
        // Every progress report posts the shared task instance to the main thread; the i and
        // success arguments are not read.
        Handler mHandler = new Handler(getMainLooper());
        mHandler.post(SplitAudioNoopTask.INSTANCE);

    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception e) {
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the waveform loader is missing or not yet complete; after loading,
        // the loader is disposed before the screen closes.
        if (audioLoader == null || !audioLoader.completed) {
            return;
        }
        audioLoader.dispose();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_audio);
        // Fills the @BindView fields from the decor view; later steps such as setupSplitRange and
        // the range listener rely on imgPlay, sb_split, tv_msg and txtVideoTrimSeconds being set.
        ButterKnife.bind(this, getWindow().getDecorView());

        logger = new WaveUtils();

        progressBar = findViewById(R.id.progressbar);
        // The spinner stays visible until the loader's onComplete hides it.
        progressBar.setVisibility(View.VISIBLE);

        initVideoPreview();

        initWaveView();
    }

    private void initVideoPreview() {
        seekBarVideo = (SeekBar) findViewById(R.id.seekBarVideo);
        this.txtVideoLength = (TextView) findViewById(R.id.txtVideoLength);
        videoView = (VideoView) findViewById(R.id.videoView);
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileName = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }

        // The audio plays through a VideoView, whose player supplies the duration and current
        // position used everywhere below.
        videoView.setVideoURI(Uri.parse(audioPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration is only available once the player is prepared, so the range setup
                // waits for this callback.
                setupSplitRange();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // At the end of playback the updater stops, and the player, seek bar and wave
                // cursor all return to the selection start, paused.
                handler.removeCallbacks(progressUpdater);
                seekBarVideo.setProgress(0);
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                audioView.moveProgress(startSeconds * 1000, false);
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });
        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    // Touching the bar resets it to the selection start with a range of
                    // selectionLength seconds in milliseconds.
                    seekBarVideo.setMax(selectionLength * 1000);
                    seekBarVideo.setProgress(0);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                handler.removeCallbacks(progressUpdater);
                // The bar's progress is an offset from the selection start; for example
                // startSeconds 12 and progress 3500 seek to 15500 ms.
                videoView.seekTo((startSeconds * 1000) + seekBarVideo.getProgress());
            }
        });
    }

    private void initWaveView() {
        audioView = findViewById(R.id.audioView);
        // Posting defers the setup until the wave view is attached, on the main thread.
        audioView.post(new Runnable() {
            @Override
            public void run() {
                audioView.setAudioListener(SplitAudioActivity.this);
                audioView.setModeEdit(AudioWaveView.EditMode.NONE);
                audioView.setLeftAnchor(ContextCompat.getDrawable(SplitAudioActivity.this, R.drawable.ic_anchor_left_cut),
                        AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioView.setRightAnchor(ContextCompat.getDrawable(SplitAudioActivity.this, R.drawable.ic_anchor_right_cut),
                        AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioView.setTextValuePullTogether(true);
                // Waveform positions are in milliseconds, so dividing by this value gives seconds.
                final float defSedSec = 1000;
                audioView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onTouchProgress(float progress, boolean byUser) {
                        logger.log("TouchProgress: ", progress);
                    }

                    @Override
                    public void onTouchDown(float progress, boolean byUser) {
                        logger.log("Touch Down Progress: ", progress, " - Touch In Bar: ", byUser);
                        boolean flexibleMode = audioView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE;
                        // A tap moves the cursor only when the thumb is in flexible mode and no
                        // edit mode is active.
                        if (flexibleMode && audioView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioView.moveProgress(progress, true);
                        }
                    }

                    @Override
                    public void onTouchUp(float progress, boolean byUser) {
                        // Releases outside the view's min and max progress are ignored; otherwise
                        // the value, in milliseconds, is used directly as the player seek
                        // position.
                        if (progress < audioView.getMinProgress() || progress > audioView.getMaxProgress()) return;
                        audioView.setProgress(progress);

                        videoView.seekTo((int) progress);


                        logger.log("Touch Up Progress: ", progress, " - Touch In Bar: ", byUser);
                    }

                    @Override
                    public void onInteractionEnd() {

                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onFling(float velocityY, AudioWaveView.FlingInfo flingInfo) {

                    }

                    @Override
                    public void onStopFling(boolean byUser) {
                        logger.log("Stop Fling - ByForce: ", byUser);

                    }

                    @Override
                    public void onRangeChanging(float start, float stop, AudioWaveView.AdjustMode adjustMode) {
                        logger.log("RangeChanging: Range[", start, ",", stop, "], AdjustMode:", adjustMode);
                        // Changing the range stops the updater, rewinds the player to the old
                        // selection start and pauses it before the new bounds are applied.
                        if (videoView != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBarVideo.setProgress(0);
                            videoView.seekTo(startSeconds * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioView.moveProgress(start, false);

                        // Truncation to whole seconds: a start of 12750 ms and stop of 45300 ms
                        // give 12 and 45, so selectionLength is 33 and the bar max is 33000.
                        startSeconds = (int) (start / defSedSec);
                        endSeconds = (int) (stop / defSedSec);

                        videoView.seekTo(startSeconds * 1000);
                        selectionLength = endSeconds - startSeconds;
                        seekBarVideo.setMax(selectionLength * 1000);
                        seekBarVideo.setProgress(0);

                        videoView.seekTo(startSeconds * 1000);
                        // The zero prefix does not change the parsed number; the %02d format does
                        // the padding. For example 75 seconds becomes 01:15.
                        String timeSet = startSeconds + "";
                        if (startSeconds < 10) {
                            timeSet = "0" + startSeconds;
                        }
                        int minutes = Integer.parseInt(timeSet) / 60;
                        int seconds = Integer.parseInt(timeSet) % 60;

                        String endVideo = endSeconds + "";
                        if (endSeconds < 10) {
                            endVideo = "0" + endSeconds;
                        }
                        int endminutes = Integer.parseInt(endVideo) / 60;
                        int endseconds = Integer.parseInt(endVideo) % 60;
                        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutes, seconds, endminutes, endseconds));
                    }
                });
                // The loader's onLoad gives the path to the wave view, and onComplete puts the
                // cursor at 0 and hides the spinner.
                audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        audioView.moveProgress(0, false);
                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoad() {
                        audioView.setAudioPath(audioPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Starts loading; its completed flag is what onBackPressed and onDestroy check
                // before calling dispose.
                audioLoader.subscribe();
            }
        });
    }

    public final void setupSplitRange() {
        // Milliseconds are truncated to whole seconds, so 95600 ms gives 95.
        audioDurationSeconds = videoView.getDuration() / 1000;

        startSeconds = 0;
        endSeconds = audioDurationSeconds;
        selectionLength = audioDurationSeconds;

        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBarVideo.setMax(selectionLength * 1000);
        videoView.seekTo(startSeconds * 1000);
        String startVideo = startSeconds + "";
        if (startSeconds < 10) {
            startVideo = "0" + startSeconds;
        }
        int Istminutes = Integer.parseInt(startVideo) / 60;
        int Istseconds = Integer.parseInt(startVideo) % 60;

        String endVideo = endSeconds + "";
        if (endSeconds < 10) {
            endVideo = "0" + endSeconds;
        }
        int endMinutes = Integer.parseInt(endVideo) / 60;
        // This local shadows the field, so the field keeps the full duration and only the label
        // uses the remainder.
        int endSeconds = Integer.parseInt(endVideo) % 60;
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Istminutes, Istseconds, endMinutes, endSeconds));
        // The split bar spans 0 to the duration in seconds and keeps its current minimum interval.
        sb_split.setRange(0, audioDurationSeconds, sb_split.getMinInterval());
        // Integer division picks the midpoint: 95 seconds gives 47, Math.round leaves it
        // unchanged, and the label is formatTime(47000).
        sb_split.setProgress(audioDurationSeconds / 2);
        sb_split.setEnabled(true);
        String timeLabel = logger.formatTime(Math.round(audioDurationSeconds / 2) * 1000);
        tv_msg.setText("Selected split point: " + timeLabel);
        sb_split.setIndicatorText(timeLabel);
        // Later moves of the split bar are handled by SplitSeekBarListener, which is given this
        // activity.
        sb_split.setOnRangeChangedListener(new SplitSeekBarListener(SplitAudioActivity.this));
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Once the bar has reached its max, the selection end, playback is rewound and paused
            // and the label reset; otherwise the bar and wave cursor follow the player and the
            // runnable reposts itself every 100 ms.
            if (seekBarVideo.getProgress() >= seekBarVideo.getMax()) {
                seekBarVideo.setProgress(videoView.getCurrentPosition() - startSeconds * 1000);
                txtVideoLength.setText(logger.formatTime(seekBarVideo.getProgress()) + "");
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                seekBarVideo.setProgress(0);
                audioView.moveProgress(startSeconds * 1000, false);
                txtVideoLength.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                seekBarVideo.setProgress(videoView.getCurrentPosition() - startSeconds * 1000);
                txtVideoLength.setText(logger.formatTime(seekBarVideo.getProgress()) + "");
                audioView.moveProgress((startSeconds * 1000) + seekBarVideo.getProgress(), false);
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks stops a pending progressUpdater from touching views after destroy;
        // the loader is disposed only if it finished loading.
        handler.removeCallbacks(progressUpdater);
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }

}
