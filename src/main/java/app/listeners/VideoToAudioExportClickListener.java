/*
 * Closes the download dialog and starts the processing activity with a bundle that describes a
 * video-to-audio export. The bundle holds the source path, encoding choices, fades, volume,
 * format, range and the typed file name.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.VideoToAudioActivity;

public class VideoToAudioExportClickListener implements View.OnClickListener {
    public final VideoToAudioActivity activity;
    public final EditText nameField;

    public VideoToAudioExportClickListener(VideoToAudioActivity activity, EditText nameField) {
        this.activity = activity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.dismiss();

        Bundle b = new Bundle();
        b.putString("srcFile", activity.videoPath);
        // The bitrate travels as two entries: the option under "bitrate" and its value under
        // "bitrate_val".
        b.putString("bitrate", activity.bitrateOption);
        b.putString("bitrate_val", activity.bitrate);
        b.putString("frequency", activity.sampleRate);
        b.putString("channel", activity.channelCount);
        b.putString("fadeIn", activity.startFadeMode);
        b.putString("fadeInVal", activity.startFadeSeconds);
        b.putString("fadeOut", activity.endFadeMode);
        b.putString("fadeOutVal", activity.endFadeSeconds);
        b.putInt("volume", activity.volume);
        b.putString("formateType", activity.extension);
        b.putString("mime_type", activity.mimeType);
        // Unlike the mute export, the range is passed as it is, with no special case for a
        // whole-duration range.
        b.putInt("mStartPosition", activity.startSeconds);
        b.putInt("mEndPosition", activity.endSeconds);
        // The name is read from the field at click time, exactly as typed.
        b.putString("nameWithoutExtension", nameField.getText().toString());
        b.putString("Type", "VideoToAudio");

        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}
