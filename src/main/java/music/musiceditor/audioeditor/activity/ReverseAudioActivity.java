/*
 * Lets the user choose a time span of an audio file and preview it. The file plays through a
 * VideoView, a waveform view in trim mode marks the span between two anchors, and two step buttons
 * show its start and end as minutes.seconds numbers. Once the player is prepared, setupTrimRange
 * sets the span to the whole file; after that, dragging an anchor or clicking a step button goes
 * through updateTrimRange, which stores startSeconds, endSeconds and trimLength and refreshes the
 * label and buttons. The seek bar covers only the span, in milliseconds counted from startSeconds,
 * and progressUpdater moves it and the waveform thumb from the player position every 100 ms until
 * the span ends. Each control that changes the span first stops that loop, rewinds the player to
 * the span start and pauses it.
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

import com.hariofspades.incdeclibrary.IncDecImageButton;

import app.helpers.Bundles;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.ReverseAudioNoopRunnable;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Receives the waveform view's loading callbacks through AudioWaveView.AudioListener; it is
 * registered as that listener inside the runnable posted to the waveform view in onCreate.
 */
public class ReverseAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {

    public static final int DEFAULT_PROGRESS = 0;
    public BottomSheetDialog downloadDialog;
    public AudioWaveView audioWaveView;
    public AsyncLoader audioLoader;
    public ProgressBar progressBar;
    /**
     * The four times are whole seconds: totalSeconds and the first endSeconds come from the player
     * duration with the fraction dropped, trimLength is endSeconds minus startSeconds wherever the
     * range methods set it, and the seek bar max is trimLength times 1000.
     */
    public int totalSeconds = 0, trimLength = 0, startSeconds = 0, endSeconds = 0, maxDuration = 36000;

    public TextView timeLabel;
    public String audioPath;
    /**
     * Main-thread handler that schedules progressUpdater; every path that stops or resets playback
     * removes its pending callbacks here first.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public VideoView videoView;
    public WaveUtils logger;
    public String audioName;
    public String audioExtension;
    public String audioMimeType;
    public SeekBar seekBar;

    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    public IncDecImageButton leftTimeButton;
    public IncDecImageButton rightTimeButton;
    /**
     * Keeps the seek bar, time label and waveform thumb in step with the player. While the bar is
     * below its max, it refreshes from the player position and reschedules itself in 100 ms. Once
     * the bar reaches its max, which is the end of the span, it refreshes once more, rewinds to
     * the span start, pauses, zeroes the bar and label, returns the thumb to the start and shows
     * the play icon. It does not reschedule, which ends the loop.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (ReverseAudioActivity.this.seekBar.getProgress() >= ReverseAudioActivity.this.seekBar.getMax()) {
                Bundles.setRelativeProgress(ReverseAudioActivity.this.startSeconds, 1000, ReverseAudioActivity.this.videoView.getCurrentPosition(), ReverseAudioActivity.this.seekBar);
                ReverseAudioActivity.this.timeLabel.setText(Bundles.formatProgress(ReverseAudioActivity.this.logger, ReverseAudioActivity.this.seekBar.getProgress(), new StringBuilder(), ""));
                ReverseAudioActivity.this.videoView.seekTo(ReverseAudioActivity.this.startSeconds * 1000);
                ReverseAudioActivity.this.videoView.pause();
                ReverseAudioActivity.this.seekBar.setProgress(0);
                ReverseAudioActivity.this.audioWaveView.moveThumb(ReverseAudioActivity.this.startSeconds * 1000, false);
                ReverseAudioActivity.this.timeLabel.setText("00:00");
                ReverseAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                Bundles.setRelativeProgress(ReverseAudioActivity.this.startSeconds, 1000, ReverseAudioActivity.this.videoView.getCurrentPosition(), ReverseAudioActivity.this.seekBar);
                ReverseAudioActivity.this.timeLabel.setText(Bundles.formatProgress(ReverseAudioActivity.this.logger, ReverseAudioActivity.this.seekBar.getProgress(), new StringBuilder(), ""));
                // The thumb takes an absolute position in milliseconds, so the bar offset is added
                // to the span start: a start of 30 s and a progress of 4200 put it at 34200.
                ReverseAudioActivity.this.audioWaveView.moveThumb((ReverseAudioActivity.this.startSeconds * 1000) + ReverseAudioActivity.this.seekBar.getProgress(), false);
                ReverseAudioActivity.this.handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Applies a new span given in seconds; the int casts drop fractions, so 12.9 becomes 12. The
     * player moves to the span start, and the bar is reset to cover end minus start in
     * milliseconds. Both ends are turned into text, parsed back and split into minutes and
     * seconds: a start of 75 and an end of 200 give the label 01:15 - 03:20 and the button values
     * 01.15 and 03.20.
     */
    public static void updateTrimRange(ReverseAudioActivity activity, float start, float end) {
        int startSeconds = activity.startSeconds = (int) start;
        activity.endSeconds = (int) end;
        activity.videoView.seekTo(startSeconds * 1000);
        int trimLength = activity.trimLength = activity.endSeconds - activity.startSeconds;
        activity.seekBar.setMax(trimLength * 1000);
        activity.seekBar.setProgress(0);
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(activity.startSeconds, 1000, activity.videoView), activity.startSeconds, "");
        // A single-digit value is rebuilt as a zero-padded string such as 07; Integer.parseInt
        // reads it back as 7, so the minute and second split below is unchanged.
        if (activity.startSeconds < 10) {
            startText = Bundles.newBuilder("0").append(activity.startSeconds).toString();
        }
        int startMinutes = Integer.parseInt(startText) / 60;
        int startRest = Integer.parseInt(startText) % 60;
        String endText = Bundles.appendAndBuild(new StringBuilder(), activity.endSeconds, "");
        if (activity.endSeconds < 10) {
            endText = Bundles.newBuilder("0").append(activity.endSeconds).toString();
        }
        int endMinutes = Integer.parseInt(endText) / 60;
        int endRest = Integer.parseInt(endText) % 60;
        Locale locale = Locale.US;
        activity.txtVideoTrimSeconds.setText(String.format(locale, "%02d:%02d - %02d:%02d", startMinutes, startRest, endMinutes, endRest));
        // The buttons hold times as minutes.seconds decimals, not as fractions of a minute: 01.15
        // means one minute and fifteen seconds.
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{startMinutes, startRest}, activity.leftTimeButton);
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{endMinutes, endRest}, activity.rightTimeButton);
    }

    /**
     * Resets the span to the whole file once the player knows its duration, which is why it runs
     * from the prepared callback. The duration is cut to whole seconds, so 125400 ms gives 125 s,
     * shown as 00:00 - 02:05. Both buttons get the range 0 to the file end in minutes.seconds form
     * (2.05 here) with a 0.01 step; the left starts at 0 and the right at the end.
     */
    public final void setupTrimRange() {
        this.totalSeconds = this.videoView.getDuration() / 1000;
        this.trimLength = this.videoView.getDuration() / 1000;
        this.endSeconds = this.videoView.getDuration() / 1000;
        this.startSeconds = 0;
        // The bar runs over the selected span in milliseconds, as after a range change.
        this.seekBar.setMax(this.trimLength * 1000);
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(this.startSeconds, 1000, this.videoView), this.startSeconds, "");
        if (this.startSeconds < 10) {
            startText = Bundles.newBuilder("0").append(this.startSeconds).toString();
        }
        int startMinutes = Integer.parseInt(startText) / 60;
        int startRest = Integer.parseInt(startText) % 60;
        String endText = Bundles.appendAndBuild(new StringBuilder(), this.endSeconds, "");
        if (this.endSeconds < 10) {
            endText = Bundles.newBuilder("0").append(this.endSeconds).toString();
        }
        int endMinutes = Integer.parseInt(endText) / 60;
        int endRest = Integer.parseInt(endText) % 60;
        Locale locale = Locale.US;
        this.txtVideoTrimSeconds.setText(String.format(locale, "%02d:%02d - %02d:%02d", startMinutes, startRest, endMinutes, endRest));
        this.leftTimeButton.setupValues(0.0f, Float.parseFloat(String.format(locale, "%02d.%02d", endMinutes, endRest)), 0.01f, 0.0f);
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{startMinutes, startRest}, this.leftTimeButton);
        this.rightTimeButton.setupValues(0.0f, Float.parseFloat(String.format(locale, "%02d.%02d", endMinutes, endRest)), 0.01f, Float.parseFloat(String.format(locale, "%02d.%02d", endMinutes, endRest)));
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{endMinutes, endRest}, this.rightTimeButton);
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only once the loader exists and has completed; a back press before
        // that does nothing. The loader is disposed before the activity finishes.
        if (this.audioLoader != null && this.audioLoader.completed) {
            this.audioLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_reverse_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        this.logger = new WaveUtils();
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        this.timeLabel = (TextView) findViewById(R.id.txtVideoLength);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        if (getIntent().getExtras() != null) {
            this.audioPath = getIntent().getExtras().getString("AudioPath");
            this.audioName = getIntent().getExtras().getString("nameWithoutExtension");
            this.audioExtension = getIntent().getExtras().getString("AudioExtension");
            this.audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        // The same path feeds the player here and the waveform view later, in the loader's onLoad.
        this.videoView.setVideoURI(Uri.parse(this.audioPath));
        // The duration is valid only after preparation, so the span and buttons are set up here
        // rather than directly in onCreate.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ReverseAudioActivity.this.setupTrimRange();
            }
        });
        // When the file finishes playing, stopPlayback rewinds it to the span start instead of
        // leaving it at the end.
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ReverseAudioActivity.this.stopPlayback();
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar stops the tick loop and rewinds to the span start before the
                // drag, so the updater cannot overwrite the dragged position.
                if (ReverseAudioActivity.this.videoView != null) {
                    ReverseAudioActivity.this.handler.removeCallbacks(ReverseAudioActivity.this.progressUpdater);
                    ReverseAudioActivity.this.seekBar.setMax(ReverseAudioActivity.this.trimLength * 1000);
                    ReverseAudioActivity.this.seekBar.setProgress(0);
                    ReverseAudioActivity.this.videoView.seekTo(ReverseAudioActivity.this.startSeconds * 1000);
                    ReverseAudioActivity.this.videoView.pause();
                    ReverseAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is still paused from onStartTrackingTouch, and the tick loop is not
                // restarted here, so only the position changes.
                ReverseAudioActivity.this.handler.removeCallbacks(ReverseAudioActivity.this.progressUpdater);
                // The seek bar progress is an offset from the trim start
                ReverseAudioActivity.this.videoView.seekTo((ReverseAudioActivity.this.startSeconds * 1000) + ReverseAudioActivity.this.seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        this.audioWaveView = (AudioWaveView) findViewById(R.id.audioView);
        // View.post defers this setup so that it runs on the main thread after the waveform view
        // is attached. The loader is created and started in the same runnable, so audioLoader
        // stays null until then, and onBackPressed ignores back presses in the meantime.
        this.audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                ReverseAudioActivity.this.audioWaveView.setAudioListener(ReverseAudioActivity.this);
                ReverseAudioActivity.this.audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                ReverseAudioActivity.this.audioWaveView.setLeftAnchor(ReverseAudioActivity.this.getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                ReverseAudioActivity.this.audioWaveView.setRightAnchor(ReverseAudioActivity.this.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                ReverseAudioActivity.this.audioWaveView.setTextValuePullTogether(true);
                ReverseAudioActivity.this.audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onTouchProgress(float progress, boolean byForce) {
                        ReverseAudioActivity.this.logger.log("TouchProgress: ", progress);
                    }

                    @Override
                    public void onTouchDown(float progress, boolean byForce) {
                        ReverseAudioActivity.this.logger.log("Touch Down Progress: ", progress, " - Touch In Bar: ", byForce);
                        // The thumb follows a tap only in flexible thumb mode with no edit mode,
                        // so it stays put while the TRIM mode set above is active.
                        if (ReverseAudioActivity.this.audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE && ReverseAudioActivity.this.audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            ReverseAudioActivity.this.audioWaveView.moveThumb(progress, true);
                        }
                    }

                    @Override
                    public void onStopFling(boolean byForce) {
                        ReverseAudioActivity.this.logger.log("Stop Fling - ByForce: ", byForce);
                    }

                    // Releases outside the trimmed span are ignored. Inside it, the value is a
                    // millisecond position in the file and is used directly as the seek target.
                    @Override
                    public void onTouchUp(float progress, boolean byForce) {
                        if (progress >= ReverseAudioActivity.this.audioWaveView.getMinProgress() && progress <= ReverseAudioActivity.this.audioWaveView.getMaxProgress()) {
                            ReverseAudioActivity.this.audioWaveView.setProgress(progress);
                            ReverseAudioActivity.this.videoView.seekTo((int) progress);
                            ReverseAudioActivity.this.logger.log("Touch Up Progress: ", progress, " - Touch In Bar: ", byForce);
                        }
                    }

                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onFling(float progress, AudioWaveView.FlingInfo direction) {
                    }

                    // Called while an anchor is dragged, with both ends in milliseconds. Playback
                    // is first reset to the old startSeconds. updateTrimRange then stores the new
                    // bounds in seconds and seeks to the new start: a start of 15500 and an end of
                    // 60000 become 15 and 60 seconds.
                    @Override
                    public void onRangeChanging(float start, float end, AudioWaveView.AdjustMode adjustMode) {
                        ReverseAudioActivity.this.logger.log("RangeChanging: Range[", start, ",", end, "], AdjustMode:", adjustMode);
                        if (ReverseAudioActivity.this.videoView != null) {
                            ReverseAudioActivity.this.handler.removeCallbacks(ReverseAudioActivity.this.progressUpdater);
                            ReverseAudioActivity.this.seekBar.setProgress(0);
                            ReverseAudioActivity.this.videoView.seekTo(ReverseAudioActivity.this.startSeconds * 1000);
                            ReverseAudioActivity.this.videoView.pause();
                            ReverseAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        ReverseAudioActivity.this.audioWaveView.moveThumb(start, false);
                        ReverseAudioActivity.updateTrimRange(ReverseAudioActivity.this, start / 1000.0f, end / 1000.0f);
                    }

                    @Override
                    public void onStartFling() {
                        ReverseAudioActivity.this.logger.log("OnStart Fling");
                    }
                });
                // onLoad hands the file path to the waveform view, and onComplete hides the
                // spinner and parks the thumb at 0. The completed flag of this loader is checked
                // on back press and on destroy.
                ReverseAudioActivity.this.audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLoad() {
                        ReverseAudioActivity.this.audioWaveView.setAudioPath(ReverseAudioActivity.this.audioPath);
                    }

                    @Override
                    public void onComplete() {
                        ReverseAudioActivity.this.logger.log("Loading complete");
                        ReverseAudioActivity.this.audioWaveView.moveThumb(0.0f, false);
                        ReverseAudioActivity.this.progressBar.setVisibility(View.GONE);
                    }
                });
                ReverseAudioActivity.this.audioLoader.subscribe();
            }
        });
        this.leftTimeButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        this.leftTimeButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        this.leftTimeButton.setprecision("%.2f");
        this.leftTimeButton.enableLongPress(true, true, 50);
        this.leftTimeButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton view, float oldValue, float newValue) {
                // An edit counts only while the start stays below the end; otherwise the previous
                // value is put back. The fraction holds seconds, so it is kept under .60: stepping
                // up from 1.59 to 1.60 jumps to 2.00, and stepping down from 2.00 to 1.99 lands on
                // 1.59. At zero minutes, 0.99 becomes 0.59.
                if (Float.parseFloat(ReverseAudioActivity.this.leftTimeButton.getValue()) < Float.parseFloat(ReverseAudioActivity.this.rightTimeButton.getValue())) {
                    if (newValue > oldValue) {
                        if (newValue - ((float) ((int) newValue)) >= 0.599) {
                            ReverseAudioActivity.this.leftTimeButton.setFloatNumber((float) (((int) newValue) + 1));
                        }
                    } else if ((newValue - ((float) ((int) newValue))) * 100.0f >= 60.0f) {
                        if (((int) newValue) > 0) {
                            ReverseAudioActivity.this.leftTimeButton.setFloatNumber((float) (((int) newValue) + 0.59d));
                        } else {
                            ReverseAudioActivity.this.leftTimeButton.setFloatNumber(0.59f);
                        }
                    }
                } else {
                    ReverseAudioActivity.this.leftTimeButton.setFloatNumber(oldValue);
                }
            }
        });
        this.leftTimeButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click commits the left value. The minutes.seconds number becomes milliseconds:
                // 2.05 gives 2 minutes and round(0.05 × 100) = 5 seconds, so 125 s or 125000 ms.
                // Rounding absorbs float error in the fraction, and a seconds part above 60 is
                // capped at 59. The result becomes the waveform's lower bound and thumb position,
                // and the span start in whole seconds.
                if (Float.parseFloat(ReverseAudioActivity.this.leftTimeButton.getValue()) < Float.parseFloat(ReverseAudioActivity.this.rightTimeButton.getValue())) {
                    float value = Float.parseFloat(ReverseAudioActivity.this.leftTimeButton.getValue());
                    int minutes = (int) value;
                    int seconds = Math.round((value - minutes) * 100.0f);
                    int totalSeconds = minutes * 60;
                    if (seconds <= 60) {
                        totalSeconds += seconds;
                    } else {
                        totalSeconds += 59;
                    }
                    int millis = Math.round((int) (totalSeconds * 1000.0f));
                    float progress = millis;
                    ReverseAudioActivity.this.audioWaveView.setMinProgress(progress);
                    if (ReverseAudioActivity.this.videoView != null) {
                        ReverseAudioActivity.this.handler.removeCallbacks(ReverseAudioActivity.this.progressUpdater);
                        ReverseAudioActivity.this.seekBar.setProgress(0);
                        ReverseAudioActivity.this.videoView.seekTo(ReverseAudioActivity.this.startSeconds * 1000);
                        ReverseAudioActivity.this.videoView.pause();
                        ReverseAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    ReverseAudioActivity.this.audioWaveView.moveThumb(progress, false);
                    ReverseAudioActivity.updateTrimRange(ReverseAudioActivity.this, (float) (millis / 1000), (float) ReverseAudioActivity.this.endSeconds);
                }
            }
        });
        this.rightTimeButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        this.rightTimeButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        // These bounds hold until setupTrimRange sets them from the file length once the player is
        // prepared.
        this.rightTimeButton.setupValues(0.0f, 120.0f, 0.01f, 98.57f);
        this.rightTimeButton.setprecision("%.2f");
        this.rightTimeButton.enableLongPress(true, true, 50);
        this.rightTimeButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton view, float oldValue, float newValue) {
                // Mirrors the left button's minutes.seconds rule: an edit counts only while the
                // end stays above the start. Both directions test the fraction against 0.5999, so
                // 3.60 going up becomes 4.00 and 3.99 going down becomes 3.59.
                if (Float.parseFloat(ReverseAudioActivity.this.rightTimeButton.getValue()) > Float.parseFloat(ReverseAudioActivity.this.leftTimeButton.getValue())) {
                    if (newValue > oldValue) {
                        if (newValue - ((float) ((int) newValue)) >= 0.5999) {
                            ReverseAudioActivity.this.rightTimeButton.setFloatNumber((float) (((int) newValue) + 1));
                        }
                    } else if (newValue - ((float) ((int) newValue)) >= 0.5999) {
                        if (((int) newValue) > 0) {
                            ReverseAudioActivity.this.rightTimeButton.setFloatNumber((float) (((int) newValue) + 0.59d));
                        } else {
                            ReverseAudioActivity.this.rightTimeButton.setFloatNumber(0.59f);
                        }
                    }
                } else {
                    ReverseAudioActivity.this.rightTimeButton.setFloatNumber(oldValue);
                }
            }
        });
        this.rightTimeButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the right value in the same way, so 3.20 becomes 200 s or 200000 ms, the
                // waveform's upper bound. The thumb returns to the unchanged span start, and only
                // the end of the span is updated.
                if (Float.parseFloat(ReverseAudioActivity.this.rightTimeButton.getValue()) > Float.parseFloat(ReverseAudioActivity.this.leftTimeButton.getValue())) {
                    float value = Float.parseFloat(ReverseAudioActivity.this.rightTimeButton.getValue());
                    int minutes = (int) value;
                    int seconds = Math.round((value - minutes) * 100.0f);
                    int totalSeconds = minutes * 60;
                    if (seconds <= 60) {
                        totalSeconds += seconds;
                    } else {
                        totalSeconds += 59;
                    }
                    int millis = Math.round((int) (totalSeconds * 1000.0f));
                    ReverseAudioActivity.this.audioWaveView.setMaxProgress((float) millis);
                    if (ReverseAudioActivity.this.videoView != null) {
                        ReverseAudioActivity.this.handler.removeCallbacks(ReverseAudioActivity.this.progressUpdater);
                        ReverseAudioActivity.this.seekBar.setProgress(0);
                        ReverseAudioActivity.this.videoView.seekTo(ReverseAudioActivity.this.startSeconds * 1000);
                        ReverseAudioActivity.this.videoView.pause();
                        ReverseAudioActivity.this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    ReverseAudioActivity.this.audioWaveView.moveThumb(ReverseAudioActivity.this.startSeconds * 1000, false);
                    ReverseAudioActivity.updateTrimRange(ReverseAudioActivity.this, (float) ReverseAudioActivity.this.startSeconds, (float) (millis / 1000));
                }
            }
        });
    }

    /**
     * Callbacks are removed first, so a pending tick cannot move the bar or thumb after the reset.
     * The player, bar and thumb then all go back to the span start, and the play icon is shown.
     * Called on completion and on pause.
     */
    public final void stopPlayback() {
        this.handler.removeCallbacks(this.progressUpdater);
        this.seekBar.setProgress(0);
        this.videoView.seekTo(this.startSeconds * 1000);
        this.videoView.pause();
        this.audioWaveView.moveThumb(this.startSeconds * 1000, false);
        this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadingProgress(int progress, boolean done) {
        // The progress and done arguments are not used; a shared runnable instance is posted to
        // the main thread.
        new Handler(getMainLooper()).post(ReverseAudioNoopRunnable.INSTANCE);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception e) {
        // Only a short toast is shown; the spinner made visible in onCreate is hidden only by the
        // loader's onComplete.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same condition as onBackPressed: the loader is disposed only if it exists and
        // has completed.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen rewinds to the span start and pauses, which relies on the views bound
        // in onCreate.
        stopPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Widens the waveform bounds back to the whole file, using totalSeconds from
        // setupTrimRange (0 if the player was never prepared). startSeconds, endSeconds and the
        // buttons keep their last span.
        this.audioWaveView.setProgress(0.0f);
        this.audioWaveView.setMinProgress(0.0f);
        this.audioWaveView.setMaxProgress((float) (this.totalSeconds * 1000));
    }
}
