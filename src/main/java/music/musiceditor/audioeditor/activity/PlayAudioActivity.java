/*
 * Plays an audio file through a VideoView and shows its position on a seek bar with elapsed and
 * total time labels. onCreate reads the path and titles from the intent; once the player is
 * prepared, setupDuration sizes the bar in milliseconds and writes the total time. The play button
 * starts playback and a progressUpdater runnable on the main-thread handler that moves the bar
 * every 100 ms until the end. Dragging the bar seeks only when the thumb is released, and
 * completion resets everything to the start.
 */
package music.musiceditor.audioeditor.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.audio.WaveUtils;

import java.util.Locale;

import music.musiceditor.audioeditor.R;

public class PlayAudioActivity extends AppCompatActivity {

    @BindView(R.id.imgPlay)
    public ImageView imgPlay;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_sub)
    public TextView tv_title_sub;
    public String title = "", title_subtitle = "";

    public VideoView videoView;
    public SeekBar seekBar;
    public int durationSec = 0;
    public int totalSec=0;
    /**
     * Offset subtracted from the playback position when the bar updates; nothing here changes it
     * from 0, so the bar shows the raw position.
     */
    long startPosition = 0;

    /**
     * Bound to the main looper because progressUpdater writes to views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public WaveUtils formatter;
    public String type = "";
    public String audioPath;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        formatter = new WaveUtils();
        seekBar = (SeekBar) findViewById(R.id.seekBarVideo);
        seekBar.setProgress(0);
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            title = getIntent().getExtras().getString("title", "");
            title_subtitle = getIntent().getExtras().getString("title_sub", "");
            type = getIntent().getExtras().getString("Type", "");
        }
        tv_title.setText(title);
        tv_title_sub.setText(title_subtitle);
        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(audioPath));
        // Nothing can be sized or sought until onPrepared fires, because the duration is unknown
        // before then.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                setupDuration();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The ticking updater is stopped first so it cannot overwrite the reset bar with
                // the end position.
                handler.removeCallbacks(progressUpdater);
                seekBar.setProgress(0);
                videoView.seekTo(0);
                videoView.pause();
                imgPlay.setBackgroundResource(R.drawable.play_round);
                tv_start_time.setText("00.00");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {

                // Progress is in milliseconds, matching the bar's max set in setupDuration, so it
                // goes straight to seekTo.
                tv_start_time.setText(formatter.formatTime(seekBar.getProgress()) + "");
                videoView.seekTo(seekBar.getProgress());

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
    }

    public final void setupDuration() {
        // The bar runs to the end in milliseconds; the label drops the partial second, so 65,400
        // ms shows 65 s.
        durationSec = videoView.getDuration() / 1000;
        totalSec=durationSec;
        seekBar.setMax(videoView.getDuration());
        videoView.seekTo(0);
        int startMin = Integer.parseInt("00") / 60;
        int startSec = Integer.parseInt("00") % 60;
        String end = String.valueOf(totalSec);
        if (totalSec < 10) {
            end = "0" + totalSec;
        }
        // For 65 s, endMin is 1 and endSec is 5, shown as "01:05"; 3,725 s shows "62:05" because
        // hours are not split out.
        int endMin = Integer.parseInt(end) / 60;
        int endSec = Integer.parseInt(end) % 60;
        tv_start_time.setText("00.00");
        tv_end_time.setText(String.format(Locale.US, "%02d:%02d", endMin, endSec));
    }

    public Runnable progressUpdater = new Runnable() {
        public void run() {
            // Reaching the max counts as the end: the bar takes the player's position once more,
            // the player goes back to startPosition and pauses, the labels reset, and the runnable
            // does not post itself again.
            if (seekBar.getProgress() >= seekBar.getMax()) {
                seekBar.setProgress((int) (videoView.getCurrentPosition() - startPosition));
                tv_start_time.setText(formatter.formatTime(seekBar.getProgress()) + "");
                videoView.seekTo((int) startPosition);
                videoView.pause();
                seekBar.setProgress(0);
                tv_start_time.setText("00.00");
                imgPlay.setBackgroundResource(R.drawable.play_round);
            } else {
                // Short of the end the runnable reschedules itself, so it keeps ticking every 100
                // ms, even while paused, until it is removed or reaches the max.
                seekBar.setProgress((int) (videoView.getCurrentPosition() - startPosition));
                tv_start_time.setText(formatter.formatTime(seekBar.getProgress()) + "");
                handler.postDelayed(this, 100);
            }
        }
    };
    public void btn_imgPlay_click(View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
            imgPlay.setBackgroundResource(R.drawable.play_round);
        } else {
            videoView.start();
            imgPlay.setBackgroundResource(R.drawable.paush_round);
            // The updater is posted on every start; a copy left running from a pause is
            // removed first, so only one runs.
            handler.removeCallbacks(progressUpdater);
            handler.postDelayed(progressUpdater, 100);
        }
    }

    public void btn_iv_done_click(View view) {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the icon is changed here; the updater keeps its schedule.
        imgPlay.setBackgroundResource(R.drawable.play_round);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the updater stops it from posting to the handler after the activity is gone.
        handler.removeCallbacks(progressUpdater);
    }
}
