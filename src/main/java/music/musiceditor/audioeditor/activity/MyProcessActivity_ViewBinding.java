package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.arthenica.mobileffmpeg.Config;

import music.musiceditor.audioeditor.R;

/**
 * Binds the processing screen. Back and cancel do the same thing: show a toast, cancel the FFmpeg
 * run and finish.
 */
public class MyProcessActivity_ViewBinding implements Unbinder {
    public MyProcessActivity activity;
    public View ivBackView;
    public View tvCancelView;

    public MyProcessActivity_ViewBinding(MyProcessActivity target, View view) {
        activity = target;
        target.tv_msg = c_2.a(c_2.b(view, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        TextView msgBottomView = c_2.a(c_2.b(view, R.id.tv_msg_bottom_2, "field 'tv_msg_bottom_2'"), R.id.tv_msg_bottom_2, "field 'tv_msg_bottom_2'", TextView.class);
        View findRequiredView = c_2.b(view, R.id.iv_back, "method 'btn_iv_back_click'");
        ivBackView = findRequiredView;
        findRequiredView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                MyProcessActivity ffmpegActivity = target;
                Toast.makeText(ffmpegActivity, "process cancelled", Toast.LENGTH_SHORT).show();
                // cancels the running FFmpeg execution
                Config.nativeFFmpegCancel(0L);
                // finish comes after the cancel so the screen does not close while the run is
                // still going.
                ffmpegActivity.finish();
            }
        });
        View findRequiredView2 = c_2.b(view, R.id.tv_cancel, "method 'btn_tv_cancel_click'");
        tvCancelView = findRequiredView2;
        findRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                MyProcessActivity ffmpegActivity = target;
                Toast.makeText(ffmpegActivity, "process cancelled", Toast.LENGTH_SHORT).show();
                // Same steps as the back handler; a change to one should be made to both.
                Config.nativeFFmpegCancel(0L);
                ffmpegActivity.finish();
            }
        });
    }

    @Override
    public void unbind() {
        // The null check on activity makes a second unbind throw instead of clearing twice.
        MyProcessActivity ffmpegActivity = activity;
        if (ffmpegActivity != null) {
            activity = null;
            ffmpegActivity.tv_msg = null;
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            tvCancelView.setOnClickListener(null);
            tvCancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
