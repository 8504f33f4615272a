/*
 * Binds MyProcessActivity's message view and gives the back icon and the cancel text the same
 * action: show a cancellation toast, cancel the FFmpeg run and finish the activity. unbind
 * detaches those two listeners and may be called only once.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arthenica.mobileffmpeg.FFmpeg;

import music.musiceditor.audioeditor.R;

public class MyProcessActivity_ViewBinding implements Unbinder {
    public MyProcessActivity activity;
    public View ivBackView;
    public View tvCancelView;

    public MyProcessActivity_ViewBinding(MyProcessActivity target, View view) {
        activity = target;
        target.tv_msg = Utils.castView(Utils.findRequiredView(view, R.id.tv_msg, "field 'tv_msg'"), R.id.tv_msg, "field 'tv_msg'", TextView.class);
        // tv_msg_bottom_2 must be present in the layout, because findRequiredView throws
        // otherwise, but the view is only held in a local.
        TextView msgBottomView = Utils.castView(Utils.findRequiredView(view, R.id.tv_msg_bottom_2, "field 'tv_msg_bottom_2'"), R.id.tv_msg_bottom_2, "field 'tv_msg_bottom_2'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        ivBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MyProcessActivity ffmpegActivity = target;
                Toast.makeText(ffmpegActivity, "process cancelled", Toast.LENGTH_SHORT).show();
                // cancels the running FFmpeg execution
                FFmpeg.cancel();
                ffmpegActivity.finish();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'btn_tv_cancel_click'");
        tvCancelView = findRequiredView2;
        // Runs the same steps as the back icon, so either control stops the process.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MyProcessActivity ffmpegActivity = target;
                Toast.makeText(ffmpegActivity, "process cancelled", Toast.LENGTH_SHORT).show();
                FFmpeg.cancel();
                ffmpegActivity.finish();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds activity null and throws IllegalStateException.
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
