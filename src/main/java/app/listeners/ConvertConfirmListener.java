/*
 * On confirm, closes the convert dialog and starts MyProcessActivity tagged "ConvertAudio". It
 * passes the source path, the chosen output format and MIME type, the trim range and the name the
 * user typed. A range that spans the whole duration is sent as 99999 for both ends.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.ConvertAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class ConvertConfirmListener implements View.OnClickListener
{
    public final ConvertAudioActivity activity;
    public final EditText nameInput;

    public ConvertConfirmListener(ConvertAudioActivity activity, EditText nameInput)
    {
        this.activity = activity;
        this.nameInput = nameInput;
    }


    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();
        // Same whole-length rule as trimming, but compared against videoDurationSeconds.
        int start = activity.trimStart, end = activity.trimEnd;
        // For example, with videoDurationSeconds 180, a selection from 0 to 180 differs by 180, so
        // both ends become 99999. A selection from 10 to 180 is sent as 10 and 180.
        if (activity.videoDurationSeconds == (activity.trimEnd - activity.trimStart))
        {
            start = 99999;
            end = 99999;
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        bundle.putString("formateType", activity.outputFormat);
        bundle.putString("mime_type", activity.outputMimeType);
        bundle.putInt("mStartPosition", start);
        bundle.putInt("mEndPosition", end);
        // The typed name is sent as entered, with no check for empty text.
        bundle.putString("nameWithoutExtension", nameInput.getText().toString());
        bundle.putString("Type", "ConvertAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
