/*
 * Starts the compress export when its view is clicked. It closes the activity's download dialog,
 * reads the activity's source path, format, MIME type, trim range, bitrate, sample rate and
 * channel fields, adds the name typed in the EditText, and sends all of it in a Bundle to
 * MyProcessActivity tagged "CompressAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.CompressAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class CompressExportListener implements View.OnClickListener
{
    public final CompressAudioActivity activity;
    public final EditText editText;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();



        // Trim bounds are in seconds. When the selected span equals the whole duration, both are
        // sent as 99999. For example, duration 180 with 0..180 sends 99999/99999, while 10..180
        // spans 170 and sends 10 and 180.
        int start = activity.trimStartSeconds, end = activity.trimEndSeconds;
        if (activity.durationSeconds == activity.trimEndSeconds - activity.trimStartSeconds)
        {
            start = 99999;
            end = 99999;
        }
        // Only the exact lowercase string "ogg" matches. The assignment writes to the activity's
        // own field, so later exports from the same activity also send "2".
        if (activity.audioExtension.equals("ogg")){
            activity.channelCount="2";
        }

        // Extras are looked up by key, so the key strings here, spelling included, are what a
        // receiver must ask for.
        Bundle b = new Bundle();
        b.putString("srcFile", activity.audioPath);
        b.putString("formateType", activity.audioExtension);
        b.putString("mime_type", activity.audioMimeType);
        b.putInt("mStartPosition_audio", start);
        b.putInt("mEndPosition_audio", end);
        b.putString("nameWithoutExtension", this.editText.getText().toString());
        b.putString("bitrate", activity.bitrateOption);
        b.putString("bitrate_val", activity.bitrate);
        b.putString("frequency", activity.sampleRate);
        b.putString("channel", activity.channelCount);
        b.putString("Type", "CompressAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);


    }

    public CompressExportListener(CompressAudioActivity compressAudioActivity, EditText editText)
    {
        activity = compressAudioActivity;
        this.editText = editText;
    }
}
