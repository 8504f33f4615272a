/*
 * Starts the repeat export when its view is clicked. It dismisses the download dialog, sends the
 * source file data, trim range, player duration, repeat count, sample rate and typed name to
 * MyProcessActivity tagged "RepeatAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.RepeatAudioActivity;

public class RepeatExportListener implements View.OnClickListener
{
    public final RepeatAudioActivity activity;
    public final EditText editText;

    @Override
    public void onClick(View v)
    {
        this.activity.downloadDialog.dismiss();


        // Bounds are in seconds. A span equal to the whole duration sends 99999 for both; for
        // example 0..240 on a 240-second file sends 99999/99999, while 30..240 sends 30 and 240.
        int start = activity.startSeconds, end = activity.endSeconds;
        if(activity.durationSeconds == activity.endSeconds - activity.startSeconds) {
            start = 99999;
            end = 99999;
        }

        Bundle b = new Bundle();
        b.putString("srcFile", this.activity.audioPath);
        b.putString("formateType", this.activity.audioExtension);
        b.putString("mime_type", this.activity.audioMimeType);
        b.putInt("mStartPosition_audio", start);
        b.putInt("mEndPosition_audio", end);
        // The whole file's length goes in milliseconds, so its last part is looped too.
        b.putInt("mDuration", this.activity.videoView.getDuration());
        b.putString("nameWithoutExtension", this.editText.getText().toString());
        // The repeat count is the left thumb's float progress rounded to the nearest int, so 3.6
        // sends 4 and 3.4 sends 3.
        b.putInt("mRepeteTime", Math.round(this.activity.sb_time.getLeftSeekBar().getProgress()));
        // Sent as an int, unlike the compress export, which sends its sample rate as a string.
        b.putInt("mSampleRate", this.activity.sampleRate);
        b.putString("Type", "RepeatAudio");
        Intent intent = new Intent(this.activity, MyProcessActivity.class);
        intent.putExtras(b);
        this.activity.startActivity(intent);
    }

    public RepeatExportListener(RepeatAudioActivity repeatAudioActivity, EditText editText)
    {
        activity = repeatAudioActivity;
        this.editText = editText;
    }
}
