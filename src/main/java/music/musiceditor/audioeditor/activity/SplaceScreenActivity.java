/*
 * Runs the launch screen: it forces the light theme, shows a terms line that opens a bottom sheet
 * with close, terms and privacy actions, then decides where to go. A launch carrying the EXIT
 * extra just closes. Otherwise it checks connectivity; with no connection it shows a dialog whose
 * only button closes the screen. With a connection it writes two default values into the app's
 * preferences and opens MainActivity after a 600 ms delay, finishing itself so back does not
 * return here.
 */
package music.musiceditor.audioeditor.activity;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.PrivacyListener;
import app.listeners.SplashHideClickListener;
import app.listeners.SplashTermsClickListener;

import music.musiceditor.audioeditor.R;

public class SplaceScreenActivity extends AppCompatActivity {
    /**
     * Replaced by a new bottom sheet on every tap of the terms text.
     */
    public BottomSheetDialog privacyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace_screen);

        // The default night mode applies to the whole process, so activities opened after this one
        // also use the light theme.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        TextView tv_conditon_tear = (TextView) findViewById(R.id.tv_conditon_tearm);
        String linkedText = "By continuing, you agree to App's Conditions of Use and Privacy Policy";
        tv_conditon_tear.setText(linkedText);

        tv_conditon_tear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the bottom sheet supplies the container once
                // setContentView is called.
                final View dialogView = getLayoutInflater().inflate(R.layout.layout_bottom_privacy, null);
                privacyDialog = new BottomSheetDialog(SplaceScreenActivity.this);

                final LinearLayout l_close = (LinearLayout) dialogView.findViewById(R.id.l_close);
                l_close.setOnClickListener(new SplashHideClickListener(SplaceScreenActivity.this));

                final LinearLayout l_tearms = (LinearLayout) dialogView.findViewById(R.id.l_tearms);
                l_tearms.setOnClickListener(new SplashTermsClickListener(SplaceScreenActivity.this));

                final LinearLayout l_privcy = (LinearLayout) dialogView.findViewById(R.id.l_privcy);
                l_privcy.setOnClickListener(new PrivacyListener(SplaceScreenActivity.this));

                privacyDialog.setContentView(dialogView);
                privacyDialog.show();
            }
        });

        // When launched with EXIT set to true, the screen finishes at once and skips both the
        // network check and the navigation below.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        } else {
            Application application = getApplication();
            boolean isOnline;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
                // From API 23 the active Network and its capabilities are queried; older releases
                // fall back to NetworkInfo.isConnected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork == null) {
                        isOnline = false;
                    } else {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        // Online means capabilities are present and include at least one of Wi-Fi,
                        // cellular, Ethernet or Bluetooth transport; a network reporting none of
                        // these counts as offline.
                        isOnline = capabilities != null
                                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    isOnline = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                }
            } catch (Exception e) {
                // If the connectivity check itself fails, assume a connection is available
                isOnline = true;
            }

            // With no connection nothing is stored and MainActivity is never opened; tapping Ok
            // only finishes this screen.
            if (!isOnline) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplaceScreenActivity.this);
                alertDialog.setTitle("No Internet Connection");
                alertDialog.setIcon(R.drawable.round_signal_cellular_connected_no_internet_4_bar_black_24dp);
                alertDialog.setMessage("Please check your connection and try again.");
                alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        finish();
                    }
                });
                alertDialog.create().show();
            } else {

                // The preference file name comes from the folderName string resource, so other
                // screens must use the same name to read these keys.
                SharedPreferences preferences = getSharedPreferences(getResources().getString(R.string.folderName), MODE_PRIVATE);
                //Setting editor for editing data in preferences
                SharedPreferences.Editor editor = preferences.edit();

                // IsReviewDone becomes "0" only when it is absent or empty; any value already
                // stored is kept.
                String isReviewDoneString = preferences.getString("IsReviewDone", "");
                if (isReviewDoneString.equals(""))
                    editor.putString("IsReviewDone", "0");

                // 100 is the default for a missing key, so a missing AddTotal, or one stored as
                // exactly 100, is set to 0. A stored 5 stays 5.
                int getTotal = preferences.getInt("AddTotal", 100);
                if (getTotal == 100)
                    editor.putInt("AddTotal", 0);

                // apply writes in the background, but the in-memory values are updated at once, so
                // MainActivity reads the defaults even if the disk write has not finished.
                editor.apply();

                // The 600 ms delay keeps the splash visible briefly; finish after startActivity
                // removes it from the back stack.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent i = new Intent(SplaceScreenActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();

                    }
                }, 600);
            }
        }
    }
}
