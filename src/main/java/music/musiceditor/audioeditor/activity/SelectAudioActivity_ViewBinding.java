/*
 * Generated-style ButterKnife binding for SelectAudioActivity: it fills the activity's rv_home and
 * l_load_more fields and attaches debounced click handlers to the load-more row and the close
 * button. The load-more handler repeats the activity's MediaStore query without a row limit or the
 * 50-item cap, replaces the activity's list and rebuilds the RecyclerView through
 * setupRecyclerView. unbind() clears the fields and listeners and throws if called a second time.
 */
package music.musiceditor.audioeditor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.audio.AudioItem;

import java.util.ArrayList;

import music.musiceditor.audioeditor.R;

public class SelectAudioActivity_ViewBinding implements Unbinder {
    /**
     * target is nulled by unbind() and serves as its "already cleared" check; the two views are
     * kept so their listeners can be removed.
     */
    public SelectAudioActivity target;
    public View loadMoreView;
    public View closeView;

    class LoadMoreClickListener extends DebouncingOnClickListener {
        final SelectAudioActivity activity;

        LoadMoreClickListener(SelectAudioActivity selectAudioActivity) {
            this.activity = selectAudioActivity;
        }

        // Reloads the whole audio list without the 55 item limit
        @Override
        public void doClick(View view) {
            // The whole query and list build run in this click handler on the UI thread, between
            // showing the spinner and hiding it again.
            activity.spinKit.setVisibility(View.VISIBLE);
            ArrayList<AudioItem> audioList = new ArrayList<>();
            // The activity's list is replaced with a new, empty list first, and the rows loaded
            // below are added to this same object, which setupRecyclerView then shows.
            activity.audioList = audioList;
            int SDK_INT = Build.VERSION.SDK_INT;
            ArrayList<AudioItem> loadedList = new ArrayList<>();
            Cursor cursor;
            // Same sort as the first load, newest DATE_ADDED first, but with no limit on either
            // API branch, so every audio row is read.
            if (SDK_INT >= 30) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.MediaColumns.DATE_ADDED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
            } else {
                cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            }
            // As in the first load, the do-while reads the first row before any check, and a
            // failed read on an empty cursor is caught below.
            cursor.moveToFirst();
            do {
                AudioItem audio = new AudioItem();
                try {
                    // All columns are read into locals before any field of the item is set, so a
                    // row that throws partway is skipped without being added.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                    String str = "";

                    String duration;
                    // From API 29 the DURATION column is used, with null mapped to ""; earlier
                    // releases read the duration from the file itself, which may give null, and
                    // the adapter treats those two cases differently.
                    if (SDK_INT >= 29) {
                        duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) != null ? cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) : "";
                    } else {
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(activity, contentUri);
                        duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        mmr.release();
                    }
                    if (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)) != null) {
                        str = activity.formatter.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))));
                    }
                    audio.uri = contentUri;
                    audio.name = name;
                    audio.mimeType = mimeType;
                    audio.title = title;
                    audio.duration = duration;
                    audio.size = str;
                    loadedList.add(audio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            cursor.close();
            // The load-more row is hidden because the list is now complete and the full result
            // needs no further page.
            activity.l_load_more.setVisibility(View.GONE);
            audioList.addAll(loadedList);
            // setupRecyclerView creates a new adapter over the replaced list; if every row failed
            // and the list is empty, the old adapter stays on screen.
            activity.setupRecyclerView();
            activity.spinKit.setVisibility(View.GONE);
            activity.l_load_more.setVisibility(View.GONE);
        }
    }

    class CloseClickListener extends DebouncingOnClickListener {
        final SelectAudioActivity activity;

        CloseClickListener(SelectAudioActivity selectAudioActivity) {
            this.activity = selectAudioActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.finish();
        }
    }

    /**
     * findRequiredView throws IllegalStateException for a missing id and castView throws for a
     * view of the wrong type, so rv_home, l_load_more and iv_close must all be present in the
     * layout.
     */
    public SelectAudioActivity_ViewBinding(SelectAudioActivity selectAudioActivity, View view) {
        this.target = selectAudioActivity;
        selectAudioActivity.rv_home = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_home, "field 'rv_home'"), R.id.rv_home, "field 'rv_home'", RecyclerView.class);
        View action = Utils.findRequiredView(view, R.id.l_load_more, "field 'l_load_more' and method 'btn_l_load_more_click'");
        selectAudioActivity.l_load_more = (LinearLayout) Utils.castView(action, R.id.l_load_more, "field 'l_load_more'", LinearLayout.class);
        this.loadMoreView = action;
        action.setOnClickListener(new LoadMoreClickListener(selectAudioActivity));
        // The root view parameter is reused to hold the close button, so every lookup in the root
        // is done before this reassignment.
        view = Utils.findRequiredView(view, R.id.iv_close, "method 'btn_iv_close_click'");
        this.closeView = view;
        view.setOnClickListener(new CloseClickListener(selectAudioActivity));
    }

    @Override
    public void unbind() {
        // A second call sees target already null and throws; otherwise the activity's two bound
        // fields are nulled and both click listeners are detached.
        SelectAudioActivity selectAudioActivity = this.target;
        if (selectAudioActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectAudioActivity.rv_home = null;
        selectAudioActivity.l_load_more = null;
        this.loadMoreView.setOnClickListener(null);
        this.loadMoreView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
