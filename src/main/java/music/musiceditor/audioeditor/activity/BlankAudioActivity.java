package music.musiceditor.audioeditor.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hariofspades.incdeclibrary.IncDecImageButton;

import app.listeners.BlankAudioIncDecListener;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

/**
 * Screen for building a blank audio file. The defaults assigned in onCreate decide which row each
 * spinner starts on, so they must match the list entries exactly.
 */
public class BlankAudioActivity extends AppCompatActivity {
    public String AUDIO_BITRATE_FLAG;
    public String BITRATE;
    public String BITRATE_TEXT;
    public String FREQUENCY;
    public String FREQUENCY_TEXT;
    public String NUMBER_OF_CHANNEL;
    public String TYPE_OF_FILE_MPEG;
    public String TYPE_OF_FILE_TEXT;
    public IncDecImageButton durationButton;
    public BottomSheetDialog downloadDialog;
    public Spinner spinner_bitrate;
    public Spinner spinner_channel;
    public Spinner spinner_frequency;
    public Spinner spinner_type_file;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blank_audio);
        // Bound right after setContentView, so the decor view already holds the views the binding
        // looks up.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.AUDIO_BITRATE_FLAG = "-b:a";
        this.BITRATE_TEXT = "128kb/s CBR";
        this.BITRATE = "128k";
        this.FREQUENCY = "44100";
        this.FREQUENCY_TEXT = "44100Hz";
        this.NUMBER_OF_CHANNEL = "2";
        this.TYPE_OF_FILE_TEXT = "mp3";
        this.TYPE_OF_FILE_MPEG = "audio/mpeg";
        this.spinner_bitrate = (Spinner) findViewById(R.id.spi_bitrate);
        ArrayList<String> arrayList = GeneratedOutlineSupport.p("32kb/s CBR", "64kb/s CBR", "128kb/s CBR", "192kb/s CBR", "256kb/s CBR");
        arrayList.add("320kb/s CBR");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_font_size_high, arrayList);
        this.spinner_bitrate.setAdapter(arrayAdapter);
        // getPosition matches entries with equals, so BITRATE_TEXT must spell an entry exactly. A
        // mismatch makes getPosition return -1. The same rule holds for FREQUENCY_TEXT below.
        this.spinner_bitrate.setSelection(arrayAdapter.getPosition(this.BITRATE_TEXT));
        this.spinner_frequency = (Spinner) findViewById(R.id.spi_frequency);
        ArrayList<String> arrayList2 = GeneratedOutlineSupport.p("8000Hz", "16000Hz", "22050Hz", "44100Hz", "48000Hz");
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(this, R.layout.layout_spinner_font_size_high, arrayList2);
        this.spinner_frequency.setAdapter(arrayAdapter2);
        this.spinner_frequency.setSelection(arrayAdapter2.getPosition(this.FREQUENCY_TEXT));
        this.spinner_channel = (Spinner) findViewById(R.id.spi_channel);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add("Mono");
        arrayList3.add("Stereo");
        ArrayAdapter arrayAdapter3 = new ArrayAdapter(this, R.layout.layout_spinner_font_size_high, arrayList3);
        this.spinner_channel.setAdapter(arrayAdapter3);
        Spinner spinner = this.spinner_channel;
        StringBuilder sb = new StringBuilder();
        // Only NUMBER_OF_CHANNEL "1" maps to Mono. Any other value, including the default "2",
        // selects Stereo at index 1.
        sb.append(this.NUMBER_OF_CHANNEL.equals("1") ? "Mono" : "Stereo");
        sb.append("");
        spinner.setSelection(arrayAdapter3.getPosition(sb.toString()));
        this.spinner_type_file = (Spinner) findViewById(R.id.spi_type_file);
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add("mp3");
        arrayList4.add("m4a");
        arrayList4.add("wav");
        ArrayAdapter arrayAdapter4 = new ArrayAdapter(this, R.layout.layout_spinner_font_size_high, arrayList4);
        this.spinner_type_file.setAdapter(arrayAdapter4);
        // The default "mp3" is entry 0, so the first row starts selected.
        this.spinner_type_file.setSelection(arrayAdapter4.getPosition(this.TYPE_OF_FILE_TEXT + ""));
        IncDecImageButton incDecImageButton = (IncDecImageButton) findViewById(R.id.incdec_left);
        this.durationButton = incDecImageButton;
        incDecImageButton.i(0, "FLOAT", "DECREMENT", "INCREMENT");
        // The format "%.2f" keeps two decimals. For example, 1.5 renders as "1.50" and 99.99 stays
        // "99.99".
        this.durationButton.setprecision("%.2f");
        this.durationButton.f(true, true, 5);
        this.durationButton.setOnValueChangeListener(new BlankAudioIncDecListener(this));
        this.durationButton.n(0.0f, 99.99f, 0.01f, 0.0f);
    }
}
