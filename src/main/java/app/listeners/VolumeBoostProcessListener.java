/*
 * Launches the volume boost export. On click it closes downloadDialog, packs the audio path,
 * format, trim range, output name and the seek bar's volume into a Bundle, and starts
 * MyProcessActivity tagged with Type VolumeBoostAudio.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.VolumeBoosterActivity;

public class VolumeBoostProcessListener implements View.OnClickListener {
    public final VolumeBoosterActivity activity;
    public final EditText nameInput;

    public VolumeBoostProcessListener(VolumeBoosterActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        activity.downloadDialog.dismiss();
        // When the range covers the whole duration, both bounds become 99999, the same pair
        // FileCopyRunnable gives untrimmed items. The activity fields keep the range.
        int start = activity.startSeconds, end = activity.endSeconds;
        // With a duration of 180, start 0 and end 180 give 99999 for both bounds, while start 10
        // and end 180 are sent as 10 and 180.
        if (activity.durationSeconds == activity.endSeconds - activity.startSeconds) {
            start = 99999;
            end = 99999;
        }
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", activity.audioPath);
        bundle.putString("formateType", activity.audioExtension);
        bundle.putString("mime_type", activity.audioMimeType);
        // These keys carry the _audio suffix, unlike the mStartPosition and mEndPosition keys that
        // EditVideoProcessListener uses.
        bundle.putInt("mStartPosition_audio", start);
        bundle.putInt("mEndPosition_audio", end);
        bundle.putString("nameWithoutExtension", nameInput.getText()
                .toString());
        // Math.round yields an int only from a float, so the left thumb's float progress is
        // rounded to the nearest whole number; 149.6 gives 150.
        bundle.putInt("volume", Math.round(activity.sb_volume.getLeftSeekBar().getProgress()));
        bundle.putString("Type", "VolumeBoostAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
