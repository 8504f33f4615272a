/*
 * Binds MySettingActivity's version and output-folder labels and wires five rows: close, rate us,
 * share, terms and privacy. Rate us builds an AlertDialog from a custom layout and stores the
 * dialog, its view, its text and its rating bar on the activity, where the listener classes
 * receive the activity. Share and the two link rows start outside intents. unbind detaches every
 * listener and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.helpers.Bundles;

import app.listeners.FeedbackDialogListener;
import app.listeners.MySettingDismissListener;
import app.listeners.RatingMarketListener;

import music.musiceditor.audioeditor.R;

public class MySettingActivity_ViewBinding implements Unbinder {
    public MySettingActivity activity;
    /**
     * Held only so that unbind can clear their click listeners.
     */
    public View ivCloseView;
    public View rateUsView;
    public View shareView;
    public View termView;
    public View privacyView;

    public MySettingActivity_ViewBinding(MySettingActivity target, View view) {
        activity = target;
        target.tv_version = Utils.castView(Utils.findRequiredView(view, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_output_audio = Utils.castView(Utils.findRequiredView(view, R.id.tv_output_audio, "field 'tv_output_audio'"), R.id.tv_output_audio, "field 'tv_output_audio'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_close, "method 'btn_iv_close_click'");
        ivCloseView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.l_rate_us, "method 'btn_l_rate_us_click'");
        rateUsView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MySettingActivity mySettingActivity = target;
                AlertDialog.Builder builder = new AlertDialog.Builder(mySettingActivity);
                LayoutInflater from = LayoutInflater.from(mySettingActivity);
                // A new dialog view is inflated on each tap, replacing the one previously stored
                // on the activity.
                mySettingActivity.ratingView = from.inflate(R.layout.layout_d_rateus, null);

                mySettingActivity.ratingTextView = (TextView) mySettingActivity.ratingView.findViewById(R.id.tv_rateus);
                mySettingActivity.ratingTextView.setText("How was your experience with us?");
                mySettingActivity.ratingTextView.setPadding(18, 0, 18, 0);
                mySettingActivity.ratingBar = (RatingBar) mySettingActivity.ratingView.findViewById(R.id.ratingBar);
                // Rating changes go to RatingMarketListener, while NOT NOW and OK go to the
                // dismiss and feedback listeners, each of them given the activity.
                mySettingActivity.ratingBar.setOnRatingBarChangeListener(new RatingMarketListener(mySettingActivity));
                MySettingDismissListener dismissListener = new MySettingDismissListener(mySettingActivity);
                builder.setNegativeButton("NOT NOW", dismissListener);
                FeedbackDialogListener feedbackListener = new FeedbackDialogListener(mySettingActivity);
                builder.setPositiveButton("OK", feedbackListener);
                builder.setView(mySettingActivity.ratingView);
                mySettingActivity.ratingDialog = builder.create();
                mySettingActivity.ratingDialog.show();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.l_share, "method 'btn_l_shareApplicaton_click'");
        shareView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MySettingActivity mySettingActivity = target;

                // The message ends with a store page link built from this package name, so it
                // follows the installed app id.
                String shareText = Bundles.concat("Hey, I found an awesome app Music Editor. check it now\n\n", "https://play.google.com/store/apps/details?id=" + mySettingActivity.getPackageName());
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Add Audio");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The chooser, with an empty title, lets the user pick any app that accepts
                // plain-text sends.
                mySettingActivity.startActivity(Intent.createChooser(intent, ""));
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.l_tearm, "method 'btn_l_tc_click'");
        termView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MySettingActivity mySettingActivity = target;
                // The terms and privacy URLs come from string resources and open in whatever app
                // handles ACTION_VIEW for them.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mySettingActivity.getString(R.string.term)));
                mySettingActivity.startActivity(intent);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.l_privacy, "method 'btn_l_privacy_click'");
        privacyView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MySettingActivity mySettingActivity = target;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mySettingActivity.getString(R.string.privacy)));
                mySettingActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulls both bound fields and all five listeners; a second call finds activity null and
        // throws.
        MySettingActivity mySettingActivity = activity;
        if (mySettingActivity != null) {
            activity = null;
            mySettingActivity.tv_version = null;
            mySettingActivity.tv_output_audio = null;
            ivCloseView.setOnClickListener(null);
            ivCloseView = null;
            rateUsView.setOnClickListener(null);
            rateUsView = null;
            shareView.setOnClickListener(null);
            shareView = null;
            termView.setOnClickListener(null);
            termView = null;
            privacyView.setOnClickListener(null);
            privacyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
