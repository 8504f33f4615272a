/*
 * Plays one audio file through a VideoView and shows its waveform in an AudioWaveView set to trim
 * mode, so the user can choose a start and end second. The range can be set from the waveform
 * anchors, from two IncDecImageButtons holding minutes.seconds values, or, once the player is
 * prepared, from the full duration; each of these paths ends by writing trimStart, trimEnd and
 * trimLength, which the playback handlers then read. The seek bar spans only the selected range in
 * milliseconds, while the waveform and player use absolute milliseconds, so positions are
 * converted by adding trimStart * 1000. A main-thread Runnable polls the player every 100 ms and
 * rewinds to the range start when the span is used up; pausing, completion, seek-bar touches and
 * committed range edits remove it first.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hariofspades.incdeclibrary.IncDecImageButton;

import app.helpers.Bundles;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import app.listeners.ConvertAudioNoopTask;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Also acts as the waveform's AudioListener, receiving loading progress and load errors. The audio
 * loader is created only inside a Runnable posted to the waveform view, so it is null until that
 * runs, which is why the teardown methods check it for null.
 */
public class ConvertAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    public final static int REQ_PICK_AUDIO = 0;
    public VideoView videoView;
    public AudioWaveView audioWaveView;
    public ProgressBar loadingProgress;
    public WaveUtils logger;
    public String audioPath;
    @BindView(R.id.iv_bottom_mp3)
    public ImageView iv_bottom_mp3;
    @BindView(R.id.iv_bottom_wma)
    public ImageView iv_bottom_wma;
    @BindView(R.id.iv_bottom_m4a)
    public ImageView iv_bottom_m4a;
    @BindView(R.id.iv_bottom_aac)
    public ImageView iv_bottom_aac;
    @BindView(R.id.iv_bottom_wav)
    public ImageView iv_bottom_wav;
    @BindView(R.id.iv_bottom_mp4)
    public ImageView iv_bottom_mp4;
    @BindView(R.id.iv_bottom_asf)
    public ImageView iv_bottom_asf;
    @BindView(R.id.l_bottom_aac_child)
    public LinearLayout l_bottom_aac_child;
    @BindView(R.id.l_bottom_mp3_child)
    public LinearLayout l_bottom_mp3_child;
    @BindView(R.id.l_bottom_wma_child)
    public LinearLayout l_bottom_wma_child;
    @BindView(R.id.l_bottom_m4a_child)
    public LinearLayout l_bottom_m4a_child;
    @BindView(R.id.l_bottom_mp4_child)
    public LinearLayout l_bottom_mp4_child;
    @BindView(R.id.l_bottom_wav_child)
    public LinearLayout l_bottom_wav_child;
    @BindView(R.id.l_bottom_asf_child)
    public LinearLayout l_bottom_asf_child;
    @BindView(R.id.tv_bottom_mp3_1)
    public TextView tv_bottom_mp3_1;
    @BindView(R.id.tv_bottom_mp3_2)
    public TextView tv_bottom_mp3_2;
    @BindView(R.id.tv_bottom_wma_1)
    public TextView tv_bottom_wma_1;
    @BindView(R.id.tv_bottom_wma_2)
    public TextView tv_bottom_wma_2;
    @BindView(R.id.tv_bottom_m4a_1)
    public TextView tv_bottom_m4a_1;
    @BindView(R.id.tv_bottom_m4a_2)
    public TextView tv_bottom_m4a_2;
    @BindView(R.id.tv_bottom_aac_1)
    public TextView tv_bottom_aac_1;
    @BindView(R.id.tv_bottom_aac_2)
    public TextView tv_bottom_aac_2;
    @BindView(R.id.tv_bottom_wav_1)
    public TextView tv_bottom_wav_1;
    @BindView(R.id.tv_bottom_wav_2)
    public TextView tv_bottom_wav_2;
    @BindView(R.id.tv_bottom_mp4_1)
    public TextView tv_bottom_mp4_1;
    @BindView(R.id.tv_bottom_mp4_2)
    public TextView tv_bottom_mp4_2;
    @BindView(R.id.tv_bottom_asf_1)
    public TextView tv_bottom_asf_1;
    @BindView(R.id.tv_bottom_asf_2)
    public TextView tv_bottom_asf_2;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    public String outputFormat;
    /**
     * Whole seconds, set from the player's millisecond duration by initTrimRange; onRestart uses
     * it for the waveform's maximum, and it stays 0 until the player is prepared.
     */
    public int videoDurationSeconds = 0;
    /**
     * Whole seconds: trimStart and trimEnd bound the selection and trimLength is their difference;
     * the player, seek bar and waveform receive these multiplied by 1000 as milliseconds.
     */
    public int trimStart = 0, trimEnd = 0, trimLength = 0;
    public String outputMimeType;
    public SeekBar seekBar;
    public TextView videoLengthText;
    /**
     * 36,000 s is ten hours.
     */
    public int maxTrimSeconds = 36000;
    public String fileName;
    public IncDecImageButton startTrimButton;
    public IncDecImageButton endTrimButton;


    public AsyncLoader audioLoader;

    public BottomSheetDialog downloadDialog;

    /**
     * Applies a new range given in seconds; the casts truncate toward zero, so 12.7 to 95.3
     * becomes 12 to 95, giving trimLength 83 and a seek bar maximum of 83000. The player moves to
     * the new start and the bar to 0, then the label reads 00:12 - 01:35 and the buttons get 00.12
     * and 01.35. It is static and takes the activity explicitly, so the anonymous listeners call
     * it with ConvertAudioActivity.this.
     */
    public static void updateTrimRange(ConvertAudioActivity convertAudioActivity, float start, float end) {
        convertAudioActivity.trimStart = (int) start;
        convertAudioActivity.trimEnd = (int) end;


        convertAudioActivity.videoView.seekTo(convertAudioActivity.trimStart * 1000);
        convertAudioActivity.trimLength = convertAudioActivity.trimEnd - convertAudioActivity.trimStart;
        convertAudioActivity.seekBar.setMax(convertAudioActivity.trimLength * 1000);
        convertAudioActivity.seekBar.setProgress(0);


        String videoLength = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(convertAudioActivity.trimStart, 1000,
                convertAudioActivity.videoView), convertAudioActivity.trimStart, "");
        // A value below 10 is rebuilt as a zero-padded string such as 07; Integer.parseInt still
        // reads that as 7, so the minute and second split is unchanged.
        if (convertAudioActivity.trimStart < 10) {
            videoLength = Bundles.newBuilder("0").append(convertAudioActivity.trimStart).toString();
        }
        // The string must hold a plain decimal integer or parseInt throws NumberFormatException.
        // The split is by 60, e.g. 75 seconds gives minute 1 and second 15.
        int minutesStart = Integer.parseInt(videoLength) / 60;
        int secondsStart = Integer.parseInt(videoLength) % 60;
        videoLength = Bundles.appendAndBuild(new StringBuilder(), convertAudioActivity.trimEnd, "");
        if (convertAudioActivity.trimEnd < 10) {
            videoLength = Bundles.newBuilder("0").append(convertAudioActivity.trimEnd).toString();
        }
        int minutesEnd = Integer.parseInt(videoLength) / 60;
        int secondsEnd = Integer.parseInt(videoLength) % 60;
        // Locale.US keeps ASCII digits in the label whatever the device locale.
        convertAudioActivity.txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutesStart, secondsStart, minutesEnd, secondsEnd));

        // Button values put a dot between minutes and seconds, e.g. 1:35 becomes 01.35, which the
        // click handlers later read back as minute 1 and second 35.
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", Object[].class.cast(new Object[]{minutesStart, secondsStart}), convertAudioActivity.startTrimButton);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", Object[].class.cast(new Object[]{minutesEnd, secondsEnd}), convertAudioActivity.endTrimButton);
    }

    /**
     * Resets the selection to the whole file: the player's duration in milliseconds is truncated
     * to seconds, e.g. 185400 becomes 185, so the label reads 00:00 - 03:05 and the start button
     * shows 00.00. Called from the prepared listener, since the duration comes from the prepared
     * player.
     */
    public final void initTrimRange() {
        videoDurationSeconds = videoView.getDuration() / 1000;
        trimStart = 0;
        trimEnd = videoDurationSeconds;
        trimLength = videoDurationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(trimLength * 1000);

        String videoLength = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(trimStart, 1000, videoView), trimStart, "");
        if (trimStart < 10) {
            videoLength = Bundles.newBuilder("0").append(trimStart).toString();
        }
        int minutesStart = Integer.parseInt(videoLength) / 60;
        int secondsStart = Integer.parseInt(videoLength) % 60;

        videoLength = Bundles.appendAndBuild(new StringBuilder(), trimEnd, "");
        if (trimEnd < 10) {
            videoLength = Bundles.newBuilder("0").append(trimEnd).toString();
        }
        int minutesEnd = Integer.parseInt(videoLength) / 60;
        int secondsEnd = Integer.parseInt(videoLength) % 60;

        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutesStart, secondsStart, minutesEnd, secondsEnd));

        // The end time as a float (03.05 parses to 3.05) goes to setupValues for both buttons with
        // step 0.01, one second in minutes.seconds form; the end button also receives it as its
        // last argument, the start button 0. Locale.US gives the dot and ASCII digits that
        // Float.parseFloat needs.
        startTrimButton.setupValues(0, Float.parseFloat(String.format(Locale.US, "%02d.%02d", minutesEnd, secondsEnd)), 0.01f, 0);
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", Object[].class.cast(new Object[]{minutesStart, secondsStart}), startTrimButton);
        endTrimButton.setupValues(0, Float.parseFloat(String.format(Locale.US, "%02d.%02d", minutesEnd, secondsEnd)), 0.01f, Float.parseFloat(String.format(Locale.US, "%02d.%02d"
                , minutesEnd, secondsEnd)));
        Bundles.setFormattedValue(Locale.US, "%02d.%02d", Object[].class.cast(new Object[]{minutesEnd, secondsEnd}), endTrimButton);
    }

    /**
     * Puts all seven output-format tabs (mp3, aac, wav, m4a, mp4, wma, asf) into their unselected
     * look: unselected background colour, check icon hidden, both labels black. It changes neither
     * outputFormat nor outputMimeType.
     */
    public final void resetBottomTabs() {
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
    public void onBackPressed() {
        // audioLoader stays null until the posted waveform setup has run, and it is disposed here
        // only once its completed flag is set.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
        super.onBackPressed();
    }

    /**
     * Created with the main looper, so the Runnable below runs on the UI thread and may touch the
     * views; removeCallbacks on this handler is how the pause paths stop the polling.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polls about every 100 ms: a helper updates the seek bar from trimStart and the player's
     * current position, and the waveform gets trimStart * 1000 plus the bar's progress, e.g.
     * trimStart 12 with progress 5000 puts the wave cursor at 17000 ms. It reposts itself only in
     * the else branch, so reaching the end of the span ends the loop.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            String videoLength;
            if (seekBar.getProgress() >= seekBar.getMax()) {
                // Reached the end of the trimmed range: rewind to its start and stop
                Bundles.setRelativeProgress(trimStart, 1000, videoView.getCurrentPosition(), seekBar);
                videoLength = Bundles.formatProgress(logger, seekBar.getProgress(), new StringBuilder(), "");
                videoLengthText.setText(videoLength);
                videoView.seekTo(trimStart * 1000);
                videoView.pause();
                seekBar.setProgress(0);
                audioWaveView.moveProgress(trimStart * 1000, false);
                // The end-of-range time shown just above is replaced right away, so the label
                // matches the bar at 0.
                videoLengthText.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                Bundles.setRelativeProgress(trimStart, 1000, videoView.getCurrentPosition(), seekBar);
                videoLength = Bundles.formatProgress(logger, seekBar.getProgress(), new StringBuilder(), "");
                videoLengthText.setText(videoLength);
                audioWaveView.moveProgress((trimStart * 1000) + seekBar.getProgress(), false);
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();
        loadingProgress = (ProgressBar) findViewById(R.id.progressbar);
        loadingProgress.setVisibility(View.VISIBLE);

        seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        videoLengthText = (TextView) findViewById(R.id.txtVideoLength);

        videoView = (VideoView) findViewById(R.id.videoView);

        // Without extras audioPath stays null. The output format starts as mp3 / audio/mpeg
        // whatever the intent carries.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileName = getIntent().getExtras().getString("nameWithoutExtension");
            getIntent().getExtras().getString("AudioExtension");
            getIntent().getExtras().getString("AudioMimeType");
        }
        this.outputFormat = "mp3";
        outputMimeType = "audio/mpeg";
        // The player is prepared from audioPath; its prepared listener then sets the full range,
        // and its completion listener rewinds to the range start.
        videoView.setVideoURI(Uri.parse(audioPath));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                initTrimRange();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                resetPlayback();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setMax(trimLength * 1000);
                    seekBar.setProgress(0);
                    videoView.seekTo(trimStart * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                videoView.seekTo((trimStart * 1000) + seekBar.getProgress());
            }
        });

        audioWaveView = (AudioWaveView) findViewById(R.id.audioView);
        // The waveform setup is queued on the view rather than run inline, so it runs after
        // onCreate returns; the listeners and loader set inside it exist only from then on.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(ConvertAudioActivity.this);
                ConvertAudioActivity.this.audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                ConvertAudioActivity.this.audioWaveView.setStartAnchor(ConvertAudioActivity.this.getDrawable(
                        R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setEndAnchor(ConvertAudioActivity.this.getDrawable(R.drawable.ic_anchor_right_cut),
                        AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                ConvertAudioActivity.this.audioWaveView.setTextValuePullTogether(true);
                ConvertAudioActivity.this.audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onRangeChanging(float newStart, float newEnd, AudioWaveView.AdjustMode adjustMode) {
                        logger.log("RangeChanging: Range[", newStart, ",", newEnd, "], AdjustMode:", adjustMode);
                        if (videoView != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBar.setProgress(0);
                            videoView.seekTo(trimStart * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioWaveView.moveProgress(newStart, false);
                        updateTrimRange(ConvertAudioActivity.this, newStart / 1000f, newEnd / 1000f);
                    }

                    @Override
                    public void onFling(float v, AudioWaveView.FlingInfo flingInfo) {

                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onStopFling(boolean forced) {
                        logger.log("Stop Fling - ByForce: ", forced);
                    }

                    @Override
                    public void onTouchProgress(float progressMils, boolean inBar) {
                        logger.log("TouchProgress: ", progressMils);
                    }

                    @Override
                    public void onTouchDown(float progressMils, boolean inBar) {
                        logger.log("Touch Down Progress: ", progressMils, " - Touch In Bar: ", inBar);

                        // A tap moves the cursor only in FLEXIBLE thumb mode with no edit mode;
                        // the setup above selects TRIM edit mode, so while that mode holds a tap
                        // alone leaves the cursor where it is.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE
                                && audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.moveProgress(progressMils, true);
                        }
                    }

                    @Override
                    public void onTouchUp(float progressMils, boolean inBar) {
                        // A release outside the waveform's current minimum and maximum progress is
                        // ignored; inside them, wave and player move to the same absolute
                        // millisecond.
                        if (progressMils >= audioWaveView.getMinProgress() && progressMils <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(progressMils);
                            videoView.seekTo((int) progressMils);
                            logger.log("Touch Up Progress: ", progressMils, " - Touch In Bar: ", inBar);

                        }
                    }
                });

                // onComplete hides the spinner made visible in onCreate and puts the waveform
                // cursor at 0; subscribe starts the loader.
                audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onLoad() {
                        // The background step loads the waveform from the path.
                        audioWaveView.setAudioPath(ConvertAudioActivity.this.audioPath);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        audioWaveView.moveProgress(0, false);
                        loadingProgress.setVisibility(View.GONE);
                    }
                });
                audioLoader.subscribe();
            }
        });
        // No setupValues call here; the start button's bounds and value come from initTrimRange
        // once the player is prepared.
        startTrimButton = (IncDecImageButton) findViewById(R.id.incdec_left);

        startTrimButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT"
        );
        startTrimButton.setprecision("%.2f");
        startTrimButton.enableLongPress(true, true, 50L);
        startTrimButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {
                // Values are minutes.seconds, so the fractional part must stay below .60
                float Addcurrenttimevalue;
                // Acts only while start stays below end; otherwise the old value is restored.
                // Stepping up from 1.59 gives about 1.60, whose fraction passes the 0.599 test
                // (slack for float error) and rolls to 2.00; stepping down from 2.00 gives 1.99,
                // whose fraction times 100 is 99, so it becomes 1.59, and 0.99 becomes 0.59. Valid
                // values return without change.
                if (Float.parseFloat(startTrimButton.getValue()) < Float.parseFloat(endTrimButton.getValue())) {
                    Addcurrenttimevalue = (float) (newValue - ((int) newValue));
                    if (newValue > oldValue) {
                        if ((Addcurrenttimevalue >= 0.599)) {
                            startTrimButton.setFloatNumber((int) newValue + 1);
                        } else {
                            return;
                        }
                    } else {
                        Addcurrenttimevalue = (float) (Addcurrenttimevalue * 100);
                        if (Addcurrenttimevalue >= 60) {
                            if ((int) newValue > 0) {
                                startTrimButton.setFloatNumber((float) (((int) newValue) + 0.59));
                            } else {
                                startTrimButton.setFloatNumber((float) (0.59));

                            }

                        } else {
                            return;
                        }
                    }
                } else {
                    startTrimButton.setFloatNumber(oldValue);
                }
            }
        });
        startTrimButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the start value as milliseconds: 1.35 gives minute 1 and
                // Math.round(35.0) seconds, so 95 s and 95000 ms; the rounding absorbs float error
                // such as 0.35 reading as 34.99, and seconds above 60 become 59. The wave's
                // minimum, its cursor and trimStart follow, while trimEnd is kept.
                if (Float.parseFloat(startTrimButton.getValue()) < Float.parseFloat(endTrimButton.getValue())) {
                    float Addcurrenttimevalue = Float.parseFloat(startTrimButton.getValue());
                    int minutes = (int) Addcurrenttimevalue;
                    float decimalValue = (Addcurrenttimevalue - minutes);
                    float d = decimalValue * 100;
                    int seconds = Math.round(d);
                    int currenttimeappend;
                    if (seconds <= 60) {
                        currenttimeappend = (minutes * 60) + seconds;
                    } else {
                        currenttimeappend = (minutes * 60) + 59;
                    }
                    currenttimeappend = (int) (currenttimeappend * 1000f);
                    currenttimeappend = Math.round((int) currenttimeappend);
                    audioWaveView.setMinProgress(currenttimeappend);
                    if (videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBar.setProgress(0);
                        videoView.seekTo(trimStart * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.moveProgress(currenttimeappend, false);
                    // Integer division by 1000 turns the milliseconds back into whole seconds,
                    // e.g. 95000 gives 95.
                    updateTrimRange(ConvertAudioActivity.this, currenttimeappend / 1000, trimEnd);
                }
            }
        });

        endTrimButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        endTrimButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT"
        );
        // Placeholder bounds and value for the end button; initTrimRange replaces them through
        // setupValues once the player is prepared.
        endTrimButton.setupValues(0, 120, 0.01f, 98.57f);
        endTrimButton.setprecision("%.2f");
        endTrimButton.enableLongPress(true, true, 50L);
        endTrimButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton incDecImageButton, float oldValue, float newValue) {
                float Addcurrenttimevalue;
                // Same minutes.seconds rules as the start button, guarded by end staying above
                // start. Here the downward step compares the raw fraction with 0.5999 instead of
                // scaling by 100, e.g. 3.00 minus 0.01 gives fraction 0.99 and becomes 2.59.
                if (Float.parseFloat(endTrimButton.getValue()) > Float.parseFloat(startTrimButton.getValue())) {
                    Addcurrenttimevalue = (float) (newValue - ((int) newValue));
                    if (newValue > oldValue) {
                        if ((Addcurrenttimevalue >= 0.5999)) {
                            endTrimButton.setFloatNumber((int) newValue + 1);
                        } else {
                            return;
                        }
                    } else {
                        if (Addcurrenttimevalue >= 0.5999) {
                            if ((int) newValue > 0) {
                                endTrimButton.setFloatNumber((float) (((int) newValue) + 0.59));
                            } else {
                                endTrimButton.setFloatNumber((float) (0.59));
                            }
                        } else {
                            return;
                        }
                    }
                } else {
                    endTrimButton.setFloatNumber(oldValue);
                }

            }
        });

        endTrimButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same conversion as the start click, e.g. 3.05 gives 185 s and 185000 ms. This
                // path sets the wave's maximum and trimEnd, keeps trimStart, and returns the
                // cursor to the range start.
                if (Float.parseFloat(endTrimButton.getValue()) > Float.parseFloat(startTrimButton.getValue())) {
                    float Addcurrenttimevalue = Float.parseFloat(endTrimButton.getValue());
                    int minutes = (int) Addcurrenttimevalue;
                    float decimalValue = (Addcurrenttimevalue - minutes);
                    float d = decimalValue * 100;
                    int seconds = Math.round(d);
                    int currenttimeappend;
                    if (seconds <= 60) {
                        currenttimeappend = (minutes * 60) + seconds;
                    } else {
                        currenttimeappend = (minutes * 60) + 59;
                    }
                    currenttimeappend = (int) (currenttimeappend * 1000f);
                    currenttimeappend = Math.round((int) currenttimeappend);
                    audioWaveView.setMaxProgress(currenttimeappend);
                    if (videoView != null) {
                        handler.removeCallbacks(progressUpdater);
                        seekBar.setProgress(0);
                        videoView.seekTo(trimStart * 1000);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    audioWaveView.moveProgress(trimStart * 1000, false);
                    updateTrimRange(ConvertAudioActivity.this, trimStart, currenttimeappend / 1000);
                }
            }
        });
    }

    /**
     * Stops polling, pauses and rewinds player, seek bar and waveform to trimStart, and shows the
     * play icon. It runs on completion and in onPause, so leaving the screen leaves playback
     * paused at the range start.
     */
    public final void resetPlayback() {
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
        videoView.seekTo(trimStart * 1000);
        videoView.pause();
        audioWaveView.moveProgress(trimStart * 1000, false);
        imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same null and completed guard as onBackPressed.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int minMils, boolean cutMode) {
        android.os.Handler handle = new android.os.Handler(getMainLooper());
        handle.post(ConvertAudioNoopTask.instance);
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadError(Exception e) {
        // Reported by the waveform through the AudioListener registered in the posted setup; the
        // only response is a short toast.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetPlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        audioWaveView.setProgress(0f);
        audioWaveView.setMinProgress(0f);
        audioWaveView.setMaxProgress(videoDurationSeconds * 1000);
    }

}
