/*
 * Wires MonoToStereoActivity's views in the ButterKnife style. The constructor looks up required
 * views under the given root, assigns the two bound fields, and attaches debounced click listeners
 * that call the three click handlers. The views that carry listeners are kept so unbind can detach
 * them and clear the activity's fields; a second unbind throws.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import music.musiceditor.audioeditor.R;

public class MonoToStereoActivity_ViewBinding implements Unbinder {
    public MonoToStereoActivity target;
    public View imgPlayView;
    public View backView;
    public View downloadView;


    public MonoToStereoActivity_ViewBinding(MonoToStereoActivity target, View view) {
        this.target = target;

        target.txtVideoTrimSeconds = Utils.castView(Utils.findRequiredView(view, R.id.txtVideoTrimSeconds,
                "field 'txtVideoTrimSeconds'"), R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);

        // findRequiredView throws when the id is missing and puts this description in its message.
        // imgPlay is both a field and a click target, hence the combined text.
        View view1 = Utils.findRequiredView(view, R.id.imgPlay, "field 'imgPlay' and " +
                "method 'btn_imgPlay_click'");

        target.imgPlay = Utils.castView(view1, R.id.imgPlay, "field 'imgPlay'", ImageView.class);

        imgPlayView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_imgPlay_click();

            }
        });

        // iv_back and iv_download are not assigned to activity fields; they are only held here so
        // their listeners can be removed.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");

        backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_iv_back_click();

            }
        });

        view1 = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");

        downloadView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_iv_download_click();

            }
        });
    }

    @Override
    public void unbind() {
        MonoToStereoActivity target = this.target;

        // target doubles as the bound flag: it is nulled first, so a repeat call falls through to
        // the exception.
        if (target != null) {
            this.target = null;

            target.txtVideoTrimSeconds = null;
            target.imgPlay = null;

            imgPlayView.setOnClickListener(null);


            imgPlayView = null;

            backView.setOnClickListener(null);

            backView = null;

            downloadView.setOnClickListener(null);

            downloadView = null;

        } else {

            throw new IllegalStateException("Bindings already cleared.");
        }

    }
}
