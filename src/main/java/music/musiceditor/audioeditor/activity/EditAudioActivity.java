/*
 * Trims an audio file. A VideoView plays the file, an AudioWaveView draws its waveform with two
 * draggable anchors, and two increment/decrement buttons show the selection ends as MM.SS numbers.
 * The trim fields hold whole seconds, while the player and waveform take milliseconds and the seek
 * bar measures milliseconds from the selection start. onCreate loads the file. The prepared
 * callback calls initializeTrim to set the full-length range, and a posted runnable configures the
 * waveform and starts its loader. Anchor drags and button clicks both send the new range through
 * applyTrimRange, which rewrites the trim fields, the seek bar, the range label and both buttons.
 */
package music.musiceditor.audioeditor.activity;

import static app.helpers.Bundles.appendAndBuild;
import static app.helpers.Bundles.formatProgress;
import static app.helpers.Bundles.seekAndNewBuilder;
import static app.helpers.Bundles.newBuilder;
import static app.helpers.Bundles.setFormattedValue;
import static app.helpers.Bundles.setRelativeProgress;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.audio.AsyncLoader;
import app.audio.WaveUtils;
import app.listeners.EditAudioNoopTask;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Registers itself with the waveform view as its AudioListener, so the loading callbacks near the
 * end of the class come from AudioWaveView.
 */
public class EditAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {

    /**
     * Used as the log sink in the waveform listeners and passed to formatProgress when the
     * elapsed-time label is built.
     */
    public WaveUtils logger;
    public TextView lengthText;
    public SeekBar seekBar;
    public VideoView videoPlayer;
    public String audioPath;
    public String fileName;
    /**
     * Track length in whole seconds, set in initializeTrim and used again by onRestart to restore
     * the waveform's full range.
     */
    public int totalSeconds = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Export settings kept as strings. onCreate fills them with defaults (128k bitrate, 44100 Hz,
     * two channels, fades OFF with 5 s).
     */
    public String bitrateFlag, bitrate, bitrateLabel;
    public String sampleRate, sampleRateLabel;
    public String channels;
    public String fadeInMode, fadeInSeconds;
    public String fadeOutMode, fadeOutSeconds;
    public int volume;
    public float playbackSpeed = 1.0f;
    public String extension;
    public String mimeType;
    public AudioWaveView waveView;
    public AsyncLoader waveLoader;
    public ProgressBar loadingBar;
    public BottomSheetDialog downloadDialog;

    @BindView(R.id.imgVideoEditorPlay) public ImageView imgPlay;
    @BindView(R.id.txtVideoTrimSeconds) public TextView txtVideoTrimSeconds;

    @BindView(R.id.iv_bottom_mp3) public ImageView iv_bottom_mp3;
    @BindView(R.id.l_bottom_mp3_child) public LinearLayout l_bottom_mp3_child;
    @BindView(R.id.tv_bottom_mp3_1) public TextView tv_bottom_mp3_1;
    @BindView(R.id.tv_bottom_mp3_2) public TextView tv_bottom_mp3_2;

    @BindView(R.id.iv_bottom_aac) public ImageView iv_bottom_aac;
    @BindView(R.id.l_bottom_aac_child) public LinearLayout l_bottom_aac_child;
    @BindView(R.id.tv_bottom_aac_1) public TextView tv_bottom_aac_1;
    @BindView(R.id.tv_bottom_aac_2) public TextView tv_bottom_aac_2;

    @BindView(R.id.iv_bottom_wav) public ImageView iv_bottom_wav;
    @BindView(R.id.l_bottom_wav_child) public LinearLayout l_bottom_wav_child;
    @BindView(R.id.tv_bottom_wav_1) public TextView tv_bottom_wav_1;
    @BindView(R.id.tv_bottom_wav_2) public TextView tv_bottom_wav_2;

    @BindView(R.id.iv_bottom_m4a) public ImageView iv_bottom_m4a;
    @BindView(R.id.l_bottom_m4a_child) public LinearLayout l_bottom_m4a_child;
    @BindView(R.id.tv_bottom_m4a_1) public TextView tv_bottom_m4a_1;
    @BindView(R.id.tv_bottom_m4a_2) public TextView tv_bottom_m4a_2;

    @BindView(R.id.iv_bottom_mp4) public ImageView iv_bottom_mp4;
    @BindView(R.id.l_bottom_mp4_child) public LinearLayout l_bottom_mp4_child;
    @BindView(R.id.tv_bottom_mp4_1) public TextView tv_bottom_mp4_1;
    @BindView(R.id.tv_bottom_mp4_2) public TextView tv_bottom_mp4_2;

    @BindView(R.id.iv_bottom_wma) public ImageView iv_bottom_wma;
    @BindView(R.id.l_bottom_wma_child) public LinearLayout l_bottom_wma_child;
    @BindView(R.id.tv_bottom_wma_1) public TextView tv_bottom_wma_1;
    @BindView(R.id.tv_bottom_wma_2) public TextView tv_bottom_wma_2;

    @BindView(R.id.iv_bottom_asf) public ImageView iv_bottom_asf;
    @BindView(R.id.l_bottom_asf_child) public LinearLayout l_bottom_asf_child;
    @BindView(R.id.tv_bottom_asf_1) public TextView tv_bottom_asf_1;
    @BindView(R.id.tv_bottom_asf_2) public TextView tv_bottom_asf_2;

    public IncDecImageButton leftTimeButton;   // Button to adjust the start time
    public IncDecImageButton rightTimeButton;  // Button to adjust the end time

    /**
     * These three are whole seconds. Every call into the player or waveform multiplies them by
     * 1000.
     */
    public int trimStart = 0;  // Variable to store the trimming start time
    public int trimEnd = 0;    // Variable to store the trimming end time
    public int trimLength = 0; // Variable to store the length of the selected trimmed segment
    /**
     * 10 * 60 * 60 = 36,000 s.
     */
    public int maxTrimSeconds = (10 * 60) * 60;    // The maximum trim time in seconds (10 hours)
    public int pendingVolume;

    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread and can touch the views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Once posted, this repeats every 100 ms, keeping the seek bar, elapsed label and waveform
     * cursor in step with the player until the end of the selection.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Progress at or past the bar's max means playback has reached trimEnd. Playback
            // rewinds to trimStart, pauses, and the runnable is not posted again, which ends the
            // loop.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                setRelativeProgress(trimStart, 1000, videoPlayer.getCurrentPosition(), seekBar);
                lengthText.setText(formatProgress(logger, seekBar.getProgress(), new StringBuilder(), ""));
                videoPlayer.seekTo(trimStart * 1000);
                videoPlayer.pause();
                seekBar.setProgress(0);
                // The waveform takes absolute milliseconds, so the cursor returns to trimStart *
                // 1000, not to 0.
                waveView.moveTo(trimStart * 1000, false);
                lengthText.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                setRelativeProgress(trimStart, 1000, videoPlayer.getCurrentPosition(), seekBar);
                lengthText.setText(formatProgress(logger, seekBar.getProgress(), new StringBuilder(), ""));
                // Seek-bar progress is relative to the selection start, so trimStart * 1000 is
                // added back. For example, a start of 65 s and progress 2300 put the cursor at
                // 67300 ms.
                waveView.moveTo((trimStart * 1000) + seekBar.getProgress(), false);
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Takes the range in seconds and truncates it to ints, so 65.9 becomes 65. Callers working in
     * milliseconds divide by 1000 first.
     */
    public static void applyTrimRange(EditAudioActivity activity, float minRange, float maxRange) {
        activity.trimStart = (int) minRange;
        activity.trimEnd = (int) maxRange;
        // Moves the player to the new start, so any earlier seek by the caller is overridden here.
        activity.videoPlayer.seekTo(activity.trimStart * 1000);
        activity.trimLength = activity.trimEnd - activity.trimStart;

        // Adjust seek bar
        activity.seekBar.setMax(activity.trimLength * 1000);
        // Both the max and the progress are reset, so the bar again covers exactly the selected
        // span starting at zero.
        activity.seekBar.setProgress(0);

        // The start is turned into text and parsed back to an int. When the start is below 10 it
        // is replaced by a zero-padded copy such as "07", which parses to the same number.
        String seconds = appendAndBuild(seekAndNewBuilder(activity.trimStart, 1000, activity.videoPlayer), activity.trimStart, "");
        if (activity.trimStart < 10) seconds = newBuilder("0").append(activity.trimStart).toString();
        // Splits the seconds into minutes and seconds. For example, 125 gives 2 minutes and 5
        // seconds.
        int minutes = Integer.parseInt(seconds) / 60;
        int secondsRemaining = Integer.parseInt(seconds) % 60;

        String endSeconds = appendAndBuild(new StringBuilder(), activity.trimEnd, "");
        if (activity.trimEnd < 10) endSeconds = newBuilder("0").append(activity.trimEnd).toString();
        int minutesEnd = Integer.parseInt(endSeconds) / 60;
        int secondsRemainingEnd = Integer.parseInt(endSeconds) % 60;

        // With a start of 125 s and an end of 150 s the label reads "02:05 - 02:30". %02d only
        // pads, so 125 minutes would still print as "125".
        activity.txtVideoTrimSeconds.setText(String.format(Locale.US,"%02d:%02d - %02d:%02d", minutes, secondsRemaining, minutesEnd, secondsRemainingEnd));

        // The buttons use MM.SS as a float, so 2 min 5 s shows as 02.05. Each 0.01 step is one
        // second, which the click handlers decode.
        setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutes, secondsRemaining}, activity.leftTimeButton);
        setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutesEnd, secondsRemainingEnd}, activity.rightTimeButton);
    }
    /**
     * Runs from the player's prepared callback, because getDuration is only meaningful once the
     * media is prepared. It selects the whole track.
     */
    public final void initializeTrim() { // Initialize the trimming function
        // Integer division drops the fraction, so a duration of 150900 ms gives 150 s.
        int videoLength = videoPlayer.getDuration() / 1000;
        totalSeconds = videoLength;
        trimStart = 0;
        trimEnd = videoLength;
        trimLength = videoLength;

        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(trimLength * 1000);

        // Uses the same string round trip and minute/second split as applyTrimRange, here with the
        // start of 0.
        String seconds = appendAndBuild(seekAndNewBuilder(trimStart, 1000, videoPlayer), trimStart, "");
        if (trimStart < 10) seconds = newBuilder("0").append(trimStart).toString();
        int minutes = Integer.parseInt(seconds) / 60;
        int secondsRemaining = Integer.parseInt(seconds) % 60;

        String endSeconds = appendAndBuild(new StringBuilder(), trimEnd, "");
        if (trimEnd < 10) endSeconds = newBuilder("0").append(trimEnd).toString();
        int minutesEnd = Integer.parseInt(endSeconds) / 60;
        int secondsRemainingEnd = Integer.parseInt(endSeconds) % 60;

        txtVideoTrimSeconds.setText(String.format(Locale.US,"%02d:%02d - %02d:%02d", minutes, secondsRemaining, minutesEnd, secondsRemainingEnd));

        // Initialize Increment/Decrement Button values
        leftTimeButton.setupValues(0, Float.parseFloat(String.format(Locale.US,"%02d.%02d", minutesEnd, secondsRemainingEnd)), 0.01f, 0);
        // The left button is set up with the end value as its upper bound, then shows the start in
        // MM.SS form, which is 00.00 for a new track.
        setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutes, secondsRemaining}, leftTimeButton);
        // For a 150 s track, both bounds and the right button's value become 2.30, so the right
        // button starts at the end of the track.
        rightTimeButton.setupValues(0, Float.parseFloat(String.format(Locale.US,"%02d.%02d", minutesEnd, secondsRemainingEnd)), 0.01f, Float.parseFloat(String.format(Locale.US,"%02d.%02d", minutesEnd, secondsRemainingEnd)));
        setFormattedValue(Locale.US, "%02d.%02d", new Object[]{minutesEnd, secondsRemainingEnd}, rightTimeButton);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the waveform loader has completed, and only then is the loader
        // disposed and the screen closed.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_audio);
        // Binds the @BindView fields, so imgPlay, txtVideoTrimSeconds and the tab views can be
        // used only after this call.
        ButterKnife.bind(this, getWindow().getDecorView());

        logger = new WaveUtils();


        loadingBar = findViewById(R.id.progressbar);
        // Stays visible until the waveform loader's onComplete hides it.
        loadingBar.setVisibility(View.VISIBLE);


        seekBar = findViewById(R.id.seekBarVideo);
        lengthText = findViewById(R.id.txtVideoLength);
        videoPlayer = findViewById(R.id.videoView);

        // audioPath and fileName are set only when extras exist. The extension and MIME type
        // extras are read but not kept.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileName = getIntent().getExtras().getString("nameWithoutExtension");
            getIntent().getExtras().getString("AudioExtension");
            getIntent().getExtras().getString("AudioMimeType");
        }
        bitrateFlag = "-b:a";
        bitrate = "128k";
        bitrateLabel = "128kb/s CBR";
        sampleRate = "44100";
        sampleRateLabel = "44100Hz";
        channels = "2";
        fadeInMode = "OFF";
        fadeInSeconds = "5";
        fadeOutMode = "OFF";
        fadeOutSeconds = "5";
        volume = 100;
        playbackSpeed = 1.0f;
        // The output format defaults to mp3 regardless of the extras.
        extension = "mp3";
        mimeType = "audio/mpeg";

        videoPlayer.setVideoURI(Uri.parse(audioPath));
        // initializeTrim needs the duration, so it waits for this callback and does not run
        // straight after setVideoURI.
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                initializeTrim();
            }
        });

        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the natural end of the file, playback is reset to the selection start, just
                // as when the app pauses.
                resetPlayback();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the bar stops the update loop, pauses playback and rewinds to
                // trimStart, so a drag always starts from a known position.
                if (videoPlayer != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setMax(trimLength * 1000);
                    seekBar.setProgress(0);
                    videoPlayer.seekTo(trimStart * 1000);
                    videoPlayer.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                // On release, the player seeks to the dragged offset inside the selection. For
                // example, a start of 10 s and progress 4000 gives 14000 ms. The loop is not
                // restarted here.
                videoPlayer.seekTo(((trimStart * 1000) + seekBar.getProgress()));
            }
        });

        // Initialize waveform visualization view
        waveView = findViewById(R.id.audioView);

        waveView.post(new Runnable() { // Initialize the waveform view after layout is drawn
            @Override
            public void run() {
                // This runs after layout, so waveLoader stays null until then. onBackPressed and
                // onDestroy check for null for that reason.
                waveView.setAudioListener(EditAudioActivity.this);
                waveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                waveView.setStartAnchor(getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                waveView.setEndAnchor(getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                waveView.setTextValuePullTogether(true);
                waveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onStopFling(boolean forceStop) {
                        logger.log("Stop Fling - ByForce: ", forceStop);
                    }

                    @Override
                    public void onTouchDown(float progress, boolean isInBar) {
                        logger.log("Touch Down Progress: ", progress, " - Touch In Bar: ", isInBar);
                        // This activity sets TRIM mode, so a touch moves the cursor only after the
                        // edit mode has been changed to NONE and the thumb mode is FLEXIBLE.
                        if (waveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE && waveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            waveView.moveTo(progress, true);
                        }
                    }

                    @Override
                    public void onTouchProgress(float progress, boolean isInBar) {
                        logger.log("TouchProgress: ", progress);
                    }

                    @Override
                    public void onTouchUp(float progress, boolean isInBar) {
                        // Touches outside the selected range are ignored. Progress is in
                        // milliseconds, so it is passed to seekTo unchanged.
                        if (progress >= waveView.getMinProgress() && progress <= waveView.getMaxProgress()) {
                            waveView.setProgress(progress);
                            videoPlayer.seekTo((int) progress);

                            logger.log("Touch Up Progress: ", progress, " - Touch In Bar: ", isInBar);
                        }
                    }

                    @Override
                    public void onRangeChanging(float min, float max, AudioWaveView.AdjustMode adjustMode) {
                        logger.log("RangeChanging: Range[", min, ",", max, "], AdjustMode:", adjustMode);
                        // The player is seeked to the old trimStart here, and applyTrimRange then
                        // seeks it to the new start taken from min.
                        if (videoPlayer != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBar.setProgress(0);
                            videoPlayer.seekTo(trimStart * 1000);
                            videoPlayer.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp); // pause
                        }
                        waveView.moveTo(min, false);
                        // The waveform reports milliseconds, so min and max are divided by 1000 to
                        // get seconds. For example, 65400 and 150000 give a range of 65 to 150 s.
                        applyTrimRange(EditAudioActivity.this, min / 1000, max / 1000);
                    }

                    @Override
                    public void onInteractionEnd() {

                    }

                    @Override
                    public void onFling(float progress, AudioWaveView.FlingInfo changeType) {

                    }
                });

                // Initialize audio loader
                waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    // Only onLoad and onComplete act. The other loader callbacks are left empty.
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onLoad() {
                        waveView.setAudioPath(audioPath);   // Set audio path for waveform display
                    }

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        // Puts the cursor back to 0 ms once the waveform has been read.
                        waveView.moveTo(0, false);  // Move waveform position to the starting
                        loadingBar.setVisibility(View.GONE);  // Hide loading indicator
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Starts the load, which leads to onLoad and onComplete. Until it completes, back
                // presses are ignored and onDestroy does not dispose the loader.
                waveLoader.subscribe(); // Subscribe to the loading process
            }
        });

        // Setup Increment/Decrement Button for left-side time adjustment
        leftTimeButton = findViewById(R.id.incdec_left);
        // Float mode with a 0.01 step and 50 ms long-press repeat lets a held button run through
        // seconds quickly.
        leftTimeButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        leftTimeButton.setprecision("%.2f");
        leftTimeButton.enableLongPress(true, true, (long) 50);
        leftTimeButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float floatnumber, float newValue) {
                // A change is kept only while the left value is below the right. Otherwise the
                // value goes back to floatnumber, the value before the step.
                if (Float.parseFloat(leftTimeButton.getValue()) < Float.parseFloat(rightTimeButton.getValue())) {
                    if (newValue > floatnumber) {
                        // Keeps the fraction a valid seconds count. Stepping up from 1.59 gives
                        // 1.60, which rolls over to 2.00.
                        if ((newValue - (int)newValue) >= 0.599) {
                            leftTimeButton.setFloatNumber((int) newValue + 1);
                        }
                    } else {
                        // Stepping down from 2.00 gives 1.99, whose fraction is 99 or more than
                        // 60, so it becomes 1.59. From 0.00 it would become 0.59.
                        if (((newValue - (int)newValue) * 100) >= 60) {
                            if ((int) newValue > 0)
                                leftTimeButton.setFloatNumber((float) ((int) newValue + 0.59));
                            else
                                leftTimeButton.setFloatNumber(0.59f);
                        }
                    }
                } else {
                    leftTimeButton.setFloatNumber(floatnumber);
                }
            }
        });
        leftTimeButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click applies the button's value to the range only while the left value is
                // still below the right.
                if (Float.parseFloat(leftTimeButton.getValue()) < Float.parseFloat(rightTimeButton.getValue())) {
                    float f = Float.parseFloat(leftTimeButton.getValue());
                    int seconds = (int) f;
                    // The integer part is read as minutes and the two decimals as seconds, capped
                    // at 59 when above 60. For example, 2.05 gives 2 and 5.
                    int milisecond = Math.round((f - seconds) * 100);
                    if (milisecond > 60) milisecond = 59;
                    seconds = (seconds * 60);
                    seconds += milisecond;
                    // 2 * 60 + 5 = 125 s, which becomes 125000 ms for the waveform's lower bound.
                    milisecond = Math.round((int)(seconds * 1000));
                    waveView.setMinProgress(milisecond);
                    if (videoPlayer != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBar.setProgress(0);
                        videoPlayer.seekTo(trimStart * 1000);
                        videoPlayer.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp); // pause
                    }
                    waveView.moveTo(milisecond, false);
                    // The new start goes in as whole seconds (125000 / 1000 = 125), and the end
                    // stays as it was.
                    applyTrimRange(EditAudioActivity.this, milisecond / 1000, trimEnd);
                }
            }
        });

        // Setup Increment/Decrement Button for right-side time adjustment
        rightTimeButton = findViewById(R.id.incdec_right);
        rightTimeButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        // initializeTrim later calls setupValues again with bounds taken from the real duration.
        rightTimeButton.setupValues(0, 120f, 0.01f, 98.57f);
        rightTimeButton.setprecision("%.2f");
        rightTimeButton.enableLongPress(true, true, (long) 50);
        rightTimeButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float floatnumber, float newValue) {
                // Works like the left button but in the other direction: changes stick only while
                // the right value exceeds the left, and the value is otherwise restored to
                // floatnumber.
                if (Float.parseFloat(rightTimeButton.getValue()) > Float.parseFloat(leftTimeButton.getValue())) {
                    if (newValue > floatnumber) {
                        if ((newValue - (int)newValue) >= 0.5999) {
                            rightTimeButton.setFloatNumber((int) newValue + 1);
                        }
                    } else {
                        // Here the fraction is compared directly against 0.5999, so 1.99 becomes
                        // 1.59 just as on the left.
                        if ((newValue - (int)newValue) >= 0.5999) {
                            if ((int) newValue > 0)
                                rightTimeButton.setFloatNumber((float) ((int) newValue + 0.59));
                            else
                                rightTimeButton.setFloatNumber(0.59f);
                        }
                    }
                } else {
                    rightTimeButton.setFloatNumber(floatnumber);
                }
            }
        });
        rightTimeButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decodes MM.SS the same way as the left button. For example, 2.30 gives 150 s,
                // which is 150000 ms for the waveform's upper bound.
                if (Float.parseFloat(rightTimeButton.getValue()) > Float.parseFloat(leftTimeButton.getValue())) {
                    float f = Float.parseFloat(rightTimeButton.getValue());
                    int seconds = (int) f;
                    int milisecond = Math.round((f - seconds) * 100);
                    if (milisecond > 60) milisecond = 59;
                    seconds = (seconds * 60);
                    seconds += milisecond;
                    milisecond = Math.round((int)(seconds * 1000));
                    waveView.setMaxProgress(milisecond);
                    if (videoPlayer != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBar.setProgress(0);
                        videoPlayer.seekTo(trimStart * 1000);
                        videoPlayer.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp); // pause
                    }
                    waveView.moveTo(trimStart * 1000, false);
                    // The start is kept and the end changes, so the seek bar's max becomes the new
                    // length times 1000.
                    applyTrimRange(EditAudioActivity.this, trimStart, milisecond / 1000);
                }
            }
        });
    }

    public final void resetPlayback() {
        // Shared by the completion listener and onPause. It stops the update loop first so it
        // cannot move the cursor after the reset.
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
        videoPlayer.seekTo(trimStart * 1000);
        videoPlayer.pause();
        waveView.moveTo(trimStart * 1000, false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp); // Switch to Play button
    }

    public final void resetBottomTabs() {
        // Returns all seven format tabs to the unselected look: unselected background, icons
        // hidden and black text.
        l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        iv_bottom_mp3.setVisibility(View.GONE);
        iv_bottom_aac.setVisibility(View.GONE);
        iv_bottom_wav.setVisibility(View.GONE);
        iv_bottom_m4a.setVisibility(View.GONE);
        iv_bottom_mp4.setVisibility(View.GONE);
        iv_bottom_wma.setVisibility(View.GONE);
        iv_bottom_asf.setVisibility(View.GONE);
        tv_bottom_mp3_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp3_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_aac_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_aac_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wav_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wav_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_m4a_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_m4a_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wma_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wma_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_asf_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_asf_2.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is disposed only after it has completed, the same condition onBackPressed
        // uses.
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int progress, boolean fromUser) {
        // Posts EditAudioNoopTask.instance to the main thread on every waveform seek.
        new Handler(getMainLooper()).post(EditAudioNoopTask.instance);
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadError(Exception ex) {
        // Shows a short toast when the waveform cannot be read. The loading bar's visibility is
        // not changed here.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and rewinds to the selection start.
        resetPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resets the waveform's cursor and range to the whole track, using totalSeconds from
        // initializeTrim. The trim fields and buttons keep their values.
        waveView.setProgress(0);
        waveView.setMinProgress(0);
        waveView.setMaxProgress(totalSeconds * 1000);
    }
}
