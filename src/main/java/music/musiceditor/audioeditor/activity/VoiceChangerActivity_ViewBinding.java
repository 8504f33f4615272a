/*
 * Wires the voice-changer screen. The constructor looks up both seek bars and every tile view in
 * the given root view and stores them on the activity. It then attaches debounced click handlers
 * to the download button, the back button and the six effect tiles. A tile handler locks or
 * unlocks the bars, loads its preset pitch and tempo, calls resetSelection, records voiceEffect
 * and highlights its own tile. The download handler updates a preferences counter and opens a
 * bottom sheet pre-filled with the base name. unbind undoes the constructor once: it nulls the
 * activity's view fields and detaches every listener.
 */
package music.musiceditor.audioeditor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

import app.helpers.Bundles;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.VoiceChangerHideListener;
import app.listeners.VoiceChangerStartListener;

import music.musiceditor.audioeditor.R;

public class VoiceChangerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null target marks the bindings as already released.
     */
    public VoiceChangerActivity target;

    /**
     * These are the views that received click listeners. They are kept so unbind can detach those
     * listeners later.
     */
    public View downloadView;

    public View backView;

    public View customView;

    public View maleView;

    public View femaleView;

    public View radioView;

    public View robotView;

    public View caveView;

    /**
     * The root view must already hold the activity's layout, because each lookup by id fails when
     * the view is missing or has the wrong type. The final activity parameter is captured by every
     * click handler below.
     */
    public VoiceChangerActivity_ViewBinding(final VoiceChangerActivity voiceChangerActivity, View view) {
        this.target = voiceChangerActivity;
        // Binds the two bars first, then each tile's container, image and both labels. A missing
        // id fails here at bind time rather than later inside resetSelection.
        voiceChangerActivity.sb_pitch = Utils.castView(Utils.findRequiredView(view, R.id.sb_pitch, "field 'sb_pitch'"), R.id.sb_pitch, "field 'sb_pitch'", RangeSeekBar.class);
        voiceChangerActivity.sb_tempo = Utils.castView(Utils.findRequiredView(view, R.id.sb_tempo, "field 'sb_tempo'"), R.id.sb_tempo, "field 'sb_tempo'", RangeSeekBar.class);
        voiceChangerActivity.l_bottom_custom_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_custom_child, "field 'l_bottom_custom_child'"), R.id.l_bottom_custom_child, "field 'l_bottom_custom_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_custom = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_custom, "field 'iv_bottom_custom'"), R.id.iv_bottom_custom, "field 'iv_bottom_custom'", ImageView.class);
        voiceChangerActivity.tv_bottom_custom_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_custom_1, "field 'tv_bottom_custom_1'"), R.id.tv_bottom_custom_1, "field 'tv_bottom_custom_1'", TextView.class);
        voiceChangerActivity.tv_bottom_custom_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_custom_2, "field 'tv_bottom_custom_2'"), R.id.tv_bottom_custom_2, "field 'tv_bottom_custom_2'", TextView.class);
        voiceChangerActivity.l_bottom_male_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_male_child, "field 'l_bottom_male_child'"), R.id.l_bottom_male_child, "field 'l_bottom_male_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_male = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_male, "field 'iv_bottom_male'"), R.id.iv_bottom_male, "field 'iv_bottom_male'", ImageView.class);
        voiceChangerActivity.tv_bottom_male_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_male_1, "field 'tv_bottom_male_1'"), R.id.tv_bottom_male_1, "field 'tv_bottom_male_1'", TextView.class);
        voiceChangerActivity.tv_bottom_male_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_male_2, "field 'tv_bottom_male_2'"), R.id.tv_bottom_male_2, "field 'tv_bottom_male_2'", TextView.class);
        voiceChangerActivity.l_bottom_female_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_female_child, "field 'l_bottom_female_child'"), R.id.l_bottom_female_child, "field 'l_bottom_female_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_female = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_female, "field 'iv_bottom_female'"), R.id.iv_bottom_female, "field 'iv_bottom_female'", ImageView.class);
        voiceChangerActivity.tv_bottom_female_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_female_1, "field 'tv_bottom_female_1'"), R.id.tv_bottom_female_1, "field 'tv_bottom_female_1'", TextView.class);
        voiceChangerActivity.tv_bottom_female_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_female_2, "field 'tv_bottom_female_2'"), R.id.tv_bottom_female_2, "field 'tv_bottom_female_2'", TextView.class);
        voiceChangerActivity.l_bottom_radio_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_radio_child, "field 'l_bottom_radio_child'"), R.id.l_bottom_radio_child, "field 'l_bottom_radio_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_radio = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_radio, "field 'iv_bottom_radio'"), R.id.iv_bottom_radio, "field 'iv_bottom_radio'", ImageView.class);
        voiceChangerActivity.tv_bottom_radio_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_radio_1, "field 'tv_bottom_radio_1'"), R.id.tv_bottom_radio_1, "field 'tv_bottom_radio_1'", TextView.class);
        voiceChangerActivity.tv_bottom_radio_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_radio_2, "field 'tv_bottom_radio_2'"), R.id.tv_bottom_radio_2, "field 'tv_bottom_radio_2'", TextView.class);
        voiceChangerActivity.l_bottom_robot_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_robot_child, "field 'l_bottom_robot_child'"), R.id.l_bottom_robot_child, "field 'l_bottom_robot_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_robot = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_robot, "field 'iv_bottom_robot'"), R.id.iv_bottom_robot, "field 'iv_bottom_robot'", ImageView.class);
        voiceChangerActivity.tv_bottom_robot_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_robot_1, "field 'tv_bottom_robot_1'"), R.id.tv_bottom_robot_1, "field 'tv_bottom_robot_1'", TextView.class);
        voiceChangerActivity.tv_bottom_robot_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_robot_2, "field 'tv_bottom_robot_2'"), R.id.tv_bottom_robot_2, "field 'tv_bottom_robot_2'", TextView.class);
        voiceChangerActivity.l_bottom_cave_child = Utils.castView(Utils.findRequiredView(view, R.id.l_bottom_cave_child, "field 'l_bottom_cave_child'"), R.id.l_bottom_cave_child, "field 'l_bottom_cave_child'", LinearLayout.class);
        voiceChangerActivity.iv_bottom_cave = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom_cave, "field 'iv_bottom_cave'"), R.id.iv_bottom_cave, "field 'iv_bottom_cave'", ImageView.class);
        voiceChangerActivity.tv_bottom_cave_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_cave_1, "field 'tv_bottom_cave_1'"), R.id.tv_bottom_cave_1, "field 'tv_bottom_cave_1'", TextView.class);
        voiceChangerActivity.tv_bottom_cave_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_bottom_cave_2, "field 'tv_bottom_cave_2'"), R.id.tv_bottom_cave_2, "field 'tv_bottom_cave_2'", TextView.class);
        // The download icon builds a fresh dialog on every tap. The debounced listener drops a
        // rapid repeat tap, so one quick double tap does not open two sheets.
        View b2 = Utils.findRequiredView(view, R.id.iv_download, "method 'btn_iv_download_click'");
        this.downloadView = b2;
        b2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The preferences file is named by the folderName string resource and is private
                // to the app.
                SharedPreferences sharedPreferences = voiceChangerActivity.getSharedPreferences(voiceChangerActivity.getResources().getString(R.string.folderName), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Count downloads only while no review has been given.
                if (sharedPreferences.getString("IsReviewDone", "0").equals("0")) {
                    Bundles.incrementInt(sharedPreferences, "AddTotal", 0, 1, editor, "AddTotal");
                }
                // Inflated with no parent view; the bottom sheet takes it as content once
                // setContentView runs below.
                View dialogView = voiceChangerActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog_download, null);
                // Each tap replaces any earlier dialog reference held on the activity.
                voiceChangerActivity.downloadDialog = new BottomSheetDialog(voiceChangerActivity);
                EditText fileNameText = (EditText) dialogView.findViewById(R.id.etv_fileName);
                // The file-name field starts with the source's base name. It is handed to the
                // start listener, which receives the field itself and so sees whatever the user
                // typed.
                fileNameText.setText(voiceChangerActivity.nameWithoutExtension);
                ((TextView) Bundles.setSelectionAndFind(voiceChangerActivity.nameWithoutExtension, fileNameText, dialogView, R.id.tv_cancel_mpdel)).setOnClickListener(new VoiceChangerHideListener(voiceChangerActivity));
                TextView convertButton = (TextView) dialogView.findViewById(R.id.tv_convert_mpdel);
                // The layout's convert button is relabelled CHANGE for this screen.
                convertButton.setText("CHANGE");
                convertButton.setOnClickListener(new VoiceChangerStartListener(voiceChangerActivity, fileNameText));
                // Content is set before show, so the sheet opens with the inflated layout already
                // in place.
                voiceChangerActivity.downloadDialog.setContentView(dialogView);
                voiceChangerActivity.downloadDialog.show();
            }
        });
        // Every click target is looked up the same way. The string argument only names the target
        // in the failure message.
        View b3 = Utils.findRequiredView(view, R.id.iv_back, "method 'btn_iv_back_click'");
        this.backView = b3;
        b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Back only finishes the activity; nothing is saved first.
                voiceChangerActivity.finish();
            }
        });
        View b4 = Utils.findRequiredView(view, R.id.l_bottom_custom, "method 'btn_l_bottom_custom_click'");
        this.customView = b4;
        // Custom unlocks both bars but leaves their values as they are. For example, after
        // choosing male and then custom, the bars still read -25% and 1.33, and the user drags
        // from there.
        b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                voiceChangerActivity.sb_pitch.setEnabled(true);
                voiceChangerActivity.sb_tempo.setEnabled(true);
                voiceChangerActivity.resetSelection();
                voiceChangerActivity.voiceEffect = "custom";
                // After the reset, only the custom tile gets the select background, its image and
                // white labels. The other five handlers build the same selected look for their own
                // tile.
                voiceChangerActivity.l_bottom_custom_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_custom.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_custom_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_custom_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
        View b5 = Utils.findRequiredView(view, R.id.l_bottom_male, "method 'btn_l_bottom_male_click'");
        this.maleView = b5;
        b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Each preset tile first locks both bars so the user cannot drag them, then loads
                // fixed values. Male lowers pitch by 25% and raises tempo to 1.33.
                voiceChangerActivity.sb_pitch.setEnabled(false);
                voiceChangerActivity.sb_tempo.setEnabled(false);
                voiceChangerActivity.sb_pitch.setProgress(-25.0f);
                // Indicator texts are set by hand next to each setProgress. The pitch strings
                // match the live listener's whole-percent format, such as "-25%".
                voiceChangerActivity.sb_pitch.setIndicatorText("-25%");
                voiceChangerActivity.sb_tempo.setProgress(1.33f);
                voiceChangerActivity.sb_tempo.setIndicatorText("1.33");
                // resetSelection clears all six tiles, so this tile's highlight is applied after
                // it; otherwise the highlight would be wiped.
                voiceChangerActivity.resetSelection();
                // The effect name is stored in a public field on the activity, where the start
                // listener, which is given the activity, can read it.
                voiceChangerActivity.voiceEffect = "male";
                voiceChangerActivity.l_bottom_male_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_male.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_male_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_male_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
        View b6 = Utils.findRequiredView(view, R.id.l_bottom_female, "method 'btn_l_bottom_female_click'");
        this.femaleView = b6;
        b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Female raises pitch by 33% and slows tempo to 0.75.
                voiceChangerActivity.sb_pitch.setEnabled(false);
                voiceChangerActivity.sb_tempo.setEnabled(false);
                voiceChangerActivity.sb_pitch.setProgress(33.0f);
                voiceChangerActivity.sb_pitch.setIndicatorText("33%");
                voiceChangerActivity.sb_tempo.setProgress(0.75f);
                // For 0.75 the hand-set text matches the listener's two-decimal format.
                voiceChangerActivity.sb_tempo.setIndicatorText("0.75");
                voiceChangerActivity.resetSelection();
                voiceChangerActivity.voiceEffect = "female";
                voiceChangerActivity.l_bottom_female_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_female.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_female_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_female_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
        View b7 = Utils.findRequiredView(view, R.id.l_bottom_radio, "method 'btn_l_bottom_radio_click'");
        this.radioView = b7;
        b7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Radio loads the neutral 0% and 1.0, the same values onCreate starts with. It
                // differs from custom only in the locked bars and the voiceEffect string.
                voiceChangerActivity.sb_pitch.setEnabled(false);
                voiceChangerActivity.sb_tempo.setEnabled(false);
                voiceChangerActivity.sb_pitch.setProgress(0.0f);
                voiceChangerActivity.sb_pitch.setIndicatorText("0%");
                voiceChangerActivity.sb_tempo.setProgress(1.0f);
                voiceChangerActivity.sb_tempo.setIndicatorText("1.0");
                voiceChangerActivity.resetSelection();
                voiceChangerActivity.voiceEffect = "radio";
                voiceChangerActivity.l_bottom_radio_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_radio.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_radio_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_radio_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
        View b8 = Utils.findRequiredView(view, R.id.l_bottom_robot, "method 'btn_l_bottom_robot_click'");
        this.robotView = b8;
        b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Robot drops pitch by 75%, the largest shift among the presets, and uses tempo
                // 0.75 like female.
                voiceChangerActivity.sb_pitch.setEnabled(false);
                voiceChangerActivity.sb_tempo.setEnabled(false);
                voiceChangerActivity.sb_pitch.setProgress(-75.0f);
                voiceChangerActivity.sb_pitch.setIndicatorText("-75%");
                voiceChangerActivity.sb_tempo.setProgress(0.75f);
                voiceChangerActivity.sb_tempo.setIndicatorText("0.75");
                voiceChangerActivity.resetSelection();
                voiceChangerActivity.voiceEffect = "robot";
                voiceChangerActivity.l_bottom_robot_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_robot.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_robot_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_robot_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
        View b9 = Utils.findRequiredView(view, R.id.l_bottom_cave, "method 'btn_l_bottom_cave_click'");
        this.caveView = b9;
        b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Cave calls resetSelection before loading its values, unlike the other presets.
                // The order changes nothing because resetSelection never touches the bars. Pitch
                // goes to -10% and tempo to 1.22.
                voiceChangerActivity.sb_pitch.setEnabled(false);
                voiceChangerActivity.sb_tempo.setEnabled(false);
                voiceChangerActivity.resetSelection();
                voiceChangerActivity.sb_pitch.setProgress(-10.0f);
                voiceChangerActivity.sb_pitch.setIndicatorText("-10%");
                voiceChangerActivity.sb_tempo.setProgress(1.22f);
                voiceChangerActivity.sb_tempo.setIndicatorText("1.22");
                voiceChangerActivity.voiceEffect = "cave";
                voiceChangerActivity.l_bottom_cave_child.setBackgroundColor(ContextCompat.getColor(voiceChangerActivity, R.color.col_videi_edit_item_select_bg));
                voiceChangerActivity.iv_bottom_cave.setVisibility(View.VISIBLE);
                voiceChangerActivity.tv_bottom_cave_1.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
                voiceChangerActivity.tv_bottom_cave_2.setTextColor(ContextCompat.getColor(voiceChangerActivity, R.color.white));
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy of target so the activity's fields can still be cleared after
        // target is nulled.
        VoiceChangerActivity voiceChangerActivity = this.target;
        if (voiceChangerActivity != null) {
            this.target = null;
            // Only the bound views are cleared. audioPath, voiceEffect, sampleRate and
            // downloadDialog keep their values.
            voiceChangerActivity.sb_pitch = null;
            voiceChangerActivity.sb_tempo = null;
            voiceChangerActivity.l_bottom_custom_child = null;
            voiceChangerActivity.iv_bottom_custom = null;
            voiceChangerActivity.tv_bottom_custom_1 = null;
            voiceChangerActivity.tv_bottom_custom_2 = null;
            voiceChangerActivity.l_bottom_male_child = null;
            voiceChangerActivity.iv_bottom_male = null;
            voiceChangerActivity.tv_bottom_male_1 = null;
            voiceChangerActivity.tv_bottom_male_2 = null;
            voiceChangerActivity.l_bottom_female_child = null;
            voiceChangerActivity.iv_bottom_female = null;
            voiceChangerActivity.tv_bottom_female_1 = null;
            voiceChangerActivity.tv_bottom_female_2 = null;
            voiceChangerActivity.l_bottom_radio_child = null;
            voiceChangerActivity.iv_bottom_radio = null;
            voiceChangerActivity.tv_bottom_radio_1 = null;
            voiceChangerActivity.tv_bottom_radio_2 = null;
            voiceChangerActivity.l_bottom_robot_child = null;
            voiceChangerActivity.iv_bottom_robot = null;
            voiceChangerActivity.tv_bottom_robot_1 = null;
            voiceChangerActivity.tv_bottom_robot_2 = null;
            voiceChangerActivity.l_bottom_cave_child = null;
            voiceChangerActivity.iv_bottom_cave = null;
            voiceChangerActivity.tv_bottom_cave_1 = null;
            voiceChangerActivity.tv_bottom_cave_2 = null;
            // Each clickable view loses its listener before its reference is dropped. This also
            // releases the activity that those handlers captured.
            this.downloadView.setOnClickListener(null);
            this.downloadView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.customView.setOnClickListener(null);
            this.customView = null;
            this.maleView.setOnClickListener(null);
            this.maleView = null;
            this.femaleView.setOnClickListener(null);
            this.femaleView = null;
            this.radioView.setOnClickListener(null);
            this.radioView = null;
            this.robotView.setOnClickListener(null);
            this.robotView = null;
            this.caveView.setOnClickListener(null);
            this.caveView = null;
            return;
        }
        // Reached only when target is already null, for example on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
