/*
 * Lets the user pick a trim span of an audio file on a scrolling waveform and play that span back,
 * while a slider from 0 to 300 shows a volume percentage. The path comes from intent extras and
 * plays through a VideoView, and once the player is prepared, initTrimRange selects the whole
 * track. The waveform anchors and the two minutes.seconds step buttons all edit the span by
 * calling applyTrimRange, which stores startSeconds, endSeconds and trimLength and refreshes the
 * labels. Playback position is held in a SeekBar counted in milliseconds from startSeconds. Before
 * each span change, on completion and on pause, playback is rewound to the span start and paused.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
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
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.VolumeBoosterNoopTask;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class VolumeBoosterActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    /**
     * Plays the audio file; every seek passes milliseconds, so seconds values are multiplied by
     * 1000 first.
     */
    public VideoView videoView;
    /**
     * Track length in whole seconds, truncated from the player's millisecond duration; onRestart
     * uses it to restore the waveform's upper bound.
     */
    public int durationSeconds = 0;
    /**
     * Reset value for the playback bar's progress and the initial trim start.
     */
    public static final int DEFAULT_POSITION = 0;
    public ProgressBar progressBar;
    /**
     * Path from the AudioPath extra; it is parsed as a URI for the player and handed unchanged to
     * the waveform when the loader runs.
     */
    public String audioPath;
    public WaveUtils logger;
    public AudioWaveView audioWaveView;
    public String audioExtension;
    public String audioMimeType;
    public String nameWithoutExtension;
    /**
     * Span length in seconds, endSeconds minus startSeconds; the playback bar's max is this value
     * times 1000.
     */
    public int trimLength = 0;
    public AsyncLoader waveLoader;
    public BottomSheetDialog downloadDialog;
    public SeekBar seekBarVideo;
    /**
     * Trim start in whole seconds; the bar and the waveform scroll are both measured as an offset
     * from it.
     */
    public int startSeconds = 0;
    /**
     * Trim end in whole seconds, also shown on the right step button.
     */
    public int endSeconds = 0;
    /**
     * Ten hours in seconds, 36000.
     */
    public int maxDurationSeconds = 60 * 60 * 10;
    /**
     * Bound to the main looper, so the updater touches views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While scheduled, polls every 100 ms: it passes the span start, the 1000 scale, the player
     * position and the bar to Bundles.setRelativeProgress, shows the formatted progress, and
     * scrolls the waveform to start plus progress in ms. Once the bar reaches its max the span has
     * played through, so it rewinds and pauses, clears the bar and the label to 00:00, and does
     * not post itself again.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBarVideo.getProgress() >= seekBarVideo.getMax()) {
                String pStr;
                Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(), seekBarVideo);

                pStr = Bundles.formatProgress(logger, seekBarVideo.getProgress(), new StringBuilder(), "");
                txtVideoLength.setText(pStr);

                // Rewinding to the span start before clearing the bar means the next play begins
                // there; a start of 15 s seeks to 15000 ms.
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                seekBarVideo.setProgress(0);
                audioWaveView.scrollToProgress((startSeconds * 1000), false);
                txtVideoLength.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(), seekBarVideo);

                txtVideoLength.setText(Bundles.formatProgress(logger, seekBarVideo.getProgress(), new StringBuilder(), ""));

                audioWaveView.scrollToProgress((startSeconds * 1000) + seekBarVideo.getProgress(), false);
                // Rescheduling only happens in this branch, so the loop ends at the span end or
                // when a handler removes the callback.
                handler.postDelayed(this, 100);
            }
        }
    };
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    /**
     * Step buttons holding the span start and end as minutes.seconds floats, so 1.15 means 1 min
     * 15 s and the fraction stays below .60.
     */
    public IncDecImageButton incDecLeft;
    public IncDecImageButton incDecRight;
    public TextView txtVideoLength;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.sb_volume)
    public RangeSeekBar sb_volume;

    /**
     * Sets the span from seconds, truncating any fraction, seeks the player to its start, sizes
     * the bar to the span in ms and resets it, then shows both ends split by 60. For start 75 and
     * end 200 the label reads 01:15 - 03:20, the left button 01.15 and the right 03.20. It is
     * static and takes the activity, so the anonymous listeners pass VolumeBoosterActivity.this.
     */
    public static void applyTrimRange(VolumeBoosterActivity activity, float minValue, float maxValue) {
        String value;
        int clipLength;
        activity.startSeconds = (int) minValue;
        activity.endSeconds = (int) maxValue;
        activity.videoView.seekTo(activity.startSeconds * 1000);
        // For a span of 15 to 62 s, trimLength is 47 and the bar's max becomes 47000.
        clipLength = activity.endSeconds - activity.startSeconds;
        activity.trimLength = clipLength;
        activity.seekBarVideo.setMax(clipLength * 1000);
        activity.seekBarVideo.setProgress(DEFAULT_POSITION);
        int minutes;
        int seconds;
        int resultMinute;
        int m;
        // The string is parsed back as whole seconds; below 10 it is rebuilt with a leading zero,
        // which parses to the same number, for example 7 gives "07" and then 7.
        value = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(activity.startSeconds, 1000, activity.videoView), activity.startSeconds, "");
        if (activity.startSeconds < 10) {
            value = Bundles.newBuilder("0").append(activity.startSeconds).toString();
        }
        // Whole minutes and leftover seconds: 75 gives 1 and 15.
        minutes = (int) (Integer.parseInt(value) / 60);
        seconds = (int) (Integer.parseInt(value) % 60);
        value = Bundles.appendAndBuild(new StringBuilder(), activity.endSeconds, "");
        if (activity.endSeconds < 10) {
            value = Bundles.newBuilder("0").append(activity.endSeconds).toString();
        }
        resultMinute = (int) (Integer.parseInt(value) / 60);
        m = (int) (Integer.parseInt(value) % 60);
        activity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d" + " - " + "%02d:%02d", minutes, seconds, resultMinute, m));
        // Two-digit seconds after the point, so 75 s is 01.15 rather than decimal minutes.
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutes, seconds}, activity.incDecLeft);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{resultMinute, m}, activity.incDecRight);

    }

    /**
     * Runs from the player's prepared callback: selects the whole track, sizes the bar to it and
     * sets both step buttons from 0 to the end time.
     */
    public final void initTrimRange() {
        // Integer division drops the remainder, for example 125400 ms becomes 125 s.
        durationSeconds = videoView.getDuration() / 1000;
        startSeconds = DEFAULT_POSITION;
        endSeconds = durationSeconds;
        trimLength = durationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBarVideo.setMax(trimLength * 1000);
        int minutes;
        int seconds;
        int resultMinute;
        int m;
        String value = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSeconds, 1000, videoView), startSeconds, "");
        if (startSeconds < 10) {
            value = Bundles.newBuilder("0").append(startSeconds).toString();
        }
        minutes = (int) (Integer.parseInt(value) / 60);
        seconds = (int) (Integer.parseInt(value) % 60);
        value = Bundles.appendAndBuild(new StringBuilder(), endSeconds, "");
        if (endSeconds < 10) {
            value = Bundles.newBuilder("0").append(endSeconds).toString();
        }
        resultMinute = (int) (Integer.parseInt(value) / 60);
        m = (int) (Integer.parseInt(value) % 60);
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d" + " - " + "%02d:%02d", minutes, seconds, resultMinute, m));
        // The left button gets 0, the end time as a minutes.seconds float and a 0.01 step, one
        // second in this format; 125 s formats as "02.05" and parses to 2.05.
        incDecLeft.setupValues(0
                , Float.parseFloat(String.format(Locale.US, "%02d.%02d", resultMinute, m)),
                0.01f, 0);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutes, seconds}, incDecLeft);
        // The right button gets the same range and also starts at the end time.
        incDecRight.setupValues(0
                , Float.parseFloat(String.format(Locale.US, "%02d.%02d", resultMinute, m)),
                0.01f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", resultMinute, m)));
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{resultMinute, m}, incDecRight);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the waveform loader exists and reports completion; the loader is
        // then disposed before the screen closes.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_booster);
        // Binding against the decor view fills txtVideoTrimSeconds, imgPlay and sb_volume.
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();

        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        seekBarVideo = findViewById(R.id.seekBarVideo);

        txtVideoLength = findViewById(R.id.txtVideoLength);
        videoView = findViewById(R.id.videoView);

        // Without extras the four fields stay null.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }

        videoView.setVideoURI(Uri.parse(audioPath));
        // Trim setup waits for preparation because getDuration needs a prepared player.
        videoView.setOnPreparedListener(mp -> initTrimRange());
        // When the player reaches its end, playback returns to the span start and pauses.
        videoView.setOnCompletionListener(mp -> resetPlayback());
        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging stops the updater and sets the bar's max to the trim length in
                // milliseconds.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBarVideo.setMax(trimLength * 1000);
                    seekBarVideo.setProgress(DEFAULT_POSITION);
                    // Rewinding to the span start and pausing gives the drag a still player to
                    // start from.
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                // Bar progress is ms from the span start, so start 15 and progress 4000 seek to
                // 19000 ms.
                videoView.seekTo((startSeconds * 1000) + seekBarVideo.getProgress());
            }
        });
        audioWaveView = findViewById(R.id.audioView);
        // Posting to the view's queue runs the waveform setup on the UI thread after this method
        // returns.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(VolumeBoosterActivity.this);
                // TRIM mode with left and right anchors lets the user drag the span ends, which
                // arrive in onRangeChanging below.
                audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                audioWaveView.setLeftAnchor(getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setRightAnchor(getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setTextValuePullTogether(true);

                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onTouchDown(float progress, boolean isTouchInBar) {
                        logger.log("Touch Down Progress: ", progress, " - Touch In Bar: ", isTouchInBar);
                        // Tapping scrolls the waveform only with a flexible thumb and no edit
                        // mode.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE
                                && audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.scrollToProgress(progress, true);
                        }
                    }

                    @Override
                    public void onTouchProgress(float touchProgress, boolean isTouchInBar) {
                        logger.log("TouchProgress: ", touchProgress);
                    }

                    @Override
                    public void onTouchUp(float progress, boolean isTouchInBar) {
                        // Taps outside the current min and max are ignored; inside, the waveform
                        // and the player both move to that position, read as milliseconds.
                        if (progress >= audioWaveView.getMinProgress() && progress <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(progress);
                            videoView.seekTo((int) progress);
                            logger.log("Touch Up Progress: ", progress, " - Touch In Bar: ", isTouchInBar);
                        }
                    }

                    @Override
                    public void onInteractionEnd() {

                    }

                    @Override
                    public void onFling(float fromProgress, AudioWaveView.FlingInfo flingInfo) {

                    }

                    @Override
                    public void onStopFling(boolean forced) {
                        logger.log("Stop Fling - ByForce: ", forced);
                    }

                    @Override
                    public void onRangeChanging(float left, float right, AudioWaveView.AdjustMode mode) {
                        logger.log("RangeChanging: Range[", left, ",", right, "], AdjustMode:", mode);
                        // Stops the updater and rewinds to the old start; applyTrimRange below
                        // seeks again to the new one.
                        if (videoView != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBarVideo.setProgress(DEFAULT_POSITION);
                            videoView.seekTo(startSeconds * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioWaveView.scrollToProgress(left, false);
                        // Waveform values are ms, so they are divided into seconds: 15500 and
                        // 62000 become start 15 and end 62.
                        applyTrimRange(VolumeBoosterActivity.this, left / 1000f, right / 1000f);
                    }
                });

                // onLoad hands the path to the waveform, and onComplete hides the spinner. Back
                // navigation waits for this loader to report completion.
                waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onLoad() {
                        audioWaveView.setAudioPath(audioPath);
                    }

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        audioWaveView.scrollToProgress(0, false);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Starts the loader whose callbacks feed the path to the waveform and hide the
                // spinner.
                waveLoader.subscribe();
            }
        });

        incDecLeft = (IncDecImageButton) findViewById(R.id.incdec_left);
        incDecLeft.setConfiguration(0, "FLOAT", "DECREMENT",   "INCREMENT");
        incDecLeft.setprecision("%.2f");
        incDecLeft.enableLongPress(true, true,50);
        incDecLeft.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {

                // A step is kept only while start stays below end; otherwise the button goes back
                // to oldValue.
                if(Float.parseFloat(incDecLeft.getValue()) < Float.parseFloat(incDecRight.getValue())){
                    // the value is minutes.seconds, so the fraction must stay below .60
                    int minutes = (int) newValue;
                    if(newValue > oldValue){
                        // Stepping up into .60 rolls over to the next minute, 1.59 plus 0.01 gives
                        // 2.00; the threshold sits just under .60 so float rounding still triggers
                        // it.
                        if(newValue - minutes >= 0.599 )
                        {
                            incDecLeft.setFloatNumber(minutes + 1);
                        }
                    }
                    else
                    {
                        // Stepping down from a whole minute lands on .99, which becomes .59 of the
                        // lower minute: 2.00, then 1.99, then 1.59.
                        if((newValue - minutes) * 100 >= 60 )
                        {
                            if (minutes > 0) {
                                incDecLeft.setFloatNumber((float) (minutes + 0.59));
                            } else {
                                // With no whole minutes the value becomes 0.59.
                                incDecLeft.setFloatNumber(0.59f);
                            }
                        }
                    }
                }
                else
                {
                    // Restoring oldValue undoes a step that would meet or pass the end.
                    incDecLeft.setFloatNumber(oldValue);
                }
            }
        });
        incDecLeft.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Converts the button's minutes.seconds value to ms and applies it as the new
                // start, but only while it is below the end.
                if(Float.parseFloat(incDecLeft.getValue()) < Float.parseFloat(incDecRight.getValue())){
                    float number = Float.parseFloat(incDecLeft.getValue());

                    int minutes = (int) number;
                    // The two fraction digits are read as seconds, so 1.15 gives 1 min and 15 s,
                    // then (60 + 15) * 1000 = 75000 ms; values above 60 are capped at 59.
                    int seconds = Math.round((number - minutes)*100);
                    int secondsNew;
                    if(seconds <=60){
                        // The inner assignment to secondsNew is overwritten at once by the outer
                        // one.
                        secondsNew = Math.round( (int) ((( (secondsNew = minutes*60) + seconds) )) * 1000);
                    }else {
                        secondsNew = Math.round((int) ((( (minutes * 60) + 59))) * 1000);
                    }

                    // Moves the waveform's left bound, resets playback, scrolls to the new start
                    // and applies the span with the current end.
                    audioWaveView.setMinProgress(secondsNew);
                    if(videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBarVideo.setProgress(DEFAULT_POSITION);
                        videoView.seekTo(startSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.scrollToProgress(secondsNew, false);
                    // secondsNew / 1000 is integer division, so 75000 becomes 75.
                    applyTrimRange(VolumeBoosterActivity.this, secondsNew / 1000, endSeconds);
                }
            }
        });

        incDecRight = (IncDecImageButton) findViewById(R.id.incdec_right);
        incDecRight.setConfiguration(0, "FLOAT", "DECREMENT",   "INCREMENT");
        // These bounds hold until initTrimRange replaces them with the prepared track's end time.
        incDecRight.setupValues(0, 120,0.01f, 98.57f);
        incDecRight.setprecision("%.2f");
        incDecRight.enableLongPress(true, true,50);
        incDecRight.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {
                // A step is kept only while end stays above start; otherwise the button goes back
                // to oldValue.
                if(Float.parseFloat(incDecRight.getValue()) > Float.parseFloat(incDecLeft.getValue())){
                    // the value is minutes.seconds, so the fraction must stay below .60
                    int minutes = (int) newValue;
                    if(newValue > oldValue){
                        // 1.59 plus 0.01 rolls to 2.00, using a threshold just under .60 for float
                        // rounding.
                        if(newValue - minutes >= 0.5999 )
                        {
                            incDecRight.setFloatNumber(minutes + 1);
                        }
                    }
                    else
                    {
                        // Stepping down from 2.00 lands on 1.99, whose .99 passes the threshold
                        // and snaps to 1.59; with no whole minutes it becomes 0.59.
                        if(newValue - minutes >= 0.5999 )
                        {
                            if (minutes > 0) {
                                incDecRight.setFloatNumber((float) (minutes + 0.59));
                            } else {
                                incDecRight.setFloatNumber(0.59f);
                            }
                        }
                    }
                }
                else
                {
                    incDecRight.setFloatNumber(oldValue);
                }
            }
        });
        incDecRight.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the right button's value as the new end in ms, but only while it is
                // above the start.
                if(Float.parseFloat(incDecRight.getValue()) > Float.parseFloat(incDecLeft.getValue())){
                    float number = Float.parseFloat(incDecRight.getValue());

                    int minutes = (int) number;
                    int seconds = Math.round((number - minutes)*100);
                    int secondsNew;
                    if(seconds <=60){
                        secondsNew = Math.round( (int) ((( (secondsNew = minutes*60) + seconds) )) * 1000);
                    }else {
                        secondsNew = Math.round((int) ((( (minutes * 60) + 59))) * 1000);
                    }
                    // Moves the waveform's right bound; the view scrolls back to the unchanged
                    // start.
                    audioWaveView.setMaxProgress(secondsNew);
                    if(videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBarVideo.setProgress(DEFAULT_POSITION);
                        videoView.seekTo(startSeconds * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.scrollToProgress(startSeconds * 1000, false);
                    // The start stays as is, and secondsNew / 1000 truncates to whole seconds for
                    // the end.
                    applyTrimRange(VolumeBoosterActivity.this, startSeconds, secondsNew / 1000);
                }
            }
        });

        // The slider runs from 0 to 300 and starts at 100, shown as 100%.
        sb_volume.setRange(0, 300f, sb_volume.getMinInterval());
        sb_volume.setProgress(100f);
        sb_volume.setEnabled(true);
        sb_volume.setIndicatorText("100%");
        sb_volume.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rv, boolean isFromUser) {
                // The indicator shows the rounded left value as a percent, so 149.6 reads 150%.
                int value = Math.round(leftValue);
                sb_volume.setIndicatorText(value+ "%");
            }
        });

    }

    /**
     * Stops the updater, clears the bar, rewinds the player and the waveform to the span start,
     * pauses and shows the play icon; used on completion and on pause.
     */
    public final void resetPlayback() {
        handler.removeCallbacks(progressUpdater);
        seekBarVideo.setProgress(DEFAULT_POSITION);
        videoView.seekTo(startSeconds * 1000);
        videoView.pause();
        audioWaveView.scrollToProgress((startSeconds * 1000), false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int playbackProgress, boolean stop) {
        // Posts the shared VolumeBoosterNoopTask instance to the main thread; neither argument is
        // read.
        new Handler(Looper.getMainLooper()).post(VolumeBoosterNoopTask.INSTANCE);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception ex) {
        // A failed waveform load only shows a short message; the spinner and the player are left
        // as they are.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Like back navigation, the loader is disposed only once it has completed.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the screen stops the updater and returns playback to the span start.
        resetPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return the waveform is reset to the full track, 0 to durationSeconds in ms, while
        // startSeconds and endSeconds keep their last values.
        audioWaveView.setProgress(0);
        audioWaveView.setMinProgress(0);
        audioWaveView.setMaxProgress(durationSeconds * 1000);
    }


}
