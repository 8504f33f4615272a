/*
 * Launches the video export. On click it closes downloadDialog, gathers the source path, audio
 * encoding, fade, volume, trim and format settings from EditVideoActivity into a Bundle, and
 * starts MyProcessActivity tagged with Type EditVideo. The output name comes from the dialog's
 * text input.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.EditVideoActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class EditVideoProcessListener implements View.OnClickListener {
    public final EditVideoActivity activity;
    public final EditText nameInput;

    public EditVideoProcessListener(EditVideoActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        this.activity.downloadDialog.dismiss();
        // 3gp output forces mono at 8000 Hz; the screen's own settings stay for the next export.
        String channels = this.activity.audioChannels, sampleRate = this.activity.sampleRate;
        // Only the local copies are overridden, so for 3gp a stereo 44100 setting is sent as 1
        // channel at 8000.
        if (this.activity.formatExtension.equals("3gp")) {
            channels = "1";
            sampleRate = "8000";
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", this.activity.videoPath);
        bundle.putString("bitrate", this.activity.audioBitrateFlag);
        bundle.putString("bitrate_val", this.activity.audioBitrate);
        bundle.putString("frequency", sampleRate);
        bundle.putString("channel", channels);
        bundle.putString("fadeIn", this.activity.fadeInType);
        bundle.putString("fadeInVal", this.activity.fadeInDuration);
        bundle.putString("fadeOut", this.activity.fadeOutType);
        bundle.putString("fadeOutVal", this.activity.fadeOutDuration);
        // The volume and both trim bounds go in as ints and the rest as strings, so the receiver
        // must read each with the matching getter.
        bundle.putInt("volume", this.activity.volume);
        // replace removes every dot, so ".mp3" is sent as "mp3".
        bundle.putString("formateType", this.activity.formatExtension.replace(".", ""));
        bundle.putString("mime_type", this.activity.formatMimeType);
        // The trim bounds are sent as they are, with no whole-duration check like the one
        // VolumeBoostProcessListener makes.
        bundle.putInt("mStartPosition", this.activity.trimStartSeconds);
        bundle.putInt("mEndPosition", this.activity.trimEndSeconds);
        bundle.putString("nameWithoutExtension", this.nameInput.getText().toString());
        bundle.putString("Type", "EditVideo");
        Intent intent = new Intent(this.activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
