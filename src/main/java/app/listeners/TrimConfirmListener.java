/*
 * On confirm, dismisses the trim dialog and starts MyProcessActivity tagged "TrimAudio". It passes
 * the path, the extension without dots, the MIME type, the selected start and end seconds, and the
 * name the user typed.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.TrimAudioActivity;

public class TrimConfirmListener implements View.OnClickListener
{
    public final TrimAudioActivity activity;
    public final EditText nameInput;

    public TrimConfirmListener(TrimAudioActivity activity, EditText nameInput)
    {
        this.activity = activity;
        this.nameInput = nameInput;
    }


    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();
        // A selection spanning the whole length is sent as 99999 for both ends; the screen's own
        // fields keep the range.
        int start = activity.startSeconds, end = activity.endSeconds;
        // For example, with totalSeconds 240, a selection from 0 to 240 is sent as 99999 for both
        // ends. A selection from 30 to 240 is sent as 30 and 240.
        if (activity.totalSeconds == (activity.endSeconds - activity.startSeconds))
        {
            start = 99999;
            end = 99999;
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        // replace removes every dot, so ".m4a" is sent as "m4a".
        bundle.putString("formateType", activity.audioExtension.replace(".", ""));
        bundle.putString("mime_type", activity.mimeType);
        bundle.putInt("mStartPosition", start);
        bundle.putInt("mEndPosition", end);
        bundle.putString("nameWithoutExtension", nameInput.getText().toString());
        bundle.putString("Type", "TrimAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
