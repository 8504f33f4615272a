/*
 * Builds the blank-audio screen. It sets default output settings as strings, fills four spinners
 * and preselects the entries that match those defaults, and configures a float step control for
 * the duration. The fields are public because other classes read and write them:
 * BlankAudioActivity_ViewBinding reads durationButton and assigns downloadDialog, and the
 * listeners receive this activity. Each default is kept in two forms where a spinner shows it, a
 * display label used for matching and a plain value.
 */
package music.musiceditor.audioeditor.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import app.listeners.BlankAudioIncDecListener;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

public class BlankAudioActivity extends AppCompatActivity {
    /**
     * Paired with defaultBitrate as an option flag and its value.
     */
    public String audioBitrateFlag;
    public String defaultBitrate;
    /**
     * Must equal a bitrate spinner entry exactly, while defaultBitrate holds the matching plain
     * value "128k".
     */
    public String bitrateLabel;
    public String defaultFrequency;
    public String frequencyLabel;
    /**
     * Stored as text, and only "1" is read as mono.
     */
    public String channelCount;
    public String mimeType;
    public String fileExtension;
    public IncDecImageButton durationButton;
    /**
     * Left null here and set by the view binding on each download tap.
     */
    public BottomSheetDialog downloadDialog;
    public Spinner bitrateSpinner;
    public Spinner channelSpinner;
    public Spinner frequencySpinner;
    public Spinner typeSpinner;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blank_audio);
        // Binding runs after setContentView so that the decor view already contains the layout's
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The defaults are set before the spinners are built because each setSelection call below
        // looks up these strings.
        this.audioBitrateFlag = "-b:a";
        this.bitrateLabel = "128kb/s CBR";
        this.defaultBitrate = "128k";
        this.defaultFrequency = "44100";
        this.frequencyLabel = "44100Hz";
        this.channelCount = "2";
        this.fileExtension = "mp3";
        this.mimeType = "audio/mpeg";
        this.bitrateSpinner = (Spinner) findViewById(R.id.spi_bitrate);
        // The helper's five entries plus the added one give six bitrates, so "128kb/s CBR" lands
        // at index 2.
        ArrayList<String> arrayList = Bundles.listOf("32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR");
        arrayList.add("320kb/s CBR");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_font_size_high, arrayList);
        this.bitrateSpinner.setAdapter(arrayAdapter);
        // getPosition matches entries with equals, so bitrateLabel must spell an entry exactly. A
        // mismatch makes getPosition return -1. The same rule holds for frequencyLabel below.
        this.bitrateSpinner.setSelection(arrayAdapter.getPosition(this.bitrateLabel));
        this.frequencySpinner = (Spinner) findViewById(R.id.spi_frequency);
        // "44100Hz" is at index 3, and that is the preselected frequency.
        ArrayList<String> arrayList2 = Bundles.listOf("8000Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz");
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this, R.layout.layout_spinner_font_size_high, arrayList2);
        this.frequencySpinner.setAdapter(arrayAdapter2);
        this.frequencySpinner.setSelection(arrayAdapter2.getPosition(this.frequencyLabel));
        this.channelSpinner = (Spinner) findViewById(R.id.spi_channel);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add("Mono");
        arrayList3.add("Stereo");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.layout_spinner_font_size_high, arrayList3);
        this.channelSpinner.setAdapter(arrayAdapter3);
        Spinner spinner = this.channelSpinner;
        StringBuilder sb = new StringBuilder();
        // Only channelCount "1" maps to Mono. Any other value, including the default "2",
        // selects Stereo at index 1.
        sb.append(this.channelCount.equals("1") ? "Mono" : "Stereo");
        // Appending an empty string leaves the label unchanged, so the lookup still sees exactly
        // "Mono" or "Stereo".
        sb.append("");
        spinner.setSelection(arrayAdapter3.getPosition(sb.toString()));
        this.typeSpinner = (Spinner) findViewById(R.id.spi_type_file);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("mp3");
        arrayList4.add("m4a");
        arrayList4.add("wav");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.layout_spinner_font_size_high, arrayList4);
        this.typeSpinner.setAdapter(arrayAdapter4);
        // "mp3" is entry 0, so the default extension selects the first type.
        this.typeSpinner.setSelection(arrayAdapter4.getPosition(this.fileExtension + ""));
        IncDecImageButton incDecImageButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        this.durationButton = incDecImageButton;
        incDecImageButton.setConfiguration(0, "FLOAT", "DECREMENT", "INCREMENT");
        // This format fixes the text that getValue returns, which the download handler compares
        // against "0.00".
        this.durationButton.setprecision("%.2f");
        this.durationButton.enableLongPress(true, true, 5);
        this.durationButton.setOnValueChangeListener(new BlankAudioIncDecListener(this));
        // Because of the "%.2f" precision set above, a value of zero reads back as "0.00", and the
        // download handler rejects that text.
        this.durationButton.setupValues(0.0f, 99.99f, 0.01f, 0.0f);
    }
}
