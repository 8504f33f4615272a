/*
 * Starts the speed-change job. On click it dismisses the dialog and sends the source path,
 * extension, MIME type, trim bounds, output name, tempo and the job type "SpeedEditorAudio" to
 * MyProcessActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.SpeedEditorActivity;

public class SpeedEditorSaveClickListener implements View.OnClickListener {
    public final SpeedEditorActivity activity;
    public final EditText nameInput;

    public SpeedEditorSaveClickListener(SpeedEditorActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
        int start = activity.trimStart, end = activity.trimEnd;
        // A trim covering the whole video duration sends both bounds as 99999. For example,
        // duration 90 with trim 0 to 90 sends 99999 twice, while 5 to 90 sends 5 and 90.
        if (activity.videoDuration == (activity.trimEnd - activity.trimStart)) {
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
        // The tempo is the left thumb's raw float progress, not rounded to an int like the
        // booster's volume.
        bundle.putFloat("mPosition_tempo", activity.sb_speed.getLeftSeekBar().getProgress());
        bundle.putString("Type", "SpeedEditorAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
