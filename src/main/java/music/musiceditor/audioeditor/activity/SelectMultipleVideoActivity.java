/*
 * Lists the device's most recently added videos in a three-column grid once storage permission is
 * granted, and lets each tile be toggled as selected. onCreate binds the views and sets mp3 with
 * audio/mpeg as the default output. It then asks for storage permission through Dexter, and on
 * grant calls loadVideos, which queries MediaStore newest-first and builds the AudioItem list that
 * VideoAdapter turns into tiles. Each tile's selection flag lives on its AudioItem, so the adapter
 * reads it on every bind, and taps on a preview go to ToggleVisibilityListener. resetBottomTabs
 * restores the seven format tabs to their unselected look, and copyStreamToFile writes a stream
 * out to a path.
 */
package music.musiceditor.audioeditor.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.style.Wave;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import app.listeners.ToggleVisibilityListener;
import app.audio.AudioFileInfo;
import app.audio.AudioItem;
import app.audio.WaveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class SelectMultipleVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Container layouts of the seven output-format tabs, bound by ButterKnife in onCreate;
     * resetBottomTabs paints all of them with the unselected background colour.
     */
    @BindView(R.id.l_bottom_mp3_child)
    public LinearLayout l_bottom_mp3_child;
    @BindView(R.id.l_bottom_aac_child)
    public LinearLayout l_bottom_aac_child;
    @BindView(R.id.l_bottom_wav_child)
    public LinearLayout l_bottom_wav_child;
    @BindView(R.id.l_bottom_m4a_child)
    public LinearLayout l_bottom_m4a_child;
    @BindView(R.id.l_bottom_mp4_child)
    public LinearLayout l_bottom_mp4_child;
    @BindView(R.id.l_bottom_wma_child)
    public LinearLayout l_bottom_wma_child;
    @BindView(R.id.l_bottom_asf_child)
    public LinearLayout l_bottom_asf_child;
    //Bottom Views
    @BindView(R.id.iv_bottom_mp3)
    public ImageView iv_bottom_mp3;
    @BindView(R.id.iv_bottom_aac)
    public ImageView iv_bottom_aac;
    @BindView(R.id.iv_bottom_wav)
    public ImageView iv_bottom_wav;
    @BindView(R.id.iv_bottom_m4a)
    public ImageView iv_bottom_m4a;
    @BindView(R.id.iv_bottom_mp4)
    public ImageView iv_bottom_mp4;
    @BindView(R.id.iv_bottom_wma)
    public ImageView iv_bottom_wma;
    @BindView(R.id.iv_bottom_asf)
    public ImageView iv_bottom_asf;
    /**
     * Each format tab has two labels, and resetBottomTabs turns all fourteen of them black.
     */
    @BindView(R.id.tv_bottom_mp3_1)
    public TextView tv_bottom_mp3_1;
    @BindView(R.id.tv_bottom_mp3_2)
    public TextView tv_bottom_mp3_2;
    @BindView(R.id.tv_bottom_aac_1)
    public TextView tv_bottom_aac_1;
    @BindView(R.id.tv_bottom_aac_2)
    public TextView tv_bottom_aac_2;
    @BindView(R.id.tv_bottom_wav_1)
    public TextView tv_bottom_wav_1;
    @BindView(R.id.tv_bottom_wav_2)
    public TextView tv_bottom_wav_2;
    @BindView(R.id.tv_bottom_m4a_1)
    public TextView tv_bottom_m4a_1;
    @BindView(R.id.tv_bottom_m4a_2)
    public TextView tv_bottom_m4a_2;
    @BindView(R.id.tv_bottom_mp4_1)
    public TextView tv_bottom_mp4_1;
    @BindView(R.id.tv_bottom_mp4_2)
    public TextView tv_bottom_mp4_2;
    @BindView(R.id.tv_bottom_wma_1)
    public TextView tv_bottom_wma_1;
    @BindView(R.id.tv_bottom_wma_2)
    public TextView tv_bottom_wma_2;
    @BindView(R.id.tv_bottom_asf_1)
    public TextView tv_bottom_asf_1;
    @BindView(R.id.tv_bottom_asf_2)
    public TextView tv_bottom_asf_2;
    /**
     * Row shown by loadVideos only when the query returned at least LOAD_LIMIT rows, and hidden
     * otherwise.
     */
    @BindView(R.id.l_load_more)
    public LinearLayout l_load_more;
    public RecyclerView recyclerView;
    public ProgressBar spinner;
    public RecyclerView.Adapter adapter;
    /**
     * Holds the result of the latest loadVideos call; VideoAdapter keeps this same list reference,
     * so changes made here appear once the adapter is notified.
     */
    public List<AudioItem> videos;
    public List<AudioItem> filteredVideos;
    public List<AudioFileInfo> selections;
    public WaveUtils formatter;
    /**
     * Set in onCreate to mp3 and audio/mpeg before any tab is chosen.
     */
    public String outputFormat, mimeType;

    /**
     * Copies the whole stream into outputFile, creating or overwriting it, and returns the path on
     * success so the caller can use the result directly as the new file's location.
     */
    public static String copyStreamToFile(SelectMultipleVideoActivity selectMultipleVideoActivity, InputStream inputStream, String outputFile) {
        String str;
        try {
            File file = new File(outputFile);
            OutputStream out = new FileOutputStream(file);

            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Both streams are closed once the copy finishes, and only then is the path chosen as
            // the return value.
            out.close();
            inputStream.close();
            str = outputFile;
        } catch (IOException e) {
            // Any IOException from opening, reading, writing or closing yields an empty string and
            // a long toast on the given activity.
            str = "";
            Toast.makeText(selectMultipleVideoActivity, "try after some time", Toast.LENGTH_LONG).show();
            System.out.println("error in creating a file");
            e.printStackTrace();
        }
        return str;


    }

    /**
     * Queries external video media newest-first and returns at most LOAD_LIMIT AudioItems, each
     * with content uri, display name, MIME type, title and duration; it also toggles the load-more
     * row, so it must run after the views are bound.
     */
    public List<AudioItem> loadVideos() {
        Cursor cursor;
        // The query asks for LOAD_LIMIT + LOAD_LIMIT_INCRIMENT = 55 rows, but only 50 are kept;
        // the row count alone decides whether load-more is shown.
        final int LOAD_LIMIT = 50;
        final int LOAD_LIMIT_INCRIMENT = 5;
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        ArrayList<AudioItem> videos = new ArrayList<AudioItem>();
        // From API 30 the limit and DATE_ADDED descending sort go in a query Bundle; older builds
        // put the same sort and "limit 55" into the sort-order string.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            Bundle queryArgs = new Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, LOAD_LIMIT + LOAD_LIMIT_INCRIMENT);

            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    new String[]{MediaStore.Video.Media.DATE_ADDED});
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);

            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    queryArgs,
                    null);

        } else {

           cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "date_added DESC limit " + (LOAD_LIMIT + LOAD_LIMIT_INCRIMENT));

        }

        // For example, 30 returned rows hide the load-more row, while 50 or 55 rows show it.
        if (cursor.getCount() < LOAD_LIMIT) {
            l_load_more.setVisibility(View.GONE);
        } else {
            l_load_more.setVisibility(View.VISIBLE);
        }

        // On an empty cursor the first read in the loop throws inside the try, is logged, and
        // moveToNext then ends the loop, so an empty list is returned.
        cursor.moveToFirst();
        int count = 0;

        // Reads the cursor rows until LOAD_LIMIT videos have been collected.
        do {
            AudioItem currentItem = new AudioItem();

            try {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                String displayname = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                String mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String duration = "";
                // From API 29 the DURATION column is read directly; below that each video is
                // opened with MediaMetadataRetriever, which costs one file open per row. Both give
                // milliseconds as a string, or an empty string when the column is null.
                if (SDK_INT >= 29) {
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) != null) {
                        duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    } else {
                        duration = "";
                    }
                } else {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(this, uri);
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                }
                currentItem.uri = uri;
                currentItem.name = displayname;
                currentItem.mimeType = mime_type;
                currentItem.title = title;
                currentItem.duration = duration;
                videos.add(currentItem);
                count += 1;

                // Jumping to the last row makes the following moveToNext return false, so the loop
                // stops right after the 50th item even when 55 rows came back.
                if (count >= LOAD_LIMIT) {
                    cursor.moveToLast();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (cursor.moveToNext());
        cursor.close();
        return videos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the @BindView fields resolve, and
        // binding must happen before loadVideos touches l_load_more.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_multiple_video);
        ButterKnife.bind(this, getWindow().getDecorView());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString("Type", "MergeAudio");
        }

        outputFormat = "mp3";
        mimeType = "audio/mpeg";

        formatter = new WaveUtils();

        // The progress bar draws SpinKit's Wave animation as its indeterminate drawable.
        spinner = findViewById(R.id.spin_kit);
        Wave wave = new Wave();
        spinner.setIndeterminateDrawable(wave);

        try {
            this.recyclerView = (RecyclerView) findViewById(R.id.audio_recycler);

            // Three columns per row, with up to 20 off-screen item views kept ready for reuse.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setItemViewCacheSize(20);
            RecyclerView.LayoutManager layoutManager = new
                    GridLayoutManager(SelectMultipleVideoActivity.this, 3);
            this.recyclerView.setLayoutManager(layoutManager);

            // The lists are created before the permission check, so they are non-null even if
            // permission is never granted; the grant callbacks then replace videos.
            this.videos = new ArrayList<>();
            selections = new ArrayList<>();

            // Above API 29 only read permission is requested; on API 29 and below both read and
            // write are requested, with onSameThread so the callback runs on the calling thread.
            if (Build.VERSION.SDK_INT > 29) {
                Dexter.withContext(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        // Loads videos and attaches a fresh adapter only once permission is
                        // granted; until then the grid has no adapter.
                        videos = loadVideos();

                        adapter = new VideoAdapter(videos);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // A plain denial is silent; only a permanent denial shows the toast
                        // pointing to Settings.
                        if (permissionDeniedResponse.isPermanentlyDenied()) {
                            Toast.makeText(SelectMultipleVideoActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Skips any custom rationale and goes straight to the system permission
                        // dialog.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
            } else {
                Dexter.withContext(this).withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Videos load only when every requested permission is granted, while the
                        // Settings toast appears whenever any of them is permanently denied, so
                        // both branches can fire for one report.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            videos = loadVideos();

                            adapter = new VideoAdapter(videos);
                            recyclerView.setAdapter(adapter);
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(SelectMultipleVideoActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).onSameThread().check();
            }

        } catch (Exception ex) {
            // Any exception during setup is shown to the user as a toast of its message instead of
            // crashing the activity.
            Toast.makeText(SelectMultipleVideoActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Puts all seven format tabs into the unselected state: unselected background colour, hidden
     * tick icon and black text, so a caller can then highlight just one tab.
     */
    public final void resetBottomTabs() {
        l_bottom_mp3_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_aac_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wav_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_m4a_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_mp4_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_wma_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        l_bottom_asf_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));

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


    /**
     * Binds AudioItems to grid tiles; the selection icon, duration, thumbnail and title all come
     * from the item at each position.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        public List<AudioItem> videos;

        public VideoAdapter(List<AudioItem> videos) {
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.l_item_select_multiple_video, parent, false);
            return new VideoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates VideoViewHolder
            // instances.
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            final AudioItem model = videos.get(position);
            // Both icons are set on every bind because holders are reused, and a recycled tile
            // would otherwise keep the previous item's selection state.
            if (model.selected) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.deselectedIcon.setVisibility(View.GONE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.deselectedIcon.setVisibility(View.VISIBLE);

            }
            try {
                // Duration is shown only when it parses as a number; a null, empty or non-numeric
                // value leaves the label blank.
                if (model.duration != null && !model.duration.equals("")) {
                    holder.durationView.setText(formatter.formatTime(Long.parseLong(model.duration)));
                } else {
                    holder.durationView.setText("");
                }
            } catch (Exception e) {
                holder.durationView.setText("");
            }


            // Thumbnails load from the video's content uri, center-cropped and cached on disk,
            // with a videocam placeholder while loading and a 300 ms cross-fade once the image
            // arrives.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.outline_videocam_black_48dp)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(holder.previewImage.getContext())
                    .asDrawable()
                    .load(model.uri)
                    .apply(requestOptions)
                    .transition(withCrossFade(300))
                    .into(holder.previewImage);
            // The title shows the display name rather than the TITLE column. The preview's click
            // listener is replaced on each bind with a ToggleVisibilityListener that gets this
            // adapter, the item and the holder.
            holder.titleView.setText(model.name);
            //Listeners
            holder.previewImage.setOnClickListener(new ToggleVisibilityListener(VideoAdapter.this, model, holder));
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, durationView;
            public ImageView previewImage, selectedIcon, deselectedIcon;
            /**
             * View lookups happen once per holder here, so binds reuse the stored references
             * instead of searching the layout again.
             */
            public VideoViewHolder(View v) {
                super(v);
                LinearLayout r = v.findViewById(R.id.l_main);
                this.titleView = (TextView) v.findViewById(R.id.tv_title);
                this.durationView = v.findViewById(R.id.tv_duration);
                this.selectedIcon = v.findViewById(R.id.iv_select);
                this.deselectedIcon = v.findViewById(R.id.iv_select_de);
                this.previewImage = v.findViewById(R.id.video_preview);
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero when no list was given, so the grid stays empty instead of failing.
            return videos == null ? 0 : videos.size();
        }
    }

}
