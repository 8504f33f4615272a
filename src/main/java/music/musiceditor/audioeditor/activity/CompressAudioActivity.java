/*
 * Lets the user pick a start and end point in an audio file and preview only that span, with fixed
 * default output settings (64k bitrate, 8000 Hz, one channel) held in fields. A VideoView plays
 * the file. A waveform view, two increment/decrement buttons and a seek bar all edit the same trim
 * range. Every range edit ends in updateTrimRange, which stores whole seconds, rewinds the player
 * and refreshes the label and buttons. The seek bar counts milliseconds from the trim start, and a
 * 100 ms runnable on the main handler keeps the bar, label and waveform in step with playback
 * until the span ends. The waveform loads through an AsyncLoader, and back navigation is ignored
 * until that load completes.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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

import com.hariofspades.incdeclibrary.IncDecImageButton;

import app.helpers.Bundles;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import app.listeners.CompressAudioNoopTask;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Receives waveform loading callbacks as the AudioWaveView listener. The trim fields hold whole
 * seconds, while the waveform and player work in milliseconds, so values are multiplied or divided
 * by 1000 wherever they cross.
 */
public class CompressAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    /**
     * Passed as the first argument to setConfiguration on both increment/decrement buttons.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    @BindView(R.id.txt_video_trim_seconds)
    public TextView txtVideoTrimSeconds;
    /**
     * Filled from the launching intent's extras; audioPath is parsed as the player URI and given
     * to the waveform loader.
     */
    public String audioPath;
    public String audioExtension;
    public String fileNameWithoutExtension;
    public String audioMimeType;
    /**
     * Fixed in onCreate to the defaults "-b:a", "64k", "8000" and one channel, each with a display
     * label where one exists.
     */
    public String sampleRateLabel;
    public String sampleRate;
    public String channelCount;
    public String bitrate;
    public String bitrateOption;
    public String bitrateLabel;
    public SeekBar seekBar;
    public TextView videoLengthView;
    public VideoView videoView;
    /**
     * Length of the loaded media in whole seconds, truncated from the player's millisecond
     * duration in initTrim.
     */
    public int durationSeconds = 0;
    public AudioWaveView audioWaveView;
    public BottomSheetDialog downloadDialog;
    /**
     * Trim range in whole seconds. selectedLengthSeconds is trimEndSeconds minus trimStartSeconds
     * and sets the seek bar maximum, so the bar's progress is milliseconds past trimStartSeconds.
     */
    public int selectedLengthSeconds = 0;
    public int trimStartSeconds = 0;
    public int trimEndSeconds = 0;
    /**
     * Ten hours in seconds: 10 * 60 * 60 = 36000.
     */
    public int maxSeconds = 10 * 60 * 60;
    public AsyncLoader waveLoader;
    public ProgressBar progressBar;
    public IncDecImageButton leftIncDecButton;
    public IncDecImageButton rightIncDecButton;
    public WaveUtils logger;
    /**
     * Main-thread handler that runs progressRunnable. Each reset path removes pending callbacks
     * first, so only one update loop can be queued at a time.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once posted, it reschedules itself every 100 ms while playback is inside the selected span.
     * When the bar reaches its maximum, it rewinds and stops, and it posts nothing further.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar maximum equals the selected length in milliseconds, so reaching it means
            // playback has passed the trim end.
            if (seekBar.getProgress() >= seekBar.getMax()) {

                // Updates the bar from the player's current position against the trim start, then
                // shows the resulting progress once before the rewind.
                Bundles.setRelativeProgress(trimStartSeconds, 1000, videoView.getCurrentPosition(), seekBar);

                videoLengthView.setText(Bundles.formatProgress(logger, seekBar.getProgress(), new StringBuilder(), ""));

                // Rewinds to the trim start and clears the bar and label, so the next play starts
                // at the span's beginning.
                videoView.seekTo(trimStartSeconds * 1000);
                videoView.pause();
                seekBar.setProgress(0);
                audioWaveView.updateProgress(trimStartSeconds * 1000, false);
                videoLengthView.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                Bundles.setRelativeProgress(trimStartSeconds, 1000, videoView.getCurrentPosition(), seekBar);

                videoLengthView.setText(Bundles.formatProgress(logger, seekBar.getProgress(), new StringBuilder(), ""));

                // The waveform uses absolute milliseconds. With a trim start of 30 s and bar
                // progress of 4500, it moves to 34500.
                audioWaveView.updateProgress((trimStartSeconds * 1000) + seekBar.getProgress(), false);
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Runs once the player is prepared, because the duration only becomes known then. It resets
     * the range to the whole file and sets both buttons' limits to the end time in MM.SS form.
     */
    public final void initTrim() {
        // Integer division drops the remainder: 95400 ms becomes 95 s.
        durationSeconds = videoView.getDuration() / 1000;
        trimStartSeconds = 0;
        trimEndSeconds = durationSeconds;
        selectedLengthSeconds = durationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(selectedLengthSeconds * 1000);

        // The text is read back as a whole number of seconds. Padding values under 10 with a
        // leading zero does not change what Integer.parseInt returns.
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(trimStartSeconds, 1000, videoView), trimStartSeconds, "");
        if (trimStartSeconds < 10) {
            startText = Bundles.newBuilder("0").append(trimStartSeconds).toString();
        }
        // Splits total seconds into minutes and seconds: 125 s gives 125 / 60 = 2 and 125 % 60 =
        // 5, shown as 02:05.
        int parseInt = (Integer.parseInt(startText) / 60);
        int parseInt2 = (Integer.parseInt(startText) % 60);
        String endText = Bundles.appendAndBuild(new StringBuilder(), trimEndSeconds, "");
        if (trimEndSeconds < 10) {
            endText = Bundles.newBuilder("0").append(trimEndSeconds).toString();
        }
        int parseInt3 = (Integer.parseInt(endText) / 60);
        int parseInt4 = (Integer.parseInt(endText) % 60);
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Integer.valueOf(parseInt), Integer.valueOf(parseInt2), Integer.valueOf(parseInt3), Integer.valueOf(parseInt4)));

        // The left button runs from 0 up to the end time, with a 0.01 step and a starting value of
        // 0. It encodes minutes.seconds as a decimal, so 3 min 7 s becomes "03.07", or 3.07.
        leftIncDecButton.setupValues(0.0f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(parseInt3), Integer.valueOf(parseInt4))), 0.01f, 0f);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{Integer.valueOf(parseInt), Integer.valueOf(parseInt2)}, leftIncDecButton);


        // The right button gets the same limits but starts at the end time, so the initial range
        // covers the whole file.
        rightIncDecButton.setupValues(0.0f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(parseInt3), Integer.valueOf(parseInt4))), 0.01f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(parseInt3), Integer.valueOf(parseInt4))));
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{Integer.valueOf(parseInt3), Integer.valueOf(parseInt4)}, rightIncDecButton);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onBackPressed() {
        // A back press does nothing until the loader exists and has finished. Once it has, the
        // loader is disposed before the normal back handling runs.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compress_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // The spinner stays visible until the waveform loader's onComplete hides it.
        progressBar.setVisibility(View.VISIBLE);

        seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        videoLengthView = (TextView) findViewById(R.id.txtVideoLength);
        videoView = (VideoView) findViewById(R.id.videoView);

        // With no extras, the four path and type fields stay null.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileNameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        this.bitrateOption = "-b:a";
        this.bitrate = "64k";
        this.bitrateLabel = "64kb/s CBR";
        this.sampleRate = "8000";
        this.sampleRateLabel = "8000Hz";
        this.channelCount = "1";
        videoView.setVideoURI(Uri.parse(audioPath));
        // initTrim needs the duration, so it waits for the prepared callback rather than running
        // directly in onCreate.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                CompressAudioActivity.this.initTrim();
            }
        });
        // When playback reaches the end of the file, the same reset used by onPause returns to the
        // trim start.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                CompressAudioActivity.this.resetPlayback();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            // A drag stops the update loop and pauses at the trim start, with the bar cleared and
            // its maximum restated for the current span.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    seekBar.setMax(selectedLengthSeconds * 1000);
                    seekBar.setProgress(0);
                    videoView.seekTo(trimStartSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressRunnable);
                // Seeks to the absolute position: trim start in milliseconds plus the dragged
                // offset.
                videoView.seekTo((trimStartSeconds * 1000) + seekBar.getProgress());
            }
        });
        audioWaveView = (AudioWaveView) findViewById(R.id.audioView);
        // Posting to the view's queue defers configuration and waveform loading until the view is
        // attached.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(CompressAudioActivity.this);
                audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                Drawable drawable = CompressAudioActivity.this.getDrawable(R.drawable.ic_anchor_left_cut);
                AudioWaveView.AnchorSide anchorSide = AudioWaveView.AnchorSide.RIGHT;
                AudioWaveView.AnchorSide anchorSide2 = AudioWaveView.AnchorSide.BOTTOM;
                audioWaveView.setLeftAnchorImage(drawable, anchorSide, anchorSide2);
                audioWaveView.setRightAnchorImage(CompressAudioActivity.this.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, anchorSide2);
                audioWaveView.setTextValuePullTogether(true);

                // All positions this listener receives are in milliseconds.
                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onTouchDown(float touchProgress, boolean side) {
                        logger.log("Touch Down Progress: ", Float.valueOf(touchProgress), " - Touch In Bar: ", Boolean.valueOf(side));
                        // Moves the thumb only in flexible thumb mode with no edit mode active.
                        // The wave is put in TRIM mode just above.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE && audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.updateProgress(touchProgress, true);
                        }
                    }

                    @Override
                    public void onTouchUp(float touchProgress, boolean side) {
                        // A tap outside the current min/max range is ignored. Inside it, the value
                        // is used directly as the player's millisecond position.
                        if (touchProgress >= audioWaveView.getMinProgress() && touchProgress <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(touchProgress);
                            videoView.seekTo((int) touchProgress);
                            logger.log("Touch Up Progress: ", Float.valueOf(touchProgress), " - Touch In Bar: ", Boolean.valueOf(side));
                        }
                    }

                    @Override
                    public void onRangeChanging(float start, float end, AudioWaveView.AdjustMode mode) {
                        logger.log("RangeChanging: Range[", Float.valueOf(start), ",", Float.valueOf(end), "], AdjustMode:", mode);
                        // Stops playback and the update loop while anchors move. This seek uses
                        // the previous trim start, and updateTrimRange then seeks to the new one.
                        if (videoView != null) {
                            handler.removeCallbacks(progressRunnable);
                            seekBar.setProgress(0);
                            videoView.seekTo(trimStartSeconds * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioWaveView.updateProgress(start, false);
                        // Converts the anchors' millisecond values to seconds. updateTrimRange
                        // truncates them, so 30700 ms becomes 30 s.
                        updateTrimRange(CompressAudioActivity.this, start / 1000.0f, end / 1000.0f);
                    }

                    @Override
                    public void onTouchProgress(float start, boolean side) {
                        logger.log("TouchProgress: ", Float.valueOf(start));
                    }

                    @Override
                    public void onFling(float startProgress, AudioWaveView.FlingInfo info) {
                    }

                    @Override
                    public void onStopFling(boolean byForce) {
                        logger.log("Stop Fling - ByForce: ", Boolean.valueOf(byForce));
                    }
                });
                // The load runs in three stages: onLoad hands the path to the waveform, and
                // onComplete resets its progress and hides the spinner. The completed flag set
                // here gates back navigation and disposal.
                waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLoad() {
                        audioWaveView.setAudioPath(audioPath);
                    }

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        audioWaveView.updateProgress(0.0f, false);
                        progressBar.setVisibility(View.GONE);
                    }
                });
                waveLoader.subscribe();
            }
        });
        // Both buttons hold a time as minutes.seconds in a float with two decimals. The listeners
        // below keep the fraction within .00 to .59.
        leftIncDecButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        leftIncDecButton.setConfiguration(DEFAULT_INDEX, "FLOAT", "DECREMENT", "INCREMENT");
        leftIncDecButton.setprecision("%.2f");
        leftIncDecButton.enableLongPress(true, true, 50);
        leftIncDecButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incdecbutton, float oldValue, float newValue) {
                // Reverts any change that would put the start at or after the end.
                if (Float.parseFloat(leftIncDecButton.getValue()) >= Float.parseFloat(rightIncDecButton.getValue())) {
                    leftIncDecButton.setFloatNumber(oldValue);
                } else if (newValue > oldValue) {
                    if (newValue - ((int) newValue) >= 0.599) {
                        leftIncDecButton.setFloatNumber((float) (((int) newValue) + 1));
                    }
                } else if (((newValue - ((int) newValue)) * 100.0f) >= 60.0f) {
                    if (((int) newValue) > 0) {
                        leftIncDecButton.setFloatNumber((float) (((int) newValue) + 0.59));
                    } else {
                        leftIncDecButton.setFloatNumber(0.59f);
                    }
                }
            }
        });
        // Applies the start value only when it is still before the end. The MM.SS value is
        // converted to milliseconds and pushed to the waveform and trim range.
        leftIncDecButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Float.parseFloat(leftIncDecButton.getValue()) < Float.parseFloat(rightIncDecButton.getValue())) {
                    float leftTime = Float.parseFloat(leftIncDecButton.getValue());
                    // The two decimals are read as seconds: 2.05 gives round(0.05 × 100) = 5, then
                    // 2 × 60 + 5 = 125 s, or 125000 ms.
                    int lefttimeSec = Math.round((leftTime - ((int) leftTime)) * 100);
                    // A seconds part above 60 is clamped to 59, while exactly 60 is kept.
                    if (lefttimeSec <= 60) {
                        lefttimeSec = (int) (((int) leftTime) * 60 + (lefttimeSec));
                    } else {
                        lefttimeSec = (int) (((int) leftTime) * 60 + (59));
                    }
                    int lefttimeSecRnd = Math.round((int) (lefttimeSec * 1000.0f));
                    audioWaveView.setMinProgress(lefttimeSecRnd);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(0);
                        videoView.seekTo(trimStartSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.updateProgress(lefttimeSecRnd, false);
                    // Integer division turns 125000 ms back into 125 s. The current end is passed
                    // on unchanged.
                    updateTrimRange(CompressAudioActivity.this, (float) (lefttimeSecRnd / 1000), (float) trimEndSeconds);
                }
            }
        });

        rightIncDecButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        rightIncDecButton.setConfiguration(DEFAULT_INDEX, "FLOAT", "DECREMENT", "INCREMENT");
        // initTrim later calls setupValues again with limits taken from the loaded duration.
        rightIncDecButton.setupValues(0f, 120f, 0.01f, 98.57f);
        rightIncDecButton.setprecision("%.2f");
        rightIncDecButton.enableLongPress(true, true, 50);
        rightIncDecButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incdecbutton, float oldValue, float newValue) {
                // Reverts any change that would put the end at or before the start.
                if (Float.parseFloat(rightIncDecButton.getValue()) <= Float.parseFloat(leftIncDecButton.getValue())) {
                    rightIncDecButton.setFloatNumber(oldValue);
                } else if (newValue > oldValue) {
                    if (newValue - ((int) newValue) >= 0.5999) {
                        rightIncDecButton.setFloatNumber((float) (((int) newValue) + 1));
                    }
                } else {
                    if (newValue - ((int) newValue) >= 0.5999) {
                        if (((int) newValue) > 0) {
                            rightIncDecButton.setFloatNumber((float) (((int) newValue) + 0.59));
                        } else {
                            rightIncDecButton.setFloatNumber(0.59f);
                        }
                    }
                }
            }
        });
        // Mirrors the left click. The end time is converted to milliseconds, set as the waveform
        // maximum and passed on with the current start.
        rightIncDecButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Float.parseFloat(rightIncDecButton.getValue()) > Float.parseFloat(leftIncDecButton.getValue())) {
                    float rightTime = Float.parseFloat(rightIncDecButton.getValue());
                    // 1.35 gives round(0.35 × 100) = 35, so 60 + 35 = 95 s, or 95000 ms.
                    int righttimeSec = Math.round((rightTime - ((int) rightTime)) * 100);
                    if (righttimeSec <= 60) {
                        righttimeSec = (int) (((int) rightTime) * 60 + (righttimeSec));
                    } else {
                        righttimeSec = (int) (((int) rightTime) * 60 + (59));
                    }
                    int righttimeSecRnd = Math.round((int) (righttimeSec * 1000.0f));

                    audioWaveView.setMaxProgress(righttimeSecRnd);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(0);
                        videoView.seekTo(trimStartSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    // The waveform thumb goes back to the unchanged trim start, not to the new
                    // end.
                    audioWaveView.updateProgress(trimStartSeconds * 1000, false);
                    updateTrimRange(CompressAudioActivity.this, (float) trimStartSeconds, (float) (righttimeSecRnd / 1000));

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the loader only once it has completed.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the update loop and rewinds to the trim start.
        resetPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        audioWaveView.setProgress(0.0f);
        audioWaveView.setMinProgress(0.0f);
        // The multiplication is done in long and then cast back to int for the waveform maximum.
        audioWaveView.setMaxProgress((int) ((((long) durationSeconds) * 1000)));
    }

    /**
     * Shared by onPause and the completion listener. It removes pending updates before rewinding,
     * so a queued tick cannot move the bar again.
     */
    public final void resetPlayback() {
        handler.removeCallbacks(progressRunnable);
        seekBar.setProgress(0);
        videoView.seekTo(trimStartSeconds * 1000);
        videoView.pause();
        audioWaveView.updateProgress(trimStartSeconds * 1000, false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onLoadingProgress(final int progress, final boolean completed) {
        // Posts the shared CompressAudioNoopTask instance to the main thread. The progress and
        // completed values are not passed to it.
        final Handler handler2 = new Handler(getMainLooper());
        handler2.post(CompressAudioNoopTask.instance);
    }

    @Override
    public void onLoadError(Exception exc) {
        // Shows a short toast on any load failure. The spinner and loader state are left
        // unchanged.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Central range update shared by the waveform and both buttons. Float inputs are truncated to
     * whole seconds, and the method does not check that the end is after the start.
     */
    public static void updateTrimRange(CompressAudioActivity activity, float startTime, float endTime) {
        activity.trimStartSeconds = (int) startTime;
        activity.trimEndSeconds = (int) endTime;
        // Rewinds to the new start so preview playback begins at the span.
        activity.videoView.seekTo(activity.trimStartSeconds * 1000);
        activity.selectedLengthSeconds = activity.trimEndSeconds - activity.trimStartSeconds;
        // With a start of 30 s and an end of 95 s, the length is 65 s, so the bar maximum is 65000
        // and progress restarts at 0.
        activity.seekBar.setMax(activity.selectedLengthSeconds * 1000);
        activity.seekBar.setProgress(0);

        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(activity.trimStartSeconds, 1000, activity.videoView), activity.trimStartSeconds, "");
        if (activity.trimStartSeconds < 10) {
            startText = Bundles.newBuilder("0").append(activity.trimStartSeconds).toString();
        }
        // Same minutes-and-seconds split as initTrim: 95 gives 1 and 35.
        int startMinutes = (Integer.parseInt(startText) / 60);
        int startSeconds = (Integer.parseInt(startText) % 60);
        String endText = Bundles.appendAndBuild(new StringBuilder(), activity.trimEndSeconds, "");
        if (activity.trimEndSeconds < 10) {
            endText = Bundles.newBuilder("0").append(activity.trimEndSeconds).toString();
        }
        int endMinutes = (Integer.parseInt(endText) / 60);
        int endSeconds = (Integer.parseInt(endText) % 60);

        // For 30 s to 95 s the label reads "00:30 - 01:35".
        activity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d",
                startMinutes, startSeconds, endMinutes, endSeconds));


        // Writes the times back to the buttons in MM.SS form, such as 00.30 and 01.35, so the
        // buttons match edits made on the waveform.
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{startMinutes, startSeconds}, activity.leftIncDecButton);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{endMinutes, endSeconds}, activity.rightIncDecButton);
    }

}
