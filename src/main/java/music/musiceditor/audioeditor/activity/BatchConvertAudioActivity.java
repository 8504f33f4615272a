/*
 * Shows the audio files chosen for batch conversion as a list reordered by long-press drag,
 * alongside seven output-format tiles: mp3, aac, wav, m4a, mp4, wma and asf. ButterKnife fills the
 * tile fields in onCreate, after which resetFormatSelection can repaint every tile as unselected.
 * onCreate copies the files from the launching intent and always starts with mp3 output, whatever
 * the extras hold. The adapter shares the activity's file list, so drag moves in dragCallback
 * change the same list it binds.
 */
package music.musiceditor.audioeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioFileInfo;
import app.audio.ItemList;
import app.audio.WaveUtils;
import app.helpers.Bundles;
import app.listeners.BatchConvertTrimListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class BatchConvertAudioActivity extends AppCompatActivity {

    /**
     * One check icon per format tile; resetFormatSelection hides all seven.
     */
    @BindView(R.id.iv_bottom_aac)
    public ImageView iv_bottom_aac;
    @BindView(R.id.iv_bottom_asf)
    public ImageView iv_bottom_asf;
    @BindView(R.id.iv_bottom_m4a)
    public ImageView iv_bottom_m4a;
    @BindView(R.id.iv_bottom_mp3)
    public ImageView iv_bottom_mp3;
    @BindView(R.id.iv_bottom_mp4)
    public ImageView iv_bottom_mp4;
    @BindView(R.id.iv_bottom_wav)
    public ImageView iv_bottom_wav;
    @BindView(R.id.iv_bottom_wma)
    public ImageView iv_bottom_wma;
    /**
     * One background layout per format tile, repainted with the unselected colour on reset.
     */
    @BindView(R.id.l_bottom_aac_child)
    public LinearLayout l_bottom_aac_child;
    @BindView(R.id.l_bottom_asf_child)
    public LinearLayout l_bottom_asf_child;
    @BindView(R.id.l_bottom_m4a_child)
    public LinearLayout l_bottom_m4a_child;
    @BindView(R.id.l_bottom_mp3_child)
    public LinearLayout l_bottom_mp3_child;
    @BindView(R.id.l_bottom_mp4_child)
    public LinearLayout l_bottom_mp4_child;
    @BindView(R.id.l_bottom_wav_child)
    public LinearLayout l_bottom_wav_child;
    @BindView(R.id.l_bottom_wma_child)
    public LinearLayout l_bottom_wma_child;
    public RecyclerView recyclerView;
    public FileListAdapter     adapter;
    public List<AudioFileInfo>  selectedFiles;
    public BottomSheetDialog dialog;
    public WaveUtils timeFormatter;
    /**
     * Output format name, paired with mimeType; onCreate sets the pair to mp3 and audio/mpeg.
     */
    public String outputFormat;
    /**
     * Each tile has two text lines; resetFormatSelection turns all fourteen black.
     */
    @BindView(R.id.tv_bottom_aac_1)
    public TextView tv_bottom_aac_1;
    @BindView(R.id.tv_bottom_aac_2)
    public TextView tv_bottom_aac_2;
    @BindView(R.id.tv_bottom_asf_1)
    public TextView tv_bottom_asf_1;
    @BindView(R.id.tv_bottom_asf_2)
    public TextView tv_bottom_asf_2;
    @BindView(R.id.tv_bottom_m4a_1)
    public TextView tv_bottom_m4a_1;
    @BindView(R.id.tv_bottom_m4a_2)
    public TextView tv_bottom_m4a_2;
    @BindView(R.id.tv_bottom_mp3_1)
    public TextView tv_bottom_mp3_1;
    @BindView(R.id.tv_bottom_mp3_2)
    public TextView tv_bottom_mp3_2;
    @BindView(R.id.tv_bottom_mp4_1)
    public TextView tv_bottom_mp4_1;
    @BindView(R.id.tv_bottom_mp4_2)
    public TextView tv_bottom_mp4_2;
    @BindView(R.id.tv_bottom_wav_1)
    public TextView tv_bottom_wav_1;
    @BindView(R.id.tv_bottom_wav_2)
    public TextView tv_bottom_wav_2;
    @BindView(R.id.tv_bottom_wma_1)
    public TextView tv_bottom_wma_1;
    @BindView(R.id.tv_bottom_wma_2)
    public TextView tv_bottom_wma_2;

    /**
     * Clears the look of all seven tiles at once: unselected background, hidden check icon and
     * black text on both lines. It changes no field such as outputFormat. It needs the bound
     * views, so it can only run after ButterKnife.bind in onCreate.
     */
    public final void resetFormatSelection() {
        l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        // Only the visibility of the check icons changes here, and GONE also removes them from the
        // layout.
        iv_bottom_mp3.setVisibility(View.GONE);
        iv_bottom_aac.setVisibility(View.GONE);
        iv_bottom_wav.setVisibility(View.GONE);
        iv_bottom_m4a.setVisibility(View.GONE);
        iv_bottom_mp4.setVisibility(View.GONE);
        iv_bottom_wma.setVisibility(View.GONE);
        iv_bottom_asf.setVisibility(View.GONE);
        tv_bottom_mp3_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp3_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_aac_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_aac_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wav_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wav_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_m4a_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_m4a_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_mp4_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wma_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_wma_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_asf_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        tv_bottom_asf_2.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    public String mimeType;
    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_batch_convert_audio);
        // Binding fills every @BindView field. Before this line they are null, so nothing may
        // touch the format tiles earlier.
        ButterKnife.bind(this, getWindow().getDecorView());
        timeFormatter = new WaveUtils();
        selectedFiles = new ArrayList();
        // Any extras require a selectedfiles ItemList. Without extras the list stays empty and the
        // screen shows no rows.
        if (getIntent().getExtras() != null) {
            selectedFiles.addAll(((ItemList) getIntent().getSerializableExtra("selectedfiles")).items);
        }
        // Unlike the compress screen, no format is read from the intent, so every launch starts at
        // mp3.
        outputFormat = "mp3";
        mimeType = "audio/mpeg";
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter holds selectedFiles by reference, so onMove's edits are exactly what it
        // shows.
        FileListAdapter fileListAdapter = new FileListAdapter(selectedFiles);
        adapter = fileListAdapter;
        recyclerView.setAdapter(fileListAdapter);
        // 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        new ItemTouchHelper(this.dragCallback).attachToRecyclerView(this.recyclerView);
    }

    /**
     * Drag flags 51 combine UP, DOWN, START and END (1+2+16+32). Swipe flags 0 leave onSwiped
     * unused, so rows cannot be swiped away.
     */
    public ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(51, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
            // Positions come from the adapter at move time, so they account for earlier moves in
            // the same drag.
            int e = viewHolder.getAdapterPosition();
            int e2 = viewHolder2.getAdapterPosition();
            // The row moves to the target, and the rows between shift by one, as notifyItemMoved
            // shows them.
            selectedFiles.add(e2, selectedFiles.remove(e));
            // The move is reported after the list edit, so the RecyclerView shows rows that
            // already match the data.
            recyclerView.getAdapter().notifyItemMoved(e, e2);
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }
    };
    public class FileListAdapter extends RecyclerView.Adapter {
        public List<AudioFileInfo> items ;
        public final BatchConvertAudioActivity activity = BatchConvertAudioActivity.this;

        public FileListAdapter( List<AudioFileInfo> list) {
            this.items = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row uses layout_item_merge_audio, and ItemHolder looks up its tv_title,
            // tv_duration and iv_trim views once.
            return new ItemHolder(Bundles.inflate(viewGroup, R.layout.layout_item_merge_audio, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            ItemHolder viewHolder1 = (ItemHolder) viewHolder;
            // With no duration the text is size and MIME type. A non-empty duration must be a long
            // string, or Long.parseLong throws while the row is being bound.
            if (items.get(i).duration.equals("")) {
                viewHolder1.durationView.setText(items.get(i).size + " - " + items.get(i).mimeType);
            } else {
                // timeFormatter is the activity's single WaveUtils, shared by every row.
                viewHolder1.durationView.setText(items.get(i).size + " - " + timeFormatter.formatTime(Long.parseLong(items.get(i).duration)) + " - " + items.get(i).mimeType);
            }
            viewHolder1.titleView.setText(items.get(i).title);
            // The trim listener reads the row's position when tapped, so a drag does not misdirect it.
            viewHolder1.trimButton.setOnClickListener(new BatchConvertTrimListener(this, viewHolder));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView trimButton;
            public TextView durationView;
            public TextView titleView;

            public ItemHolder( View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(R.id.tv_title);
                this.durationView = (TextView) view.findViewById(R.id.tv_duration);
                this.trimButton = (ImageView) view.findViewById(R.id.iv_trim);
                // The whole row is its own click listener; onClick only shows a hint, because the
                // order changes by long-press drag.
                view.setOnClickListener(this);
            }

            @Override
            public void onClick( View view) {
                Toast.makeText(view.getContext(), "long press and drag item for change music order`", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
