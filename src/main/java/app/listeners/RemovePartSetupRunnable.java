/*
 * Sets up the remove-part waveform when run. It puts the wave view in cut-out editing with cut
 * anchor images and routes touch and range-drag events to the player and the trim fields. It then
 * starts an AsyncLoader that reads the waveform and picks a default range in the middle of the
 * track. Range changes and load completion both pause the player, rewind it to the trim start,
 * move the wave progress, call setTrimRange with values divided by 1000, and rewrite the message
 * text.
 */
package app.listeners;

import android.view.View;

import app.audio.AsyncLoader;
import music.musiceditor.audioeditor.R;
import music.musiceditor.audioeditor.activity.RemovePartAudioActivity;
import music.musiceditor.audioeditor.audiowave.AudioWaveView;

public class RemovePartSetupRunnable implements Runnable {
    public final RemovePartAudioActivity activity;

    public RemovePartSetupRunnable(RemovePartAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity itself receives the wave view's audio callbacks, while the touch and range
        // callbacks go to the listener set below.
        activity.audioWave.setAudioListener(activity);
        activity.audioWave.setModeEdit(AudioWaveView.EditMode.CUT_OUT);
        activity.audioWave.setLeftAnchorImage(activity.getDrawable(R.drawable.ic_anchor_left_cut), AudioWaveView.AnchorSide.RIGHT, AudioWaveView.AnchorSide.BOTTOM);
        activity.audioWave.setRightAnchorImage(activity.getDrawable(R.drawable.ic_anchor_right_cut), AudioWaveView.AnchorSide.LEFT, AudioWaveView.AnchorSide.BOTTOM);
        activity.audioWave.setTextValuePullTogether(true);
        activity.audioWave.setInteractedListener(new AudioWaveView.InteractedListener() {

            @Override
            public void onTouchDown(float progress, boolean touchInAnchorLeftHandle) {
                activity.logger.log("Touch Down Progress: ",progress," - Touch In Bar: ",touchInAnchorLeftHandle);
                // With the CUT_OUT mode set above, this condition holds only once the edit mode
                // has been set to NONE and the thumb is FLEXIBLE.
                if (activity.audioWave.getThumbProgressMode() == AudioWaveView.ThumbProgressMode.FLEXIBLE
                        && activity.audioWave.getModeEdit() == AudioWaveView.EditMode.NONE) {
                    activity.audioWave.updateProgress(progress, true);
                }
            }

            @Override
            public void onTouchUp(float progress, boolean touchInAnchorLeftHandle) {
                // Touch-ups outside the current min/max range are ignored. For example, with a
                // range of 24000 to 36000, a release at 40000 neither moves progress nor seeks.
                if (!(progress >= activity.audioWave.getMinProgress() && progress <= activity.audioWave.getMaxProgress())) {
                    return;
                }
                activity.audioWave.setProgress(progress);
                // Progress shares the scale of the player's getDuration(), which onComplete builds
                // the range from, so it goes to seekTo unchanged apart from the int cast.
                activity.videoView.seekTo((int) progress);
                activity.logger.log("Touch Up Progress: ",progress," - Touch In Bar: ",touchInAnchorLeftHandle);
            }

            @Override
            public void onTouchProgress(float progress, boolean touchInAnchorLeftHandle) {
                activity.logger.log("TouchProgress: ",progress);
            }

            @Override
            public void onStartFling() {
                activity.logger.log("OnStart Fling");
            }

            @Override
            public void onFling(float flingDuration, AudioWaveView.FlingInfo flingInfo) {

            }

            @Override
            public void onStopFling(boolean byForce) {
                activity.logger.log("Stop Fling - ByForce: ",byForce);
            }

            @Override
            public void onInteractionEnd() {

            }

            @Override
            public void onRangeChanging(float minProgress, float maxProgress, AudioWaveView.AdjustMode dragMode) {
                activity.logger.log("RangeChanging: Range[",minProgress,",",maxProgress,"], AdjustMode:",dragMode);
                //stop the player
                if (activity.videoView != null) {
                    // Removing progressRunnable from the handler first keeps a queued run of it
                    // from firing after playback is paused and the seek bar reset.
                    activity.handler.removeCallbacks(activity.progressRunnable);
                    activity.seekBar.setProgress(0);
                    activity.videoView.seekTo(activity.startSeconds * 1000);
                    activity.videoView.pause();
                    activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);

                }
                // The playhead moves to the new range start, passing false as the second argument
                // where onTouchDown passes true.
                activity.audioWave.updateProgress(minProgress,false);
                // setTrimRange receives the range divided by 1000, e.g. 24000 to 36000 becomes 24
                // to 36, while the message text formats the undivided values.
                RemovePartAudioActivity.setTrimRange(activity, minProgress/1000,maxProgress/1000);
                activity.tv_msg.setText((new StringBuilder()).append(activity.logger.formatTime((long)minProgress)).append(" to ")
                        .append(activity.logger.formatTime((long) maxProgress)).append(" range of audio will be remove from audio").toString());
            }
        });
        // Stored on the activity as waveLoader. onCancel and onReady are empty, so only loading
        // and completion have effects.
        activity.waveLoader = new AsyncLoader(new AsyncLoader.LoaderCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onComplete() {
                activity.logger.log("Loading complete");
                activity.audioWave.updateProgress(0f, false);

                // The default range is the middle fifth of the track, from half the duration minus
                // a tenth to half plus a tenth. A duration of 60000 gives 24000 to 36000.
                float min=((activity.videoView.getDuration()/2)-(activity.videoView.getDuration()/10));
                float max=((activity.videoView.getDuration()/2)+(activity.videoView.getDuration()/10));

                // Rounded to whole numbers for the wave view's bounds, while the float min and max
                // go on to the text and setTrimRange.
                activity.audioWave.setMinProgress(Math.round(min));
                activity.audioWave.setMaxProgress(Math.round(max));
                activity.tv_msg.setText((new StringBuilder()).append(activity.logger.formatTime((long) min)).append(" to ")
                        .append(activity.logger.formatTime((long) max)).append(" range of audio will be remove from audio").toString());

                //stop the player
                if (activity.videoView != null) {
                    // Same stop sequence as in onRangeChanging, so a player that was running while
                    // the waveform loaded is paused before the default range is applied.
                    activity.handler.removeCallbacks(activity.progressRunnable);
                    activity.seekBar.setProgress(0);
                    activity.videoView.seekTo(activity.startSeconds * 1000);
                    activity.videoView.pause();
                    activity.imgPlay.setBackgroundResource(R.drawable.round_play_arrow_white_48dp);

                }

                // The playhead moves from 0 to the range start, and for the 60000 example
                // setTrimRange gets 24 and 36.
                activity.audioWave.updateProgress(min, false);
                RemovePartAudioActivity.setTrimRange(activity, min/1000,max/1000);
                // The progress bar is hidden only here, so it stays visible if the load is
                // cancelled, since onCancel does nothing.
                activity.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoad() {
                // The background step loads the waveform from the audio path.
                activity.audioWave.setAudioPath(activity.audioPath);
            }
        });
        // Called after all listeners are set, so callbacks from the load find the wave view fully
        // configured.
        activity.waveLoader.subscribe();
    }
}
