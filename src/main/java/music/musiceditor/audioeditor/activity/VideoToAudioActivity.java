/*
 * Lets the user pick a time span of a video for conversion to audio, and previews that span in a
 * player. onCreate binds the views, reads the video path and output name from the intent, and
 * fills the export settings with defaults. Once the timeline view is laid out, it loads the video
 * into that view and into the player. When the player is prepared, initTrimRange sets the first
 * span in whole seconds. After that, moving the range thumbs rewrites startSeconds, endSeconds and
 * trimDuration, which the preview seek bar, progressUpdater and the completion handler all read;
 * player positions are in milliseconds, so seconds are multiplied by 1000 at every seek.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.audio.WaveUtils;

import app.tasks.RangeSeekListener;

import java.util.ArrayList;
import java.util.Locale;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.customViews.CustomRangeSeekBar;
import music.musiceditor.audioeditor.customViews.TileView;

public class VideoToAudioActivity extends AppCompatActivity {


    /**
     * Turns a millisecond count into the text shown in videoLengthText.
     */
    public WaveUtils formatter;

    public TileView timeLineView;
    public CustomRangeSeekBar timeLineBar;

    public VideoView videoView;
    public SeekBar videoSeekBar;
    public TextView videoLengthText;

    /**
     * All four values are whole seconds; trimDuration is kept equal to endSeconds minus
     * startSeconds after initTrimRange and after each thumb move.
     */
    public int videoDuration = 0, trimDuration = 0;
    public int startSeconds = 0, endSeconds = 0;
    /**
     * Longest span, in seconds, that initTrimRange selects at first; videos at least this long
     * start with the end thumb placed at this point rather than at the end.
     */
    public int maxDuration = 36000;
    public int pendingVolume;

    public BottomSheetDialog downloadDialog;
    /**
     * Export settings are held as strings, except volume; onCreate gives them their starting
     * values.
     */
    public String mimeType;
    public String outputFileName;
    public String extension;
    public String channelCount;
    public String endFadeSeconds;
    public String endFadeMode;
    public String startFadeSeconds;
    public String startFadeMode;

    public int volume;
    public String sampleRateLabel;
    public String sampleRate;
    public String bitrateLabel;
    public String bitrate;
    public String bitrateOption;

    /**
     * Read from the VideoPath intent extra and parsed as a Uri for both the timeline view and the
     * player.
     */
    public String videoPath;

    @BindView(R.id.txtVideoTrimSeconds)
    public TextView txtVideoTrimSeconds;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.imgPlay)
    public ImageView imgPlay;

    /**
     * Each output format has a tab made of a selection icon, a background layout and two labels;
     * resetBottomTabs handles all seven groups the same way.
     */
    @BindView(R.id.iv_mp3)
    public ImageView iv_bottom_mp3;
    @BindView(R.id.l_mp3_child)
    public LinearLayout l_bottom_mp3_child;
    @BindView(R.id.tv_mp3_1)
    public TextView tv_bottom_mp3_1;
    @BindView(R.id.tv_mp3_2)
    public TextView tv_bottom_mp3_2;

    @BindView(R.id.iv_aac)
    public ImageView iv_bottom_aac;
    @BindView(R.id.l_aac_child)
    public LinearLayout l_bottom_aac_child;
    @BindView(R.id.tv_aac_1)
    public TextView tv_bottom_aac_1;
    @BindView(R.id.tv_aac_2)
    public TextView tv_bottom_aac_2;

    @BindView(R.id.iv_wav)
    public ImageView iv_bottom_wav;
    @BindView(R.id.l_wav_child)
    public LinearLayout l_bottom_wav_child;
    @BindView(R.id.tv_wav_1)
    public TextView tv_bottom_wav_1;
    @BindView(R.id.tv_wav_2)
    public TextView tv_bottom_wav_2;

    @BindView(R.id.iv_m4a)
    public ImageView iv_bottom_m4a;
    @BindView(R.id.l_m4a_child)
    public LinearLayout l_bottom_m4a_child;
    @BindView(R.id.tv_m4a_1)
    public TextView tv_bottom_m4a_1;
    @BindView(R.id.tv_m4a_2)
    public TextView tv_bottom_m4a_2;

    @BindView(R.id.iv_mp4)
    public ImageView iv_bottom_mp4;
    @BindView(R.id.l_mp4_child)
    public LinearLayout l_bottom_mp4_child;
    @BindView(R.id.tv_mp4_1)
    public TextView tv_bottom_mp4_1;
    @BindView(R.id.tv_mp4_2)
    public TextView tv_bottom_mp4_2;

    @BindView(R.id.iv_wma)
    public ImageView iv_bottom_wma;
    @BindView(R.id.l_wma_child)
    public LinearLayout l_bottom_wma_child;
    @BindView(R.id.tv_wma_1)
    public TextView tv_bottom_wma_1;
    @BindView(R.id.tv_wma_2)
    public TextView tv_bottom_wma_2;

    @BindView(R.id.iv_asf)
    public ImageView iv_bottom_asf;
    @BindView(R.id.l_asf_child)
    public LinearLayout l_bottom_asf_child;
    @BindView(R.id.tv_asf_1)
    public TextView tv_bottom_asf_1;
    @BindView(R.id.tv_asf_2)
    public TextView tv_bottom_asf_2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_to_audio);
        // Binding against the decor view fills every @BindView field before tv_msg and the tab
        // views are first used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        formatter = new WaveUtils();

        // These views are looked up by id rather than bound, and they are assigned before any
        // listener that reads them is registered.
        videoSeekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        videoLengthText = (TextView) findViewById(R.id.txtVideoLength);
        timeLineView = (TileView) findViewById(R.id.timeLineView);
        timeLineBar = (CustomRangeSeekBar) findViewById(R.id.timeLineBar);
        videoView = (VideoView) findViewById(R.id.videoView);


        if (getIntent().getExtras() != null) {
            videoPath = getIntent().getExtras().getString("VideoPath");
            outputFileName = getIntent().getExtras().getString("nameWithoutExtension");
        }

        // The defaults describe an MP3 export at 128k constant bitrate, 44100 Hz, two channels,
        // both fades OFF with 5 seconds preset, and full volume.
        bitrateOption = "-b:a";
        bitrate = "128k";
        bitrateLabel = "128kb/s CBR";
        sampleRate = "44100";
        sampleRateLabel = "44100Hz";
        channelCount = "2";
        startFadeMode = "OFF";
        startFadeSeconds = "5";
        endFadeMode = "OFF";
        endFadeSeconds = "5";
        volume = 100;
        extension = "mp3";
        mimeType = "audio/mpeg";
        String description = "A selected range of video will convert into Mp3 audio format.";
        tv_msg.setText(description);

        // Posting delays loading until the timeline view has been laid out and has a size.
        timeLineView.post(new Runnable() {
            @Override
            public void run() {
                Uri trimUri = Uri.parse(videoPath);
                timeLineView.setVideo(trimUri);

                videoView.setVideoURI(Uri.parse(videoPath));
            }
        });

        // The duration is only known after preparation, so the trim range is set up here and not
        // in onCreate.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                initTrimRange();
            }
        });

        // At the end of playback the preview stops the updater, rewinds to the span start and
        // pauses, with the play icon shown again.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressUpdater);
                videoSeekBar.setProgress(0);
                videoView.seekTo(startSeconds * 1000);
                videoView.pause();
                imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
            }
        });

        RangeSeekListener rangeSeekListener = new RangeSeekListener() {
            @Override
            public void onProgressStart(CustomRangeSeekBar customRangeSeekBar, int index, float percent) {
            }

            @Override
            public void onProgressSet(CustomRangeSeekBar customRangeSeekBar, int index, float percent) {
                // Index 0 is the start thumb and 1 the end thumb, and percent runs from 0 to 100;
                // with videoDuration 200 and percent 25, startSeconds becomes 50 and the player
                // jumps there.
                switch (index) {
                    case 0:
                        startSeconds = (int) (videoDuration * percent / 100);
                        videoView.seekTo(startSeconds * 1000); //VideoView takes milliseconds as an input
                        break;
                    case 1:
                        endSeconds = (int) (videoDuration * percent / 100);
                        break;
                }

                // The preview bar is re-sized to the new span in milliseconds and restarts at 0; a
                // span from 50 to 80 seconds gives a max of 30000.
                trimDuration = endSeconds - startSeconds;
                videoSeekBar.setMax(trimDuration * 1000);
                videoSeekBar.setProgress(0);

                videoView.seekTo(startSeconds * 1000);
                int seconds;
                // Prefixing a zero leaves the parsed number unchanged, so seconds equals
                // startSeconds in both branches.
                if (startSeconds < 10) {
                    seconds = Integer.parseInt("0" + startSeconds);
                } else {
                    seconds = Integer.parseInt("" + startSeconds);
                }

                int minutes = seconds / 60;
                int remainingSeconds = seconds % 60;

                if (endSeconds < 10) {
                    seconds = Integer.parseInt("0" + endSeconds);
                } else {
                    seconds = Integer.parseInt("" + endSeconds);
                }

                // Split into minutes and seconds for display: endSeconds 125 gives 2 and 5, shown
                // as 02:05.
                int minutes1 = seconds / 60;
                int remainingSeconds1 = seconds % 60;

                txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d"
                        , minutes, remainingSeconds, minutes1, remainingSeconds1));
            }

            @Override
            public void onProgressEnd(CustomRangeSeekBar customRangeSeekBar, int index, float percent) {
                // Releasing a thumb stops the progress loop and leaves the paused player at the
                // span start.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    videoSeekBar.setProgress(0);
                    videoView.seekTo(startSeconds * 1000); //VideoView takes milliseconds as an input
                    videoView.pause();
                    imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                }
            }

            @Override
            public void onProgressChanged(CustomRangeSeekBar customRangeSeekBar, int index, float percent) {
            }
        };
        // The bar's listener list may be unset, so it is created before this listener is added.
        if (timeLineBar.listeners == null) {
            timeLineBar.listeners = new ArrayList<>();
        }
        timeLineBar.listeners.add(rangeSeekListener);

        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the preview bar stops the loop, pauses, and resets the bar to the span
                // start before the drag begins.
                if (videoView != null) {
                    handler.removeCallbacks(progressUpdater);
                    videoSeekBar.setMax(trimDuration * 1000);
                    videoSeekBar.setProgress(0);
                    videoView.seekTo(startSeconds * 1000);
                    videoView.pause();

                    imgPlay.setBackgroundResource(R.drawable.ic_white_play);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(progressUpdater);
                // Progress is an offset in milliseconds from the span start, so startSeconds 30
                // with progress 4000 seeks to 34000.
                videoView.seekTo(startSeconds * 1000 + videoSeekBar.getProgress());
            }
        });

    }

    /**
     * While it runs, it maps the player position onto the bar as an offset from the span start and
     * then re-posts itself every 100 ms; position 32500 with startSeconds 30 gives progress 2500.
     * SeekBar clamps progress to its max, so once playback passes endSeconds the bar reads full,
     * and the next run takes the stop branch.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            // Reaching the end of the span shows the final time, then rewinds to the span start,
            // pauses, and resets the bar and the text to 00:00, which ends the loop because
            // nothing is re-posted.
            if (videoSeekBar.getProgress() >= videoSeekBar.getMax()) {
                // progress is measured from the start of the trimmed range
                int position = videoView.getCurrentPosition();
                videoSeekBar.setProgress(position - startSeconds * 1000);
                videoLengthText.setText(formatter.formatTime(videoSeekBar.getProgress()) + "");

                videoView.seekTo(startSeconds * 1000);
                videoView.pause();

                videoSeekBar.setProgress(0);
                videoLengthText.setText("00:00");
                imgPlay.setBackgroundResource(R.drawable.ic_white_play);
            } else {
                int position = videoView.getCurrentPosition();
                videoSeekBar.setProgress(position - startSeconds * 1000);
                videoLengthText.setText(formatter.formatTime(videoSeekBar.getProgress()) + "");
                handler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread and may change views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public final void initTrimRange() {
        // Integer division truncates to whole seconds: 125400 ms gives 125.
        int duration = videoView.getDuration() / 1000;
        videoDuration = duration;
        startSeconds = 0;
        // Only videos at least maxDuration long move the thumbs. The percent uses integer math, so
        // a 40000-second video puts the end thumb at 36000*100/40000 = 90. Because the division
        // only happens in this branch, where videoDuration is positive, a zero duration never
        // divides.
        if (videoDuration >= maxDuration) {
            endSeconds = maxDuration;
            timeLineBar.setThumbValue(0, startSeconds * 100 / videoDuration);
            timeLineBar.setThumbValue(1, endSeconds * 100 / videoDuration);
        } else {
            endSeconds = videoDuration;
        }

        // The bar is refreshed and the preview range set the same way a thumb move would set them,
        // so playback and the text start from a consistent span.
        trimDuration = endSeconds - startSeconds;
        timeLineBar.refresh();
        // The bar runs over the selected span in milliseconds, as after a range change.
        videoSeekBar.setMax(trimDuration * 1000);

        videoView.seekTo(startSeconds * 1000);
        int seconds;
        if (startSeconds < 10) {
            seconds = Integer.parseInt("0" + startSeconds);
        } else {
            seconds = Integer.parseInt("" + startSeconds);
        }
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;

        if (endSeconds < 10) {
            seconds = Integer.parseInt("0" + endSeconds);
        } else {
            seconds = Integer.parseInt("" + endSeconds);
        }
        int minutes1 = seconds / 60;
        int remainingSeconds1 = seconds % 60;

        // The text shows both ends as mm:ss; minutes above 99 print with more digits, because %02d
        // sets only a minimum width.
        txtVideoTrimSeconds.setText(String.format(Locale.US, "%02d:%02d - %02d:%02d", minutes, remainingSeconds, minutes1, remainingSeconds1));
    }


    /**
     * Puts all seven format tabs in the unselected look: unselected background, icon hidden and
     * both labels black. Highlighting a chosen tab has to happen after this call, or it is
     * overwritten.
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
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending updater run so it cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacks(progressUpdater);
    }
}
