/*
 * Settings screen that shows the installed version name and the folder where output audio is
 * written. The binding class fills the rating dialog fields when the rate-us row is tapped.
 */
package music.musiceditor.audioeditor.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import music.musiceditor.audioeditor.R;

public class MySettingActivity extends AppCompatActivity {
    public static final int ZERO_INDEX = 0;
    @BindView(R.id.tv_output_audio)
    public TextView tv_output_audio;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    public RatingBar ratingBar;
    public AlertDialog ratingDialog;
    public TextView ratingTextView;
    public View ratingView;
    public float defaultRating = 1;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this, getWindow().getDecorView());
        try {
            // Looks up this app's own package for the manifest versionName; if the lookup fails,
            // the stack trace is printed and the version label is left unset.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String str = packageInfo.versionName;
            this.tv_version.setText(str);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // output folder shown to the user
        String sb;
        // From API 30 the folder sits under the public Music directory, and on earlier versions
        // under the external storage root; both paths add the folderName resource and a trailing
        // slash.
        if (Build.VERSION.SDK_INT >= 30) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
             sb2.append("/");

            sb2.append(getResources().getString(R.string.folderName));
            sb2.append("/");

            sb = sb2.toString();
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(Environment.getExternalStorageDirectory());
            sb3.append("/");

            sb3.append(getResources().getString(R.string.folderName));
            sb3.append("/");

            sb = sb3.toString();
        }
        this.tv_output_audio.setText(sb);
    }

}
