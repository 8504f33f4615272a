/*
 * Builds the home screen: ButterKnife binds the layout, two slider items go into an auto-cycling
 * image slider, and a rating dialog appears when the shared-preferences review flag is still "0"
 * and the "AddTotal" counter has reached 2. The merge screen's binding raises that counter, so
 * this screen only reads it each time it is created. onDestroy dismisses the dialog if one was
 * built.
 */
package music.musiceditor.audioeditor.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.listeners.MainRatingListener;
import app.listeners.MainResetCountDialogListener;
import app.listeners.MainFeedbackDialogListener;
import app.audio.SliderAdapter;
import app.audio.SliderItem;

import java.util.ArrayList;
import java.util.List;

import music.musiceditor.audioeditor.R;

public class MainActivity extends AppCompatActivity {

        /**
         * Used when "AddTotal" has never been written, so a fresh install starts at 0 and sees no
         * rating dialog.
         */
        public static final int DEFAULT_VALUE = 0;
        public TextView rateTitle;
        public View rateView;
        public SliderView sliderView;
        public SliderAdapter sliderAdapter;
        /**
         * Assigned only on the rating path of onCreate, so it stays null on most launches, which
         * onDestroy checks for.
         */
        public AlertDialog rateDialog;
        public RatingBar ratingBar;

        public float defaultScale = 1.0F;
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            // Binds against the decor view, which holds the whole content layout, so the binding
            // can find every tile id under it.
            ButterKnife.bind(this, getWindow().getDecorView());

            sliderView = findViewById(R.id.imageSlider);

            sliderAdapter = new SliderAdapter(this);

            List<SliderItem> mSliderItems;
            mSliderItems = new ArrayList<>();
            // Each of the two items goes into the adapter's own items list, followed by
            // notifyDataSetChanged; mSliderItems receives the same objects.
            SliderItem sliderItem = new SliderItem();
            mSliderItems.add(sliderItem);
            sliderAdapter.items.add(sliderItem);
            sliderAdapter.notifyDataSetChanged();
            sliderItem = new SliderItem();
            mSliderItems.add(sliderItem);
            sliderAdapter.items.add(sliderItem);
            sliderAdapter.notifyDataSetChanged();

            sliderView.setSliderAdapter(sliderAdapter);

            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(2);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            // Each slide stays for 8 seconds before the auto-cycle moves on.
            sliderView.setScrollTimeInSec(8);
            sliderView.setAutoCycle(true);
            // restart the slider's auto-cycle timer
            sliderView.startAutoCycle();
            // Opened under the name from the folderName string resource, the same file the merge
            // screen writes "AddTotal" to, so both screens share the counter.
            SharedPreferences prefs = getSharedPreferences(getResources().getString(R.string.folderName), MODE_PRIVATE);
            String IsReviewDone = prefs.getString("IsReviewDone", "0");
            int AddTotal = prefs.getInt("AddTotal", DEFAULT_VALUE);
            if(IsReviewDone.equals("0")) {
                // With AddTotal at 1 nothing is shown; at 2 or more the dialog appears on every
                // creation while the flag stays "0".
                if (AddTotal >=2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                    // Inflated with a null parent because builder.setView attaches it to the
                    // dialog.
                    rateView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_d_rateus, null);
                    rateTitle = rateView.findViewById(R.id.tv_rateus);
                    rateTitle.setText("How was your experience with us?");
                    rateTitle.setPadding(18,0,18,0);
                    ratingBar = rateView.findViewById(R.id.ratingBar);
                    ratingBar.setOnRatingBarChangeListener(new MainRatingListener(this));

                    builder.setNegativeButton("NOT NOW", new MainResetCountDialogListener(this));

                    builder.setPositiveButton("OK", new MainFeedbackDialogListener(this));

                    builder.setView(rateView);
                    rateDialog = builder.create();
                    rateDialog.show();
                }
            }
        }
        @Override
        public void onDestroy() {
            super.onDestroy();
            // Dismissing here keeps a dialog that is still showing from outliving its activity's
            // window.
            if (rateDialog != null) {
                rateDialog.dismiss();
            }
        }
}
