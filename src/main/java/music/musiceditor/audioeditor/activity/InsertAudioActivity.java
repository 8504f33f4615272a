/*
 * Plays an audio file through a VideoView and lets the user pick a playback span on an
 * AudioWaveView and an insert point on a RangeSeekBar. It hands the chosen values to other screens
 * for trimming, choosing a second clip or exporting. Paths, names and positions arrive as intent
 * extras and go back out under the same keys. Once the player is prepared, setupSplitUi fills in
 * durations and labels. Later range changes on the wave view set startSecond, endSecond and
 * selectedDuration, which the play button, the seek bar listener and progressRunnable all read to
 * keep playback inside the span.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.listeners.InsertAudioExportListener;
import app.listeners.InsertAudioHideListener;
import app.listeners.InsertAudioNoopTask;
import app.listeners.InsertRangeListener;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaygoo.widget.RangeSeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class InsertAudioActivity extends AppCompatActivity implements AudioWaveView.AudioListener {
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;

    @BindView(R.id.imgPlay)
    public ImageView imgPlay;

    @BindView(R.id.sb_split)
    public RangeSeekBar sb_split;

    @BindView(R.id.tv_msg)
    public TextView tv_msg;

    @BindView(R.id.l_msg_insert_audio)
    public LinearLayout l_msg_insert_audio;

    @BindView(R.id.l_audio_2)
    public LinearLayout l_audio_2;

    @BindView(R.id.tv_name_audio)
    public TextView tv_name_audio;

    @BindView(R.id.tv_duration_audio)
    public TextView tv_duration_audio;



    public static final int DEFAULT_POSITION = 0;
    /**
     * startSecond and endSecond bound the span picked on the wave view in whole seconds, and
     * selectedDuration is their difference; splitPosition, startPosition2 and endPosition2 come
     * from intent extras and hold 99999 when the extra was absent.
     */
    public int startSecond = 0, endSecond = 0, durationSeconds = 0, selectedDuration = 0, maxSeconds = 10 * 60 * 60, startPosition2 = 0, endPosition2 = 0, splitPosition;
    /**
     * Main-thread handler that schedules progressRunnable; the paths that stop or rewind playback
     * remove the pending callback from it first.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Empty strings mean no second clip has been chosen; setupSplitUi and btn_iv_download_click
     * test secondAudioPath against "" to pick which UI or message to show.
     */
    public String secondAudioPath = "", secondAudioName = "", secondAudioMimeType = "", secondAudioDuration = "";
    public String audioPath, audioName, audioMimeType, audioExtension;

    /**
     * Created inside the wave view's posted setup, so it stays null until that runs; back handling
     * and onDestroy check both for null and for its completed flag.
     */
    public AsyncLoader audioLoader;
    public ProgressBar progressBar;
    public AudioWaveView audioWaveView;
    public WaveUtils logger;
    public BottomSheetDialog bottomDialog;
    public VideoView videoView;
    public SeekBar seekBar;
    public TextView videoLengthText;
    @Override
    public void onBackPressed() {
        // Back is acted on only once the loader has completed: the loader is disposed and the
        // activity closes. Before that the press does nothing.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();

            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        logger = new WaveUtils();

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Stays visible until the loader's onComplete hides it.
        progressBar.setVisibility(View.VISIBLE);


        seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        videoLengthText = (TextView) findViewById(R.id.txtVideoLength);
        videoView = (VideoView) findViewById(R.id.videoView);

        // The first clip's extras have no defaults; the second clip's strings default to "" and
        // the three positions to 99999, the value setupSplitUi treats as unset.
        if (getIntent().getExtras() != null){
            audioPath = getIntent().getExtras().getString("AudioPath");
            audioName = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");

            secondAudioPath = getIntent().getExtras().getString("AudioPath_2", "");
            secondAudioName = getIntent().getExtras().getString("nameWithoutExtension_2", "");
            secondAudioMimeType = getIntent().getExtras().getString("AudioMimeType_2", "");
            secondAudioDuration = getIntent().getExtras().getString("AudioDuration_2", "");

            splitPosition = getIntent().getExtras().getInt("mSplitPosition", 99999);
            startPosition2 = getIntent().getExtras().getInt("mStartPosition_2", 99999);
            endPosition2 = getIntent().getExtras().getInt("mEndPosition_2",99999);
        }

        videoView.setVideoURI(Uri.parse(audioPath));

        // The duration is known only once the player is prepared, so the split UI is built here
        // rather than directly in onCreate.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setupSplitUi();

            }
        });

        // At the end of the media, the updater stops and playback rewinds to the span start,
        // resetting the bar, the wave cursor and the play icon.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressRunnable);
                seekBar.setProgress(0);

                videoView.seekTo(startSecond * 1000);
                videoView.pause();
                audioWaveView.updateProgress(startSecond * 1000,false);
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Grabbing the bar pauses playback at the span start; the max is recomputed from
                // selectedDuration, so progress is a millisecond offset within the span.
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    seekBar.setMax(selectedDuration * 1000);
                    seekBar.setProgress(0);

                    videoView.seekTo(startSecond * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After a drag the updater stays stopped, and playback resumes only through the
                // play button. With startSecond 5 and progress 3000 the player seeks to 8000 ms.
                handler.removeCallbacks(progressRunnable);
                // The seek bar progress is measured from the selected start position
                videoView.seekTo((startSecond * 1000) + seekBar.getProgress());
            }
        });

        this.audioWaveView = (AudioWaveView) findViewById(R.id.audioView);
        // Final local copy so the anonymous classes below can refer to the view.
        final AudioWaveView audioWaveView = this.audioWaveView;
        // Queued on the view, so the listener, anchors and loader are set up after onCreate
        // returns rather than inside it.
        audioWaveView.post(new Runnable() {
            @Override
            public void run() {
                audioWaveView.setAudioListener(InsertAudioActivity.this);
                audioWaveView.setModeEdit(AudioWaveView.EditMode.NONE);

                audioWaveView.setLeftAnchorImage(InsertAudioActivity.this.getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setRightAnchorImage(InsertAudioActivity.this.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);

                audioWaveView.setTextValuePullTogether(true);

                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {
                    @Override
                    public void onTouchDown(float f, boolean z) {
                        InsertAudioActivity.this.logger.log("Touch Down Progress: ", Float.valueOf(f), " - Touch In Bar: ", Boolean.valueOf(z));
                        // A touch moves the cursor only in flexible thumb mode with no edit mode
                        // active; onCreate sets the edit mode to NONE.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE) {
                            if (audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                                audioWaveView.updateProgress(f, true);
                            }
                        }
                    }

                    @Override
                    public void onTouchUp(float f, boolean z) {
                        // Progress values are in milliseconds. A touch outside the current range
                        // is ignored; otherwise the player seeks to the same point.
                        if (f >= audioWaveView.getMinProgress() && f <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(f);
                            videoView.seekTo((int) f);
                            InsertAudioActivity.this.logger.log("Touch Up Progress: ", Float.valueOf(f), " - Touch In Bar: ", Boolean.valueOf(z));
                        }
                    }

                    @Override
                    public void onStartFling() {
                        InsertAudioActivity.this.logger.log("OnStart Fling");
                    }

                    @Override
                    public void onFling(float f, AudioWaveView.FlingInfo flingInfo) {
                    }

                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onRangeChanging(float f, float f2, AudioWaveView.AdjustMode adjustMode) {
                        InsertAudioActivity.this.logger.log("RangeChanging: Range[", Float.valueOf(f), ",", Float.valueOf(f2), "], AdjustMode:", adjustMode);

                        // Any range drag stops playback and rewinds to the old start before the
                        // new bounds are applied.
                        if (videoView != null) {
                            handler.removeCallbacks(progressRunnable);
                            seekBar.setProgress(0);

                            videoView.seekTo(startSecond * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }

                        audioWaveView.updateProgress(f, false);
                        // Range ends arrive in ms and are truncated to whole seconds. f=12750 and
                        // f2=30400 give startSecond 12, endSecond 30, selectedDuration 18 and a
                        // bar max of 18000.
                        startSecond = (int)(f/1000);
                        endSecond = (int)(f2/1000);

                        videoView.seekTo(startSecond * 1000);
                        selectedDuration = (endSecond - startSecond);
                        seekBar.setMax(selectedDuration * 1000);
                        seekBar.setProgress(0);

                        videoView.seekTo(startSecond * 1000);

                        // The "0" prefix for values under 10 does not change the parsed number. 7
                        // becomes "07", parses back to 7 and shows as 00:07, while 75 shows as
                        // 01:15.
                        String startSecondStr =  String.valueOf((int)startSecond);
                        startSecondStr = (startSecond<10)?"0"+startSecond:startSecondStr;
                        int minutes = Integer.parseInt(startSecondStr) / 60;
                        int seconds = Integer.parseInt(startSecondStr) % 60;

                        String endSecondStr =  String.valueOf((int) endSecond);
                        endSecondStr = (endSecond<10)?"0"+endSecond:endSecondStr;
                        int endMinutes = Integer.parseInt(endSecondStr) / 60;
                        int endSeconds = Integer.parseInt(endSecondStr) % 60;

                        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutes, seconds,endMinutes,endSeconds));

                    }

                    @Override
                    public void onTouchProgress(float f, boolean z) {
                        InsertAudioActivity.this.logger.log("TouchProgress: ", Float.valueOf(f));
                    }

                    @Override
                    public void onStopFling(boolean z) {
                        InsertAudioActivity.this.logger.log("Stop Fling - ByForce: ", Boolean.valueOf(z));
                    }
                });

                // The loader drives the wave view: onLoad hands it the path, and onComplete puts
                // the cursor at zero and hides the spinner. subscribe starts it.
                audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onLoad() {
                        audioWaveView.setAudioPath(audioPath);
                    }

                    @Override
                    public void onComplete() {
                        InsertAudioActivity.this.logger.log("Loading complete");
                        audioWaveView.updateProgress(0.0f,false);
                        progressBar.setVisibility(View.GONE);
                    }
                });

                audioLoader.subscribe();
            }
        });
    }

    /**
     * Runs from onPrepared, once the player knows its duration. It resets the span to the whole
     * clip and fixes the insert-point bar to 0..durationSeconds, then shows either the add-audio
     * prompt or the chosen second clip, with the saved insert point if one came in.
     */
    public final void setupSplitUi() {
        int duration = videoView.getDuration();
        // Milliseconds truncated to seconds; a 125900 ms clip gives 125.
        durationSeconds = (int) (duration / 1000);

        startSecond = 0;
        endSecond = durationSeconds;
        selectedDuration = durationSeconds;

        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(selectedDuration * 1000);
        videoView.seekTo(startSecond * 1000);

        String startSecondStr =  String.valueOf(startSecond);
        startSecondStr = (startSecond<10)?"0"+startSecond:startSecondStr;
        int minutes = Integer.parseInt(startSecondStr) / 60;
        int seconds = Integer.parseInt(startSecondStr) % 60;

        String endSecondStr =  String.valueOf(endSecond);
        endSecondStr = (endSecond<10)?"0"+endSecond:endSecondStr;
        int endMinutes = Integer.parseInt(endSecondStr) / 60;
        int endSeconds = Integer.parseInt(endSecondStr) % 60;
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutes, seconds,endMinutes,endSeconds));

        // The insert bar works in whole seconds, so its progress is the insert point in seconds.
        sb_split.setRange(0f, durationSeconds, sb_split.getMinInterval());
        sb_split.setEnabled(true);
        // With no second clip, the default insert point is the middle. Integer division runs
        // before rounding, so 125 s gives 62, which is formatted from 62000 ms.
        if (secondAudioPath.equals("")){
            l_msg_insert_audio.setVisibility(View.VISIBLE);
            l_audio_2.setVisibility(View.GONE);
            sb_split.setProgress(durationSeconds / 2);
            String timeStart = logger.formatTime(Math.round(durationSeconds / 2) * 1000);
            tv_msg.setText("Selected insert point: " + timeStart);
            sb_split.setIndicatorText(timeStart);
        }else {
            tv_name_audio.setText(secondAudioName);
            // The duration extra arrives as a string and is parsed to a long before formatting.
            tv_duration_audio.setText(secondAudioMimeType + " - " + logger.formatTime(Long.parseLong(secondAudioDuration)));

            // 99999 means the caller sent no insert point, so the bar keeps its current progress.
            if (splitPosition != 99999){
                sb_split.setProgress(splitPosition);
                String time = logger.formatTime(Math.round(splitPosition) * 1000);
                tv_msg.setText("Selected insert point: " + time);
                sb_split.setIndicatorText(time);
            }

            l_msg_insert_audio.setVisibility(View.GONE);
            l_audio_2.setVisibility(View.VISIBLE);
        }

        // Registered only after the initial progress and labels are set.
        sb_split.setOnRangeChangedListener(new InsertRangeListener(this));
    }

    /**
     * Toggles playback and the play/pause icon; only the start branch schedules progressRunnable,
     * 100 ms out.
     */
    public void btn_imgPlay_click() {
        if (videoView.isPlaying()) {
            if (videoView != null) {
                videoView.pause();
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        } else {
            if (videoView != null) {
                videoView.start();
                imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                // The updater is posted on every start; a copy left running from a pause is
                // removed first, so only one runs.
                handler.removeCallbacks(progressRunnable);
                // Zero progress means playback starts at the span start, so the time label is
                // reset before the first tick.
                if (seekBar.getProgress() == 0) {
                    videoLengthText.setText("00:00");
                }
                handler.postDelayed(progressRunnable, 100);
            }
        }
    }

    /**
     * Opens SelectAudioActivity with the first clip's details, the current insert point in seconds
     * and the second clip's span, under the same keys onCreate reads.
     */
    public void btn_l_msg_insert_audio_click() {
        Bundle bundle = new Bundle();
        bundle.putString("AudioPath", audioPath);
        bundle.putString("nameWithoutExtension", audioName);
        bundle.putString("AudioExtension", audioExtension);
        bundle.putString("AudioMimeType", audioMimeType);
        bundle.putString("Type", "audioInsert_second_audio_add");
        bundle.putInt("mSplitPosition", Math.round(sb_split.getLeftSeekBar().getProgress()));
        bundle.putInt("mStartPosition_2", startPosition2);
        bundle.putInt("mEndPosition_2", endPosition2);
        Intent intent = new Intent(this, SelectAudioActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void btn_iv_back_click() {
        finish();
    }

    /**
     * Adds one to the stored AddTotal count while the stored flag is "0", then checks the insert
     * point. It must lie strictly inside the clip (with 120 s, 1 to 119), and a second clip must
     * be chosen before the export sheet opens; otherwise a toast says what is missing.
     */
    public void btn_iv_download_click() {
        SharedPreferences sharedPreferences = getSharedPreferences(getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
            editor.putInt("AddTotal", sharedPreferences.getInt("AddTotal", 0) + 1);
            editor.apply();
        }
        int round = Math.round(sb_split.getLeftSeekBar().getProgress());
        String message;
        if (round != 0 && round < durationSeconds) {
            if (!secondAudioPath.equals("")) {
                View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                bottomDialog = new BottomSheetDialog(this);
                EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
                fileNameText.setText(audioName);
                // Places the cursor after the prefilled name.
                fileNameText.setSelection(audioName.length());
                ((TextView) dialogView.findViewById(R.id.tv_cancel_mpdel)).setOnClickListener(new InsertAudioHideListener(this));
                TextView convertText = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                convertText.setText("INSERT AUDIO");
                // The field itself is passed to the listener, not its text at this moment.
                convertText.setOnClickListener(new InsertAudioExportListener(this, fileNameText));
                bottomDialog.setContentView(dialogView);
                bottomDialog.show();
                // Returning skips the toast below.
                return;
            }
            message = "Please select second audio to insert a specific point";
        } else {
            message = "Please select a insert point";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Like the add-audio button, but it also forwards the second clip's strings and goes to
     * TrimAudioActivity.
     */
    public void btn_iv_trim_click() {
        Bundle bundle = new Bundle();
        bundle.putString("AudioPath", audioPath);
        bundle.putString("nameWithoutExtension", audioName);
        bundle.putString("AudioExtension", audioExtension);
        bundle.putString("AudioMimeType", audioMimeType);
        bundle.putString("Type", "audioInsert_second_audio_add");
        bundle.putString("AudioPath_2", secondAudioPath);
        bundle.putString("nameWithoutExtension_2", secondAudioName);
        bundle.putString("AudioMimeType_2", secondAudioMimeType);
        bundle.putString("AudioDuration_2", secondAudioDuration);
        bundle.putInt("mSplitPosition", Math.round(sb_split.getLeftSeekBar().getProgress()));
        bundle.putInt("mStartPosition_2", startPosition2);
        bundle.putInt("mEndPosition_2", endPosition2);
        Intent intent = new Intent(this, TrimAudioActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending progress update so none runs after destruction.
        handler.removeCallbacks(progressRunnable);
        // Same gate as back handling: the loader is disposed only after it has completed.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception e) {
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadingProgress(int f, boolean z) {
        // The progress values are not used; the shared InsertAudioNoopTask instance is posted to
        // the main looper.
        Handler mainHandler = new Handler(this.getMainLooper());
        mainHandler.post(InsertAudioNoopTask.instance);
    }
    // Keeps the seek bar, the time label and the wave view in step with playback
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The bar max is the span length in ms, so reaching it means playback passed
            // endSecond. The final offset is recorded, then playback pauses, rewinds to the start
            // and stops rescheduling. With a 5–15 s span, position 15100 gives 10100, which the
            // bar clamps to its max of 10000.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress(videoView.getCurrentPosition() - startSecond * 1000);
                videoLengthText.setText(logger.formatTime(seekBar.getProgress()) + "");
                videoView.seekTo(startSecond * 1000);
                videoView.pause();
                seekBar.setProgress(0);
                audioWaveView.updateProgress(startSecond * 1000, false);
                videoLengthText.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            } else {
                // Offset from the span start: position 12000 ms with startSecond 5 gives progress
                // 7000, and the wave cursor is set back to 12000. This repeats every 100 ms.
                seekBar.setProgress(videoView.getCurrentPosition() - startSecond * 1000);
                videoLengthText.setText(logger.formatTime(seekBar.getProgress()) + "");
                audioWaveView.updateProgress((startSecond * 1000) + seekBar.getProgress(), false);
                handler.postDelayed(this, 100);
            }
        }
    };
}
