/*
 * Starts the reverse export when its view is clicked. It dismisses the download dialog and sends
 * the source path, format, MIME type, trim range and typed name to MyProcessActivity tagged
 * "ReverseAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.ReverseAudioActivity;

public class ReverseExportListener implements View.OnClickListener
{
    public final ReverseAudioActivity activity;
    public final EditText editText;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();

        // Bounds are in seconds and compared with totalSeconds. A full-length span sends 99999 for
        // both, so 0..95 on a 95-second file sends 99999/99999 while 5..95 sends 5 and 95.
        int start = activity.startSeconds, end = activity.endSeconds;
        if (activity.totalSeconds == activity.endSeconds - activity.startSeconds)
        {
            start = 99999;
            end = 99999;
        }

        Bundle b = new Bundle();
        b.putString("srcFile", activity.audioPath);
        b.putString("formateType", activity.audioExtension);
        b.putString("mime_type", activity.audioMimeType);
        b.putInt("mStartPosition_audio", start);
        b.putInt("mEndPosition_audio", end);
        // The name is taken at click time, so edits made while the dialog was open are included.
        b.putString("nameWithoutExtension", this.editText.getText().toString());
        b.putString("Type", "ReverseAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public ReverseExportListener(ReverseAudioActivity reverseAudioActivity, EditText editText)
    {
        activity = reverseAudioActivity;
        this.editText = editText;
    }
}
