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
        activity.audioInfo.dismiss();
        // A selection spanning the whole length is sent as 99999 for both ends. This writes the
        // activity's own fields, which keep that value afterwards.
        if (activity.totalSeconds == (activity.endSeconds - activity.startSeconds))
        {
            activity.startSeconds = 99999;
            activity.endSeconds = 99999;
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        // The leading dot is removed, e.g. ".mp3" becomes "mp3". These keys, including the
        // spelling "formateType", are the contract with MyProcessActivity.
        bundle.putString("formateType", activity.audioExtension.replace(".", ""));
        bundle.putString("mime_type", activity.mimeType);
        bundle.putInt("mStartPosition", activity.startSeconds);
        bundle.putInt("mEndPosition", activity.endSeconds);
        bundle.putString("nameWithoutExtension", nameInput.getText().toString());
        bundle.putString("Type", "TrimAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
