/*
 * Starts the insert-audio job from the naming dialog. It closes the activity's bottom dialog, then
 * sends MyProcessActivity both files' paths and ranges, the split point, the output format, the
 * MIME type and the typed name under the type "InsertAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.InsertAudioActivity;
import music.musiceditor.audioeditor.activity.MyProcessActivity;

public class InsertAudioExportListener implements View.OnClickListener {
    public final InsertAudioActivity activity;
    public final EditText _nameInput;

    public InsertAudioExportListener(InsertAudioActivity insertAudioActivity, EditText editText) {
        this.activity = insertAudioActivity;
        this._nameInput = editText;
    }

    @Override
    public void onClick(View view) {
        this.activity.bottomDialog.dismiss();
        Intent intent = new Intent(this.activity, MyProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", this.activity.audioPath);
        // replace removes every dot, so ".mp3" is sent as "mp3".
        bundle.putString("formateType", this.activity.audioExtension.replace(".", ""));
        bundle.putString("mime_type", this.activity.audioMimeType);
        bundle.putInt("mStartPosition", this.activity.startSecond);
        bundle.putInt("mEndPosition", this.activity.endSecond);
        // The split bar reports a float, which is rounded to the nearest whole value: 12.6 becomes
        // 13 and 12.4 becomes 12.
        bundle.putInt("mSplitPosition", Math.round(this.activity.sb_split.getLeftSeekBar().getProgress()));
        bundle.putString("nameWithoutExtension", this._nameInput.getText().toString());
        // The second file's range has its own keys with a "_2" suffix, separate from the first
        // file's start and end.
        bundle.putString("srcFile_2", this.activity.secondAudioPath);
        bundle.putInt("mStartPosition_2", this.activity.startPosition2);
        bundle.putInt("mEndPosition_2", this.activity.endPosition2);
        bundle.putString("Type", "InsertAudio");
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
