package unnamed;

import android.view.View;
import androidx.lifecycle.Observer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Optional;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

/**
 * TimelineActivity's LiveData observers: kind 3 follows the timeline view's selected item (the
 * sound at the center line: its icon, name and start time fill the details above the timeline),
 * kind 4 its interaction flag (the go-to-now area shows only while the timeline is off live) and
 * kind 5 the model's entries (the timeline is redrawn).
 */
public final class TimelineObserver implements Observer {
    private final int kind;
    public final TimelineActivity owner;

    public TimelineObserver(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                TimelineEvent event = (TimelineEvent) value;
                // The sound at the center line is the one the play button plays: as a sound chip
                // holds it (name, event id, label id; the timeline keeps no category), its event id
                // naming the recording stored for it.
                owner.selectedRecording = event == null ? Optional.empty()
                        : Optional.of(new SoundEventItem(owner, new RecordingData(event.getLabel(), null,
                                event.getStart(), event.getEnd(), event.origin, event.imageUrl)));
                owner.playSoundButton.setEnabled(event != null);
                if (event == null) {
                    owner.soundIcon.setImageDrawable(null);
                    owner.soundNameText.setText("");
                    owner.timeText.setText("");
                    return;
                }
                if (event.getIcon() != 0) {
                    owner.soundIcon.setImageResource(event.getIcon());
                } else {
                    owner.soundIcon.setImageDrawable(null);
                }
                owner.soundNameText.setText(event.getLabel());
                owner.timeText.setText(TimelineView.describeTime(owner, false,
                        LocalDateTime.ofInstant(event.getStart(), ZoneId.systemDefault())));
                return;
            }
            case 4:
                owner.findViewById(R.id.timeline_go_layout)
                        .setVisibility(owner.timelineView.live ? View.GONE : View.VISIBLE);
                return;
            case 5:
                // The events are handed to the view with the context their labels are drawn in.
                for (TimelineEvent event : (java.util.List<TimelineEvent>) value) {
                    event.context = owner;
                }
                owner.timelineView.invalidate();
                return;
            default:
                return;
        }
    }
}
