/*
 * Puts many unrelated callbacks into one Consumer. The constructor fixes a target object and an
 * integer type, and accept uses the type to pick one handler. That handler casts the input and the
 * target to the types it expects and acts on them. Types 0 to 19 each map to their own handler,
 * and any other value goes to removeFooterLabel. A type paired with the wrong target or input
 * fails with ClassCastException at the cast.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.RecordingVisualizer;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import com.google.common.collect.ImmutableMap;

public final class SwitchingConsumer implements Consumer {
    /**
     * The type is fixed at construction and chooses the handler that every later accept call runs.
     */
    private final int type;
    /**
     * Each handler casts this object to its own type, so the caller must pair it with a matching
     * type.
     */
    public final Object target;

    public SwitchingConsumer(final Object target, final int type) {
        this.type = type;

        this.target = target;

    }

    @Override
    public final void accept(Object inputSettings) {
        switch (type) {
            case 0:
                forwardStatus((Status) inputSettings);
                break;
            case 1:
                setPendingResultStatus((Status) inputSettings);
                break;
            case 2:
                addLabeledEntry((LabeledValue) inputSettings);
                break;
            case 3:
                addLabelKey((LabeledValue) inputSettings);
                break;
            case 4:
                enqueueEventProcessor((EventInfo) inputSettings);
                break;
            case 5:
                processSettingsMessage((ScribeSettingsMessage) inputSettings);
                break;
            case 6:
                handlePreference((Preference) inputSettings);
                break;
            case 7:
                updateBeepChip((SoundEventItem) inputSettings);
                break;
            case 8:
                addVisualizerSample((Float) inputSettings);
                break;
            case 9:
                addDetectedLabelButton((MaterialButton) inputSettings);
                break;
            case 10:
                updateRecordingDeadline((Boolean) inputSettings);
                break;
            case 11:
                storeSelectedSoundName((String) inputSettings);
                break;
            case 12:
                addSoundOption((SoundEventItem) inputSettings);
                break;
            case 13:
                updateSessionDeadline((Boolean) inputSettings);
                break;
            case 14:
                storeEventName((EventInfo) inputSettings);
                break;
            case 15:
                appendListItem((ListItem) inputSettings);
                break;
            case 16:
                applyLocale((ActivityCallback) inputSettings);
                break;
            case 17:
                handleEntry((Map.Entry) inputSettings);
                break;
            case 18:
                enqueueForwarderAction((String) inputSettings);
                break;
            case 19:
                positionView(inputSettings);
                break;
            // Any type outside 0 to 19, including negative values, runs this branch.
            default:
                removeFooterLabel((Map.Entry) inputSettings);
                break;


        }

    }


    
    /**
     * The status goes straight to the callback, with no check of its code.
     */
    private final void forwardStatus(Status status) {
        // Get the result callback
        ResultCallback callback = (ResultCallback)target;
    
        // Pass the status to the callback
        callback.onResult(status);
      } 

    /**
     * setResult completes the pending result with this status.
     */
    private final void setPendingResultStatus(Status status) {
        BasePendingResult result = (BasePendingResult) target;
        result.setResult(status);
    }

    /**
     * The entry is formatted as key, colon, value. For example, key "rate" with value 3 gives
     * "rate:3".
     */
    private final void addLabeledEntry(LabeledValue labeledValue) {
        String log = labeledValue.key + ":" + labeledValue.value;
        List logs = (List) target;
        logs.add(log);
    }

    /**
     * Only the key is kept, and because the target is a Set, a repeated key is stored once.
     */
    private final void addLabelKey(LabeledValue labeledValue) {
        String name = labeledValue.key;
        Set names = (Set) target;
        names.add(name);
    }

    private final void enqueueEventProcessor(EventInfo eventInfo) {
        // The same target serves twice: it is handed to the new EventProcessor, and it is the
        // client that queues that processor.
        EventProcessor eventProcessor = new EventProcessor((AsyncServiceClient) target, eventInfo, 1);
        AsyncServiceClient delayedExecutor = (AsyncServiceClient) target;
        delayedExecutor.enqueueRequest(eventProcessor);
    }

    private final void processSettingsMessage(ScribeSettingsMessage message) {
        SettingsMessageProcessor processor = (SettingsMessageProcessor) target;
        processor.process(message);
    }

    private final void handlePreference(Preference preference) {
        PreferenceGroup categoryPreferenceScreen = (PreferenceGroup) target;
        
       
        categoryPreferenceScreen.addPreference(preference);
    }

    /**
     * The call passes the appliances category and the beep label's mid twice, with the item's id
     * between the two.
     */
    private final void updateBeepChip(SoundEventItem answerState) {
        LabeledCustomSoundFragment labeledCustomSoundFragment = (LabeledCustomSoundFragment) target;
        SoundChipViewModel soundChipViewModel = labeledCustomSoundFragment.lifecycleObserver;
        soundChipViewModel.updateSoundChip(
        SoundCategory.APPLIANCES_AND_OTHERS,
        SoundEventLabel.BEEP_OR_BLEEP.mid,
        answerState.getId(), 
        SoundEventLabel.BEEP_OR_BLEEP.mid);
    }

    private final void addVisualizerSample(Float float1) {
        RecordingVisualizer recording = (RecordingVisualizer) target;
        // The value is unboxed here, so a null input throws NullPointerException.
        recording.addSample(float1.floatValue());
    }

    private final void addDetectedLabelButton(MaterialButton materialButton) {
        RecordingFragment recording = (RecordingFragment) target;
        recording.detectedLabelsContainer.addView(materialButton);
    }

    private final void updateRecordingDeadline(Boolean boolean1) {
        DolphinFeedbackDialogActivity dolphinFeedbackDialogActivity = (DolphinFeedbackDialogActivity) target;
        // When there is no recording service, the input is ignored.
        if (dolphinFeedbackDialogActivity.recordingService == null) {
          return;
        }
        // True means no end (Instant.MAX). False means elapsedRealtime plus DEFAULT_DURATION, so
        // 60000 ms gives Instant.ofEpochMilli(60000) plus that duration.
        if (boolean1.booleanValue()) {
          dolphinFeedbackDialogActivity.recordingService.setMuteUntil(Instant.MAX);
        } else {
          dolphinFeedbackDialogActivity.recordingService.setMuteUntil(
              Instant.ofEpochMilli(SystemClock.elapsedRealtime())
                  .plus(SoundChipViewModel.DEFAULT_DURATION));
        }
    }

    private final void storeSelectedSoundName(String string) {
        DolphinFeedbackDialogActivity dolphinFeedbackDialogActivity = (DolphinFeedbackDialogActivity) target;
        dolphinFeedbackDialogActivity.reportBuilder.addHeader("SELECTED_SOUND_NAME", string);
    }

    private final void addSoundOption(SoundEventItem answerState) {
      LocalDateTime l = answerState.getTimestamp().atZone(ZoneId.systemDefault()).toLocalDateTime();
      DolphinFeedbackDialogActivity dolphinFeedbackDialogActivity = (DolphinFeedbackDialogActivity) target;
      // The index is set to the list size before the add, so it points at the label appended
      // below. For example, with 3 labels already present the index becomes 3.
      if (dolphinFeedbackDialogActivity.hasRecordingSoundEventId()
          && dolphinFeedbackDialogActivity
              .getIntent()
              .getStringExtra("recording_sound_event_id")
              .equals(answerState.getId())) {
        dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex =
            dolphinFeedbackDialogActivity.unusedSounds.size();
      }
      // The label comes from a string resource, filled with the sound's label and its local time
      // in the device's time format.
      String label =
          dolphinFeedbackDialogActivity.getString(
              2131951987,
              answerState.getLabel(),
              DateFormat.getTimeFormat(dolphinFeedbackDialogActivity.getApplicationContext())
                  .format(
                      Date.from(
                          l.atZone(ZoneId.systemDefault())
                              .toInstant())));
      dolphinFeedbackDialogActivity.unusedSounds.add(label);
    }

    private final void updateSessionDeadline(Boolean isInRecordingMode) {
      EventListAdapter eventListAdapter = (EventListAdapter) target;
      if (eventListAdapter.sessionHolder == null) {
        return;
      }
      // Recording mode holds when the input is true, or when a toggle is present and reports that
      // it is recording.
      boolean isInRecordingMode2 =
          isInRecordingMode.booleanValue()
              || (eventListAdapter.recordingToggle != null && eventListAdapter.recordingToggle.isRecording());
      if (isInRecordingMode2) {
        // In recording mode the session never times out. Otherwise it times out at elapsedRealtime
        // plus DEFAULT_DURATION.
        eventListAdapter.sessionHolder.scheduleTimeout(Instant.MAX);
      } else {
        eventListAdapter.sessionHolder.scheduleTimeout(
            Instant.ofEpochMilli(SystemClock.elapsedRealtime())
                .plus(SoundChipViewModel.DEFAULT_DURATION));
      }
    }

    private final void storeEventName(EventInfo eventInfo) {
        RecordingData recordingData = (RecordingData) target;
        // The event's name overwrites any name stored on the recording data before.
        recordingData.soundEventName = eventInfo.name;
    }

    private final void appendListItem(ListItem list) {
        MessageBuilder messageBuilder = (MessageBuilder) target;
        // prepare() runs before the items are read, and ensureItemsIsMutable() runs before the
        // add.
        messageBuilder.prepare();
        ItemList systemLogging = (ItemList) messageBuilder.items;
        systemLogging.ensureItemsIsMutable();
        systemLogging.items.add(list);
    }

    private final void applyLocale(ActivityCallback activityHolder) {
        MainActivity activity = (MainActivity) activityHolder.activity;
        ActivityController controller = activity.controller;
        // The locale tag comes from the target, while the controller and views come from the
        // input's activity.
        String localeTag = ((LanguagePreferencesManager) target).localeTag;
        controller.post(new ControllerEvent(2));
        // Mode 10 is set when the target's tag equals the activity's current locale tag, and mode
        // 11 otherwise. State is then refreshed before views.
        controller.setMode(localeTag.equals(LocalePreferences.getLocaleTag(activity)) ? 10 : 11);
        activity.refreshState();
        activity.refreshViews();
    }

    private final void handleEntry(Map.Entry<SoundEventLabel, Boolean> entry) {
        ImmutableMap.Builder entryHandler = (ImmutableMap.Builder) target;
        // If the same key is put twice, ImmutableMap.Builder.build() later throws
        // IllegalArgumentException.
        entryHandler.put(entry);
    }

    private final void enqueueForwarderAction(String string) {
        // RecognitionModeController hands its session logger (AsrEventLogger), which queues the
        // action for each of its loggers.
        AsrEventLogger eventCache = (AsrEventLogger) target;
        // The string is wrapped in a ForwarderAction with the fixed second argument 4.
        ForwarderAction forwarderAction = new ForwarderAction(string, 4);
        eventCache.enqueueAction(forwarderAction);
    }

    private final void positionView(Object object) {
        PointF pointF = (PointF) object;
        View view = (View) target;
        CoordinatorLayout.LayoutParams overlayLayoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();

        // Horizontal position is only moved when no horizontal gravity is set
        if ((overlayLayoutParams.gravity & 0x800007) != 0
          || view.getX() == pointF.x) {
          // we do not need to set x
        } else {
          view.setX(pointF.x);
        }

        // The view's bottom is placed on the point, lifted by the bottom margin. For example,
        // point y 500, height 100 and margin 20 give setY(380).
        float y = pointF.y - (view.getMeasuredHeight());
        float bottomMargin = overlayLayoutParams.bottomMargin;

        // Both coordinates are set only when they would change.
        if (view.getY() != y - bottomMargin) {
          view.setY(y - bottomMargin);
        }
    }

    private final void removeFooterLabel(Map.Entry<SoundEventLabel, Boolean> entry) {
        // Only the key is used, the entry's Boolean value is ignored, and false is always passed
        // to removeFooterSoundLabel.
        SoundEventLabel label = entry.getKey();
    
        SoundEventController soundUtil = (SoundEventController) target;
        soundUtil.removeFooterSoundLabel(label, false);
    }

    @Override
    public final Consumer andThen(final Consumer after){
        // This adds nothing beyond the default andThen, which runs this consumer and then after.
        return Consumer.super.andThen(after);
    }
}
