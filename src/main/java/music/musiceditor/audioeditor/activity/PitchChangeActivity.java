/*
 * Lets the user pick a pitch change for an audio file passed in the intent and opens an export
 * sheet for it. onCreate reads the path, name, extension and MIME type extras, reads the first
 * track's sample rate, and sets up a slider from -100 to 100 whose label follows the thumb as a
 * percent. The download button counts taps in shared preferences, then either shows a bottom sheet
 * whose buttons go to PitchChangeHideListener and PitchChangeExportListener, or asks for a pitch
 * when the slider sits at 0.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import app.listeners.PitchChangeExportListener;
import app.listeners.PitchChangeHideListener;

import java.io.IOException;

import music.musiceditor.audioeditor.R;

public class PitchChangeActivity extends AppCompatActivity {

    public String audioPath, fileNameWithoutExtension;
    public String audioExtension, audioMimeType;

    public BottomSheetDialog pitchDialog;
/**
 * Sample rate of track 0; it stays 0 if reading the file throws IOException.
 */
public int sampleRate=0;
    @BindView(R.id.sb_pitch)
    public RangeSeekBar sb_pitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_change);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Without extras all four strings stay null, yet setDataSource and the file-name field
        // below need audioPath and fileNameWithoutExtension.
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            fileNameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }

        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(audioPath);
            // Track 0 is taken as the audio track, and KEY_SAMPLE_RATE is read from its format.
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(0);
            sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Placed after the try so the extractor is released on the IOException path as well.
        mediaExtractor.release();

        // Both ends, -100 and 100, are percents; the step is left at the bar's own minimum
        // interval.
        sb_pitch.setRange(-100,100,sb_pitch.getMinInterval());
        sb_pitch.setProgress(0);
        sb_pitch.setEnabled(true);
        sb_pitch.setIndicatorText("0%");
        sb_pitch.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue,
                          boolean isFromUser) {
                // Only the left thumb value is used; e.g. 12.6 rounds to 13 and shows "13%", and
                // -0.4 shows "0%".
                int curpitch=Math.round(leftValue);
                sb_pitch.setIndicatorText(String.valueOf(curpitch) + "%");
            }
        });

    }
    @OnClick(R.id.iv_back)
    public void btn_iv_back_click(){
        finish();
    }
    @OnClick(R.id.iv_download)
    public void btn_iv_download_click() {
        SharedPreferences getshared = PitchChangeActivity.this.getSharedPreferences(PitchChangeActivity.this.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editorfordownloadendorcancel = getshared.edit();
        // While IsReviewDone is absent or "0", each tap adds one to AddTotal, e.g. 3 becomes 4,
        // even when no pitch is set and the sheet does not open.
        if (getshared.getString("IsReviewDone", "0").equals("0")) {
            int getcountfordownloadback = getshared.getInt("AddTotal", 0);
            getcountfordownloadback = getcountfordownloadback + 1;
            editorfordownloadendorcancel.putInt("AddTotal", getcountfordownloadback);
            editorfordownloadendorcancel.apply();
        }
        // 0 means no pitch change, so the sheet opens only after the thumb has moved off the
        // middle.
        if (sb_pitch.getLeftSeekBar().getProgress() != 0) {
            View view = getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
            pitchDialog = new BottomSheetDialog(PitchChangeActivity.this);
            EditText etv_fileName = (EditText) view.findViewById(R.id.etv_fileName);
            etv_fileName.setText(fileNameWithoutExtension);
            // Places the cursor after the prefilled name; fileNameWithoutExtension must be
            // non-null here.
            etv_fileName.setSelection(fileNameWithoutExtension.length());

            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel_mpdel);
            tv_cancel.setOnClickListener(new PitchChangeHideListener(PitchChangeActivity.this));
            TextView tv_convert = (TextView) view.findViewById(R.id.tv_convert_mpdel);
            tv_convert.setText("CHANGE PITCH");
            // The export listener is handed the name field itself, not its text, so edits made
            // after the sheet opens are visible to it.
            tv_convert.setOnClickListener(new PitchChangeExportListener(PitchChangeActivity.this, etv_fileName));
            pitchDialog.setContentView(view);
            pitchDialog.show();
        } else {
            Toast.makeText(PitchChangeActivity.this, "Please select a pitch", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
