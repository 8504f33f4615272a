package app.audio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

/**
 * Adapter over items; each holder keeps its root view and slider image view.
 */
public class SliderAdapter extends d.h.a.g_2<SliderAdapter.SliderViewHolder> {

    public List<SliderItem> items = new ArrayList<>();
    public SliderAdapter(Context context) {
    }

    public class SliderViewHolder extends d.h.a.g_2.b_2 {

        public View rootView;
        public ImageView imageView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView imageGifContainer = (ImageView) itemView.findViewById(R.id.iv_gif_container);
            this.rootView = itemView;
        }

    }

    @Override
    public int c() {
        return items.size();
    }
}
