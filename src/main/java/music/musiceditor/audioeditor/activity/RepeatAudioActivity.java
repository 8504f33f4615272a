/*
 * Lets the user pick a span of an audio file and a repeat count, keeping a waveform view, a
 * VideoView used as the player, a millisecond seek bar and two mm.ss stepper buttons in step.
 * onCreate reads the path and type from the intent extras, reads the sample rate, starts loading
 * the waveform through AsyncLoader and wires all listeners; once the player is prepared, initRange
 * makes the whole file the selection. Dragging a waveform anchor or clicking a stepper stops
 * polling, rewinds the player to the range start and pauses it, then calls applyRange, which
 * stores the new bounds and refreshes the labels. progressRunnable polls the player every 100 ms
 * and depends on the shared startSeconds, selectionLength and handler.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.media.MediaExtractor;
import android.media.MediaFormat;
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
import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.OnRangeChangedListener;

import app.listeners.RepeatAudioNoopRunnable;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.io.IOException;
import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Registered as the waveform's AudioListener, so loading progress and load errors from
 * AudioWaveView come back to this activity; range bounds are kept in whole seconds here, while the
 * player and waveform work in milliseconds.
 */
public class RepeatAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    /**
     * Used both as the extractor track index and as the reset value for the seek bar and left
     * stepper.
     */
    public static final int ZERO = 0;
    public String audioMimeType;
    public AsyncLoader asyncLoader;
    public AudioWaveView audioView;
    public IncDecImageButton leftButton;
    public IncDecImageButton rightButton;
    public TextView lengthText;
    /**
     * startSeconds and endSeconds bound the selection, selectionLength is their difference and
     * durationSeconds is the media length truncated to whole seconds; maxSeconds is 10*60*60 =
     * 36000.
     */
    public int startSeconds, endSeconds, maxSeconds = 10 * 60 * 60, selectionLength, durationSeconds;
    public SeekBar seekBar;
    /**
     * Bound to the main looper so progressRunnable, which touches views, always runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Plays the audio; its getDuration, getCurrentPosition and seekTo values are in milliseconds.
     */
    public VideoView videoView;
    public ProgressBar progressBar;
    public WaveUtils waveUtils;

    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;

    @BindView(R.id.sb_time)
    public RangeSeekBar sb_time;

    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.img_play)
    public ImageView imgPlay;
    public BottomSheetDialog downloadDialog;

    public String audioPath;
    public String nameWithoutExtension;
    public String audioExtension;
    public Runnable progressRunnable;
    /**
     * Read from the first track in onCreate; stays 0 when the extractor throws.
     */
    public int sampleRate;


    /**
     * Truncates both bounds to whole seconds (12.9 becomes 12), rewinds the player to the new
     * start and makes the seek bar span the selection in milliseconds: a range of 10 to 40 gives
     * max 30000 with progress 0. Callers pass waveform milliseconds divided by 1000.
     */
    public void applyRange(float startSec, float endSec) {
        startSeconds = (int) startSec;
        endSeconds = (int) endSec;

        videoView.seekTo(startSeconds * 1000);
        selectionLength = endSeconds - startSeconds;

        seekBar.setMax(selectionLength * 1000);
        seekBar.setProgress(0);


        String startTime = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSeconds, 1000, videoView), startSeconds, "");
        // Single-digit seconds get a leading zero before parsing, so 5 becomes "05" and parses
        // back to 5.
        if (startSeconds < 10) {
            startTime = Bundles.newBuilder(ZERO + "").append(startSeconds).toString();
        }
        // The second count is split into minutes and seconds: 5 gives 0 and 5, and 75 would give 1
        // and 15.
        int startMinutes = Integer.parseInt(startTime) / 60;
        int startSec1 = Integer.parseInt(startTime) % 60;


        String endTime = Bundles.appendAndBuild(new StringBuilder(), endSeconds, "");
        if (endSeconds < 10) {
            endTime = Bundles.newBuilder(ZERO + "").append(endSeconds).toString();
        }
        int endMinutes = Integer.parseInt(endTime) / 60;
        int endSec1 = Integer.parseInt(endTime) % 60;


        // Produces a label such as "00:05 - 01:15".
        String timeDuration = String.format(Locale.US, "%02d:%02d - %02d:%02d",
                startMinutes, startSec1, endMinutes, endSec1);


        txtVideoTrimSeconds.setText(timeDuration);

        // The steppers show time as mm.ss packed into a decimal, so 1 minute 15 seconds reads
        // 01.15 and the two fractional digits are seconds, not hundredths.
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{startMinutes, startSec1}, leftButton);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{endMinutes, endSec1}, rightButton);

    }

    /**
     * Must run only after the player is prepared, since it reads getDuration; 125400 ms truncates
     * to 125 s, and the selection is reset to the whole file with both steppers re-ranged from
     * that length.
     */
    public final void initRange() {
        durationSeconds = videoView.getDuration() / 1000;
        startSeconds = 0;
        endSeconds = durationSeconds;
        selectionLength = durationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(selectionLength * 1000);


        String startTime = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSeconds, 1000, videoView), startSeconds, "");
        if (startSeconds < 10) {
            startTime = Bundles.newBuilder(ZERO + "").append(startSeconds).toString();
        }
        int startMinutes = Integer.parseInt(startTime) / 60;
        int startSec = Integer.parseInt(startTime) % 60;


        String endTime = Bundles.appendAndBuild(new StringBuilder(), endSeconds, "");
        if (endSeconds < 10) {
            endTime = Bundles.newBuilder(ZERO + "").append(endSeconds).toString();
        }
        int endMinutes = Integer.parseInt(endTime) / 60;
        int endSec1 = Integer.parseInt(endTime) % 60;


        String timeDuration = String.format(Locale.US, "%02d:%02d - %02d:%02d",
                startMinutes, startSec, endMinutes, endSec1);


        txtVideoTrimSeconds.setText(timeDuration);

        // The left stepper's limits become 0 up to the end time as an mm.ss float, step 0.01,
        // default ZERO; 125 s gives a maximum of 2.05.
        leftButton.setupValues(0, Float.parseFloat(String.format(Locale.US, "%02d.%02d",
                endMinutes, endSec1)), 0.01f, ZERO);


        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{startMinutes, startSec}, leftButton);
        // The right stepper uses the end time as both its maximum and its default value.
        rightButton.setupValues(0, Float.parseFloat(String.format(Locale.US, "%02d.%02d",
                endMinutes, endSec1)), 0.01f, Float.parseFloat(String.format(Locale.US, "%02d.%02d",
                endMinutes, endSec1)));
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{endMinutes, endSec1}, rightButton);

    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the loader reports completed; asyncLoader is still null until the
        // posted waveform setup runs, so an early back press does nothing.
        if (asyncLoader != null && asyncLoader.completed) {
            asyncLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_audio);
        // Binding must happen before sb_time, tv_msg and imgPlay are used further down.
        ButterKnife.bind(RepeatAudioActivity.this, getWindow().getDecorView());
        waveUtils = new WaveUtils();
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);


        seekBar = findViewById(R.id.seekBarVideo);
        lengthText = findViewById(R.id.txtVideoLength);
        videoView = findViewById(R.id.videoView);


        // Without extras all four strings stay null.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }

        // Only the sample rate of track 0 is read; an IOException is printed and swallowed, so
        // release always runs afterwards.
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(audioPath);
            MediaFormat mf = extractor.getTrackFormat(ZERO);
            sampleRate = mf.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        extractor.release();

        // Once the player finishes preparing this URI, the prepared listener below calls
        // initRange.
        videoView.setVideoURI(Uri.parse(audioPath));
        // Polls playback: while the seek bar is below its max it updates the bar, the time label
        // and the waveform cursor, then reposts itself 100 ms later; at the end of the selection
        // it rewinds and pauses without reposting, which ends the loop.
        progressRunnable = new Runnable() {
            public void run() {
                // End of the selection reached: the player goes back to startSeconds, the bar and
                // label reset to zero and the play icon is restored.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(),
                            seekBar);
                    lengthText.setText(Bundles.formatProgress(waveUtils, seekBar.getProgress(), new StringBuilder(), ""));
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    seekBar.setProgress(ZERO);
                    audioView.moveProgress(startSeconds * 1000, false);
                    lengthText.setText("00:00");
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);


                } else {
                    // The waveform cursor is absolute, so it is the range start plus the relative
                    // progress: start 10 s with progress 2500 moves it to 12500 ms.
                    Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(),
                            seekBar);
                    lengthText.setText(Bundles.formatProgress(waveUtils, seekBar.getProgress(), new StringBuilder(), ""));
                    audioView.moveProgress(startSeconds * 1000 + seekBar.getProgress(), false);
                    handler.postDelayed(this, 100);
                }
            }

        };
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                initRange();
            }
        });

        // When playback reaches the end of the file, stopPlayback stops polling and rewinds to the
        // range start.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayback();
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }


            // Touching the bar stops polling, resets the bar to the selection length and rewinds
            // and pauses the player.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    RepeatAudioActivity.this.seekBar.setMax(selectionLength * 1000);
                    RepeatAudioActivity.this.seekBar.setProgress(ZERO);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressRunnable);
                // Seeks to the range start plus the dragged offset: start 10 s and progress 4000
                // give 14000 ms.
                videoView.seekTo(startSeconds * 1000 + seekBar.getProgress());
            }
        });


        audioView = findViewById(R.id.audioView);

        // Queued on the waveform view so its listener setup and the audio load run after onCreate
        // has returned.
        audioView.post(new Runnable() {
            @Override
            public void run() {
                audioView.setAudioListener(RepeatAudioActivity.this);
                audioView.setModeEdit(AudioWaveView.EditMode.TRIM);
                audioView.setLeftAnchorDrawable(getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioView.setRightAnchorDrawable(getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioView.setTextValuePullTogether(true);

                audioView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onTouchDown(float progress, boolean isTouchInBar) {
                        waveUtils.log("Touch Down Progress: ", progress, " - Touch In Bar: ", isTouchInBar);
                        AudioWaveView.ThumbProgressMode thumbProgressMode = audioView.getThumbProgressMode();
                        if (thumbProgressMode == AudioWaveView.ThumbProgressMode.FLEXIBLE) {
                            if (audioView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                                audioView.moveProgress(progress, true);
                            }
                        }
                    }

                    @Override
                    public void onTouchUp(float progress, boolean isTouchInBar) {
                        // A release inside the anchors moves the waveform progress and seeks the
                        // player to that millisecond value, e.g. 12500 seeks to 12.5 s.
                        if (progress >= audioView.getMinProgress() && progress <= audioView.getMaxProgress()) {
                            audioView.setProgress(progress);
                            videoView.seekTo((int) progress);
                            waveUtils.log("Touch Up Progress: ", progress, " - Touch In Bar: ", isTouchInBar);
                        }
                    }

                    @Override
                    public void onTouchProgress(float progress, boolean isTouchInBar) {
                        waveUtils.log("TouchProgress: ", progress);
                    }

                    @Override
                    public void onStartFling() {
                        waveUtils.log("OnStart Fling");
                    }

                    @Override
                    public void onFling(float from, AudioWaveView.FlingInfo flingInfo) {

                    }

                    @Override
                    public void onInteractionEnd() {

                    }

                    @Override
                    public void onStopFling(boolean force) {
                        waveUtils.log("Stop Fling - ByForce: ", force);
                    }

                    @Override
                    public void onRangeChanging(float left, float right, AudioWaveView.AdjustMode adjustMode) {
                        waveUtils.log("RangeChanging: Range[", left, ",", right, "], AdjustMode:", adjustMode);
                        if (videoView != null) {
                            handler.removeCallbacks(progressRunnable);
                            seekBar.setProgress(0);
                            videoView.seekTo(startSeconds * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioView.moveProgress(left, false);

                        RepeatAudioActivity.this.applyRange(left / 1000, right / 1000);
                    }
                });
                // onLoad hands the path to the waveform and onComplete resets its cursor and hides
                // the spinner; the completed flag it sets is what onBackPressed and onDestroy
                // check.
                asyncLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onComplete() {
                        waveUtils.log("Loading complete");

                        // Reset progress to zero
                        audioView.moveProgress(0, false);

                        // Hide progress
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

                // Starts the load; none of the callbacks above fire before this call.
                asyncLoader.subscribe();

            }
        });


        // The left stepper edits the range start, the right one the end, both as two-decimal mm.ss
        // floats.
        leftButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        leftButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        leftButton.setprecision("%.2f");
        leftButton.enableLongPress(true, true, 50);
        // Values are shown as mm.ss, so the fractional part is kept below .60
        leftButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton view, float oldValue, float newValue) {

                // A change that would put the start at or past the end is reverted to oldValue.
                if (Float.parseFloat(leftButton.getValue()) < Float.parseFloat(rightButton.getValue())) {
                    // Stepping up from 1.59 lands on 1.60, whose fraction reaches 0.599, so the
                    // value carries over to 2.00; any smaller fraction is left as it is.
                    if (newValue > oldValue) {


                        int part1 = (int) newValue;
                        float part2 = 0;
                        part2 = newValue - part1;
                        if (part2 < 0.599) {
                            return;
                        }

                        leftButton.setFloatNumber(part1 + 1);
                    } else {

                        // Stepping down from 2.00 lands on 1.99, whose fraction times 100 is 99,
                        // so it is pulled back to 1.59; from 0.00 it becomes 0.59.
                        int part1 = (int) newValue;
                        float part2 = 0;
                        part2 = (newValue - part1) * 100;

                        if (part2 >= 60) {
                            if (part1 > 0) {
                                float total = (float) (part1 + 0.59);
                                leftButton.setFloatNumber(total);
                            } else {
                                leftButton.setFloatNumber(0.59f);
                            }

                        }
                    }
                } else {
                    leftButton.setFloatNumber(oldValue);
                }

            }
        });

        // Applies the stepper value to the range: 2.30 is 2 minutes 30 seconds, 150 s, so the
        // waveform minimum becomes 150000 ms and applyRange gets 150 to endSeconds.
        leftButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (Float.parseFloat(leftButton.getValue()) < Float.parseFloat(rightButton.getValue())) {
                    float value = Float.parseFloat(leftButton.getValue());


                    int minutes = (int) value;
                    int second = Math.round((value - minutes) * 100);
                    int totalSeconds = ((minutes * 60) + second);
                    // A seconds part above 60 is clamped to 59, so 2.75 counts as 2*60+59 = 179 s.
                    if (second <= 60) {
                        totalSeconds = ((minutes * 60) + second);
                    } else {
                        totalSeconds = ((minutes * 60) + 59);
                    }
                    Float f = totalSeconds * 1000f;

                    Integer i = Math.round(f.intValue());

                    audioView.setMinProgress(i);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(0);
                        // This rewind uses the previous startSeconds; applyRange below then seeks
                        // to the new start.
                        videoView.seekTo(startSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioView.moveProgress(i, false);
                    RepeatAudioActivity.this.applyRange(i.intValue() / 1000, endSeconds);
                }

            }
        });

        rightButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        rightButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        // These limits of 0 to 120 with value 98.57 hold only until initRange re-ranges the
        // stepper from the prepared duration.
        rightButton.setupValues(0, 120, 0.01f, 98.57f);
        rightButton.setprecision("%.2f");
        rightButton.enableLongPress(true, true, 50);


        rightButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton view, float oldValue, float newValue) {
                // Mirrors the left guard: a change that puts the end at or before the start is
                // reverted.
                if (Float.parseFloat(rightButton.getValue()) > Float.parseFloat(leftButton.getValue())) {
                    if (newValue > oldValue) {

                        int part1 = (int) newValue;
                        float part2 = 0;
                        part2 = newValue - part1;
                        // Same carry as the left stepper with a 0.5999 threshold: 1.59 stepped up
                        // to 1.60 becomes 2.00.
                        if (part2 < 0.5999) {
                            return;
                        }

                        rightButton.setFloatNumber(part1 + 1);

                    } else {


                        int part1 = (int) newValue;
                        float part2 = 0;
                        part2 = newValue - part1;
                        // Here the fraction is compared unscaled: 1.99 has fraction 0.99 and is
                        // pulled back to 1.59.
                        if (part2 >= 0.5999) {
                            if (part1 > 0) {
                                float total = (float) (part1 + 0.59);
                                rightButton.setFloatNumber(total);
                            } else {
                                rightButton.setFloatNumber(0.59f);
                            }

                        }
                    }
                } else {
                    rightButton.setFloatNumber(oldValue);
                }

            }
        });
        // Applies the end value: 3.10 becomes 190 s, so the waveform maximum is set to 190000 ms
        // and applyRange gets startSeconds to 190; the cursor is moved back to the range start.
        rightButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Float.parseFloat(rightButton.getValue()) > Float.parseFloat(leftButton.getValue())) {


                    float value = Float.parseFloat(rightButton.getValue());


                    int minutes = (int) value;
                    int second = Math.round((value - minutes) * 100);
                    int totalSeconds = ((minutes * 60) + second);
                    if (second <= 60) {
                        totalSeconds = ((minutes * 60) + second);
                    } else {
                        totalSeconds = ((minutes * 60) + 59);
                    }
                    Float f = totalSeconds * 1000f;

                    Integer i = Math.round(f.intValue());


                    audioView.setMaxProgress(i);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(0);
                        videoView.seekTo(startSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioView.moveProgress(startSeconds * 1000, false);


                    RepeatAudioActivity.this.applyRange(startSeconds, i.intValue() / 1000);
                }
            }
        });


        // The repeat-count bar runs from 0 to 100 and starts at 2, matching the initial indicator
        // and message.
        sb_time.setRange(0.0f, 100.0f, sb_time.getMinInterval());
        sb_time.setProgress(2.0f);
        sb_time.setEnabled(true);
        sb_time.setIndicatorText("2 times");
        tv_msg.setText("a selected range of audio repeat 2 times");

        sb_time.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {


            }


            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                // The left thumb value is rounded, so 3.4 shows as 3 times; the count is only
                // shown in the indicator and message here.
                int end = Math.round(min);
                sb_time.setIndicatorText(String.valueOf(end) + " times");

                tv_msg.setText("a selected range of audio repeat " + String.valueOf(end) + " times");
            }

        });
    }


    /**
     * Shared by the completion listener and onPause: stops polling and leaves the player, seek bar
     * and waveform cursor at the range start with the play icon shown.
     */
    public final void stopPlayback() {
        handler.removeCallbacks(progressRunnable);
        seekBar.setProgress(ZERO);
        videoView.seekTo((int) startSeconds * 1000);
        videoView.pause();

        audioView.moveProgress(startSeconds * 1000, false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadingProgress(int pointsRendered, boolean redraw) {
        // Each loading progress report posts the shared RepeatAudioNoopRunnable instance to the
        // main looper; pointsRendered and redraw are not read.
        Handler handler = new Handler(getMainLooper());
        handler.post(RepeatAudioNoopRunnable.INSTANCE);
    }

    @Override
    public void onLoadingStarted() {


    }

    @Override
    public void onLoadError(Exception e) {

        // A load failure shows a short toast and nothing else.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // The loader is disposed only once it has completed.
        if (asyncLoader != null && asyncLoader.completed) {
            asyncLoader.dispose();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses and rewinds to the range start.
        stopPlayback();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Resets the waveform to the whole file in milliseconds, using durationSeconds from the
        // last initRange: 125 s gives a maximum of 125000.
        audioView.setProgress(0);
        audioView.setMinProgress(0);
        audioView.setMaxProgress(durationSeconds * 1000);
    }
}
