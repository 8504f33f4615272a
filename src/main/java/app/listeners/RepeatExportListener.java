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


        // When the selection spans the whole track, both positions become 99999. For example,
        // total 180 with start 0 and end 180 sends 99999 for both.
        if(activity.durationSeconds == activity.endSeconds - activity.startSeconds) {
            // This overwrites the activity's fields, not just the values sent.
            activity.startSeconds =99999;
            activity.endSeconds = 99999;
        }

        Bundle b = new Bundle();
        b.putString("srcFile", this.activity.audioPath);
        b.putString("formateType", this.activity.audioExtension);
        b.putString("mime_type", this.activity.audioMimeType);
        b.putInt("mStartPosition_audio", this.activity.startSeconds);
        b.putInt("mEndPosition_audio", this.activity.endSeconds);
        b.putInt("mDuration", this.activity.durationSeconds);
        b.putString("nameWithoutExtension", this.editText.getText().toString());
        // The repeat count is sent as an int, rounded from the float value.
        b.putInt("mRepeteTime", Math.round(this.activity.sb_time.getLeftSeekBar().getProgress()));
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
