/*
 * Shows the user's outputs as a swipeable pager of twenty list pages, one per edit Type, with a
 * tab strip above it, and opens on the page matching the "Type" extra it was started with.
 * onCreate binds views, reads that extra, runs a version check on an IO thread with its result
 * delivered on the main thread, then attaches the adapter and tab mediator before posting the page
 * jump. Leaving by the close button or back finishes this activity and those below it before
 * starting MainActivity.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.api.ApiClient;
import app.api.ApiInterface;
import app.helpers.Bundles;
import app.listeners.VersionCheckCallback;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.fregment.MyOutputListFragment;

public class MyoutputActivity extends AppCompatActivity {

    @BindView(R.id.tabs_output_folder)
    public TabLayout tabs_output_folder;

    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    /**
     * Holds subscriptions to end when the screen goes; both exit paths dispose it only if it is
     * not already disposed.
     */
    public CompositeDisposable disposables;
    /**
     * Type from the intent; it stays empty without extras, and the page jump treats an empty Type
     * as page 0.
     */
    public String outputtype = "";
    public ProgressBar progressBar;
    /** The Type each page lists, in page order; its tab shows the same name. */
    public static final String[] PAGE_TYPES = {"EditAudio", "EditVideo", "TrimAudio", "VideoToAudio", "ConvertAudio", "CompressAudio", "MergeAudio", "SplitAudio", "InsertAudio", "RecordAudio",
            "VolumeBoostAudio", "VoiceChangerAudio", "PitchChangeAudio", "RepeatAudio", "ReverseAudio", "SpeedEditorAudio", "BlankAudio", "MonoToStereo", "RemovePartAudio", "MutePartAudio"};

    @Override
    public void onBackPressed() {
        // Errors from disposal are swallowed so the move back to MainActivity still happens.
        try {
            if (disposables != null && !disposables.isDisposed()) {
                disposables.dispose();
            }
        } catch (Exception e) {
        }
        // finishAffinity finishes this activity and those beneath it with the same affinity, so
        // back from MainActivity does not return onto the old stack.
        Intent intent = new Intent(MyoutputActivity.this, MainActivity.class);
        finishAffinity();
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myoutput);
        ButterKnife.bind(this, getWindow().getDecorView());
        disposables = new CompositeDisposable();
        // getString with a default returns "" when "Type" is absent, so outputtype is not null
        // after this line.
        if (getIntent().getExtras() != null) {
            outputtype = getIntent().getExtras().getString("Type", "");
        }
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        // The shared Retrofit instance is created on first use
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.api.baseUrl", "https://backend.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        ApiInterface apiClient = ApiClient.retrofit.create(ApiInterface.class);
        // The check runs on the IO scheduler and its result reaches VersionCheckCallback on the
        // main thread, so the callback may touch this activity's views.
        apiClient.checkVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VersionCheckCallback(MyoutputActivity.this));
        // The count 20 equals PAGE_TYPES.length; createFragment and the tab labels index that
        // array by position, so a larger count would throw ArrayIndexOutOfBoundsException for the
        // extra pages.
        PageAdapter adapter = new PageAdapter(this, 20);
        viewPager2.setAdapter(adapter);
        // Each tab is named by the Type its page lists.
        new TabLayoutMediator(tabs_output_folder, viewPager2, (tab, position) -> {
            tab.setText(PAGE_TYPES[position]);
        }).attach();
        // Posting defers the jump until the message queue reaches it, after onCreate has returned
        // and the pager and tabs are attached, so the smooth scroll starts from a ready pager.
        viewPager2.post(() -> {
            int cur_po = 0;
            // Each case gives that name's index in PAGE_TYPES, e.g. "MergeAudio" gives 6 and
            // PAGE_TYPES[6] is "MergeAudio"; "EditAudio", an empty Type and any unknown name all
            // fall to page 0.
            switch (outputtype) {
                case "EditVideo":
                    cur_po = 1;
                    break;
                case "ConvertAudio":
                    cur_po = 4;
                    break;
                case "CompressAudio":
                    cur_po = 5;
                    break;
                case "MergeAudio":
                    cur_po = 6;
                    break;
                case "SplitAudio":
                    cur_po = 7;
                    break;
                case "TrimAudio":
                    cur_po = 2;
                    break;
                case "InsertAudio":
                    cur_po = 8;
                    break;
                case "VideoToAudio":
                    cur_po = 3;
                    break;
                case "RecordAudio":
                    cur_po = 9;
                    break;
                case "VolumeBoostAudio":
                    cur_po = 10;
                    break;
                case "VoiceChangerAudio":
                    cur_po = 11;
                    break;
                case "PitchChangeAudio":
                    cur_po = 12;
                    break;
                case "RepeatAudio":
                    cur_po = 13;
                    break;
                case "ReverseAudio":
                    cur_po = 14;
                    break;
                case "MutePartAudio":
                    cur_po = 19;
                    break;
                case "RemovePartAudio":
                    cur_po = 18;
                    break;
                case "SpeedEditorAudio":
                    cur_po = 15;
                    break;
                case "BlankAudio":
                    cur_po = 16;
                    break;
                case "MonoToStereo":
                    cur_po = 17;
                    break;
                default:
                    cur_po = 0;
                    break;
            }
            viewPager2.setCurrentItem(cur_po, true);
        });
    }

    @OnClick(R.id.iv_close)
    public void btn_iv_close_click() {
        // Close behaves exactly like back, including disposal and the return to MainActivity.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes here too, for when the activity ends without going through onBackPressed.
        try {
            if (disposables != null && !disposables.isDisposed()) {
                disposables.dispose();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds each page lazily from its position; the pager asks getItemCount how many pages exist.
     */
    public class PageAdapter extends FragmentStateAdapter {
        /**
         * Placeholder until the constructor sets it from pagecount.
         */
        public int pageCount = 1;

        public PageAdapter(@NonNull FragmentActivity fragmentActivity, int pagecount) {
            super(fragmentActivity);
            pageCount = pagecount;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each fragment learns which outputs to list only from its "Type" argument, the
            // PAGE_TYPES entry at its position; e.g. position 2 gets "TrimAudio".
            MyOutputListFragment fragment = new MyOutputListFragment();
            fragment.setArguments(Bundles.bundleOf("Type", PAGE_TYPES[position]));
            return fragment;
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

}
