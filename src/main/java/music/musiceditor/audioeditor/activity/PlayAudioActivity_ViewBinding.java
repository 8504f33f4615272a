/*
 * Connects PlayAudioActivity's views to its fields and click handlers. The constructor looks up
 * the play button and the four time and title text views inside the given root view and casts them
 * into the activity's fields. It then hangs debounced click listeners on the play, back and done
 * views. The three clicked views are kept here so that unbind can detach their listeners. Unbind
 * must run only once, and it leaves the activity's view fields null again.
 */
package music.musiceditor.audioeditor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import music.musiceditor.audioeditor.R;

public class PlayAudioActivity_ViewBinding implements Unbinder {
    public PlayAudioActivity target;
    public View viewIvBack;
    public View viewImgPlay;
    public View viewIvDone;

    public PlayAudioActivity_ViewBinding(final PlayAudioActivity playAudioActivity, View view) {
        this.target = playAudioActivity;
        // findRequiredView throws if the layout has no such id, so every view bound here must
        // exist in the activity's layout; the text is used only in that error message.
        View b = Utils.findRequiredView(view, R.id.imgPlay, "field 'imgPlay' and method 'btn_imgPlay_click'");
        playAudioActivity.imgPlay = Utils.castView(b, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        this.viewImgPlay = b;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap on play calls btn_imgPlay_click once.
        b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                playAudioActivity.btn_imgPlay_click(view2);
            }
        });
        playAudioActivity.tv_start_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        playAudioActivity.tv_end_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        playAudioActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        playAudioActivity.tv_title_sub = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_sub, "field 'tv_title_sub'"), R.id.tv_title_sub, "field 'tv_title_sub'", TextView.class);
        View b2 = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.viewIvBack = b2;
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                playAudioActivity.finish();
            }
        });
        View b3 = Utils.findRequiredView(view, R.id.iv_done, "method 'btn_iv_done_click'");
        this.viewIvDone = b3;
        b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                playAudioActivity.btn_iv_done_click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        PlayAudioActivity playAudioActivity = this.target;
        // A null target marks an earlier unbind, so a second call throws instead of clearing the
        // fields again.
        if (playAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        playAudioActivity.imgPlay = null;
        playAudioActivity.tv_start_time = null;
        playAudioActivity.tv_end_time = null;
        playAudioActivity.tv_title = null;
        playAudioActivity.tv_title_sub = null;
        this.viewImgPlay.setOnClickListener(null);
        this.viewImgPlay = null;
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewIvDone.setOnClickListener(null);
        this.viewIvDone = null;
    }
}
