/*
 * Supplies the auto image slider with one page per entry in items. getCount reports the list size,
 * and onCreateViewHolder inflates layout_item_slider into a holder that keeps the page's root view
 * and image view. Binding leaves each page as inflated, so items only decides how many pages
 * appear.
 */
package app.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {

    public List<SliderItem> items = new ArrayList<>();
    public SliderAdapter(Context context) {
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public View rootView;
        public ImageView imageView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            ImageView imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            this.rootView = itemView;
        }

    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the slider adds the page itself, and passing the parent
        // still lets the layout's parameters resolve.
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_slider, parent, false));
    }

    /** SliderItem holds no data, so each slide keeps the layout's picture. */
    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
