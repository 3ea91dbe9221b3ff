/*
 * A one-shot LiveData observer that loads a row's recorded audio into its toggle button once the
 * data arrives, then stops observing.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

final class RecordingObserver implements Observer {
    final SoundEventItem answerState;
    final LiveData liveData;
    final RecordingViewHolder viewHolder;
    final EventListAdapter adapter;

    public RecordingObserver(EventListAdapter eventListAdapter, SoundEventItem answerState, LiveData liveData, RecordingViewHolder recordingViewHolder) {
        this.answerState = answerState;
        this.liveData = liveData;
        this.viewHolder = recordingViewHolder;
        this.adapter = eventListAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        RecordingData recordingData = (RecordingData) obj;
        // The demo event never gets audio: its observer is removed at once, and the row's toggle
        // stays as it is.
        if (this.answerState.getEventId().equals("DemoEventId")) {
            this.liveData.removeObserver(this);
        } else if (recordingData == null) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) EventListAdapter.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/ListViewAdapter$4", "onChanged", 440, "ListViewAdapter.java")).log("Failed to read recording data %s, data is not ready.", this.answerState.getName());
        } else {
            RecordingViewHolder recordingViewHolder = this.viewHolder;
            AudioToggleButton audioToggleButton = recordingViewHolder.toggleButton;
            // The bytes reach the toggle before it becomes clickable and visible, so it is made
            // tappable only after its audio is set. The root layout listener then aligns the row,
            // and removing the observer limits this to a single delivery.
            audioToggleButton.feedAudio((byte[]) recordingData.audioData);
            audioToggleButton.setClickable(true);
            audioToggleButton.setVisibility(0);
            EventListAdapter.addRootLayoutListener(recordingViewHolder);
            this.liveData.removeObserver(this);
        }
    }
}
