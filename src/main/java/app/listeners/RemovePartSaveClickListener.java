/*
 * Starts the remove-part job. On click it dismisses the dialog and sends the source path,
 * extension, MIME type, selected range, output name and the job type "RemovePartAudio" to
 * MyProcessActivity in a Bundle.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.RemovePartAudioActivity;

public class RemovePartSaveClickListener implements View.OnClickListener {
    public final RemovePartAudioActivity activity;
    public final EditText nameInput;

    public RemovePartSaveClickListener(RemovePartAudioActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
        int start = activity.startSeconds, end = activity.endSeconds;
        // When the selected span equals the whole duration, both bounds are replaced by 99999
        // before sending. For example, duration 120 with start 0 and end 120 sends 99999 and
        // 99999, while start 10 and end 120 sends 10 and 120.
        if (activity.duration == (activity.endSeconds - activity.startSeconds)) {
            start = 99999;
            end = 99999;
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        bundle.putString("formateType", activity.audioExtension);
        bundle.putString("mime_type", activity.audioMimeType);
        bundle.putInt("mStartPosition_audio", start);
        bundle.putInt("mEndPosition_audio", end);
        bundle.putString("nameWithoutExtension", nameInput.getText().toString());
        bundle.putString("Type", "RemovePartAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
