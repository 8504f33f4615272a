/*
 * Lets the user pick a time range of a video and preview it, with mp4 set as the output format.
 * onCreate reads the video path from the intent, loads it into the thumbnail timeline and the
 * VideoView, and wires the listeners. When the player is prepared, setupTrimRange derives the
 * duration and a default range. trimStartSeconds and trimEndSeconds are shared by the range bar,
 * the playback SeekBar, progressRunnable and the completion and touch listeners; the SeekBar's
 * progress is a millisecond offset from the trim start. resetFormatSelection gives the seven
 * format rows their unselected look, and onDestroy stops the polling.
 */
package music.musiceditor.audioeditor.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.audio.WaveUtils;
import app.tasks.RangeSeekListener;

import java.util.ArrayList;
import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.customViews.CustomRangeSeekBar;
import music.musiceditor.audioeditor.customViews.TileView;

public class EditVideoActivity extends AppCompatActivity {
    /**
     * Views bound by ButterKnife in onCreate; each of the seven format rows has a background
     * layout, an image and two labels.
     */
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;

    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;

    @BindView(R.id.iv_bottom_3gp)
    public ImageView iv_bottom_3gp;

    @BindView(R.id.tv_bottom_3gp_1)
    public TextView tv_bottom_3gp_1;

    @BindView(R.id.tv_bottom_3gp_2)
    public TextView tv_bottom_3gp_2;

    @BindView(R.id.iv_bottom_wmv)
    public ImageView iv_bottom_wmv;

    @BindView(R.id.tv_bottom_wmv_1)
    public TextView tv_bottom_wmv_1;

    @BindView(R.id.tv_bottom_wmv_2)
    public TextView tv_bottom_wmv_2;

    @BindView(R.id.iv_bottom_avi)
    public ImageView iv_bottom_avi;

    @BindView(R.id.tv_bottom_avi_1)
    public TextView tv_bottom_avi_1;

    @BindView(R.id.tv_bottom_avi_2)
    public TextView tv_bottom_avi_2;

    @BindView(R.id.iv_bottom_mp4)
    public ImageView iv_bottom_mp4;

    @BindView(R.id.tv_bottom_mp4_1)
    public TextView tv_bottom_mp4_1;

    @BindView(R.id.tv_bottom_mp4_2)
    public TextView tv_bottom_mp4_2;

    @BindView(R.id.iv_bottom_flv)
    public ImageView iv_bottom_flv;

    @BindView(R.id.tv_bottom_flv_1)
    public TextView tv_bottom_flv_1;

    @BindView(R.id.tv_bottom_flv_2)
    public TextView tv_bottom_flv_2;

    @BindView(R.id.iv_bottom_mov)
    public ImageView iv_bottom_mov;

    @BindView(R.id.tv_bottom_mov_1)
    public TextView tv_bottom_mov_1;

    @BindView(R.id.tv_bottom_mov_2)
    public TextView tv_bottom_mov_2;

    @BindView(R.id.iv_bottom_mkv)
    public ImageView iv_bottom_mkv;

    @BindView(R.id.tv_bottom_mkv_1)
    public TextView tv_bottom_mkv_1;

    @BindView(R.id.tv_bottom_mkv_2)
    public TextView tv_bottom_mkv_2;

    @BindView(R.id.l_bottom_3gp_child)
    public LinearLayout l_bottom_3gp_child;

    @BindView(R.id.l_bottom_wmv_child)
    public LinearLayout l_bottom_wmv_child;

    @BindView(R.id.l_bottom_avi_child)
    public LinearLayout l_bottom_avi_child;

    @BindView(R.id.l_bottom_mp4_child)
    public LinearLayout l_bottom_mp4_child;

    @BindView(R.id.l_bottom_flv_child)
    public LinearLayout l_bottom_flv_child;

    @BindView(R.id.l_bottom_mov_child)
    public LinearLayout l_bottom_mov_child;

    @BindView(R.id.l_bottom_mkv_child)
    public LinearLayout l_bottom_mkv_child;

    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    public BottomSheetDialog downloadDialog;
    /**
     * Whole seconds of the loaded video, floored from the player's milliseconds in setupTrimRange;
     * 0 until the player is prepared.
     */
    public int videoDurationSeconds = 0;
    /**
     * Always recomputed as trimEndSeconds minus trimStartSeconds; times 1000 it is the playback
     * SeekBar's max.
     */
    public int selectedDurationSeconds = 0;
    /**
     * Trim bounds in whole seconds from the video start; thumb 0 of the range bar writes the start
     * and thumb 1 the end.
     */
    public int trimStartSeconds = 0;
    public int trimEndSeconds = 0;
    /**
     * Cap on the default range: 36000 seconds, that is 10 hours; longer videos start with the end
     * thumb here instead of at their end.
     */
    public int maxTrimSeconds = 36000;
    public SeekBar seekBarVideo;
    public TextView videoLengthText;
    public TileView timeLineView;
    public CustomRangeSeekBar timeLineBar;
    public VideoView videoView;
    public WaveUtils timeFormatter;
    /**
     * Bound to the main looper, so progressRunnable runs on the UI thread and may touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Polling loop that keeps the SeekBar and time text in step with playback; it reposts itself
     * while inside the span and stops once removed or at the span's end.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // End of the selected span reached, which is also true on the first run when the span
            // is 0 seconds and max is 0. Rewinds to the trim start, pauses and resets bar and text
            // without reposting, which ends the loop.
            if (seekBarVideo.getProgress() >= seekBarVideo.getMax()) {
                Bundles.setRelativeProgress(trimStartSeconds, 1000, videoView.getCurrentPosition(), seekBarVideo);
                videoLengthText.setText(Bundles.formatProgress(timeFormatter, seekBarVideo.getProgress(), new StringBuilder(), ""));
                videoView.seekTo(trimStartSeconds * 1000);
                videoView.pause();
                seekBarVideo.setProgress(0);
                videoLengthText.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.ic_white_play);
            } else {
                // Still inside the span: update from the player's current position and poll again
                // in 100 ms.
                Bundles.setRelativeProgress(trimStartSeconds, 1000, videoView.getCurrentPosition(), seekBarVideo);
                videoLengthText.setText(Bundles.formatProgress(timeFormatter, seekBarVideo.getProgress(), new StringBuilder(), ""));
                handler.postDelayed(this, 100);
            }
        }
    };
    public String videoPath;
    public String formatExtension;
    public String formatMimeType;
    public String fileNameWithoutExtension;
    /**
     * Audio output settings kept as strings and given defaults in onCreate: bitrate option and
     * value, display labels, sample rate, channel count, and fade types and lengths.
     */
    public String audioBitrateFlag;
    public String audioBitrate;
    public String audioBitrateLabel;
    public String sampleRate;
    public String sampleRateLabel;
    public String audioChannels;
    public String fadeInType;
    public String fadeInDuration;
    public String fadeOutType;
    public String fadeOutDuration;
    public int pendingVolume;
    public int volume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.timeFormatter = new WaveUtils();
        this.seekBarVideo = (SeekBar) findViewById(R.id.seekBarVideo);
        this.videoLengthText = (TextView) findViewById(R.id.txtVideoLength);
        this.timeLineView = (TileView) findViewById(R.id.timeLineView);
        this.timeLineBar = (CustomRangeSeekBar) findViewById(R.id.timeLineBar);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        if (this.getIntent().getExtras() != null) {
            // The path is parsed as a Uri later for both the timeline and the player.
            this.videoPath = this.getIntent().getExtras().getString("VideoPath");
            this.fileNameWithoutExtension = this.getIntent().getExtras().getString("nameWithoutExtension");
            this.getIntent().getExtras().getString("VideoExtension");
            this.getIntent().getExtras().getString("VideoMimeType");
        }
        this.audioBitrateFlag = "-b:a";
        this.audioBitrate = "128k";
        this.audioBitrateLabel = "128kb/s CBR";
        this.sampleRate = "44100";
        this.sampleRateLabel = "44100Hz";
        this.audioChannels = "2";
        this.fadeInType = "OFF";
        this.fadeInDuration = "5";
        this.fadeOutType = "OFF";
        this.fadeOutDuration = "5";
        this.volume = 100;
        this.formatExtension = "mp4";
        this.formatMimeType = "video/mp4";
        tv_msg.setText("A selected range of video will convert into mp4 format.");
        // Queued on the timeline view so the thumbnails and the player load after onCreate
        // returns, on the UI thread.
        this.timeLineView.post(new Runnable() {
            @Override
            public void run() {
                Uri videoUri = Uri.parse(videoPath);
                timeLineView.setVideo(videoUri);
                videoView.setVideoURI(Uri.parse(videoPath));
            }
        });
        // The duration is only meaningful once the player is prepared, so the default range is set
        // up here rather than in onCreate.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setupTrimRange();
            }
        });
        // At the natural end of the file: stop polling, return to the trim start and leave the
        // player paused with the play icon shown.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressRunnable);
                seekBarVideo.setProgress(0);
                videoView.seekTo(trimStartSeconds * 1000);
                videoView.pause();
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });

        // Range bar callbacks: only end and set act; start and changed do nothing.
        RangeSeekListener rangeSeekListener = new RangeSeekListener() {
            @Override
            public void onProgressStart(CustomRangeSeekBar rangeSeekbar, int progress, float progressPercent) {

            }

            @Override
            public void onProgressChanged(CustomRangeSeekBar rangeSeekbar, int progress, float progressPercent) {

            }

            @Override
            public void onProgressEnd(CustomRangeSeekBar rangeSeekbar, int progress, float progressPercent) {
                // On releasing a thumb, playback stops and rewinds to the possibly new trim start,
                // with the SeekBar back at 0.
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    seekBarVideo.setProgress(0);
                    videoView.seekTo(trimStartSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onProgressSet(CustomRangeSeekBar rangeSeekbar, int progress, float progressPercent) {
                // Here progress is the thumb index, not a position: 0 is the start, 1 the end.
                // progressPercent maps onto the duration and is truncated, e.g. 37.5 percent of
                // 200 s gives 75 s.
                if (progress == 0) {
                    trimStartSeconds = (int) (((float) videoDurationSeconds) * progressPercent / 100.0f);
                    // Only the start thumb moves the player, so the frame shown follows the new
                    // start.
                    videoView.seekTo(trimStartSeconds * 1000);
                } else if (progress == 1) {
                    trimEndSeconds = (int) (((float) videoDurationSeconds) * progressPercent / 100.0f);
                }
                // The span is rebuilt from both bounds whichever thumb moved, and the SeekBar
                // restarts at 0 over that span in milliseconds.
                selectedDurationSeconds = trimEndSeconds - trimStartSeconds;
                seekBarVideo.setMax(selectedDurationSeconds * 1000);
                seekBarVideo.setProgress(0);
                StringBuilder currentTime = Bundles.seekAndNewBuilder(trimStartSeconds, 1000, videoView);
                String readableTimeSec = Bundles.appendAndBuild(currentTime, trimStartSeconds, "");
                // Padding to two digits leaves the parsed value unchanged, as "05" parses to 5;
                // each string must hold only digits or parseInt throws.
                if (trimStartSeconds < 10) readableTimeSec = Bundles.newBuilder("0").append(trimStartSeconds).toString();
                // Seconds are split into minutes and seconds: a range of 75 s to 200 s shows as
                // 01:15 - 03:20.
                int min = Integer.parseInt(readableTimeSec) / 60;
                int sec = Integer.parseInt(readableTimeSec) % 60;
                String currentTimeEnd = Bundles.appendAndBuild(new StringBuilder(), trimEndSeconds, "");
                if (trimEndSeconds < 10) currentTimeEnd = Bundles.newBuilder("0").append(trimEndSeconds).toString();
                int minEnd = Integer.parseInt(currentTimeEnd) / 60;
                int SecEnd = Integer.parseInt(currentTimeEnd) % 60;
                txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", min, sec, minEnd, SecEnd));
            }
        };
        // Register the listener directly on the range bar's listener list
        if (timeLineBar.listeners == null) {
            // Created when absent so the add below never meets a null list.
            timeLineBar.listeners = new ArrayList<>();
        }
        timeLineBar.listeners.add(rangeSeekListener);
        // Playback SeekBar: a drag picks a millisecond offset inside the trimmed span.
        seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                // Touching the bar stops polling, sets progress back to 0 and rewinds the player,
                // paused, to the trim start before the drag picks an offset.
                if (videoView != null) {
                    handler.removeCallbacks(progressRunnable);
                    seekBarVideo.setMax(selectedDurationSeconds * 1000);
                    seekBarVideo.setProgress(0);
                    videoView.seekTo(trimStartSeconds * 1000);
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.ic_white_play);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                // Seek to the trim start plus the dragged offset: a start of 75 s and progress
                // 3000 give 78000 ms. Neither polling nor playback is restarted here.
                handler.removeCallbacks(progressRunnable);
                videoView.seekTo((trimStartSeconds * 1000) + seekBarVideo.getProgress());
            }
        });

    }

    /**
     * Derives the default range once the player knows the duration. Videos of at least
     * maxTrimSeconds get thumbs at 0 and at trimEndSeconds*100/duration percent, e.g. 72000 s
     * gives 50; shorter ones end at their full duration and the thumbs are not set here. Then it
     * refreshes the bar, sizes the SeekBar and writes the range text the same way onProgressSet
     * does.
     */
    public final void setupTrimRange() {
        // Integer division floors, so a clip under one second gives 0 and an empty span.
        videoDurationSeconds = videoView.getDuration() / 1000;
        trimStartSeconds = ZERO;
        if (videoDurationSeconds >= maxTrimSeconds) {
            trimEndSeconds = maxTrimSeconds;
            // Always 0; this branch runs only when videoDurationSeconds is at least 36000, so
            // neither division here is by zero.
            int startProgress = ZERO / videoDurationSeconds;
            timeLineBar.setThumbValue(0, startProgress);
            int endProgress = trimEndSeconds * 100 / videoDurationSeconds;
            timeLineBar.setThumbValue(1, endProgress);
        } else {
            trimEndSeconds = videoDurationSeconds;
        }
        selectedDurationSeconds = trimEndSeconds - trimStartSeconds;
        timeLineBar.refresh();
        // The bar runs over the selected span in milliseconds, as after a range change.
        seekBarVideo.setMax(selectedDurationSeconds * 1000);
        StringBuilder currentTime = Bundles.seekAndNewBuilder(trimStartSeconds, 1000, videoView);
        String readableTimeSec = Bundles.appendAndBuild(currentTime, trimStartSeconds, "");
        if (trimStartSeconds < 10) readableTimeSec = Bundles.newBuilder("0").append(trimStartSeconds).toString();
        int min = Integer.parseInt(readableTimeSec) / 60;
        int sec = Integer.parseInt(readableTimeSec) % 60;
        String currentTimeEnd = Bundles.appendAndBuild(new StringBuilder(), trimEndSeconds, "");
        if (trimEndSeconds < 10) currentTimeEnd = Bundles.newBuilder("0").append(trimEndSeconds).toString();
        int minEnd = Integer.parseInt(currentTimeEnd) / 60;
        int SecEnd = Integer.parseInt(currentTimeEnd) % 60;
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", min, sec, minEnd, SecEnd));
    }



    /**
     * Puts all seven format rows in the unselected look: unselected background colour, row image
     * hidden with GONE, and both labels black.
     */
    public final void resetFormatSelection() {
        // Reset background for all LinearLayouts
        l_bottom_3gp_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_flv_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wmv_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_avi_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mov_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mkv_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));

        // Hide all bottom ImageViews
        iv_bottom_3gp.setVisibility(View.GONE);
        iv_bottom_flv.setVisibility(View.GONE);
        iv_bottom_wmv.setVisibility(View.GONE);
        iv_bottom_avi.setVisibility(View.GONE);
        iv_bottom_mp4.setVisibility(View.GONE);
        iv_bottom_mov.setVisibility(View.GONE);
        iv_bottom_mkv.setVisibility(View.GONE);

        // Reset text color for all TextViews
        tv_bottom_3gp_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_3gp_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_flv_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_flv_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wmv_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wmv_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_avi_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_avi_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mov_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mov_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mkv_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mkv_2.setTextColor(ContextCompat.getColor(this, R.color.black));
    }
    /**
     * Named zero, used as the default trim start in setupTrimRange.
     */
    public static final int ZERO = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so progressRunnable cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacks(progressRunnable);
    }
}
