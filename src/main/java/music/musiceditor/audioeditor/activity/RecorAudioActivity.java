/*
 * Screen for recording audio from the microphone: it shows a chronometer and swaps between a
 * record icon and a stop icon. createRecordFile chooses where a new recording goes, depending on
 * the Android version. prepareRecorder configures a MediaRecorder to write into outputPath, so
 * outputPath has to be set before it is called. The recorder and chronometer are shared with the
 * click handlers in the view binding, and onPause releases the recorder and puts the screen back
 * in its idle state.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentValues;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.file.uri.FileUriResolver;
import app.helpers.Bundles;

import java.io.File;
import java.util.Date;
import java.util.Random;

import music.musiceditor.audioeditor.R;

public class RecorAudioActivity extends AppCompatActivity {

    @BindView(R.id.img_record)
    public ImageView img_record;

    @BindView(R.id.img_stop)
    public ImageView img_stop;
    public Chronometer timer;
    /**
     * Null until a recording target is chosen; the stop handler also reads it to locate the
     * finished file.
     */
    public String outputPath = null;
    public MediaRecorder recorder = null;

    // Builds the output path for a new recording; on API 29 a MediaStore entry is created instead of folders.
    public static String createRecordFile(RecorAudioActivity recorAudioActivity) {
        File file2;
        // Every branch names the file from the current time in milliseconds, so recordings started
        // in different milliseconds get different names.
        String str = "Recording " + new Date().getTime();
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            // File.mkdir creates only the last folder in a path, so the app folder is created
            // before its RecordAudio subfolder.
            File file3 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + recorAudioActivity.getResources().getString(R.string.folderName));
            if (!file3.exists()) {
                file3.mkdir();
            }
            File file4 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/" + recorAudioActivity.getResources().getString(R.string.folderName) + "/RecordAudio");
            if (!file4.exists()) {
                file4.mkdir();
            }
            String folderPath = Bundles.appendAndBuild(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)).append("/").append(recorAudioActivity.getResources().getString(R.string.folderName)).append("/"), "RecordAudio", "/");
            return folderPath + str + ".mp3";
        } else if (i == 29) {
            ContentValues contentValues = new ContentValues();
            // The MediaStore row places the file under Music, the app folder, then RecordAudio;
            // date_added is in seconds while datetaken is in milliseconds.
            contentValues.put("relative_path", Environment.DIRECTORY_MUSIC + "/" + recorAudioActivity.getResources().getString(R.string.folderName) + "/RecordAudio");
            contentValues.put("title", str);
            contentValues.put("_display_name", str + ".mp3");
            contentValues.put("mime_type", "audio/mpeg");
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            Uri insert = recorAudioActivity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                // The inserted content URI is turned into a File, because the recorder is given a
                // path string; any failure here yields null.
                file2 = FileUriResolver.resolve(recorAudioActivity, insert);
            } catch (Exception e) {
                e.printStackTrace();
                file2 = null;
            }
            // No file gives no path; the recorder's prepare then fails with no output file.
            return file2 == null ? null : file2.getAbsolutePath();
        } else {
            // Below API 29 the folders sit in the root of external storage rather than under
            // Music.
            File file5 = new File(Environment.getExternalStorageDirectory() + "/" + recorAudioActivity.getResources().getString(R.string.folderName));
            if (!file5.exists()) {
                file5.mkdir();
            }
            File file6 = new File(Environment.getExternalStorageDirectory() + "/" + recorAudioActivity.getResources().getString(R.string.folderName) + "/RecordAudio");
            if (!file6.exists()) {
                file6.mkdir();
            }
            String folderPath = Bundles.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/").append(recorAudioActivity.getResources().getString(R.string.folderName)).append("/"), "RecordAudio", "/");
            return folderPath + str + ".mp3";
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recor_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Setting the base to now makes the chronometer show 00:00 until recording begins, and
        // "%s" shows only the elapsed time.
        this.timer = (Chronometer) findViewById(R.id.chronometer);
        this.timer.setFormat("%s");
        this.timer.setBase(SystemClock.elapsedRealtime());
        this.img_record.setVisibility(View.VISIBLE);
        this.img_stop.setVisibility(View.GONE);
        new Random();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing frees the microphone when the screen is left mid-recording; the chronometer
        // and icons are reset so the screen looks idle on return.
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        this.timer.stop();
        this.timer.setFormat("%s");
        this.timer.setBase(SystemClock.elapsedRealtime());
        this.img_record.setVisibility(View.VISIBLE);
        this.img_stop.setVisibility(View.GONE);
    }

    public void prepareRecorder() {
        // The calls follow MediaRecorder's required order: source, then format, then encoder and
        // output file. 1 is AudioSource.MIC, 2 is OutputFormat.MPEG_4 and 3 is AudioEncoder.AAC.
        this.recorder = new MediaRecorder();
        this.recorder.setAudioSource(1);
        this.recorder.setOutputFormat(2);
        this.recorder.setAudioEncoder(3);
        this.recorder.setOutputFile(this.outputPath);
    }
}
