/*
 * Starts the split export when its view is clicked. It dismisses the download dialog and sends the
 * source data, range, split point and two typed output names to MyProcessActivity tagged
 * "SplitAudio".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.SplitAudioActivity;

public class SplitExportListener implements View.OnClickListener
{
    public final SplitAudioActivity activity;
    public final TextView textView;
    public final TextView secondTextView;

    @Override
    public void onClick(View v)
    {
        activity.downloadDialog.dismiss();
        Bundle b = new Bundle();
        b.putString("srcFile", activity.audioPath);
        // Every dot is removed from the extension, so ".mp3" becomes "mp3".
        b.putString("formateType", activity.audioExtension.replace(".", ""));
        b.putString("mime_type", activity.audioMimeType);
        // Unlike the other exports, the range goes under keys without the _audio suffix and is
        // never replaced by 99999, even when it covers the whole file.
        b.putInt("mStartPosition", activity.startSeconds);
        b.putInt("mEndPosition", activity.endSeconds);
        // The split point is the left thumb's progress rounded to the nearest int, so 42.5 sends
        // 43.
        b.putInt("mSplitPosition", Math.round(activity.sb_split.getLeftSeekBar().getProgress()));
        // One name per output piece; the second TextView supplies the other piece's name.
        b.putString("nameWithoutExtension", this.textView.getText().toString());
        b.putString("nameWithoutExtension_2", this.secondTextView.getText().toString());
        b.putString("Type", "SplitAudio");
        Intent intent = new Intent(activity, MyProcessActivity.class);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    public SplitExportListener(SplitAudioActivity splitAudioActivity, TextView textView, TextView secondTextView)
    {
        activity = splitAudioActivity;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }
}
