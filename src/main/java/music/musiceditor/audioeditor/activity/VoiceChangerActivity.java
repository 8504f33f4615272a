/*
 * Sets up a voice-changer screen: onCreate reads the source file's path, base name, extension and
 * MIME type from the launching intent. It then probes the sample rate of the file's first track
 * and prepares two bars: pitch runs from -100 to 100 and is shown as a whole percent, and tempo
 * runs from 0.5 to 2.0 and is shown with two decimals. The effect name, the bar positions,
 * sampleRate and downloadDialog are public state that the click handlers in
 * VoiceChangerActivity_ViewBinding read and write. Each tile handler calls resetSelection to
 * return all six effect tiles to their unselected look before it highlights its own tile.
 */
package music.musiceditor.audioeditor.activity;

import android.annotation.SuppressLint;
import android.media.MediaExtractor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaygoo.widget.RangeSeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.jaygoo.widget.OnRangeChangedListener;

import java.io.IOException;

import music.musiceditor.audioeditor.R;

public class VoiceChangerActivity extends AppCompatActivity {
    /**
     * Each of the six effects (cave, custom, female, male, radio, robot) has a container, an image
     * and two labels. A selected tile gets the select background, a visible image and white
     * labels; the others get the unselected background, a hidden image and black labels.
     */
    @BindView(R.id.iv_bottom_cave)
    public ImageView iv_bottom_cave;

    @BindView(R.id.iv_bottom_custom)
    public ImageView iv_bottom_custom;

    @BindView(R.id.iv_bottom_female)
    public ImageView iv_bottom_female;

    @BindView(R.id.iv_bottom_male)
    public ImageView iv_bottom_male;

    @BindView(R.id.iv_bottom_radio)
    public ImageView iv_bottom_radio;

    @BindView(R.id.iv_bottom_robot)
    public ImageView iv_bottom_robot;

    @BindView(R.id.l_bottom_cave_child)
    public LinearLayout l_bottom_cave_child;

    @BindView(R.id.l_bottom_custom_child)
    public LinearLayout l_bottom_custom_child;

    @BindView(R.id.l_bottom_female_child)
    public LinearLayout l_bottom_female_child;

    @BindView(R.id.l_bottom_male_child)
    public LinearLayout l_bottom_male_child;

    @BindView(R.id.l_bottom_radio_child)
    public LinearLayout l_bottom_radio_child;

    @BindView(R.id.l_bottom_robot_child)
    public LinearLayout l_bottom_robot_child;

    /**
     * Copied from the intent extras. Each stays null when there are no extras or its key is
     * absent, and audioPath goes straight to MediaExtractor.
     */
    public String audioPath;
    public String nameWithoutExtension;
    public String audioExtension;
    public String audioMimeType;
    /**
     * Set to "custom" in onCreate and then to "custom", "male", "female", "radio", "robot" or
     * "cave" by the tile handlers, so it names the last tile clicked.
     */
    public String voiceEffect;

    @BindView(R.id.sb_pitch)
    public RangeSeekBar sb_pitch;

    @BindView(R.id.sb_tempo)
    public RangeSeekBar sb_tempo;

    @BindView(R.id.tv_bottom_cave_1)
    public TextView tv_bottom_cave_1;

    @BindView(R.id.tv_bottom_cave_2)
    public TextView tv_bottom_cave_2;

    @BindView(R.id.tv_bottom_custom_1)
    public TextView tv_bottom_custom_1;

    @BindView(R.id.tv_bottom_custom_2)
    public TextView tv_bottom_custom_2;

    @BindView(R.id.tv_bottom_female_1)
    public TextView tv_bottom_female_1;

    @BindView(R.id.tv_bottom_female_2)
    public TextView tv_bottom_female_2;

    @BindView(R.id.tv_bottom_male_1)
    public TextView tv_bottom_male_1;

    @BindView(R.id.tv_bottom_male_2)
    public TextView tv_bottom_male_2;

    @BindView(R.id.tv_bottom_radio_1)
    public TextView tv_bottom_radio_1;

    @BindView(R.id.tv_bottom_radio_2)
    public TextView tv_bottom_radio_2;

    @BindView(R.id.tv_bottom_robot_1)
    public TextView tv_bottom_robot_1;

    @BindView(R.id.tv_bottom_robot_2)
    public TextView tv_bottom_robot_2;

    /**
     * Rebuilt on each download click and stored here, so code that holds only the activity can
     * reach the open dialog.
     */
    public BottomSheetDialog downloadDialog;
    /**
     * Stays 0 when reading the file's format throws IOException.
     */
    public int sampleRate = 0;

    /**
     * Order matters here: the layout is set and the views are bound before the bars are
     * configured, because sb_pitch and sb_tempo stay null until ButterKnife binds them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_changer);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent().getExtras() != null) {
            audioPath = getIntent().getExtras().getString("AudioPath");
            nameWithoutExtension = getIntent().getExtras().getString("nameWithoutExtension");
            audioExtension = getIntent().getExtras().getString("AudioExtension");
            audioMimeType = getIntent().getExtras().getString("AudioMimeType");
        }
        voiceEffect = "custom";
        // Read the sample rate of the first track of the source file.
        MediaExtractor extractor = new MediaExtractor();
        // On IOException the stack trace is printed and sampleRate keeps 0. release runs on both
        // paths, so the extractor is freed either way.
        try {
            extractor.setDataSource(audioPath);
            sampleRate = extractor.getTrackFormat(0).getInteger("sample-rate");
        } catch (IOException e) {
            e.printStackTrace();
        }
        extractor.release();
        RangeSeekBar sb_pitch = this.sb_pitch;
        // Keeps the bar's own minimum interval while setting the range. Progress 0 is the neutral
        // pitch in the middle of -100..100.
        sb_pitch.setRange(-100.0f, 100.0f, sb_pitch.getMinInterval());
        this.sb_pitch.setProgress(0.0f);
        this.sb_pitch.setEnabled(true);
        this.sb_pitch.setIndicatorText("0%");
        this.sb_pitch.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar bar, float leftValue, float rightValue, boolean isFromUser) {
                // Rounds to the nearest whole percent and ignores the right value. For example,
                // 12.6 shows "13%" and -24.4 shows "-24%".
                int round = Math.round(leftValue);
                VoiceChangerActivity.this.sb_pitch.setIndicatorText(String.valueOf(round) + "%");
            }
        });
        RangeSeekBar sb_tempo = this.sb_tempo;
        // Tempo is a factor from half speed to double speed, and it starts at the neutral 1.0.
        sb_tempo.setRange(0.5f, 2.0f, sb_tempo.getMinInterval());
        this.sb_tempo.setProgress(1.0f);
        this.sb_tempo.setEnabled(true);
        this.sb_tempo.setIndicatorText("1.0");
        this.sb_tempo.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar bar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar bar, boolean isLeft) {
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onRangeChanged(RangeSeekBar bar, float leftValue, float rightValue, boolean isFromUser) {
                // Uses two decimals in the default locale, so 1.333 shows "1.33". Locales that use
                // a decimal comma show "1,33".
                VoiceChangerActivity.this.sb_tempo.setIndicatorText(String.format("%.2f", Float.valueOf(leftValue)));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Clears the highlight of every effect item.
    public final void resetSelection() {
        // Only the tiles change here. Bar values, the bars' enabled state and voiceEffect keep
        // their current values, so callers set those themselves.
        this.l_bottom_custom_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.l_bottom_male_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.l_bottom_female_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.l_bottom_radio_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.l_bottom_robot_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.l_bottom_cave_child.setBackgroundColor(ContextCompat.getColor(this, R.color.col_videi_edit_item_un_select_bg));
        this.iv_bottom_custom.setVisibility(View.GONE);
        this.iv_bottom_male.setVisibility(View.GONE);
        this.iv_bottom_female.setVisibility(View.GONE);
        this.iv_bottom_radio.setVisibility(View.GONE);
        this.iv_bottom_robot.setVisibility(View.GONE);
        this.iv_bottom_cave.setVisibility(View.GONE);
        this.tv_bottom_custom_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_custom_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_male_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_male_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_female_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_female_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_radio_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_radio_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_robot_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_robot_2.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_cave_1.setTextColor(ContextCompat.getColor(this, R.color.black));
        this.tv_bottom_cave_2.setTextColor(ContextCompat.getColor(this, R.color.black));
    }
}
