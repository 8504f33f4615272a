/*
 * Runs on the main thread after a video has been copied, and chooses the next screen from the
 * activity's sourceType. With a non-empty path, "VideoToAudio" opens VideoToAudioActivity and
 * "EditVideo" opens EditVideoActivity with extension, MIME and type extras; any other sourceType
 * starts nothing.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.helpers.Bundles;
import music.musiceditor.audioeditor.activity.EditVideoActivity;
import music.musiceditor.audioeditor.activity.SelectVideoActivity;
import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class SelectVideoNavigationRunnable implements Runnable {
    public final String extension;
    public final String mimeType;
    public final String nameWithoutExtension;
    /**
     * Arrives as a plain Object; run casts it to String, so anything else throws a
     * ClassCastException, and null fails at equals.
     */
    public final Object result;
    public final SelectVideoActivity activity;

    public SelectVideoNavigationRunnable(SelectVideoActivity selectVideoActivity, Object result, String nameWithoutExtension, String extension, String mimeType) {
        this.activity = selectVideoActivity;
        this.result = result;
        this.nameWithoutExtension = nameWithoutExtension;
        this.extension = extension;
        this.mimeType = mimeType;
    }


    @Override
    public void run() {
        String selectedvideopath = (String) this.result;
        // The progress bar goes in any case; an empty path, a failed copy, starts nothing.
        this.activity.spinner.setVisibility(View.GONE);
        if (!selectedvideopath.equals("")) {
            Bundle bundle;
            // Both branches build the bundle from the path and the base name; only the edit branch
            // adds more keys.
            if (this.activity.sourceType.equals("VideoToAudio")) {
                bundle = Bundles.bundleOf("VideoPath", selectedvideopath);
                bundle.putString("nameWithoutExtension", this.nameWithoutExtension);
                Intent intent = new Intent(this.activity.getApplicationContext(), VideoToAudioActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            } else if (this.activity.sourceType.equals("EditVideo")) {
                bundle = Bundles.bundleOf("VideoPath", selectedvideopath);
                bundle.putString("nameWithoutExtension", this.nameWithoutExtension);
                // Every dot is stripped, so ".mp4" is sent as "mp4".
                bundle.putString("VideoExtension", this.extension.replace(".", ""));
                bundle.putString("VideoMimeType", this.mimeType);
                // The type sent here is always "EditVideo", since that is the only sourceType this
                // branch accepts.
                bundle.putString("Type", this.activity.sourceType);
                Intent intent = new Intent(this.activity.getApplicationContext(), EditVideoActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            }
        }
    }
}
