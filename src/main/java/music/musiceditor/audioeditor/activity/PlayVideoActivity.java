/*
 * Plays the video whose path arrives in the VideoPath intent extra: the string is parsed as a URI,
 * a MediaController anchored to the video view supplies the playback controls, and playback starts
 * as soon as the screen is created.
 */
package music.musiceditor.audioeditor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import music.musiceditor.audioeditor.R;

public class PlayVideoActivity extends AppCompatActivity {
    public VideoView videoView;
    public String videoPath;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent().getExtras() != null) {
            this.videoPath = getIntent().getExtras().getString("VideoPath");
        }
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        this.videoView = videoView;
        videoView.setVideoURI(Uri.parse(this.videoPath));
        MediaController mediaController = new MediaController(this);
        // Anchoring places the controls over the video view.
        mediaController.setAnchorView(this.videoView);
        this.videoView.setMediaController(mediaController);
        this.videoView.start();
    }
}
