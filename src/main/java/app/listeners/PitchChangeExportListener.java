/*
 * Starts the pitch-change job from its dialog. It dismisses the dialog, turns the pitch bar's
 * value into a factor and sends MyProcessActivity the source path, the format, the MIME type, that
 * factor, the sample rate and the typed name.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import music.musiceditor.audioeditor.activity.MyProcessActivity;
import music.musiceditor.audioeditor.activity.PitchChangeActivity;

public class PitchChangeExportListener implements View.OnClickListener {
    public final PitchChangeActivity activity;
    public final EditText _nameInput;

    public PitchChangeExportListener(PitchChangeActivity pitchChangeActivity, EditText editText) {
        this.activity = pitchChangeActivity;
        this._nameInput = editText;
    }

    @Override
    public void onClick(View view) {
        this.activity.pitchDialog.dismiss();
        // The bar value is turned into a pitch factor, value/100 + 1: -30 gives 0.7, 0 gives 1.0
        // and 50 gives 1.5.
        float leftPos = (this.activity.sb_pitch.getLeftSeekBar().getProgress() / 100.0f) + 1.0f;

        Intent intent = new Intent(this.activity, MyProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("srcFile", this.activity.audioPath);
        // The extension is passed exactly as the activity holds it, with no dot removed.
        bundle.putString("formateType", this.activity.audioExtension);
        bundle.putString("mime_type", this.activity.audioMimeType);
        bundle.putFloat("mtPosition_pitch", leftPos);
        // The activity's sample rate goes out as an int along with the pitch factor.
        bundle.putInt("mSampleRate", this.activity.sampleRate);
        bundle.putString("nameWithoutExtension", this._nameInput.getText().toString());
        bundle.putString("Type", "PitchChangeAudio");
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
