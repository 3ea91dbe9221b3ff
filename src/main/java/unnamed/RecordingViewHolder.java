/*
 * Holds one event row's views, each looked up once by id in the constructor, so binding code reads
 * fields instead of searching the view tree. RecordingObserver fills toggleButton, and the layout
 * listener uses actionButton, actionsLayout and iconView to centre the icon under the button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordingViewHolder extends RecyclerView.ViewHolder {
    final LinearLayout actionsLayout;
    final MaterialButton actionButton;
    final MaterialButton secondaryButton;
    final TextView subtitleView;
    final ImageView iconView;
    final LinearLayout recordingLayout;
    final TextView titleView;
    final ImageView recordingIcon;
    public final AudioToggleButton toggleButton;
    // The same views under the names the other copy of the list adapter (RecordingListAdapter) and
    // its listeners use: playButton is the option button, controlsLayout the row of actions under
    // it, waveformImage the image centred under the button.
    final MaterialButton playButton;
    final LinearLayout controlsLayout;
    final ImageView waveformImage;
    /**
     * icon, container and audioToggle likewise alias recordingIcon, recordingLayout and
     * toggleButton.
     */
    final ImageView icon;
    final LinearLayout container;
    public final AudioToggleButton audioToggle;

    public RecordingViewHolder(View view) {
        super(view);
        this.recordingLayout = (LinearLayout) view.findViewById(2131428125);
        this.recordingIcon = (ImageView) view.findViewById(2131428120);
        this.titleView = (TextView) view.findViewById(2131428127);
        this.subtitleView = (TextView) view.findViewById(2131428126);
        this.actionButton = (MaterialButton) view.findViewById(2131428017);
        this.toggleButton = (AudioToggleButton) view.findViewById(2131427963);
        this.actionsLayout = (LinearLayout) view.findViewById(2131428022);
        this.iconView = (ImageView) view.findViewById(2131428020);
        this.secondaryButton = (MaterialButton) view.findViewById(2131428021);
        // Aliases are assigned after the lookups, because copying a field before its findViewById
        // would store null. Each pair then names one view, so a change made through either name
        // shows in both.
        this.playButton = this.actionButton;
        this.controlsLayout = this.actionsLayout;
        this.waveformImage = this.iconView;
        this.icon = this.recordingIcon;
        this.container = this.recordingLayout;
        this.audioToggle = this.toggleButton;
    }
}
