/*
 * Connects the views of InsertAudioActivity's layout to its fields and click handlers, and undoes
 * that on unbind. The constructor runs when ButterKnife.bind is called in the activity. It looks
 * up each required view by id, casts it, stores it on the activity and wires debounced click
 * listeners to the btn_*_click methods. The five click views are also kept here so unbind can
 * detach their listeners; unbind then clears the activity's fields and may run only once.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import music.musiceditor.audioeditor.R;

public class InsertAudioActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public InsertAudioActivity target;

    /**
     * The views that carry click listeners are kept only so unbind can remove them.
     */
    public View imgPlayView;

    public View msgInsertView;

    public View backView;

    public View downloadView;

    public View trimView;

    public InsertAudioActivity_ViewBinding(final InsertAudioActivity target, View source) {
        this.target = target;

        // findRequiredView throws with the given description if the id is missing from the layout,
        // and castView checks the view's type the same way.
        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);
        View imgPlay = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        target.imgPlay = Utils.castView(imgPlay, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.imgPlayView = imgPlay;
        // The debounced listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches btn_imgPlay_click once.
        imgPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_imgPlay_click();
            }
        });

        target.sb_split = Utils.castView(Utils.findRequiredView(source, R.id.sb_split, "field 'sb_split'"), R.id.sb_split, "field 'sb_split'", RangeSeekBar.class);
        target.tv_msg = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        View msgInsert = Utils.findRequiredView(source, R.id.l_msg_insert_audio, "field 'l_msg_insert_audio' and method 'btn_l_msg_insert_audio_click'");
        target.l_msg_insert_audio = Utils.castView(msgInsert, R.id.l_msg_insert_audio, "field 'l_msg_insert_audio'", LinearLayout.class);
        this.msgInsertView = msgInsert;
        msgInsertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.btn_l_msg_insert_audio_click();

            }
        });
        target.l_audio_2 = Utils.castView(Utils.findRequiredView(source, R.id.l_audio_2, "field 'l_audio_2'"), R.id.l_audio_2, "field 'l_audio_2'", LinearLayout.class);
        target.tv_name_audio = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_audio, "field 'tv_name_audio'"), R.id.tv_name_audio, "field 'tv_name_audio'", TextView.class);
        target.tv_duration_audio = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration_audio, "field 'tv_duration_audio'"), R.id.tv_duration_audio, "field 'tv_duration_audio'", TextView.class);
        // These three views are only click targets, with no field in the activity.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_iv_back_click();
            }
        });
        downloadView = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_iv_download_click();
            }
        });
        this.trimView = Utils.findRequiredView(source, R.id.iv_trim, "method 'btn_iv_trim_click'");
        trimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btn_iv_trim_click();
            }
        });
    }

    @Override
    public void unbind() {
        InsertAudioActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        target.sb_split = null;
        target.tv_msg = null;
        target.l_msg_insert_audio = null;
        target.l_audio_2 = null;
        target.tv_name_audio = null;
        target.tv_duration_audio = null;

        // Listeners are detached so the views no longer hold the anonymous classes, which
        // reference the activity.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        msgInsertView.setOnClickListener(null);
        msgInsertView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        trimView.setOnClickListener(null);
        trimView = null;
    }
}
