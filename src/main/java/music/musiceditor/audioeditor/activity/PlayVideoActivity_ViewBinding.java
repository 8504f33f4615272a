/*
 * Hooks PlayVideoActivity's back and done icons to debounced click handlers: back closes the
 * screen, while done opens MyoutputActivity with FLAG_ACTIVITY_CLEAR_TOP. Both views are kept so
 * that unbind can remove their listeners.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import music.musiceditor.audioeditor.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    public PlayVideoActivity target;
    public View viewIvBack;
    public View viewIvDone;

    public PlayVideoActivity_ViewBinding(final PlayVideoActivity playVideoActivity, View view) {
        this.target = playVideoActivity;
        // Only listeners are attached here; no view is stored into the activity, so unbind has no
        // activity fields to clear.
        View b = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.viewIvBack = b;
        b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                playVideoActivity.finish();
            }
        });
        View b2 = Utils.findRequiredView(view, R.id.iv_done, "method 'btn_iv_done_click'");
        this.viewIvDone = b2;
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Return to the output list, clearing the activities above it
                Intent intent = new Intent(playVideoActivity.getApplicationContext(), MyoutputActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                playVideoActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
        // The target doubles as the bound flag: the first call clears it and both listeners, and a
        // second call reaches the throw below.
        if (this.target != null) {
            this.target = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewIvDone.setOnClickListener(null);
            this.viewIvDone = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
