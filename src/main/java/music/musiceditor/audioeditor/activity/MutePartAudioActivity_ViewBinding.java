/*
 * Connects MutePartAudioActivity to its layout by filling the txtVideoTrimSeconds, imgPlay and
 * tv_msg fields by id and attaching debounced click handlers for play/pause, back and export. Play
 * starts the VideoView and schedules the activity's progressUpdater on its handler. Export opens a
 * bottom sheet whose buttons hand off to listener classes. unbind reverses the wiring and may run
 * only once.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.MutePartExportClickListener;
import app.listeners.MutePartHideClickListener;

import music.musiceditor.audioeditor.R;

public class MutePartAudioActivity_ViewBinding implements Unbinder {
    public MutePartAudioActivity activity;
    /**
     * Views kept so that unbind can detach their click listeners.
     */
    public View imgPlayView;
    public View ivBackView;
    public View ivDownloadView;

    /**
     * findRequiredView throws if an id is missing from the layout, so each of these views must
     * exist.
     */
    public MutePartAudioActivity_ViewBinding(MutePartAudioActivity target, View view) {
        activity = target;
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(view, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(findRequiredView, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        imgPlayView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MutePartAudioActivity mutePartActivity = target;
                // Toggle: when the player is playing, it is only paused and given the play icon.
                if (mutePartActivity.videoView.isPlaying()) {
                    VideoView videoView = mutePartActivity.videoView;
                    if (videoView != null) {
                        videoView.pause();
                        mutePartActivity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);
                    }
                    return;
                }
                VideoView videoView2 = mutePartActivity.videoView;
                if (videoView2 != null) {
                    videoView2.start();
                    mutePartActivity.imgPlay.setBackgroundResource(R.drawable.round_pause_white_48dp);
                    // The updater is posted on every start; a copy left running from a pause is
                    // removed first, so only one runs.
                    mutePartActivity.handler.removeCallbacks(mutePartActivity.progressUpdater);
                    // At progress 0 the label is reset to 00:00 before the first update arrives
                    // 100 ms later.
                    if (mutePartActivity.seekBar.getProgress() == 0) {
                        mutePartActivity.currentTimeLabel.setText("00:00");
                    }
                    mutePartActivity.handler.postDelayed(mutePartActivity.progressUpdater, 100);
                }
            }
        });
        target.tv_msg = Utils.castView(Utils.findRequiredView(view, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        ivBackView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Finishes directly, so the loader check in onBackPressed does not apply to this
                // button.
                target.finish();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");
        ivDownloadView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MutePartAudioActivity mutePartActivity = target;
                // The preferences file is named by the folderName string resource. While
                // IsReviewDone is missing or "0", the AddTotal key and the editor are passed to
                // Bundles.incrementInt.
                SharedPreferences sharedPreferences = mutePartActivity.getSharedPreferences(mutePartActivity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, edit, "AddTotal");
                }
                View inflate = mutePartActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);

                // A new dialog is created on every click and stored on the activity, replacing the
                // previous reference.
                mutePartActivity.downloadDialog = new BottomSheetDialog(mutePartActivity);
                final EditText txt_fileName = (EditText) inflate.findViewById(R.id.etv_fileName);
                // The file name field starts out holding the source name without its extension.
                txt_fileName.setText(mutePartActivity.audioName);
                ((TextView) Bundles.setSelectionAndFind(mutePartActivity.audioName, txt_fileName, inflate, R.id.tv_cancel_mpdel)).setOnClickListener(new MutePartHideClickListener(mutePartActivity));

                TextView tv_convert_mpdel = (TextView) inflate.findViewById(R.id.tv_convert_mpdel);
                tv_convert_mpdel.setText("MUTE PART");
                // The export listener gets the EditText itself, so it reads whatever name is in
                // the field when tapped.
                tv_convert_mpdel.setOnClickListener(new MutePartExportClickListener(mutePartActivity, txt_fileName));
                mutePartActivity.downloadDialog.setContentView(inflate);
                mutePartActivity.downloadDialog.show();
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the fields and listeners set above; a second call finds activity null and throws.
        MutePartAudioActivity mutePartActivity = activity;
        if (mutePartActivity != null) {
            activity = null;
            mutePartActivity.txtVideoTrimSeconds = null;
            mutePartActivity.imgPlay = null;
            mutePartActivity.tv_msg = null;
            imgPlayView.setOnClickListener(null);
            imgPlayView = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            ivDownloadView.setOnClickListener(null);
            ivDownloadView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
