/*
 * Connects SpeedEditorActivity's fields and click handlers to views in a given root layout, and
 * undoes that in unbind. The constructor looks up each view by ID, assigns three of them to the
 * target's fields, and gives three views debounced click listeners that call the matching target
 * methods. Those three clickable views are kept in fields so that unbind can detach their
 * listeners later. Construction must come before unbind, and unbind works once: a second call
 * throws because target has already been cleared.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import music.musiceditor.audioeditor.R;

/**
 * 继承butterknife框架自定义的Unbinder接口
 */
public class SpeedEditorActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public SpeedEditorActivity target;

    /**
     * Each of these views got a click listener in the constructor and is kept so unbind can remove
     * it; the back view has no field on the target, so this is its only reference.
     */
    public View backView;

    public View imgPlayView;

    public View downloadView;

    /**
     * @param target 需要绑定的目标Activity
     * @param source 根布局对象
     */
    public SpeedEditorActivity_ViewBinding(final SpeedEditorActivity target, View source) {
        //构造函数
        this.target = target;

        View view;
        //查找并获取控件
        target.txtVideoTrimSeconds = Utils.findRequiredViewAsType(source, R.id.txtVideoTrimSeconds, "field 'txtVideoTrimSeconds'", TextView.class);

        // The description string names both the field and the handler method, so the error raised
        // when the ID is missing from the layout says what needed it.
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        // castView checks that the view found is an ImageView before it is stored on the target.
        target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        // 设置点击事件
        imgPlayView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous
        // one is handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_imgPlay_click();
            }
        });
        target.sb_speed = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'sb_speed'", RangeSeekBar.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_iv_back_click();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_download, "method 'btn_iv_download_click'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_iv_download_click();
            }
        });
    }

    /**
     * 解绑类
     */
    @Override
    public void unbind() {
        SpeedEditorActivity target = this.target;
        // Reading target into a local first lets this method clear the field and still null the
        // activity's view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVideoTrimSeconds = null;
        target.imgPlay = null;
        target.sb_speed = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
