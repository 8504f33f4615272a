/*
 * An Android screen that plays one audio file through a VideoView and lets the user pick a trim
 * range on a waveform, with two minutes.seconds step buttons, a seek bar and a time label kept in
 * step. onCreate reads intent extras according to the "Type" extra, then wires the player, the
 * seek bar, the waveform (configured in a post after layout) and both buttons. Once the player is
 * prepared, initTrimRange selects the whole duration; later range changes from anchor drags,
 * button clicks or stored positions all pass through applyTrimRange, which rewrites startSeconds,
 * endSeconds and trimLength and refreshes the bar, label and buttons. progressRunnable follows
 * playback on the main-thread handler, re-posting itself every 100 ms until the range end, and
 * resetPlayback and most handlers cancel it and rewind to the range start.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.TrimAudioNoopTask;
import app.audio.AudioFileInfo;
import app.audio.ItemList;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

/**
 * Implements AudioWaveView.AudioListener so the waveform view can report load errors, loading
 * start and progress here; the fields are public because the static applyTrimRange writes them
 * through an instance.
 */
public class TrimAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    /**
     * Converts the whole-second range fields into the millisecond positions VideoView, the seek
     * bar and the waveform use; for example startSeconds 5 becomes seekTo(5000).
     */
    private static final int MILLIS_IN_SEC = 1000;
    /**
     * Range state in whole seconds: startSeconds and endSeconds bound the selection, trimLength is
     * always recomputed as their difference, and totalSeconds is the player duration truncated to
     * seconds.
     */
    public int totalSeconds, startSeconds, endSeconds, trimLength, maxSeconds;
    /**
     * Settings copied from intent extras; which of these are filled depends on the mode chosen in
     * onCreate, so most stay null in the other modes.
     */
    public String audioPath, nameWithoutExtension, audioExtension, mimeType, actionType, originalAudioPath, secondNameWithoutExtension, secondMimeType, bitrateKey, bitrateValue, frequency, bitrateSpinnerValue, frequencySpinnerValue, channel;
    /**
     * Index into audioFiles of the entry being trimmed, read from the "pos" extra in the
     * list-based modes.
     */
    public int selectedIndex;
    public List<AudioFileInfo> audioFiles;
    /**
     * secondStartPosition and secondEndPosition are in seconds; 99999 in either one means no
     * earlier range was stored, and onComplete then leaves the full length selected.
     */
    public int splitPosition, secondStartPosition, secondEndPosition;
    public WaveUtils logger;
    public SeekBar seekBar;

    public TextView videoLengthText;

    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;

    /**
     * Used only as an audio player; its prepared callback is what makes the duration available to
     * initTrimRange.
     */
    public VideoView videoView;

    public AudioWaveView audioWaveView;

    public ProgressBar progressBar;

    public IncDecImageButton leftButton;

    public IncDecImageButton rightButton;

    @BindView(R.id.imgPlay)
    public ImageView imgPlay;

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_download)
    public ImageView iv_download;
    /**
     * Bound to the main looper so progressRunnable and all the calls it makes run on the UI
     * thread.
     */
    public Handler handler;
    public static final int ZERO = 0;
    /**
     * Stays null until the post on audioWaveView runs, which is why onDestroy and onBackPressed
     * check it before use.
     */
    public AsyncLoader waveLoader;

    /**
     * Sets defaults before onCreate runs; the empty strings match the defaults later passed to
     * getString in insert mode.
     */
    public TrimAudioActivity() {
        totalSeconds = 0;
        trimLength = 0;
        startSeconds = 0;
        endSeconds = 0;
        secondStartPosition = 0;
        secondEndPosition = 0;
        // Ten hours, in seconds.
        maxSeconds = 36000;
        originalAudioPath = "";
        secondNameWithoutExtension = "";
        secondMimeType = "";
        handler = new Handler(Looper.getMainLooper());

    }

    public BottomSheetDialog downloadDialog;

    /**
     * Percentage passed in by the volume batch mode; 100 is kept when that mode sends no "volume"
     * extra or another mode is active.
     */
    public int volume =100;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_audio);
        // Must follow setContentView and come before iv_back, iv_download, imgPlay or
        // txtVideoTrimSeconds is touched, because only this call fills those annotated fields.
        ButterKnife.bind(this);
        logger = new WaveUtils();
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        seekBar = findViewById(R.id.seekBarVideo);
        videoLengthText = findViewById(R.id.txtVideoLength);
        videoView = findViewById(R.id.videoView);

        // Filled only in the four list-based modes; the insert and default modes leave it empty.
        audioFiles = new ArrayList<AudioFileInfo>();
        // The "Type" string selects which extras are read; the four list-based branches share one
        // shape and differ only in the extra settings they pick up.
        if (getIntent().getExtras() != null) {
            actionType = getIntent().getExtras().getString("Type");
            if (actionType.equals("MergeAudio")) {
                ItemList selectedfiles = (ItemList)getIntent().getSerializableExtra("selectedfiles");
                audioFiles.addAll(selectedfiles.items);
                selectedIndex = getIntent().getExtras().getInt("pos");
                // selectedIndex has to be a valid index into the list sent in "selectedfiles",
                // because the path of that entry is the one played and trimmed.
                AudioFileInfo file = audioFiles.get(selectedIndex);

                audioPath = file.path;


                // The list and insert modes swap the back and download icons for close and done
                // icons.
                iv_back.setBackgroundResource(R.drawable.round_close);
                iv_download.setBackgroundResource(R.drawable.round_done);
            } else if (actionType.equals("BatchConvertAudio")) {
                ItemList selectedfiles = (ItemList)getIntent().getSerializableExtra("selectedfiles");
                audioFiles.addAll(selectedfiles.items);
                selectedIndex = getIntent().getExtras().getInt("pos");
                AudioFileInfo file = audioFiles.get(selectedIndex);
                audioPath = file.path;
                iv_back.setBackgroundResource(R.drawable.round_close);
                iv_download.setBackgroundResource(R.drawable.round_done);
            } else if (actionType.equals("BatchVolumeBoostAudio")) {
                ItemList selectedfiles = (ItemList)getIntent().getSerializableExtra("selectedfiles");
                audioFiles.addAll(selectedfiles.items);
                selectedIndex = getIntent().getExtras().getInt("pos");
                volume = getIntent().getExtras().getInt("volume",100);
                AudioFileInfo file = audioFiles.get(selectedIndex);
                audioPath = file.path;
                iv_back.setBackgroundResource(R.drawable.round_close);
                iv_download.setBackgroundResource(R.drawable.round_done);
            } else if (actionType.equals("BatchCompressAudio")) {
                ItemList selectedfiles = (ItemList)getIntent().getSerializableExtra("selectedfiles");
                audioFiles.addAll(selectedfiles.items);
                selectedIndex = getIntent().getExtras().getInt("pos");
                // Each compression setting falls back to the default shown when its extra is
                // absent, so a bare request compresses at 64k, 8000 Hz and one channel.
                bitrateKey = getIntent().getExtras().getString("bitrate","-b:a");
                bitrateValue = getIntent().getExtras().getString("bitrate_val","64k");
                bitrateSpinnerValue = getIntent().getExtras().getString("bitrate_val_spinner","64kb/s CBR");
                frequency = getIntent().getExtras().getString("frequency","8000");
                frequencySpinnerValue = getIntent().getExtras().getString("frequency_val_spinner","8000Hz");
                channel = getIntent().getExtras().getString("channel","1");
                AudioFileInfo file = audioFiles.get(selectedIndex);
                audioPath = file.path;
                iv_back.setBackgroundResource(R.drawable.round_close);
                iv_download.setBackgroundResource(R.drawable.round_done);
            } else if (actionType.equals("audioInsert_second_audio_add")) {
                // In insert mode the file trimmed here is the second audio from "AudioPath_2",
                // while the first file's path is kept in originalAudioPath.
                audioPath = getIntent().getExtras().getString("AudioPath_2");
                nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
                audioExtension = getIntent().getExtras().getString("AudioExtension");
                mimeType = getIntent().getExtras().getString("AudioMimeType");
                originalAudioPath = getIntent().getExtras().getString("AudioPath", "");
                secondNameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension_2", "");
                secondMimeType = getIntent().getExtras().getString("AudioMimeType_2", "");
                getIntent().getExtras().getString("AudioDuration_2", "");
                splitPosition = getIntent().getExtras().getInt("mSplitPosition");
                // The 99999 defaults mark the stored range as unset, matching the check made once
                // the waveform has loaded.
                secondStartPosition = getIntent().getExtras().getInt("mStartPosition_2", 99999);
                secondEndPosition = getIntent().getExtras().getInt("mEndPosition_2", 99999);
                iv_back.setBackgroundResource(R.drawable.round_close);
                iv_download.setBackgroundResource(R.drawable.round_done);
            } else {
                // Any other type reads the single-file extras and keeps no stored range, so the
                // full length is selected after loading.
                audioPath = getIntent().getExtras().getString("AudioPath");
                nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
                audioExtension = getIntent().getExtras().getString("AudioExtension");
                mimeType = getIntent().getExtras().getString("AudioMimeType");
            }
        }

        // The path is parsed as a URI, so plain file paths and content URIs both reach the player.
        videoView.setVideoURI(Uri.parse(audioPath));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration is known only once the player is prepared, so the initial range and
                // button limits cannot be set any earlier.
                initTrimRange();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Playing to the end of the file rewinds to the range start and shows the play
                // icon, through the same path onPause uses.
                resetPlayback();

            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch) {
            }

            // Starting a drag cancels the progress loop, resets the bar to 0 over a span of
            // trimLength milliseconds, rewinds to the range start and pauses, so any drag begins
            // from the selection start.
            public void onStartTrackingTouch(SeekBar seek) {
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    seekBar.setMax(trimLength * MILLIS_IN_SEC);
                    seekBar.setProgress(ZERO);
                    videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                    videoView.pause();

                    imgPlay.setBackgroundResource(R.drawable.play_round);
                }
            }

            // Bar progress is an offset inside the range, so the target is start plus progress:
            // start 12 s and progress 3500 give seekTo(15500); the progress loop is not restarted
            // here.
            public void onStopTrackingTouch(SeekBar seek) {
                handler.removeCallbacks(progressRunnable);
                videoView.seekTo(startSeconds * MILLIS_IN_SEC + seekBar.getProgress());
            }
        });

        audioWaveView = findViewById(R.id.audioView);
        // Runs after the view is laid out so the waveform has its size before anchors are set and
        // the audio is loaded.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(TrimAudioActivity.this);
                audioWaveView.setModeEdit(AudioWaveView.EditMode.TRIM);
                audioWaveView.setLeftAnchorImage(TrimAudioActivity.this.getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setRightAnchorImage(TrimAudioActivity.this.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setTextValuePullTogether(true);

                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {

                    @Override
                    public void onTouchDown(float touchProgress, boolean touchInBar) {
                        logger.log("Touch Down Progress: ", touchProgress, " - Touch In Bar: ", touchInBar);
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE &&
                                audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.moveProgress(touchProgress,true);
                        }
                    }


                    @Override
                    public void onTouchUp(float touchProgress, boolean touchInBar) {
                        if (touchProgress >= audioWaveView.getMinProgress() &&
                                touchProgress <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(touchProgress);
                            videoView.seekTo((int) touchProgress);
                            logger.log("Touch Up Progress: ", touchProgress, " - Touch In Bar: ", touchInBar);
                        }
                    }

                    @Override
                    public void onTouchProgress(float touchProgress, boolean touchInAnchorLeft) {
                        logger.log("TouchProgress: ", touchProgress);
                    }

                    @Override
                    public void onInteractionEnd() {

                    }

                    @Override
                    public void onFling(float velocity, AudioWaveView.FlingInfo flingInfo) {

                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onStopFling(boolean byForce) {
                        logger.log("Stop Fling - ByForce: ", byForce);
                    }

                    @Override
                    public void onRangeChanging(float leftSelector, float rightSelector, AudioWaveView.AdjustMode mAdjustMode) {
                        logger.log("RangeChanging: Range[", leftSelector, ",", rightSelector, "], AdjustMode:", mAdjustMode);
                        if (videoView != null) {
                            handler.removeCallbacks(progressRunnable);
                            seekBar.setProgress(ZERO);
                            videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.play_round);
                        }
                        audioWaveView.moveProgress(leftSelector,false);
                        // Selectors arrive in milliseconds and are turned into seconds here;
                        // applyTrimRange then drops the fraction, so 12750 ms becomes 12.75 and
                        // then 12 s.
                        float leftSecond = (float) (leftSelector / 1000f);
                        float rightSecond = (float) (rightSelector / 1000f);
                        applyTrimRange(TrimAudioActivity.this,leftSecond, rightSecond);
                    }
                });
                // onLoad does the waveform load for the path, and onComplete then restores any
                // stored range for the current mode, or puts the playhead at 0, before hiding the
                // spinner.
                waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {

                    @Override
                    public void onComplete() {
                        logger.log("Loading complete");
                        // List entries store their range in seconds; they are multiplied by 1000
                        // for the waveform, and 99999 at either end means the entry has no stored
                        // range.
                        if (actionType.equals("MergeAudio")) {
                            AudioFileInfo file = audioFiles.get(selectedIndex);
                            if (file.startPosition != 99999 && file.endPosition != 99999) {
                                // For example, an entry stored as 5 to 20 gives setRange(5000,
                                // 20000), and then applyTrimRange(5, 20) shows "00:05 - 00:20".
                                audioWaveView.setRange(
                                        file.startPosition * 1000,
                                        file.endPosition * 1000
                                );

                                if (videoView != null) {
                                    handler.removeCallbacks(progressRunnable);
                                    seekBar.setProgress(ZERO);
                                    videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                                    videoView.pause();
                                    imgPlay.setBackgroundResource(R.drawable.play_round);
                                }
                                // The playhead is parked on the restored range start, the same
                                // place the player was sent to.
                                audioWaveView.moveProgress(file.startPosition * 1000,false);
                                applyTrimRange(TrimAudioActivity.this, file.startPosition, file.endPosition);
                            } else {
                                audioWaveView.moveProgress((float) 0 * 1000f,false);
                            }


                        } else if (actionType.equals("BatchConvertAudio")) {
                            AudioFileInfo file = audioFiles.get(selectedIndex);
                            if (file.startPosition != 99999 && file.endPosition != 99999) {
                                audioWaveView.setRange(
                                        file.startPosition * 1000,
                                        file.endPosition * 1000
                                );

                                if (videoView != null) {
                                    handler.removeCallbacks(progressRunnable);
                                    seekBar.setProgress(ZERO);
                                    videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                                    videoView.pause();
                                    imgPlay.setBackgroundResource(R.drawable.play_round);
                                }
                                audioWaveView.moveProgress(file.startPosition * 1000,false);
                                applyTrimRange(TrimAudioActivity.this, file.startPosition, file.endPosition);
                            } else {
                                audioWaveView.moveProgress((float) 0 * 1000f,false);
                            }


                        } else if (actionType.equals("BatchVolumeBoostAudio")) {
                            AudioFileInfo file = audioFiles.get(selectedIndex);
                            if (file.startPosition != 99999 && file.endPosition != 99999) {
                                audioWaveView.setRange(
                                        file.startPosition * 1000,
                                        file.endPosition * 1000
                                );

                                if (videoView != null) {
                                    handler.removeCallbacks(progressRunnable);
                                    seekBar.setProgress(ZERO);
                                    videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                                    videoView.pause();
                                    imgPlay.setBackgroundResource(R.drawable.play_round);
                                }
                                audioWaveView.moveProgress(file.startPosition * 1000,false);
                                applyTrimRange(TrimAudioActivity.this, file.startPosition, file.endPosition);
                            } else {
                                audioWaveView.moveProgress((float) 0 * 1000f,false);
                            }


                        } else if (actionType.equals("BatchCompressAudio")) {
                            AudioFileInfo file = audioFiles.get(selectedIndex);
                            if (file.startPosition != 99999 && file.endPosition != 99999) {
                                audioWaveView.setRange(
                                        file.startPosition * 1000,
                                        file.endPosition * 1000
                                );

                                if (videoView != null) {
                                    handler.removeCallbacks(progressRunnable);
                                    seekBar.setProgress(ZERO);
                                    videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                                    videoView.pause();
                                    imgPlay.setBackgroundResource(R.drawable.play_round);
                                }
                                audioWaveView.moveProgress(file.startPosition * 1000,false);
                                applyTrimRange(TrimAudioActivity.this, file.startPosition, file.endPosition);
                            } else {
                                audioWaveView.moveProgress((float) 0 * 1000f,false);
                            }


                        } else if (actionType.equals("audioInsert_second_audio_add")) {
                            // Insert mode takes its stored range from the extras, not from a list
                            // entry, and seeks straight to that start because startSeconds is not
                            // yet updated.
                            if (secondStartPosition != 99999 && secondEndPosition != 99999) {
                                audioWaveView.setRange(
                                        secondStartPosition * 1000,
                                        secondEndPosition * 1000
                                );

                                if (videoView != null) {
                                    handler.removeCallbacks(progressRunnable);
                                    seekBar.setProgress(ZERO);
                                    videoView.seekTo(secondStartPosition * MILLIS_IN_SEC);
                                    videoView.pause();
                                    imgPlay.setBackgroundResource(R.drawable.play_round);
                                }
                                audioWaveView.moveProgress(secondStartPosition * 1000,false);
                                applyTrimRange(TrimAudioActivity.this, secondStartPosition, secondEndPosition);
                            } else {
                                audioWaveView.moveProgress((float) 0 * 1000f,false);
                            }


                        } else {
                            audioWaveView.moveProgress((float) 0 * 1000f,false);
                        }
                        // The spinner shown in onCreate is hidden only here, so it stays visible
                        // until the waveform has finished loading.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReady() {

                    }

                    @Override
                    public void onLoad() {
                        // The background step loads the waveform from the path.
                        audioWaveView.setAudioPath(audioPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Starts the loader; nothing in the callbacks above runs before this call.
                waveLoader.subscribe();
            }
        });

        // The left button holds the range start as a minutes.seconds float, so 1.30 means one
        // minute thirty seconds, not 1.3 minutes.
        leftButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        leftButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        leftButton.setprecision("%.2f");
        // Holding a step arrow repeats the step every 50 ms.
        leftButton.enableLongPress(true, true, 50L);
        leftButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton btn, float oldVal, float newVal) {
                float leftButtonVal = Float.parseFloat(leftButton.getValue());
                float rightButtonVal = Float.parseFloat(rightButton.getValue());
                if (leftButtonVal < rightButtonVal) {
                    if (newVal > oldVal) {
                        int sec = (int) newVal;
                        float lastVal = (float) (newVal - sec);
                        float actualVal = lastVal;
                        // Rollover upward: 0.59 plus 0.01 gives a fraction of 0.60, so the value
                        // becomes 1.00; the limit sits just below 0.6, so a fraction that float
                        // arithmetic makes slightly under 0.60 still rolls over.
                        if (actualVal >= 0.599) {
                            leftButton.setFloatNumber(sec + 1);
                        }
                    } else {
                        int sec = (int) newVal;
                        float lastVal = (float) (newVal - sec);
                        // Going down from a whole minute, 2.00 minus 0.01 is 1.99; the fraction
                        // times 100 is 99, at least 60, so the value becomes 1.59.
                        float actualVal = lastVal * 100;
                        if (actualVal >= 60) {
                            if (sec > 0) {
                                leftButton.setFloatNumber((float) (sec + 0.59));
                            } else {
                                leftButton.setFloatNumber(0.59f);
                            }
                        }
                    }
                } else {
                    leftButton.setFloatNumber(oldVal);
                }

            }
        });
        leftButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View iv) {
                float leftButtonVal = Float.parseFloat(leftButton.getValue());
                float rightButtonVal = Float.parseFloat(rightButton.getValue());
                if (leftButtonVal < rightButtonVal) {
                    // the button value is minutes.seconds
                    float currentNumber = Float.parseFloat(leftButton.getValue());
                    int min = (int) currentNumber;
                    int sec = Math.round((currentNumber - min) * 100);
                    int totalSec = min * 60;
                    if (sec <= 60) {
                        totalSec = totalSec + sec;
                    } else {
                        totalSec = totalSec + 59;
                    }
                    totalSec = Math.round(totalSec * MILLIS_IN_SEC);
                    // The waveform's lower bound moves first, then playback is stopped, the
                    // playhead goes to the new start, and the range is applied in whole seconds
                    // with the end unchanged.
                    audioWaveView.setMinProgress(totalSec);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(ZERO);
                        videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.play_round);
                    }
                    audioWaveView.moveProgress(totalSec,false);
                    applyTrimRange(TrimAudioActivity.this, (int) totalSec / 1000, endSeconds);
                }

            }
        });
        rightButton = (IncDecImageButton) findViewById(R.id.incdec_right);
        rightButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        // Placeholder bounds and value; initTrimRange replaces them with the real duration once
        // the player is prepared.
        rightButton.setupValues(0f, 120f, 0.01f, 98.57f);
        rightButton.setprecision("%.2f");
        rightButton.enableLongPress(true, true, 50L);
        rightButton.setOnValueChangeListener(new IncDecImageButton.OnValueChangeListener() {
            @Override
            public void onValueChange(IncDecImageButton btn, float oldVal, float newVal) {
                float rightButtonVal = Float.parseFloat(rightButton.getValue());
                float leftButtonVal = Float.parseFloat(leftButton.getValue());
                if (rightButtonVal > leftButtonVal) {
                    if (newVal > oldVal) {
                        int sec = (int) newVal;
                        float lastVal = (float) (newVal - sec);
                        float actualVal = lastVal;
                        if (actualVal >= 0.5999) {
                            rightButton.setFloatNumber(sec + 1);
                        }
                    } else {
                        int sec = (int) newVal;
                        float lastVal = (float) (newVal - sec);
                        float actualVal = lastVal;
                        if (actualVal >= 0.5999) {
                            if (sec > 0) {
                                rightButton.setFloatNumber((float) (sec + 0.59));
                            } else {
                                rightButton.setFloatNumber(0.59f);
                            }
                        }
                    }
                } else {
                    rightButton.setFloatNumber(oldVal);
                }

            }
        });
        rightButton.setOnClickListener(new IncDecImageButton.OnClickListener() {
            @Override
            public void onClick(View iv) {
                float rightButtonVal = Float.parseFloat(rightButton.getValue());
                float leftButtonVal = Float.parseFloat(leftButton.getValue());
                if (rightButtonVal > leftButtonVal) {
                    float currentNumber = Float.parseFloat(rightButton.getValue());
                    int min = (int) currentNumber;
                    int sec = Math.round((currentNumber - min) * 100);
                    int totalSec = min * 60;

                    if (sec <= 60) {
                        totalSec = totalSec + sec;
                    } else {
                        totalSec = totalSec + 59;
                    }
                    totalSec = Math.round(totalSec * MILLIS_IN_SEC);
                    audioWaveView.setMaxProgress(totalSec);
                    if (videoView != null) {
                        handler.removeCallbacks(progressRunnable);
                        seekBar.setProgress(ZERO);
                        videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                        videoView.pause();
                        imgPlay.setBackgroundResource(R.drawable.play_round);
                    }
                    // After a change to the end the playhead returns to the unchanged start, not
                    // to the new end.
                    audioWaveView.moveProgress(startSeconds * MILLIS_IN_SEC,false);
                    applyTrimRange(TrimAudioActivity.this, startSeconds, (int) totalSec / 1000);
                }

            }
        });
    }

    /**
     * Selects the whole file: duration milliseconds are truncated, so 95400 ms gives 95 s, and the
     * range becomes 0 to 95 with trimLength 95.
     */
    public final void initTrimRange() {
        totalSeconds = videoView.getDuration() / MILLIS_IN_SEC;

        startSeconds = ZERO;
        endSeconds = totalSeconds;
        trimLength = totalSeconds;

        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(trimLength * MILLIS_IN_SEC);

        videoView.seekTo(startSeconds * MILLIS_IN_SEC);
        // Padding to two digits and parsing back leaves the number unchanged; the minutes and
        // seconds come from /60 and %60, so 95 gives 1 and 35.
        String startMinutes = String.valueOf(startSeconds);
        if (startSeconds < 10) {
            startMinutes = "0" + startSeconds;
        }

        int leftMin = (int) Integer.parseInt(startMinutes) / 60;
        int leftSec = (int) Integer.parseInt(startMinutes) % 60;

        String endMinutes = String.valueOf(endSeconds);
        if (endSeconds < 10) {
            endMinutes = "0" + endSeconds;
        }

        int rightMin = (int) Integer.parseInt(endMinutes) / 60;
        int rightSec = (int) Integer.parseInt(endMinutes) % 60;
        // With a 95 s file the label reads "00:00 - 01:35".
        txtVideoTrimSeconds.setText(String.format(
                Locale.US, "%02d:%02d - %02d:%02d", leftMin, leftSec, rightMin, rightSec));
        // Both buttons get the file length in minutes.seconds as their upper bound, 1.35 for 95 s;
        // the left starts at 0 and the right starts at that bound.
        leftButton.setupValues(
                0f,
                Float.parseFloat(String.format(Locale.US, "%02d.%02d", rightMin, rightSec)),
                0.01f,
                0f);
        leftButton.setFloatNumber(Float.parseFloat(String.format(Locale.US, "%02d.%02d", leftMin, leftSec)));
        rightButton.setupValues(
                0f,
                Float.parseFloat(String.format(Locale.US, "%02d.%02d", rightMin, rightSec)),
                0.01f,
                Float.parseFloat(String.format(Locale.US, "%02d.%02d", rightMin, rightSec)));
        rightButton.setFloatNumber(Float.parseFloat(String.format(Locale.US, "%02d.%02d", rightMin, rightSec)));
    }

    /**
     * Every range change passes through here; the selector values are in seconds and their
     * fractions are dropped.
     */
    public static void applyTrimRange(TrimAudioActivity instance, float leftSelector, float rightSelector) {
        // For example, 12.75 and 47.2 give start 12 and end 47, trimLength 35 and a bar max of
        // 35000; the label reads "00:12 - 00:47" and the buttons show 0.12 and 0.47.
        instance.startSeconds = (int) leftSelector;
        instance.endSeconds = (int) rightSelector;
        instance.videoView.seekTo(instance.startSeconds * MILLIS_IN_SEC);
        instance.trimLength = instance.endSeconds - instance.startSeconds;
        // The bar is rescaled to the new span and zeroed, so its progress always counts
        // milliseconds from the range start.
        instance.seekBar.setMax(instance.trimLength * MILLIS_IN_SEC);
        instance.seekBar.setProgress(ZERO);

        instance.videoView.seekTo(instance.startSeconds * MILLIS_IN_SEC);
        String leftMinutes = String.valueOf(instance.startSeconds);
        if (instance.startSeconds < 10) {
            leftMinutes = "0" + instance.startSeconds;
        }

        int leftMin = (int) Integer.parseInt(leftMinutes) / 60;
        int leftSec = (int) Integer.parseInt(leftMinutes) % 60;

        String rightMinutes = String.valueOf(instance.endSeconds);
        if (instance.endSeconds < 10) {
            rightMinutes = "0" + instance.endSeconds;
        }

        int rightMin = (int) Integer.parseInt(rightMinutes) / 60;
        int rightSec = (int) Integer.parseInt(rightMinutes) % 60;
        instance.txtVideoTrimSeconds.setText(String.format(
                Locale.US, "%02d:%02d - %02d:%02d", leftMin, leftSec, rightMin, rightSec));

        // The buttons receive the same minutes.seconds values as the label, so a later click
        // converts them back to the same whole seconds.
        instance.leftButton.setFloatNumber(Float.parseFloat(String.format(Locale.US, "%02d.%02d", leftMin, leftSec)));
        instance.rightButton.setFloatNumber(Float.parseFloat(String.format(Locale.US, "%02d.%02d", rightMin, rightSec)));
    }

    /**
     * Drives the playback display: progress is the player position minus the range start, the
     * label and waveform playhead follow it, and the runnable re-posts itself every 100 ms until
     * the range end.
     */
    public Runnable progressRunnable = new Runnable() {
        public void run() {
            // Reaching the end stops the loop, since this branch does not re-post: with start 10 s
            // and length 20 s the max is 20000, and a position of 30050 ms sets progress 20050,
            // which the SeekBar clamps to 20000, so the next tick takes this branch.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress(videoView.getCurrentPosition() - startSeconds * MILLIS_IN_SEC);
                // The final time is written briefly before the label is reset to "00:00" below.
                videoLengthText.setText(logger.formatTime(seekBar.getProgress()) + "");
                videoView.seekTo(startSeconds * MILLIS_IN_SEC);
                videoView.pause();
                seekBar.setProgress(0);
                audioWaveView.moveProgress(startSeconds * MILLIS_IN_SEC,false);
                videoLengthText.setText("00:00");

                imgPlay.setBackgroundResource(R.drawable.play_round);
            } else {
                seekBar.setProgress(videoView.getCurrentPosition() - startSeconds * MILLIS_IN_SEC);
                videoLengthText.setText(logger.formatTime(seekBar.getProgress()) + "");
                audioWaveView.moveProgress(startSeconds * MILLIS_IN_SEC + seekBar.getProgress(),false);
                handler.postDelayed(this, 100);
            }

        }
    };

    /**
     * Shared by the completion listener and onPause; it cancels any pending tick before rewinding,
     * so a queued tick cannot move the bar or playhead after the reset.
     */
    public final void resetPlayback() {
        handler.removeCallbacks(progressRunnable);
        seekBar.setProgress(ZERO);
        videoView.seekTo(startSeconds * MILLIS_IN_SEC);
        videoView.pause();
        audioWaveView.moveProgress(startSeconds * MILLIS_IN_SEC,false);
        imgPlay.setBackgroundResource(R.drawable.play_round);
    }

    @Override
    public void onLoadError(Exception e) {
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadingProgress(int progress, boolean touchInAnchorLeft) {
        (new Handler(this.getMainLooper())).post(TrimAudioNoopTask.INSTANCE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetPlayback();
    }

    @Override
    public void onBackPressed() {
        if (waveLoader != null && waveLoader.completed) {
            waveLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        audioWaveView.setProgress(0);
        audioWaveView.setMinProgress(0);
        audioWaveView.setMaxProgress(totalSeconds * MILLIS_IN_SEC);
    }
}
