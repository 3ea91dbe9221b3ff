/*
 * Adapts two lists of sound event items to a RecyclerView. The primary items come first, and when
 * secondary items exist, a header row precedes them. Binding fills each row's title, subtitle,
 * icon, action visibility and click listeners. It then starts a LiveData search whose
 * RecordingDataObserver reveals the audio toggle once the data is ready. The selected id and time
 * decide which row shows playback controls and highlighting. The lifecycle observer registered in
 * the constructor stops playback whenever the owner pauses.
 */
package unnamed;

import android.content.Context;
import android.icu.text.MessageFormat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public final class RecordingListAdapter extends RecyclerView.Adapter {
    /**
     * Items that ended at most this long ago get a message formatted with these 10 seconds instead
     * of a clock time.
     */
    public static final Duration threshold = Duration.ofSeconds(10);
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/ListViewAdapter");
    public final Context context;
    public final MuteScheduler viewModelProvider;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Only the row whose item name equals this id can show its controls panel.
     */
    public String selectedId = null;
    public LocalDateTime selectedTime;
    /**
     * Set during binding when an item's end time equals selectedTime. Its initial -1 matches no
     * position.
     */
    public int selectedPosition = -1;
    /**
     * The toggle currently playing, which releasePlayer stops and then clears.
     */
    public AudioToggleButton playingToggle;
    private final DefaultLifecycleObserver lifecycleObserver = new ListLifecycleObserver(this);
    public final DemoTrigger demoEvent = new DemoEventCallback(this, 1);

    final List primaryItems = new ArrayList();
    final List secondaryItems = new ArrayList();

    public RecordingListAdapter(Context context, LifecycleOwner lifecycleOwner, MuteScheduler setupInfo) {
        this.context = context;
        viewModelProvider = setupInfo;
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    public static final void addLayoutListener(RecordingViewHolder holder) {
        View root = holder.playButton.getRootView();
        // The listener is registered on the root view with the holder as anchor. Mode 0
        // unregisters from that root after one pass.
        LayoutListener onGlobalLayoutListener = new LayoutListener(holder, root, 0);
        root.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private static final boolean isZeroDuration(SoundEventItem item) {
        // Counts whole seconds from the end time to the start time and returns true when the count
        // is zero or negative. For example, start 10:00:00 and end 10:00:05 give -5, so true. Only
        // a start at least one second after the end gives false.
        long duration = Duration.between(item.getEndTime().atZone(ZoneId.systemDefault()), item.getStartTime().atZone(ZoneId.systemDefault())).toSeconds();
        return duration <= 0L;
    }

    @Override
    public final int getItemCount() {
        // For example, 3 primary and 0 secondary items give 3 rows, 0 and 2 give 3, and 3 and 2
        // give 6.
        if (secondaryItems.isEmpty()) return primaryItems.size();
        if (primaryItems.isEmpty()) return secondaryItems.size() + 1; // for the header row
        return primaryItems.size() + secondaryItems.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a primary row, type 1 the header and type 2 a secondary row. With 3 primary
        // items, position 3 is the header and positions 4 and up are secondary.
        if (secondaryItems.isEmpty()) return 0;
        else if (primaryItems.isEmpty()) {
            if (position == 0) return 1;
            else return 2;
        } else {
            if (position < primaryItems.size()) return 0;
            else if (position == primaryItems.size()) return 1;
            else return 2;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Primary and secondary rows share one layout. Any other view type yields null.
        if (viewType == 0 || viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624038, parent, false);
            return new RecordingViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624025, parent, false);
            return new ChipViewHolder(view, null);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) { // subsection header
            View labelView = ((ChipViewHolder) holder).contentView;
            ((TextView) labelView).setText(context.getString(2131952110));
            return;
        }

        SoundEventItem item;
        // Secondary positions skip the primary rows and the header. For example, with 3 primary
        // items, position 5 maps to secondary index 1.
        if (position < primaryItems.size()) item = (SoundEventItem) primaryItems.get(position);
        else item = (SoundEventItem) secondaryItems.get(position - primaryItems.size() - 1);

        // This must run before the highlight check below, which compares the position with
        // selectedPosition.
        if (selectedTime != null && item.getEndTime().atZone(ZoneId.systemDefault()).equals(selectedTime.atZone(ZoneId.systemDefault()))) {
            selectedPosition = position;
        }

        RecordingViewHolder recordingHolder = (RecordingViewHolder) holder;
        recordingHolder.titleView.setText(item.getDisplayName());

        // set subtitle
        String subtitle;
        // An item that ended more than 10 seconds ago shows its end time in the device's time
        // format, for example 30 seconds ago. An item that ended 5 seconds ago shows the threshold
        // message instead.
        if (isZeroDuration(item)) {
            subtitle = context.getString(2131952102);
        } else {
            ZonedDateTime end = item.getEndTime().atZone(ZoneId.systemDefault());
            LocalDateTime now = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
            long seconds = Duration.between(end.toLocalDateTime(), now).toSeconds();
            if (seconds > threshold.toSeconds()) {
                java.util.Date sydneyDate = Date.from(end.toInstant());
                subtitle = DateFormat.getTimeFormat(context).format(sydneyDate);
            } else {
                subtitle = MessageFormat.format(context.getString(2131951928), Long.valueOf(threshold.toSeconds()));
            }
        }
        recordingHolder.subtitleView.setText(subtitle);

        // set icon
        switch (item.getCategory().ordinal()) {
            case 0:
                recordingHolder.icon.setImageResource(2131232045);
                break;
            case 1:
                recordingHolder.icon.setImageResource(2131232046);
                break;
            case 2:
            case 3:
                recordingHolder.icon.setImageResource(2131232044);
                break;
        }

        // hide play button/control panel if shouldn't show actions
        switch (item.getCategory().ordinal()) {
            case 0:
            case 1:
                recordingHolder.playButton.setVisibility(View.GONE);
                recordingHolder.controlsLayout.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                // Only ordinals 2 and 3 reach this check, and shouldShowActions further requires
                // the appliances-and-others category.
                if (shouldShowActions(item)) {
                    recordingHolder.playButton.setVisibility(View.VISIBLE);
                    String id = item.getName();
                    // The controls appear only for the selected item, and only when IntentFactory
                    // does not hide playback controls.
                    int controlsVisibility = (!IntentFactory.shouldHidePlaybackControls(context) && selectedId != null && selectedId.equals(id)) ? View.VISIBLE : View.GONE;
                    recordingHolder.controlsLayout.setVisibility(controlsVisibility);

                    addLayoutListener(recordingHolder);
                } else {
                    recordingHolder.playButton.setVisibility(View.GONE);
                    recordingHolder.controlsLayout.setVisibility(View.GONE);
                }
                break;
        }

        // set play button
        String demoMessage = context.getString(2131952033, item.getDisplayName());
        recordingHolder.playButton.setContentDescription(demoMessage);
        recordingHolder.playButton.setOnClickListener(new MultiActionClickListener(this, item, 14));

        // set action button
        recordingHolder.secondaryButton.setContentDescription(context.getString(2131952036));
        recordingHolder.secondaryButton.setOnClickListener(new ClickActionListener(this, 18));

        // handle audio toggle button
        recordingHolder.audioToggle.setVisibility(isZeroDuration(item) ? View.GONE : View.VISIBLE);
        String message = context.getString(2131952024, item.getDisplayName());
        recordingHolder.audioToggle.setContentDescription(message);
        recordingHolder.audioToggle.setOnClickListener(new MultiActionClickListener(this, recordingHolder, 15, null));
        SoundEventConsumer consumer = new SoundEventConsumer(this, 14);
        recordingHolder.audioToggle.setPlaybackListener(consumer);
        // The toggle always starts hidden and unclickable here, overriding the visibility set just
        // above, until RecordingDataObserver receives data for this item.
        recordingHolder.audioToggle.setClickable(false);
        recordingHolder.audioToggle.setVisibility(View.GONE);

        // Each bind adds a new observer. It detaches once data arrives or when the item is the
        // demo.
        LiveData liveData = ((SearchViewModel) ComponentLocator.get(SearchViewModel.class)).search(item.getName());
        liveData.observe(lifecycleOwner, new RecordingDataObserver(this, item, liveData, recordingHolder));

        // highlight the selected recording
        if (position == selectedPosition) {
            recordingHolder.container.setBackgroundResource(2131232290);
            int minimumHeight = (int) context.getResources().getDimension(2131166310);
            recordingHolder.container.setMinimumHeight(minimumHeight);
        } else {
            // The highlight is cleared explicitly, because a recycled holder may still carry it
            // from an earlier selected row.
            recordingHolder.container.setBackground(null);
            recordingHolder.container.setMinimumHeight(0);
        }
    }

    public final void releasePlayer() {
        // Copying the field to a local first means a null check and a single stop call suffice.
        // The field is cleared afterwards, so a repeated call does nothing.
        AudioToggleButton toggle = playingToggle;
        if (toggle == null) return;
        toggle.stop();
        playingToggle = null;
    }

    public final boolean shouldShowActions(SoundEventItem item) {
        MuteScheduler provider = viewModelProvider;
        if (provider == null) return false;
        // This is false without a provider or detection controller. It is also false unless the
        // item is in the appliances-and-others category and its name is in the controller's
        // current sound event set.
        return ((MainContextFragment) provider.fragment).detectionController != null && item.getCategory().equals(SoundCategory.APPLIANCES_AND_OTHERS) && ((Set) ((MainContextFragment) provider.fragment).detectionController.getSoundEvents().getValue()).contains(item.getName());
    }
}
