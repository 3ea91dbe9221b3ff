/*
 * Receives an item's recording data from LiveData and enables that row's audio toggle once the
 * data arrives. After a successful fill it stops observing, so each bind acts on the data once.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

final class RecordingDataObserver implements Observer {
    final SoundEventItem recording;
    final LiveData liveData;
    final RecordingViewHolder holder;
    final RecordingListAdapter adapter;
    public RecordingDataObserver(RecordingListAdapter adapter, SoundEventItem recording, LiveData liveData, RecordingViewHolder holder) {
        this.recording = recording;
        this.liveData = liveData;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object data) {
        RecordingData record = (RecordingData) data;
        // keep the audio toggle hidden until the recording data is ready
        if (recording.getName().equals("DemoEventId")) {
            // The demo item detaches at once. The toggle keeps the hidden, unclickable state set
            // at bind time.
            liveData.removeObserver(this);
            return;
        }
        // Null data only logs a warning. The observer stays registered, so a later non-null value
        // can still fill the toggle.
        if (record == null) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) RecordingListAdapter.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/ListViewAdapter$4", "onChanged", 445, "ListViewAdapter.java")).log("Failed to read recording data %s, data is not ready.", recording.getDisplayName());
        } else {
            holder.audioToggle.setAudioData((byte[]) record.audioData);
            holder.audioToggle.setClickable(true);
            holder.audioToggle.setVisibility(0);
            // The toggle has just become visible, so the waveform padding is recomputed after the
            // next layout pass.
            RecordingListAdapter.addLayoutListener(holder);
            liveData.removeObserver(this);
        }
    }
}
