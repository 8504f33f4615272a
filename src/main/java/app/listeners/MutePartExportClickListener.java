/*
 * Exports a mute-range job. It closes the download dialog, packs the source path, format, mime
 * type, range seconds and typed name into a bundle, and starts the processing activity with that
 * bundle.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MutePartAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class MutePartExportClickListener implements View.OnClickListener {
    public final MutePartAudioActivity activity;
    public final EditText nameField;

    public MutePartExportClickListener(MutePartAudioActivity activity, EditText nameField) {
        this.activity = activity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.dismiss();

        int start = activity.startSecond, end = activity.endSecond;
        // When the selected range spans the whole duration, both bounds are sent as 99999 in place
        // of the range. For example, a duration of 180 with start 0 and end 180 sends 99999 twice.
        if (activity.durationSeconds == (activity.endSecond - activity.startSecond)) {
            start = 99999;
            end = 99999;
        }

        Bundle b = new Bundle();
        b.putString("srcFile", activity.audioPath);
        b.putString("formateType", activity.audioExtension);
        b.putString("mime_type", activity.audioMimeType);
        b.putInt("mStartPosition_audio", start);
        b.putInt("mEndPosition_audio", end);
        // The name is read from the field at click time, exactly as typed.
        b.putString("nameWithoutExtension", nameField.getText().toString());
        b.putString("Type", "MutePartAudio");

        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}
