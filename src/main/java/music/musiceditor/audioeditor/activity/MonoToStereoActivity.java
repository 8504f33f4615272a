/*
 * Plays one audio file through a VideoView and lets the user pick a start and end on an
 * AudioWaveView, then opens a "CONVERT TO STEREO" dialog. onCreate reads the path from the intent
 * and starts preparing playback, and it defers wave-view setup with post. Once the player is
 * prepared, initTrimRange sets the range to the whole track. Range drags on the wave view rewrite
 * startSeconds, endSeconds and trimLengthSeconds, which the seek bar, the completion listener and
 * the progress runnable all read. The seek bar counts milliseconds from startSeconds, while the
 * player and wave view take absolute milliseconds, so each seek adds startSeconds * 1000.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.listeners.MonoToStereoConfirmListener;
import app.listeners.MonoToStereoDialogHideListener;
import app.listeners.MonoToStereoNoopTask;
import app.audio.AsyncLoader;
import app.audio.WaveUtils;

import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class MonoToStereoActivity extends AppCompatActivity implements AudioWaveView.AudioListener {

    public static final int DEFAULT_OFFSET = 0;
    public Handler handler;
    /**
     * All five are whole seconds. startSeconds and endSeconds bound the selected span, and
     * trimLengthSeconds is their difference, which sets the seek bar's maximum in milliseconds.
     */
    public int totalDurationSeconds, trimLengthSeconds, startSeconds, endSeconds, maxTrimSeconds;
    public String audioPath, audioExtension, audioMimeType;
    public AsyncLoader audioLoader;
    public WaveUtils logger;
    public AudioWaveView audioWaveView;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    public ProgressBar progressBar;
    public VideoView videoView;
    public SeekBar seekBar;
    public TextView txtVideoLength;
    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    public BottomSheetDialog downloadDialog;
    public String nameWithoutExtension;

    /**
     * Starts with an empty trim range and a 36000-second cap.
     */
    public MonoToStereoActivity() {
        this.totalDurationSeconds = 0;
        this.trimLengthSeconds = 0;
        this.startSeconds = 0;
        this.endSeconds = 0;
        this.maxTrimSeconds = 36000;
        // The handler is tied to the main looper, so the updater's view calls run on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Play posts this updater, and it reschedules itself every 100 ms only in its else branch.
        // Completion, seek-bar touches, range drags, the next play and onDestroy remove it.
        this.progressUpdater = new Runnable() {
            @Override
            public void run() {
                // Once the relative progress reaches the span's end, playback is paused and
                // rewound to startSeconds. For example, a 63 s span has a bar max of 63000, and
                // the stop happens on the first tick at or past it.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(),
                            seekBar);
                    txtVideoLength.setText(Bundles.formatProgress(logger, seekBar.getProgress(),
                            new StringBuilder(), ""));
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    seekBar.setProgress(0);
                    audioWaveView.setProgressAnimated(startSeconds * 1000, false);
                    txtVideoLength.setText("00:00");
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                } else {
                    Bundles.setRelativeProgress(startSeconds, 1000, videoView.getCurrentPosition(),
                            seekBar);
                    txtVideoLength.setText(Bundles.formatProgress(logger, seekBar.getProgress(),
                            new StringBuilder(), ""));

                    // The wave view takes an absolute position, so the span start is added back: a
                    // start of 12 s and progress 3500 put the wave at 15500.
                    audioWaveView.setProgressAnimated(startSeconds * 1000 + seekBar.getProgress(), false);
                    handler.postDelayed(this, 100);
                }
            }

        };
    }

    public Runnable progressUpdater;

    @Override
    public void onBackPressed() {
        // Back is handled only after the loader has finished. Until then the press is consumed and
        // the activity stays open.
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
            super.onBackPressed();
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mono_to_stereo);
        // This binds imgPlay and txtVideoTrimSeconds, which the play button, the range label and
        // the listeners below use, so it must run before any of them fire.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.logger = new WaveUtils();
        this.progressBar = findViewById(R.id.progressbar);
        this.progressBar.setVisibility(View.VISIBLE);
        this.seekBar = findViewById(R.id.seekBarVideo);
        this.txtVideoLength = findViewById(R.id.txtVideoLength);
        this.videoView = findViewById(R.id.videoView);
        if (getIntent().getExtras() != null) {
            this.audioPath = getIntent().getExtras().getString("AudioPath");
            this.nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            this.audioExtension = getIntent().getExtras().getString("AudioExtension");
            this.audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }

        this.videoView.setVideoURI(Uri.parse(this.audioPath));
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The duration is only known after preparation, so the trim range is set here and
                // not in onCreate.
                initTrimRange();
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the natural end, the updater stops and the player rewinds to startSeconds and
                // pauses, so the next play begins at the span start.
                handler.removeCallbacks(progressUpdater);
                seekBar.setProgress(0);
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                audioWaveView.setProgressAnimated(startSeconds * 1000, false);
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Touching the bar stops playback and zeroes the bar, and onStopTrackingTouch then
                // turns the dragged value into an absolute seek.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    seekBar.setMax(trimLengthSeconds * 1000);
                    seekBar.setProgress(0);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                handler.removeCallbacks(progressUpdater);
                // For example, startSeconds 5 and progress 2000 seek to 7000 ms.
                videoView.seekTo((startSeconds * 1000) + seekBar.getProgress());
            }
        });
        this.audioWaveView = findViewById(R.id.audioView);
        // Setup is posted so it runs once the wave view is attached. The loader is created inside
        // this runnable, so audioLoader stays null until it runs.
        this.audioWaveView.post(new Runnable() {

            @Override
            public void run() {
                audioWaveView.setAudioListener(MonoToStereoActivity.this);
                audioWaveView.setModeEdit(AudioWaveView.EditMode.NONE);
                audioWaveView.setLeftAnchor(getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setRightAnchor(getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
                audioWaveView.setTextValuePullTogether(true);
                audioWaveView.setInteractedListener(new AudioWaveView.InteractedListener() {

                    @Override
                    public void onTouchProgress(float progress, boolean fullTouchInBar) {
                        logger.log("TouchProgress: ", Float.valueOf(progress));
                    }

                    @Override
                    public void onFling(float progress, AudioWaveView.FlingInfo info) {
                    }

                    @Override
                    public void onStartFling() {
                        logger.log("OnStart Fling");
                    }

                    @Override
                    public void onStopFling(boolean byForce) {
                        logger.log("Stop Fling - ByForce: ", Boolean.valueOf(byForce));
                    }

                    @Override
                    public void onTouchDown(float progress, boolean fullTouchInBar) {
                        logger.log("Touch Down Progress: ", Float.valueOf(progress), " - Touch In Bar: ", Boolean.valueOf(fullTouchInBar));
                        // A tap moves the playhead only when the thumb mode is FLEXIBLE and no
                        // edit mode is active; the edit mode was set to NONE above.
                        if (audioWaveView.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE && audioWaveView.getModeEdit() == AudioWaveView.EditMode.NONE) {
                            audioWaveView.setProgressAnimated(progress, true);
                        }
                    }

                    @Override
                    public void onInteractionEnd() {
                    }

                    @Override
                    public void onTouchUp(float progress, boolean fullTouch) {
                        // Releases outside the wave view's min and max progress are ignored.
                        // Inside that range, the value goes straight to seekTo as milliseconds.
                        if (progress >= audioWaveView.getMinProgress() && progress <= audioWaveView.getMaxProgress()) {
                            audioWaveView.setProgress(progress);
                            videoView.seekTo((int) progress);
                            logger.log("Touch Up Progress: ", Float.valueOf(progress), " - Touch In Bar: ", Boolean.valueOf(fullTouch));
                        }
                    }

                    @Override
                    public void onRangeChanging(float right, float left, AudioWaveView.AdjustMode adjustMode) {
                        logger.log("RangeChanging: Range[", Float.valueOf(right), ",", Float.valueOf(left), "], AdjustMode:", adjustMode);
                        // A range change first stops playback the same way a seek-bar touch does,
                        // so the updater never runs over a span that is changing.
                        if (videoView != null) {
                            handler.removeCallbacks(progressUpdater);
                            seekBar.setProgress(0);
                            videoView.seekTo(startSeconds * 1000);
                            videoView.pause();
                            imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                        }
                        audioWaveView.setProgressAnimated(right, false);
                        // right is the span start and left the span end, both in milliseconds, and
                        // the casts truncate. For example, right 12500 and left 75900 give
                        // startSeconds 12, endSeconds 75, trimLengthSeconds 63 and a bar max of
                        // 63000.
                        startSeconds = (int) (right / 1000.0f);
                        endSeconds = (int) (left / 1000.0f);
                        videoView.seekTo(startSeconds * 1000);
                        trimLengthSeconds = endSeconds - startSeconds;
                        seekBar.setMax(trimLengthSeconds * 1000);
                        seekBar.setProgress(0);
                        String formattedHour = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSeconds,
                                1000, videoView), startSeconds, "");
                        // A value under 10 is rebuilt as a zero-padded string such as "07", which
                        // still parses to 7. Whatever string is used must be a decimal integer, or
                        // Integer.parseInt throws.
                        if (startSeconds < 10) {
                            formattedHour = Bundles.newBuilder("0").append(
                                    startSeconds).toString();
                        }
                        // The two parts are the seconds value divided by 60 and modulo 60. So 75 s
                        // shows as 01:15, and the example above reads "00:12 - 01:15".
                        int hour1 = Integer.parseInt(formattedHour) / 60;
                        int minute1 = Integer.parseInt(formattedHour) % 60;
                        String formattedHour2 = Bundles.appendAndBuild(new StringBuilder(), endSeconds, "");
                        if (endSeconds < 10) {
                            formattedHour2 = Bundles.newBuilder("0").append(
                                    endSeconds).toString();
                        }
                        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d",
                                new Object[]{
                                        Integer.valueOf(hour1),
                                        Integer.valueOf(minute1),
                                        Integer.valueOf(Integer.parseInt(formattedHour2) / 60),
                                        Integer.valueOf(Integer.parseInt(formattedHour2) % 60)}));
                    }
                });
                // This loader's completed flag gates both back navigation and disposal in
                // onDestroy.
                audioLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {

                    @Override
                    public void onReady() {
                    }

                    @Override
                    public void onComplete() {
                        // The spinner shown since onCreate is hidden only here.
                        logger.log("Loading complete");
                        audioWaveView.setProgressAnimated(0.0f, false);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLoad() {
                        // The wave view receives the path only when the loader calls onLoad.
                        audioWaveView.setAudioPath(audioPath);
                    }
                });
                audioLoader.subscribe();
            }
        });
    }

    public final void initTrimRange() {
        // Integer division truncates, so a 95400 ms track gives 95 s, a bar max of 95000 and the
        // label "00:00 - 01:35".
        totalDurationSeconds = videoView.getDuration() / 1000;
        startSeconds = 0;
        endSeconds = totalDurationSeconds;
        trimLengthSeconds = totalDurationSeconds;
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBar.setMax(trimLengthSeconds * 1000);
        String formattedHour = Bundles.appendAndBuild(Bundles.seekAndNewBuilder(startSeconds,
                1000, videoView), startSeconds, "");

        if (startSeconds < 10) {
            formattedHour = Bundles.newBuilder("0").append(startSeconds).toString();
        }
        // This uses the same minutes-and-seconds split as the range callback. startSeconds was
        // just set to 0, so the first half always reads 00:00.
        int hour = Integer.parseInt(formattedHour) / 60;
        int minute = Integer.parseInt(formattedHour) % 60;
        String formattedHour2 = Bundles.appendAndBuild(new StringBuilder(), endSeconds, "");
        if (endSeconds < 10) {
            formattedHour2 = Bundles.newBuilder("0").append(
                    endSeconds).toString();
        }
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d",
                new Object[]{
                        Integer.valueOf(hour),
                        Integer.valueOf(minute),
                        Integer.valueOf(Integer.parseInt(formattedHour2) / 60),
                        Integer.valueOf(Integer.parseInt(formattedHour2) % 60)}));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onLoadingProgress(int duration, boolean isVideoFile) {
        // Both parameters are ignored. The call only posts the shared MonoToStereoNoopTask
        // instance to the main looper.
        new Handler(getMainLooper()).post(MonoToStereoNoopTask.instance);
    }

    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onLoadError(Exception e) {
        // The spinner stays visible after an error, because only the loader's onComplete hides it.
        Toast.makeText(this, "Can not load this audio!", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.imgPlay)
    public void btn_imgPlay_click() {
        if (this.videoView.isPlaying()) {
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.pause();
                this.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                return;
            }
            return;
        }
        VideoView videoView3 = this.videoView;
        if (videoView3 != null) {
            videoView3.start();
            this.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
            // The updater is posted on every start; a copy left running from a pause is
            // removed first, so only one runs.
            this.handler.removeCallbacks(this.progressUpdater);
            // The label resets only when starting from the span start. Resuming mid-span keeps the
            // last time shown until the updater's first tick 100 ms later.
            if (this.seekBar.getProgress() == 0) {
                this.txtVideoLength.setText("00:00");
            }
            this.handler.postDelayed(this.progressUpdater, 100);
        }
    }

    @OnClick(R.id.iv_back)
    public void btn_iv_back_click() {
        finish();
    }

    @OnClick(R.id.iv_download)
    public void btn_iv_download_click() {
        // The preferences file is named by the folderName string resource. Because "IsReviewDone"
        // defaults to "0" when absent, the AddTotal call runs until that key holds another value.
        SharedPreferences preferences = getSharedPreferences(getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (preferences.getString("IsReviewDone", "0").equals("0")) {
            Bundles.incrementInt(preferences, "AddTotal", 0, 1, editor, "AddTotal");
        }
        // Each click inflates a new view without a parent and builds a new BottomSheetDialog,
        // replacing the previous downloadDialog reference.
        View parent_view = getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
        this.downloadDialog = new BottomSheetDialog(this);
        EditText etv_fileName = (EditText) parent_view.findViewById(R.id.etv_fileName);
        etv_fileName.setText(this.nameWithoutExtension);
        ((TextView) Bundles.setSelectionAndFind(this.nameWithoutExtension, etv_fileName, parent_view, R.id
                .tv_cancel_mpdel)).setOnClickListener(new MonoToStereoDialogHideListener(this));
        TextView tv_convert_mpdel = (TextView) parent_view.findViewById(R.id.tv_convert_mpdel);
        tv_convert_mpdel.setText("CONVERT TO STEREO");
        // The confirm listener gets the EditText itself, not its current text, so it can see
        // whatever name is in the field when tapped.
        tv_convert_mpdel.setOnClickListener(new MonoToStereoConfirmListener(this, etv_fileName));
        this.downloadDialog.setContentView(parent_view);
        this.downloadDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the updater stops it from reposting against the views of a destroyed activity.
        // The loader is disposed only if it finished.
        handler.removeCallbacks(progressUpdater);
        if (audioLoader != null && audioLoader.completed) {
            audioLoader.dispose();
        }
    }
}
