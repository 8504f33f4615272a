/*
 * Lists the audio files handed over in the "selectedfiles" extra and lets the user drag them into
 * a new order before merging. The activity's selectedFiles and the adapter's items are one list
 * object, so each drag handled in itemTouchCallback reorders the same data every row is bound
 * from. The merge button and its dialog are wired in the binding class, and each row's trim button
 * gets a MergeToTrimListener built from the adapter and the row's holder.
 */
package music.musiceditor.audioeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.helpers.Bundles;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import app.audio.WaveUtils;
import app.listeners.MergeToTrimListener;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class MergeAudioActivity extends AppCompatActivity {
    public BottomSheetDialog downloadDialog;

    /**
     * Filled once in onCreate and afterwards only reordered by drags; the adapter holds this same
     * reference.
     */
    public List<AudioFileInfo> selectedFiles;

    public RecyclerView recyclerView;
    public SelectedAudioAdapter adapter;

    /**
     * Used only in onBindViewHolder, to turn a row's numeric duration into display text.
     */
    public WaveUtils timeFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_audio);
        ButterKnife.bind(this, getWindow().getDecorView());
        timeFormatter = new WaveUtils();
        selectedFiles = new ArrayList<>();
        // Without extras the list stays empty and no rows appear.
        if (getIntent().getExtras() != null) {
            final ItemList selectedAudioFiles = (ItemList) getIntent().getSerializableExtra("selectedfiles");
            selectedFiles.addAll(selectedAudioFiles.items);
        }
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SelectedAudioAdapter(selectedFiles);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(MergeAudioActivity.this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        ItemTouchHelper mRecyclerViewItemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        mRecyclerViewItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Dragging is allowed in all four directions, and the swipe flags are 0, so onSwiped is left
     * empty.
     */
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Example: rows [A, B, C] dragged from 0 to 2 first remove A, leaving [B, C], then
            // insert it at 2, giving [B, C, A]. Returning false tells ItemTouchHelper not to call
            // onMoved, since the list and the adapter are already updated here.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // The row moves to the target, and the rows between shift by one, as notifyItemMoved
            // shows them.
            selectedFiles.add(to, selectedFiles.remove(from));
            recyclerView.getAdapter().notifyItemMoved(from, to);
            return false;
        }
    };

    public class SelectedAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<AudioFileInfo> items;
        public final MergeAudioActivity activity = MergeAudioActivity.this;

        public SelectedAudioAdapter(List<AudioFileInfo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = Bundles.inflate(parent, R.layout.layout_item_merge_audio, parent, false);
            return new AudioItemHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            AudioItemHolder itemHolder = (AudioItemHolder) holder;
            // An empty duration shows size and MIME type alone; any other value is parsed as a
            // long before formatting, so a duration that is not a number throws
            // NumberFormatException here.
            if(items.get(position).duration.equals("")){
                itemHolder.durationView.setText(items.get(position).size
                        + " - " + items.get(position).mimeType);
            }else {
                itemHolder.durationView.setText(items.get(position).size
                        + " - " + timeFormatter.formatTime(Long.parseLong(items.get(position).duration))
                        + " - " + items.get(position).mimeType);
            }

            itemHolder.titleView.setText(items.get(position).title);

            // The listener reads the row's position when tapped, so a drag does not misdirect it.
            itemHolder.trimButton.setOnClickListener(new MergeToTrimListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Tapping a row's body only shows the drag hint toast; reordering comes from the
         * ItemTouchHelper and trimming from the trim button.
         */
        public class AudioItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView titleView, durationView;
            public ImageView trimButton;

            public AudioItemHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                durationView = itemView.findViewById(R.id.tv_duration);
                trimButton = itemView.findViewById(R.id.iv_trim);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(), "long press and drag item for change music order`", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
