/*
 * Connects SelectMultipleVideoActivity's views and clicks. The constructor looks up four views for
 * each of seven output-format tabs, stores them on the activity and installs click handlers for
 * the tabs, the load-more row, back and convert. A tab click sets the activity's outputFormat and
 * mimeType. Load more re-queries MediaStore for every video, and convert collects the selected
 * items and starts a background copy. The activity's fields stay set until unbind, which may run
 * only once, nulls them and removes every handler this class installed.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.audio.AudioItem;
import app.listeners.FileCopyRunnable;
import app.listeners.SelectMultipleVideoHandler;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

/**
 * Binds the format tabs and the load-more row of SelectMultipleVideoActivity, and wires load-more,
 * back, the seven format tabs and the convert button.
 */
public class SelectMultipleVideoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and the null then marks the bindings as already released.
     */
    public SelectMultipleVideoActivity target;
    public View loadMoreView;
    public View backView;
    public View convertView;
    /**
     * Holds the seven tab views in index order, so unbind can detach their handlers.
     */
    public List<View> formatViews = new ArrayList<>();

    public SelectMultipleVideoActivity_ViewBinding(final SelectMultipleVideoActivity target, View source) {
        this.target = target;
        // These seven arrays are parallel, so index i in each belongs to the same format and the
        // order must match across all of them; mp4 and m4a both map to audio/mp4.
        String[] formats = {"mp3", "aac", "wav", "m4a", "mp4", "wma", "asf"};
        String[] mimeTypes = {"audio/mpeg", "audio/aac", "audio/x-wav", "audio/mp4", "audio/mp4", "audio/x-ms-wma", "audio/x-ms-asf"};
        int[] tabs = {R.id.l_bottom_mp3, R.id.l_bottom_aac, R.id.l_bottom_wav, R.id.l_bottom_m4a, R.id.l_bottom_mp4, R.id.l_bottom_wma, R.id.l_bottom_asf};
        int[] children = {R.id.l_bottom_mp3_child, R.id.l_bottom_aac_child, R.id.l_bottom_wav_child, R.id.l_bottom_m4a_child, R.id.l_bottom_mp4_child, R.id.l_bottom_wma_child, R.id.l_bottom_asf_child};
        int[] icons = {R.id.iv_bottom_mp3, R.id.iv_bottom_aac, R.id.iv_bottom_wav, R.id.iv_bottom_m4a, R.id.iv_bottom_mp4, R.id.iv_bottom_wma, R.id.iv_bottom_asf};
        int[] texts1 = {R.id.tv_bottom_mp3_1, R.id.tv_bottom_aac_1, R.id.tv_bottom_wav_1, R.id.tv_bottom_m4a_1, R.id.tv_bottom_mp4_1, R.id.tv_bottom_wma_1, R.id.tv_bottom_asf_1};
        int[] texts2 = {R.id.tv_bottom_mp3_2, R.id.tv_bottom_aac_2, R.id.tv_bottom_wav_2, R.id.tv_bottom_m4a_2, R.id.tv_bottom_mp4_2, R.id.tv_bottom_wma_2, R.id.tv_bottom_asf_2};
        // Filled in the loop below and then copied into the activity's named fields by index.
        LinearLayout[] childViews = new LinearLayout[7];
        ImageView[] iconViews = new ImageView[7];
        TextView[] text1Views = new TextView[7];
        TextView[] text2Views = new TextView[7];
        for (int i = 0; i < 7; i++) {
            // findRequiredViewAsType throws if the id is missing from source or the view is not of
            // the given class; the description string only names the field in that error.
            childViews[i] = Utils.findRequiredViewAsType(source, children[i], "field 'l_bottom_" + formats[i] + "_child'", LinearLayout.class);
            iconViews[i] = Utils.findRequiredViewAsType(source, icons[i], "field 'iv_bottom_" + formats[i] + "'", ImageView.class);
            text1Views[i] = Utils.findRequiredViewAsType(source, texts1[i], "field 'tv_bottom_" + formats[i] + "_1'", TextView.class);
            text2Views[i] = Utils.findRequiredViewAsType(source, texts2[i], "field 'tv_bottom_" + formats[i] + "_2'", TextView.class);
        }
        // Indexes 0 to 6 follow the formats array: mp3, aac, wav, m4a, mp4, wma, asf.
        target.l_bottom_mp3_child = childViews[0];
        target.l_bottom_aac_child = childViews[1];
        target.l_bottom_wav_child = childViews[2];
        target.l_bottom_m4a_child = childViews[3];
        target.l_bottom_mp4_child = childViews[4];
        target.l_bottom_wma_child = childViews[5];
        target.l_bottom_asf_child = childViews[6];
        target.iv_bottom_mp3 = iconViews[0];
        target.iv_bottom_aac = iconViews[1];
        target.iv_bottom_wav = iconViews[2];
        target.iv_bottom_m4a = iconViews[3];
        target.iv_bottom_mp4 = iconViews[4];
        target.iv_bottom_wma = iconViews[5];
        target.iv_bottom_asf = iconViews[6];
        target.tv_bottom_mp3_1 = text1Views[0];
        target.tv_bottom_aac_1 = text1Views[1];
        target.tv_bottom_wav_1 = text1Views[2];
        target.tv_bottom_m4a_1 = text1Views[3];
        target.tv_bottom_mp4_1 = text1Views[4];
        target.tv_bottom_wma_1 = text1Views[5];
        target.tv_bottom_asf_1 = text1Views[6];
        target.tv_bottom_mp3_2 = text2Views[0];
        target.tv_bottom_aac_2 = text2Views[1];
        target.tv_bottom_wav_2 = text2Views[2];
        target.tv_bottom_m4a_2 = text2Views[3];
        target.tv_bottom_mp4_2 = text2Views[4];
        target.tv_bottom_wma_2 = text2Views[5];
        target.tv_bottom_asf_2 = text2Views[6];
        // Each format tab resets all seven, sets outputFormat and mimeType as a pair, then
        // highlights itself.
        for (int i = 0; i < 7; i++) {
            // These are copied per iteration, so each anonymous listener captures its own tab's
            // values instead of the loop index.
            final String format = formats[i], mimeType = mimeTypes[i];
            final LinearLayout child = childViews[i];
            final ImageView icon = iconViews[i];
            final TextView text1 = text1Views[i], text2 = text2Views[i];
            View tab = Utils.findRequiredView(source, tabs[i], "method 'btn_l_bottom_" + format + "_click'");
            formatViews.add(tab);
            // Butter Knife's debouncing listener ignores further clicks until the main thread
            // re-enables it, so a double tap is applied once.
            tab.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // The reset runs before the new highlight; in the other order the reset would
                    // clear the tab just chosen.
                    target.resetBottomTabs();
                    target.outputFormat = format;
                    target.mimeType = mimeType;
                    child.setBackgroundColor(ContextCompat.getColor(target, R.color.col_videi_edit_item_select_bg));
                    icon.setVisibility(View.VISIBLE);
                    text1.setTextColor(ContextCompat.getColor(target, R.color.white));
                    text2.setTextColor(ContextCompat.getColor(target, R.color.white));
                }
            });
        }

        // The same view is both the l_load_more field and the load-more button.
        View view = Utils.findRequiredView(source, R.id.l_load_more, "field 'l_load_more' and method 'btn_l_load_more_click'");
        target.l_load_more = Utils.castView(view, R.id.l_load_more, "field 'l_load_more'", LinearLayout.class);
        loadMoreView = view;
        // Load more queries again with no row limit and replaces the list and the adapter with
        // every video, newest first. New items are built, so earlier selections are not kept.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.spinner.setVisibility(View.VISIBLE);
                // On SDK 30 and later the sort is passed as Bundle query arguments, and older
                // versions use a SQL-style sort string; both sort DATE_ADDED newest first.
                int sdk = Build.VERSION.SDK_INT;
                Cursor cursor;
                List<AudioItem> allVideos = new ArrayList<>();
                if (sdk >= 30) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Video.Media.DATE_ADDED});
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    // A null projection returns every column, so the DURATION, DISPLAY_NAME,
                    // MIME_TYPE and TITLE lookups below can find theirs.
                    cursor = target.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
                } else {
                    cursor = target.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                }
                // With no rows, moveToFirst returns false but the do-while body still runs once;
                // the read then throws inside the try, is caught, and the list stays empty.
                cursor.moveToFirst();
                do {
                    AudioItem item = new AudioItem();
                    try {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        // The content uri is the external video uri with the row's _ID appended,
                        // for example /42 for id 42.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        String duration = "";
                        // From SDK 29 the DURATION column is read, and a null value leaves the
                        // empty string; earlier versions open each video with
                        // MediaMetadataRetriever instead.
                        if (sdk >= 29) {
                            if (cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) != null)
                                duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        } else {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(target, uri);
                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            retriever.release();
                        }
                        // Only uri, name, mimeType, title and duration are set, so path, size,
                        // type and dateAdded stay null and selected stays false.
                        item.uri = uri;
                        item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        item.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                        item.title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                        item.duration = duration;
                        allVideos.add(item);
                    } catch (Exception e) {
                        // A row whose read throws is logged and left out, and the loop goes on
                        // with the next row.
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
                cursor.close();
                // The list and a new adapter replace the old ones together, so the adapter shows
                // the same list that convert later scans.
                target.videos = allVideos;
                target.adapter = target.new VideoAdapter(allVideos);
                target.recyclerView.setAdapter(target.adapter);
                target.spinner.setVisibility(View.GONE);
                // Hiding the row means load more can be pressed only once while this view is
                // shown.
                target.l_load_more.setVisibility(View.GONE);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'btn_iv_back_click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merge, "method 'btn_tv_merge_click'");
        convertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Rebuilt on every press from the selected flags of the current videos list.
                target.filteredVideos = new ArrayList<>();
                for (AudioItem item : target.videos) {
                    if (item.selected) {
                        target.filteredVideos.add(item);
                    }
                }
                // With nothing selected, no thread starts, and filteredVideos is the only state
                // changed.
                if (target.filteredVideos.isEmpty()) {
                    Toast.makeText(target, "Please select one or more video.", Toast.LENGTH_LONG).show();
                    return;
                }
                // The copies run on a new thread; SelectMultipleVideoHandler then continues on the main
                // looper.
                target.selections = new ArrayList<>();
                target.spinner.setVisibility(View.VISIBLE);
                new Thread(new FileCopyRunnable(target, new SelectMultipleVideoHandler(target, Looper.getMainLooper()))).start();
            }
        });
    }

    @Override
    public void unbind() {
        SelectMultipleVideoActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the view fields drops the activity's references to these views.
        target.l_bottom_mp3_child = null;
        target.l_bottom_aac_child = null;
        target.l_bottom_wav_child = null;
        target.l_bottom_m4a_child = null;
        target.l_bottom_mp4_child = null;
        target.l_bottom_wma_child = null;
        target.l_bottom_asf_child = null;
        target.iv_bottom_mp3 = null;
        target.iv_bottom_aac = null;
        target.iv_bottom_wav = null;
        target.iv_bottom_m4a = null;
        target.iv_bottom_mp4 = null;
        target.iv_bottom_wma = null;
        target.iv_bottom_asf = null;
        target.tv_bottom_mp3_1 = null;
        target.tv_bottom_aac_1 = null;
        target.tv_bottom_wav_1 = null;
        target.tv_bottom_m4a_1 = null;
        target.tv_bottom_mp4_1 = null;
        target.tv_bottom_wma_1 = null;
        target.tv_bottom_asf_1 = null;
        target.tv_bottom_mp3_2 = null;
        target.tv_bottom_aac_2 = null;
        target.tv_bottom_wav_2 = null;
        target.tv_bottom_m4a_2 = null;
        target.tv_bottom_mp4_2 = null;
        target.tv_bottom_wma_2 = null;
        target.tv_bottom_asf_2 = null;
        target.l_load_more = null;
        // Removing the listeners drops the views' references to the handlers, which capture target
        // and the per-tab views.
        for (View tab : formatViews) {
            tab.setOnClickListener(null);
        }
        // The remaining view references are cleared after their listeners are removed, so nothing
        // here still points at the activity.
        formatViews = null;
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
        convertView.setOnClickListener(null);
        convertView = null;
    }
}
