/*
 * Lets the user pick a time span of an audio file and a playback speed, then opens a save dialog.
 * The file from the intent's AudioPath extra plays through a VideoView while an AudioWaveView
 * draws its waveform in trim mode. The waveform's range handles and the two mm.ss trim buttons
 * both go through applyTrimRange, which keeps trimStart, trimEnd and trimLength in whole seconds
 * and sizes the seek bar to the span in milliseconds. initTrimRange runs once the player is
 * prepared, because it reads the duration. While playing, progressUpdater reposts itself every 100
 * ms on the main-thread handler, and each action that moves the span or grabs the bar first
 * removes it, pauses and rewinds to trimStart.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;
import app.listeners.SpeedEditorHideClickListener;
import app.listeners.SpeedEditorNoopTask;
import app.listeners.SpeedEditorSaveClickListener;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

/**
 * Registered as the waveform's AudioListener, so loading progress, start and errors arrive in the
 * three callbacks at the end.
 */
public class SpeedEditorActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    /**
     * Passed as the first setConfiguration argument of both trim buttons.
     */
    public static final int ZERO = 0;
    /**
     * Trim start and end buttons; their float values hold minutes in the integer part and seconds
     * in the two decimals, so 1.15 means 75 seconds.
     */
    public IncDecImageButton leftTrimButton;
    public IncDecImageButton rightTrimButton;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    @BindView(R.id.sb_speed)
    public RangeSeekBar sb_speed;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    /**
     * Loads the waveform; back navigation and disposal in onDestroy wait on its completed flag.
     */
    public AsyncLoader audioLoader;
    public AudioWaveView audioWaveView;
    public String audioMimeType;
    public String audioExtension;
    public String audioPath;
    /**
     * Used both as the event logger and to format the elapsed time text.
     */
    public WaveUtils logger;
    /**
     * Its max is the trim length in milliseconds and its progress is the offset from trimStart, so
     * progress 0 means the trim start.
     */
    public SeekBar seekBarVideo;
    public VideoView videoView;
    public TextView txtElapsed;
    public ProgressBar progressBar;
    public BottomSheetDialog downloadDialog;
    public String fileNameWithoutExtension;
    /**
     * Whole seconds; trimLength is kept as trimEnd minus trimStart, and the ends are set together
     * by initTrimRange and applyTrimRange.
     */
    public int videoDuration = 0;
    public int trimLength = 0;
    public int trimStart = 0;
    public int trimEnd = 0;
    public int maxDuration = 36000;
    /**
     * Bound to the main looper, so progressUpdater can touch views on each tick.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs every 100 ms while playing. Once the bar has reached its max, the end of the trim span,
     * it rewinds to trimStart, pauses, clears the elapsed text and returns without reposting,
     * which ends the loop; otherwise it refreshes bar, elapsed text and waveform cursor and
     * reposts itself.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBarVideo.getProgress() >= seekBarVideo.getMax()) {
                SeekBar seekBar = seekBarVideo;
                int currentPosition = videoView.getCurrentPosition();
                Bundles.setRelativeProgress(trimStart, 1000, currentPosition, seekBar);
                TextView elapsedView = txtElapsed;
                StringBuilder builder = new StringBuilder();
                elapsedView.setText(Bundles.formatProgress(logger, seekBarVideo.getProgress(), builder, ""));
                videoView.seekTo(trimStart * 1000);
                videoView.pause();
                seekBarVideo.setProgress(0);
                // The waveform cursor returns to the trim start in milliseconds to match the
                // rewound video.
                audioWaveView.updateProgress(trimStart * 1000, false);
                txtElapsed.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                return;
            }
            SeekBar seekBar2 = seekBarVideo;
            int currentPosition2 = videoView.getCurrentPosition();
            int i2 = trimStart * 1000;
            Bundles.setRelativeProgress(trimStart, 1000, currentPosition2, seekBar2);
            TextView elapsedView2 = txtElapsed;
            StringBuilder builder2 = new StringBuilder();
            elapsedView2.setText(Bundles.formatProgress(logger, seekBarVideo.getProgress(), builder2, ""));
            SpeedEditorActivity speedEditorActivity = SpeedEditorActivity.this;
            // The waveform position is absolute: trim start in ms plus the bar's offset, e.g.
            // trimStart 30 and progress 2500 give 32500.
            speedEditorActivity.audioWaveView.updateProgress(i2 + speedEditorActivity.seekBarVideo.getProgress(), false);
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Takes the span in seconds as floats and truncates each to whole seconds, so 12.9 becomes 12.
     * It seeks the video to the new start, sizes the bar to the span in ms with progress 0, writes
     * the mm:ss label and sets both trim buttons to mm.ss.
     */
    public static void applyTrimRange(SpeedEditorActivity speedEditorActivity, float f, float f2) {
        int i = (int) f;
        speedEditorActivity.trimStart = i;
        speedEditorActivity.trimEnd = (int) f2;
        speedEditorActivity.videoView.seekTo(i * 1000);
        int i2 = speedEditorActivity.trimEnd;
        int i3 = speedEditorActivity.trimStart;
        speedEditorActivity.trimLength = i2 - i3;
        speedEditorActivity.seekBarVideo.setMax(speedEditorActivity.trimLength * 1000);
        speedEditorActivity.seekBarVideo.setProgress(0);
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(speedEditorActivity.trimStart, 1000, speedEditorActivity.videoView), speedEditorActivity.trimStart, "");
        if (speedEditorActivity.trimStart < 10) {
            StringBuilder builder = Bundles.newBuilder("0");
            builder.append(speedEditorActivity.trimStart);
            startText = builder.toString();
        }
        // Splits whole seconds into minutes and seconds: 75 gives 1 and 15, shown as 01:15 in the
        // label and 01.15 on the button.
        int startMinutes = Integer.parseInt(startText) / 60;
        int startSeconds = Integer.parseInt(startText) % 60;
        String endText = Bundles.appendAndBuild(new StringBuilder(), speedEditorActivity.trimEnd, "");
        if (speedEditorActivity.trimEnd < 10) {
            StringBuilder builder2 = Bundles.newBuilder("0");
            builder2.append(speedEditorActivity.trimEnd);
            endText = builder2.toString();
        }
        int endMinutes = Integer.parseInt(endText) / 60;
        int endSeconds = Integer.parseInt(endText) % 60;
        speedEditorActivity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Integer.valueOf(startMinutes), Integer.valueOf(startSeconds), Integer.valueOf(endMinutes), Integer.valueOf(endSeconds)));
        IncDecImageButton incDecImageButton = speedEditorActivity.leftTrimButton;
        Locale locale = Locale.US;
        // Locale.US keeps the decimal separator a dot, which the later Float.parseFloat calls on
        // the button values depend on.
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{Integer.valueOf(startMinutes), Integer.valueOf(startSeconds)}, incDecImageButton);
        IncDecImageButton incDecImageButton2 = speedEditorActivity.rightTrimButton;
        Bundles.setFormattedValue(locale, "%02d.%02d", new Object[]{Integer.valueOf(endMinutes), Integer.valueOf(endSeconds)}, incDecImageButton2);
    }

    /**
     * Needs a prepared player, since it reads the duration; it resets the span to the whole file,
     * e.g. 125000 ms gives 125 s and the label 00:00 - 02:05.
     */
    public final void initTrimRange() {
        int duration = videoView.getDuration();
        videoDuration = duration / 1000;
        trimStart = 0;
        trimEnd = videoDuration;
        trimLength = duration / 1000;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBarVideo.setMax(trimLength * 1000);
        String startText = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(trimStart, 1000, videoView), trimStart, "");
        if (trimStart < 10) {
            StringBuilder builder = Bundles.newBuilder("0");
            builder.append(trimStart);
            startText = builder.toString();
        }
        int startMinutes = Integer.parseInt(startText) / 60;
        int startSeconds = Integer.parseInt(startText) % 60;
        String endText = Bundles.appendAndBuild(new StringBuilder(), trimEnd, "");
        if (trimEnd < 10) {
            StringBuilder builder2 = Bundles.newBuilder("0");
            builder2.append(trimEnd);
            endText = builder2.toString();
        }
        int endMinutes = Integer.parseInt(endText) / 60;
        int endSeconds = Integer.parseInt(endText) % 60;
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", Integer.valueOf(startMinutes), Integer.valueOf(startSeconds), Integer.valueOf(endMinutes), Integer.valueOf(endSeconds)));
        // Both buttons get the range 0 to the end in mm.ss with step 0.01; the left starts at 0
        // and the right at the end, e.g. 2.05 for 125 s.
        leftTrimButton.setupValues(0.0f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(endMinutes), Integer.valueOf(endSeconds))), 0.01f, 0.0f);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{Integer.valueOf(startMinutes), Integer.valueOf(startSeconds)}, leftTrimButton);
        rightTrimButton.setupValues(0.0f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(endMinutes), Integer.valueOf(endSeconds))), 0.01f, Float.parseFloat(String.format(Locale.US, "%02d.%02d", Integer.valueOf(endMinutes), Integer.valueOf(endSeconds))));
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", new Object[]{Integer.valueOf(endMinutes), Integer.valueOf(endSeconds)}, rightTrimButton);
    }

    /**
     * Back is ignored until the waveform loader exists and has completed; it is then disposed
     * before leaving.
     */
    @Override
    public void onBackPressed() {
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speed_editor);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressbar);
        progressBar = progressBar2;
        progressBar2.setVisibility(View.VISIBLE);
        // Fills the @BindView fields; imgPlay and sb_speed are used further down, so binding must
        // come first.
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();
        seekBarVideo = (SeekBar) findViewById(R.id.seekBarVideo);
        txtElapsed = (TextView) findViewById(R.id.txtVideoLength);
        videoView = (VideoView) findViewById(R.id.videoView);
        // Without extras the four strings stay null.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileNameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        videoView.setVideoURI(Uri.parse(audioPath));
        // Trim range setup waits for the player to be prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                SpeedEditorActivity.this.initTrimRange();
            }
        });
        // At the end of the file playback rewinds to trimStart through resetPlayback.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                SpeedEditorActivity.this.resetPlayback();
            }
        });
        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            // Grabbing the bar stops the updater, pauses and rewinds to the trim start before the
            // drag begins.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBarVideo.setMax(trimLength * 1000);
                    seekBarVideo.setProgress(0);
                    videoView.seekTo(trimStart * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The updater stays stopped after the drag, since the touch start paused the
                // player; playing again goes through the play button.
                handler.removeCallbacks(progressUpdater);
                // The seek bar progress is an offset from the trim start
                videoView.seekTo((trimStart * 1000) + seekBarVideo.getProgress());
            }
        });
        audioWaveView = (AudioWaveView) findViewById(R.id.audioView);
        // Waveform setup is posted so it runs on the UI thread once the view is attached.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(SpeedEditorActivity.this);
                audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                audioWaveView.setLeftAnchor(getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setRightAnchor(getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setTextValuePullTogether(true);
                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onTouchDown(float f, boolean z) {
                        logger.log("Touch Down Progress: ", f, " - Touch In Bar: ", z);
                        // Touch-down moves the cursor only in FLEXIBLE thumb mode with edit mode
                        // NONE; with the TRIM mode set above this branch is skipped unless the
                        // view's edit mode becomes NONE.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE && audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.updateProgress(f, true);
                        }
                    }

                    @Override
                    public void onRangeChanging(float f, float f2, AudioWaveView.AdjustMode adjustMode) {
                        logger.log("RangeChanging: Range[", f, ",", f2, "], AdjustMode:", adjustMode);
                        if (videoView != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBarVideo.setProgress(0);
                            // Seeks to the previous trimStart; applyTrimRange then seeks again to
                            // the new start.
                            videoView.seekTo(trimStart * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioWaveView.updateProgress(f, false);
                        applyTrimRange(SpeedEditorActivity.this, f / 1000.0f, f2 / 1000.0f);
                    }

                    @Override
                    public void onTouchProgress(float f, boolean z) {
                        logger.log("TouchProgress: ", f);
                    }

                    @Override
                    public void onTouchUp(float f, boolean z) {
                        // Only touches inside the current range move the cursor and seek the
                        // video; f is in milliseconds, as VideoView.seekTo expects.
                        if (f >= audioWaveView.getMinProgress() && f <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(f);
                            videoView.seekTo((int) f);
                            logger.log("Touch Up Progress: ", f, " - Touch In Bar: ", z);
                        }
                    }

                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onStopFling(boolean z) {
                        logger.log("Stop Fling - ByForce: ", z);
                    }

                    @Override
                    public void onFling(float f, AudioWaveView.FlingInfo flingInfo) {
                    }
                });
                // onLoad gives the waveform the file path and onComplete hides the spinner shown
                // at the top of onCreate.
                audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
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

                    @Override
                    public void onReady() {
                    }
                });
                // Starts loading; its completed flag gates back press and disposal.
                audioLoader.subscribe();
            }
        });
        leftTrimButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        leftTrimButton.setConfiguration(ZERO, "FLOAT", "DECREMENT", "INCREMENT");
        leftTrimButton.setprecision("%.2f");
        leftTrimButton.enableLongPress(true, true, 50);
        leftTrimButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            // f is the value before the step and f2 after it; a step that would reach or pass the
            // right button's value is undone by restoring f.
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float f, float f2) {
                // Values are minutes.seconds, so the fraction rolls over at .60
                if (Float.parseFloat(leftTrimButton.getValue()) >= Float.parseFloat(rightTrimButton.getValue())) {
                    leftTrimButton.setFloatNumber(f);
                } else if (f2 > f) {
                    int i = (int) f2;
                    if (f2 - ((float) i) >= 0.599) {
                        leftTrimButton.setFloatNumber((float) (i + 1));
                    }
                } else {
                    int i2 = (int) f2;
                    if ((f2 - ((float) i2)) * 100.0f >= 60.0f) {
                        if (i2 > 0) {
                            leftTrimButton.setFloatNumber((float) (((double) i2) + 0.59d));
                        } else {
                            leftTrimButton.setFloatNumber(0.59f);
                        }
                    }
                }
            }
        });
        // Applies the left value only while it is below the right; converts mm.ss to ms, e.g. 1.15
        // gives 60 + 15 = 75 s, 75000 ms, and a seconds part over 60 is taken as 59.
        leftTrimButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Float.parseFloat(leftTrimButton.getValue()) < Float.parseFloat(rightTrimButton.getValue())) {
                    float parseFloat = Float.parseFloat(leftTrimButton.getValue());
                    int i = (int) parseFloat;
                    int round = Math.round((parseFloat - ((float) i)) * 100.0f);
                    int i2 = i * 60;
                    if (round <= 60) {
                        i2 += round;
                    } else {
                        i2 += 59;
                    }
                    int round2 = Math.round(((float) i2) * 1000.0f);
                    // The waveform's left handle moves to the new start before playback is reset.
                    audioWaveView.setMinProgress((float) round2);
                    if (videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBarVideo.setProgress(0);
                        videoView.seekTo(trimStart * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.updateProgress((float) round2, false);
                    // round2 / 1000 is integer division back to whole seconds; trimEnd is kept.
                    applyTrimRange(SpeedEditorActivity.this, (float) (round2 / 1000), (float) trimEnd);
                    return;
                }
            }
        });
        rightTrimButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        rightTrimButton.setConfiguration(ZERO, "FLOAT", "DECREMENT", "INCREMENT");
        // Initial limits only; initTrimRange replaces the range and value once the player is
        // prepared.
        rightTrimButton.setupValues(0.0f, 120.0f, 0.01f, 98.57f);
        rightTrimButton.setprecision("%.2f");
        rightTrimButton.enableLongPress(true, true, 50);
        rightTrimButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float f, float f2) {
                // Mirrors the left rule: a step that would reach or go below the left value is
                // undone, and the minute rollover works the same way.
                if (Float.parseFloat(rightTrimButton.getValue()) <= Float.parseFloat(leftTrimButton.getValue())) {
                    rightTrimButton.setFloatNumber(f);
                } else if (f2 > f) {
                    int i = (int) f2;
                    double d = (double) i;
                    if (f2 - ((float) i) >= 0.5999) {
                        rightTrimButton.setFloatNumber((float) (d + 1.0d));
                    }
                } else {
                    int i2 = (int) f2;
                    double d2 = (double) i2;
                    if (f2 - ((float) i2) >= 0.5999) {
                        if (i2 > 0) {
                            rightTrimButton.setFloatNumber((float) (d2 + 0.59d));
                        } else {
                            rightTrimButton.setFloatNumber(0.59f);
                        }
                    }
                }
            }
        });
        // Same mm.ss to ms conversion as the left click, but it moves the waveform's right handle;
        // the cursor and video return to trimStart, which is kept.
        rightTrimButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Float.parseFloat(rightTrimButton.getValue()) > Float.parseFloat(leftTrimButton.getValue())) {
                    float parseFloat = Float.parseFloat(rightTrimButton.getValue());
                    int i = (int) parseFloat;
                    int round = Math.round((parseFloat - ((float) i)) * 100.0f);
                    int i2 = i * 60;
                    if (round <= 60) {
                        i2 += round;
                    } else {
                        i2 += 59;
                    }
                    int round2 = Math.round(((float) i2) * 1000.0f);
                    audioWaveView.setMaxProgress((float) round2);
                    if (videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBarVideo.setProgress(0);
                        videoView.seekTo(trimStart * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.updateProgress((float) (trimStart * 1000), false);
                    applyTrimRange(SpeedEditorActivity.this, (float) trimStart, (float) (round2 / 1000));
                    return;
                }
            }
        });
        // Speed slider from 0.5x to 4x starting at 1x; each change only rewrites the indicator,
        // e.g. 1.25X.
        sb_speed.setRange(0.5f, 4.0f, sb_speed.getMinInterval());
        sb_speed.setProgress(1.0f);
        sb_speed.setEnabled(true);
        sb_speed.setIndicatorText("1.0X");
        sb_speed.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean z) {
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float f, float f2, boolean z) {
                sb_speed.setIndicatorText(String.format("%.2f", new Object[]{Float.valueOf(f)}) + "X");
            }
        });
    }

    /**
     * Toggles between playing and paused, swapping the icon to match.
     */
    public void btn_imgPlay_click() {
        if (videoView.isPlaying()) {
            videoView.pause();
            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
        } else {
            videoView.start();
            imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
            // The updater is posted on every start; a copy left running from a pause is
            // removed first, so only one runs.
            handler.removeCallbacks(progressUpdater);
            // A bar at 0 means playback begins at the trim start, so the elapsed label starts from
            // 00:00.
            if (seekBarVideo.getProgress() == 0) {
                txtElapsed.setText("00:00");
            }
            handler.postDelayed(progressUpdater, 100);
        }
    }

    public void btn_iv_back_click() {
        finish();
    }

    /**
     * Counts the tap in the preferences file named by the folderName string while IsReviewDone is
     * "0" or absent, then shows the save sheet with the file name prefilled.
     */
    public void btn_iv_download_click() {
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
            Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
        }
        View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
        downloadDialog = new BottomSheetDialog(this);
        EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
        fileNameText.setText(fileNameWithoutExtension);
        ((TextView) Bundles.setSelectionAndFind(fileNameWithoutExtension, fileNameText, dialogView, R.id.tv_cancel_mpdel))
                .setOnClickListener(new SpeedEditorHideClickListener(this));
        TextView convertView = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
        convertView.setText("CHANGE SPEED");
        // The save listener receives the edit field, so the name the user typed is what it reads.
        convertView.setOnClickListener(new SpeedEditorSaveClickListener(this, fileNameText));
        downloadDialog.setContentView(dialogView);
        downloadDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the loader only if it finished loading.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and rewinds to trimStart.
        resetPlayback();
    }

    /**
     * Shared by onPause and playback completion: stops the updater, zeroes the bar and returns the
     * paused video and the waveform cursor to trimStart.
     */
    public final void resetPlayback() {
        handler.removeCallbacks(progressUpdater);
        seekBarVideo.setProgress(0);
        videoView.seekTo(trimStart * 1000);
        videoView.pause();
        audioWaveView.updateProgress((float) (trimStart * 1000), false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return the waveform cursor goes to 0 and its handles span the whole file; trimStart
        // and trimEnd keep their values.
        audioWaveView.setProgress(0.0f);
        audioWaveView.setMinProgress(0.0f);
        audioWaveView.setMaxProgress((float) (videoDuration * 1000));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onLoadingProgress(int i, boolean z) {
        // Neither argument is read; only SpeedEditorNoopTask.INSTANCE is posted to the main
        // looper.
        new Handler(getMainLooper()).post(SpeedEditorNoopTask.INSTANCE);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception exc) {
        // Reports a failed load with a short toast.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }
}
