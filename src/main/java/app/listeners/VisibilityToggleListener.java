/*
 * Row click handler for the multi-audio list that flips the item's selected flag and shows
 * whichever of the two icons matches the new state.
 */
package app.listeners;

import android.view.View;

import app.audio.AudioItem;
import music.musiceditor.audioeditor.activity.SelectMultipleAudioActivity;

public class VisibilityToggleListener implements View.OnClickListener {
    public final AudioItem state;
    public final SelectMultipleAudioActivity.AudioListAdapter.AudioViewHolder holder;

    public VisibilityToggleListener(SelectMultipleAudioActivity.AudioListAdapter adapter, AudioItem state, SelectMultipleAudioActivity.AudioListAdapter.AudioViewHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // XOR with true inverts the flag in place on the AudioItem.
        state.selected ^= true;
        // Exactly one icon stays visible, and GONE also frees the hidden icon's layout space.
        if (state.selected) {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.deselectIcon.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
            holder.deselectIcon.setVisibility(View.VISIBLE);
        }
    }
}
