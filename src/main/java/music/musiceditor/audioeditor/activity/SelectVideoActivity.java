/*
 * Lists the device's videos from the MediaStore in a three-column grid, first asking for storage
 * permission through Dexter and, once it is granted, loading up to 50 of the newest videos into
 * the shared videos list. A load-more button, shown only when the first query returns at least 50
 * rows, re-queries without a limit and rebuilds the grid with every video. Each row becomes an
 * AudioItem holding its content URI, name, MIME type, title and duration. VideoAdapter binds these
 * items to VideoViewHolder cells, showing a Glide thumbnail, the name and a formatted duration.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import com.github.ybq.android.spinkit.style.Wave;

import app.listeners.VideoItemClickListener;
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

public class SelectVideoActivity extends AppCompatActivity
{
	public static final int DEFAULT_INT=0;
	@BindView(R.id.rv_home)
	public RecyclerView rv_home;
	@BindView(R.id.l_load_more)
	public LinearLayout l_load_more;

	/**
	 * Progress indicator made visible only while btn_l_load_more_click runs its query.
	 */
	public ProgressBar spinner;
	public WaveUtils durationFormatter;
	/**
	 * Backing list for the grid; the adapter built in setupRecyclerView reads this list, and load
	 * more points the field at a new list.
	 */
	public List<AudioItem> videos;
	/**
	 * Kept as the default unless the launching intent has extras, in which case it takes the
	 * "Type" extra, which is null if that key is absent.
	 */
	public String sourceType = "VideoToAudio";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_video);
		ButterKnife.bind(this, getWindow().getDecorView());
		durationFormatter = new WaveUtils();
		if (getIntent().getExtras() != null) {
			sourceType = getIntent().getExtras().getString("Type");
		}
		spinner = findViewById(R.id.spin_kit);
		Wave spinkit = new Wave();
		spinner.setIndeterminateDrawable(spinkit);
		videos = new ArrayList<>();
		PermissionListener permissionListener2;
		DexterBuilder dexter;
		// Above API 29 only read access is requested, through a single-permission listener; on
		// older versions read and write are requested together.
		if (Build.VERSION.SDK_INT > 29) {
			permissionListener2 = new PermissionListener() {
				@Override
				public void onPermissionGranted(PermissionGrantedResponse response) {
					// Videos are only loaded from inside the grant callbacks, so the grid stays
					// empty until permission is given.
					videos.addAll(loadVideos());
					setupRecyclerView();
				}
				@Override
				public void onPermissionDenied(PermissionDeniedResponse response) {
					// A denial that is not permanent does nothing, so the grid simply stays empty.
					if (response.isPermanentlyDenied()) {
						Toast.makeText(SelectVideoActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				@Override
				public void onPermissionRationaleShouldBeShown(PermissionRequest p1, PermissionToken p2) {
					// The request goes on at once without showing any rationale to the user.
					p2.continuePermissionRequest();
				}
			};
			 dexter = Dexter.withContext(this)
					.withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					.withListener(permissionListener2);
		}
		else {
			dexter = Dexter.withContext(this)
					.withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					.withListener(new MultiplePermissionsListener() {
						@Override
						public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
							if (multiplePermissionsReport.areAllPermissionsGranted()) {
								videos.addAll(loadVideos());
								setupRecyclerView();
							}
							// Both checks run in turn: when all permissions are granted, nothing
							// is permanently denied, so this returns before the toast.
							if (!multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
								return;
							}
							Toast.makeText(SelectVideoActivity.this, "Please allow the Permission from Setting", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
							permissionToken.continuePermissionRequest();
						}
					})
					.onSameThread();
		}

		// Starts the request; everything after it happens in the listener callbacks above.
		dexter.check();

	}

	/**
	 * Attaches a new adapter over videos, but only when the list is non-empty and rv_home is
	 * bound; otherwise any earlier adapter and layout manager stay as they were.
	 */
	public final void setupRecyclerView() {
		// Three cells per row, scrolling vertically.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		VideoAdapter adapter = null;
		boolean canPersistData = true;
		if (videos.size()>0){
			adapter = new VideoAdapter(videos);
		} else {
			canPersistData = false;
		}
		boolean pluginHaveMaxSize = canPersistData & (rv_home != null ? true : false);
		if (pluginHaveMaxSize){
			rv_home.setAdapter(adapter);
			rv_home.setLayoutManager(layoutManager);
		}
	}

	/**
	 * Copies the stream into a file at path in 1024-byte chunks and returns path, or returns ""
	 * after a toast when an IOException occurs.
	 */
	public static String saveStreamToFile(SelectVideoActivity selectVideoActivity, InputStream input, String path) {
		String streamOfBinaryType=path;
		File file = null;
		try {

			file = new File(path);
			OutputStream out = new FileOutputStream(file);
			byte buf[] = new byte[1024];
			int len;
			// read gives -1 at end of stream, so the loop ends there; it would also stop on a read
			// of 0 bytes.
			while ((len = input.read(buf)) > 0)

				out.write(buf, 0, len);

			out.close();
			input.close();


		} catch (IOException e) {
			Toast.makeText(selectVideoActivity, "try after some time", Toast.LENGTH_LONG).show();

			System.out.println("error in creating a file");
			e.printStackTrace();
			streamOfBinaryType = "";

		}
		return streamOfBinaryType;
	}

	// Replaces the first page with every video on the device
	public void btn_l_load_more_click() {
		// The query and the row loop below run on the calling thread, between showing and hiding
		// the spinner.
		spinner.setVisibility(View.VISIBLE);
		List<AudioItem> allVideos = new ArrayList<>();
		// videos already points at allVideos here, and allVideos is only filled at the end, so the
		// adapter built afterwards sees the full list.
		videos = allVideos;
		int apiLevel = Build.VERSION.SDK_INT;
		List<AudioItem> videoList = new ArrayList<>();
		Cursor videodatacursor;
		if (apiLevel >= 30) { // Android 11 (API 30)
			Bundle bundle = new Bundle();
			// Same newest-first sort as loadVideos, but without QUERY_ARG_LIMIT, so every video is
			// returned.
			bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Video.Media.DATE_ADDED});
			bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
			videodatacursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
		} else { // Android 10 and below
			videodatacursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
		}
		videodatacursor.moveToFirst();

		do {
			AudioItem videoObj = new AudioItem();
			try {
				long idColumnIndex = videodatacursor.getLong(videodatacursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
				Uri contentURI = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idColumnIndex);
				String nameColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				String mimeTypeColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
				String titleColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.TITLE));
				String durationColumnIndex ="";
				// From API 29 the DURATION column is read and duration stays "" when it is null;
				// older versions open each file with MediaMetadataRetriever instead.
				if (apiLevel >= 29) { //android 10
					String durationColumnText = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DURATION));
					if (durationColumnText!=null){
						durationColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DURATION));
					} }
					else {
					// below Android 10 the duration is read from the file
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					retriever.setDataSource(this, contentURI);
					durationColumnIndex = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
					retriever.release();
				}
				videoObj.uri = contentURI;
				videoObj.name = nameColumnIndex;
				videoObj.mimeType = mimeTypeColumnIndex;
				videoObj.title = titleColumnIndex;
				videoObj.duration = durationColumnIndex;

				videoList.add(videoObj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (videodatacursor.moveToNext());

		videodatacursor.close();
		allVideos.addAll(videoList);
		setupRecyclerView();
		spinner.setVisibility(View.GONE);
		// Every video is listed now, so the button is hidden for good.
		l_load_more.setVisibility(View.GONE);
	}

	public void btn_iv_close_click() {
		finish();
	}

	/**
	 * Binds AudioItem entries to VideoViewHolder cells, one cell per item.
	 */
	public class VideoAdapter extends RecyclerView.Adapter {
		public final SelectVideoActivity activity = SelectVideoActivity.this;
		public VideoAdapter(List<AudioItem> mData) {
			items = mData;
		}

		public List<AudioItem> items;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_select_video, parent, false);
			return new VideoViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
			try {

				// A null or empty duration shows a blank label; a value that fails Long.parseLong
				// is caught and also shows blank.
				if (items.get(position).duration == null || items.get(position).duration.equals("")) {
					videoViewHolder.durationView.setText("");
				} else
					videoViewHolder.durationView.setText(durationFormatter.formatTime(Long.parseLong(items.get(position).duration)));
			} catch (Exception unused) {
				videoViewHolder.durationView.setText("");
			}
			// The placeholder shows until the thumbnail loads; DiskCacheStrategy.ALL caches both
			// source and resized data.
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.outline_videocam_black_48dp)
					.centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			Glide.with(videoViewHolder.thumbnail.getContext())
					.load(this.items.get(position).uri)
					.transition(DrawableTransitionOptions.withCrossFade())
					.apply(options)
					.into(videoViewHolder.thumbnail);

			videoViewHolder.nameView.setText(this.items.get(position).name);
			// The listener gets this adapter and the bound position.
			videoViewHolder.thumbnail.setOnClickListener(new VideoItemClickListener(this, position));
		}


		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	/**
	 * Caches the thumbnail, name and duration views of one grid cell so onBindViewHolder avoids
	 * repeated lookups.
	 */
	public class VideoViewHolder extends RecyclerView.ViewHolder {
		public ImageView thumbnail;
		public TextView durationView;
		public TextView nameView;


		public VideoViewHolder(View itemView) {
			super(itemView);
			thumbnail = itemView.findViewById(R.id.video_preview);
			nameView = itemView.findViewById(R.id.tv_name);
			durationView = itemView.findViewById(R.id.tv_duration);

		}
	}

	/**
	 * Queries the newest videos first, toggles the load-more button from the row count, and builds
	 * at most 50 AudioItems.
	 */
	public List<AudioItem> loadVideos() {
		int apiLevel = Build.VERSION.SDK_INT;
		List<AudioItem> videoList = new ArrayList<>();
		Cursor videodatacursor;
		// Below API 30 the limit is written into the sort-order string; from API 30 it is passed
		// as QUERY_ARG_LIMIT instead.
		final String orderByVideo = MediaStore.Video.Media.DATE_ADDED + " DESC limit 55";
		if (apiLevel >= 30) { // Android 11 (API 30)
			Bundle bundle = new Bundle();
			bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 55);
			bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Video.Media.DATE_ADDED});
			int sort = ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
			bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sort);
			videodatacursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
		} else { // Android 10 and below
			videodatacursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, orderByVideo);
		}

		int videoCount = videodatacursor.getCount();
		int loadedCount = 0;
		// Both queries are capped at 55 rows, so the count ranges from 0 to 55; for example 55
		// rows show the button and 30 rows hide it.
		if (videoCount < 50) {
			l_load_more.setVisibility(View.GONE);

		} else {
			l_load_more.setVisibility(View.VISIBLE);

		}
		videodatacursor.moveToFirst();

		do {
			AudioItem videoObj = new AudioItem();
			try {
				long idColumnIndex = videodatacursor.getLong(videodatacursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
				Uri contentURI = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idColumnIndex);
				String nameColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				String mimeTypeColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
				String titleColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.TITLE));
				String durationColumnIndex ="";
				if (apiLevel >= 29) { //android 10
					  String durationColumnText = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DURATION));
					if (durationColumnText!=null){
						durationColumnIndex = videodatacursor.getString(videodatacursor.getColumnIndex(MediaStore.Video.Media.DURATION));
					} }
					else {
					// below Android 10 the duration is read from the file
					MediaMetadataRetriever retriever = new MediaMetadataRetriever();
					retriever.setDataSource(this, contentURI);
					durationColumnIndex = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
					retriever.release();
				}
				videoObj.uri = contentURI;
				videoObj.name = nameColumnIndex;
				videoObj.mimeType = mimeTypeColumnIndex;
				videoObj.title = titleColumnIndex;
				videoObj.duration = durationColumnIndex;

				videoList.add(videoObj);
				// only the first 50 are listed, the rest come with load more
				if (++loadedCount >= 50) {
					videodatacursor.moveToLast();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (videodatacursor.moveToNext());

		videodatacursor.close();
		return videoList;
	}


}
