/*
 * Backs a RecyclerView of sound events: rows from leadingItems come first, then one header row,
 * then rows from trailingItems, and the header appears only when trailingItems is non-empty.
 * getItemCount and getItemViewType share this layout. onBindViewHolder maps a position back to the
 * right list and fills in the title, subtitle, icon and action buttons, then observes a search
 * result for the row's id. Row highlighting follows selectedTime and highlightedId, and a
 * PauseObserver is registered on the lifecycle owner at construction.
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

public final class EventListAdapter extends RecyclerView.Adapter {

  public final Context context;
  private final LifecycleOwner lifecycleOwner;
  public final MuteScheduler sessionHolder;
  /**
   * Id of the event whose actions panel may be shown; null shows it for none.
   */
  public String highlightedId;
  /**
   * Position of the row whose start time matched selectedTime at its last bind; -1 until a match.
   */
  public int highlightedPosition;
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/ListViewAdapter");
  /**
   * Rows whose start lies no more than this long before now show the updating message instead of a
   * clock time.
   */
  public static final Duration TIMEOUT = Duration.ofSeconds(10);
  public final DemoTrigger demoCallback;
  final List leadingItems;
  final List trailingItems;
  /**
   * Toggle of the row currently playing, if any; stopPlayback stops and clears it.
   */
  public AudioToggleButton recordingToggle;
  public LocalDateTime selectedTime;
  private final DefaultLifecycleObserver lifecycleObserver;

  public EventListAdapter(
      Context context,
      LifecycleOwner lifecycleOwner,
      MuteScheduler sessionHolder) {
    this.highlightedId = null;
    this.highlightedPosition = -1;
    this.lifecycleObserver = new PauseObserver(this);
    // Mode 1 makes DemoEventCallback.trigger return at once, so this callback never adds a chip.
    this.demoCallback = new DemoEventCallback(this, 1);
    this.leadingItems = new ArrayList();
    this.trailingItems = new ArrayList();
    this.context = context;
    this.sessionHolder = sessionHolder;
    this.lifecycleOwner = lifecycleOwner;
    // Registers the PauseObserver built above with the owner's lifecycle.
    lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
  }

  public final void stopPlayback() {
    // The null check makes repeated calls no-ops, and clearing the field afterwards keeps the same
    // toggle from being stopped twice.
    if (recordingToggle == null) {
      return;
    }
    recordingToggle.stopRecording();
    recordingToggle = null;
  }

  /**
   * True only when a session holder and its fragment's detection controller exist, the event is in
   * APPLIANCES_AND_OTHERS, and the controller's current sound-event set contains the event id.
   */
  public final boolean isApplianceVisible(SoundEventItem answer) {
    return sessionHolder != null
        && ((MainContextFragment) sessionHolder.fragment).detectionController != null
        && answer.category().equals(SoundCategory.APPLIANCES_AND_OTHERS)
        && ((Set)
                ((MainContextFragment) sessionHolder.fragment)
                    .detectionController.getSoundEvents()
                    .getValue())
            .contains(answer.id());
  }

  /**
   * Counts an event as over when its end is not at least one full second after its start.
   * toSeconds truncates, so a 0.5 s span also counts as over.
   */
  private static final boolean isEventOver(SoundEventItem answer) {
    return Duration.between(
                answer.startTime().atZone(ZoneId.systemDefault()),
                answer.endTime().atZone(ZoneId.systemDefault()))
            .toSeconds()
        <= 0;
  }

  @Override
  public final int getItemViewType(int position) {
    if (trailingItems.isEmpty()) {
      return 0;
    }

    // Despite its name, this is true when leadingItems is empty; the header then takes position 0
    // and every later position is a trailing row.
    boolean answerListNotEmpty = leadingItems.isEmpty();
    if (answerListNotEmpty) {
      if (position == 0) {
        return 1;
      }
      return 2;
    }

    // With 3 leading and 2 trailing items, positions 0–2 are type 0, position 3 is the header and
    // positions 4–5 are type 2.
    if (position < leadingItems.size()) {
      return 0;
    }

    if (position == leadingItems.size()) {
      return 1;
    }
    return 2;
  }

  @Override
  public final int getItemCount() {
    // With no trailing items there is no header row, so the count is just the leading list.
    if (trailingItems.isEmpty()) {
      return leadingItems.size();
    }
    // The +1 is the header; with 3 leading and 2 trailing items the count is 6.
    return leadingItems.isEmpty()
        ? trailingItems.size() + 1
        : leadingItems.size() + trailingItems.size() + 1;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 gets the group header layout, types 0 and 2 share the event row layout, and any other
    // type yields null.
    switch (viewType) {
      case 1:
        return new SoundEventViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sound_event_group_row, parent, false),
            (byte[]) null);
      case 0:
      case 2:
        return new RecordingViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer_row, parent, false));
      default:
        return null;
    }
  }

  /**
   * Attaches a {@link OneShotLayoutListener} to the root view of the given {@link
   * RecordingViewHolder}'s action button.
   */
  public static final void addRootLayoutListener(RecordingViewHolder holder) {
    View rootView = holder.actionButton.getRootView();
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(holder, rootView, 0));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SoundEventItem answer;
    int type = getItemViewType(position);
    if (type == 1) {
      ((TextView) ((SoundEventViewHolder) holder).label)
          .setText(this.context.getString(R.string.recent_events_label));
    } else {
      // Leading rows map straight to their position. Past them, subtract the leading count and one
      // for the header, so with 3 leading items position 4 is trailing index 0.
      if (position < leadingItems.size()) {
        answer = (SoundEventItem) this.leadingItems.get(position);
      } else {
        int index = (position - leadingItems.size()) - 1;
        answer = (SoundEventItem) this.trailingItems.get(index);
      }
      // A start time equal to selectedTime records this row as the one to highlight; the
      // background is applied at the end of this bind.
      if (this.selectedTime != null
          && answer
              .startTime()
              .atZone(ZoneId.systemDefault())
              .equals(this.selectedTime.atZone(ZoneId.systemDefault()))) {
        this.highlightedPosition = position;
      }
      RecordingViewHolder recordingHolder = (RecordingViewHolder) holder;
      recordingHolder.titleView.setText(answer.label());
      TextView textView = recordingHolder.subtitleView;
      String string = null;
      // Ended events show the end string. Events that started within TIMEOUT of now show the
      // updating message with the timeout in seconds, and older events show their start as a
      // localized clock time.
      if (isEventOver(answer)) {
        string = this.context.getString(R.string.live_view_sound_event_end);
      } else {
        ZonedDateTime uOver = answer.startTime().atZone(ZoneId.systemDefault());
        LocalDateTime now =
            Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime time = uOver.toLocalDateTime();
        // Seconds since the start. An event that started 7 s ago gives 7 ≤ 10, so it uses the
        // updating text; a start in the future gives a negative value and lands there too.
        long between = Duration.between(time, now).toSeconds();
        long timeoutSeconds = TIMEOUT.toSeconds();
        if (between <= timeoutSeconds) {
          string =
              MessageFormat.format(
                  this.context.getString(R.string.updating_message),
                  TIMEOUT.toSeconds());
        } else {
          string =
              DateFormat.getTimeFormat(this.context).format(Date.from(uOver.toInstant()));
        }
      }
      textView.setText(string);
      // Ordinals 0 and 1 each get their own drawable and ordinals 2 and 3 share one. Other
      // ordinals leave the holder's previous icon in place.
      switch (answer.category().ordinal()) {
        case 0:
          recordingHolder.recordingIcon.setImageResource(2131232157);
          break;
        case 1:
          recordingHolder.recordingIcon.setImageResource(2131232158);
          break;
        case 2:
        case 3:
          recordingHolder.recordingIcon.setImageResource(2131232156);
          break;
        default:
          break;
      }
      // Ordinals 0 and 1 never show actions. For 2 and 3 the action button shows only when
      // isApplianceVisible, and its actions panel only when the registry doesn't hide actions and
      // this event's id equals highlightedId.
      switch (answer.category().ordinal()) {
        case 0:
        case 1:
          recordingHolder.actionButton.setVisibility(View.GONE);
          recordingHolder.actionsLayout.setVisibility(View.GONE);
          break;
        case 2:
        case 3:
          if (isApplianceVisible(answer)) {
            recordingHolder.actionButton.setVisibility(View.VISIBLE);
            recordingHolder.actionsLayout.setVisibility(
                SoundEventRegistry.shouldHideActions(this.context)
                        || highlightedId == null
                        || true != highlightedId.equals(answer.id())
                    ? View.GONE
                    : View.VISIBLE);
            addRootLayoutListener(recordingHolder);
          } else {
            recordingHolder.actionButton.setVisibility(View.GONE);
            recordingHolder.actionsLayout.setVisibility(View.GONE);
          }
          break;
        default:
          break;
      }

      recordingHolder.actionButton.setContentDescription(
          this.context.getString(R.string.accessibility_option_action, answer.label()));
      // Listeners are replaced on every bind, so a recycled holder acts on the event it now shows.
      recordingHolder.actionButton.setOnClickListener(new ActionClickListener(this, answer, 18));
      recordingHolder.secondaryButton.setContentDescription(
          this.context.getString(R.string.sound_event_action_report_this_sound));
      recordingHolder.secondaryButton.setOnClickListener(new ClickListener2(this, 8));


      recordingHolder.toggleButton.setVisibility(
          true != isEventOver(answer) ? View.VISIBLE : View.GONE);

      recordingHolder.toggleButton.setContentDescription(
          this.context.getString(R.string.accessibility_play, answer.label()));
      recordingHolder.toggleButton.setOnClickListener(
          new ActionClickListener(this, recordingHolder, 19, null));
      recordingHolder.toggleButton.setStateListener(new SwitchingConsumer(this, 13));
      recordingHolder.toggleButton.setClickable(false);
      recordingHolder.toggleButton.setVisibility(View.GONE);

      // Looks up this event's id through the SearchViewModel from ServiceLocator and observes the
      // result with RecordingObserver, scoped to the adapter's lifecycle owner.
      final LiveData observableAnswer =
          ((SearchViewModel)
                  ServiceLocator.get(
                      SearchViewModel.class))
              .search(answer.id());
      observableAnswer.observe(
          this.lifecycleOwner,
          new RecordingObserver(this, answer, observableAnswer, recordingHolder));

      // Both branches set the background and minimum height because holders are reused; without
      // the reset branch, a recycled row would keep the selected look.
      if (position != this.highlightedPosition) {
        recordingHolder.recordingLayout.setBackground(null);
        recordingHolder.recordingLayout.setMinimumHeight(0);
      } else {
        recordingHolder.recordingLayout.setBackgroundResource(R.drawable.event_selected);
        recordingHolder.recordingLayout.setMinimumHeight(
            (int)
           this.context
              .getResources()
              .getDimension(R.dimen.motion_header_selected_header_min_height));
      }
    }
  }

}
