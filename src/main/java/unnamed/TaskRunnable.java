/*
 * Packs many small deferred tasks into one Runnable. The constructor used sets form, run()
 * dispatches on it, and form 0 falls back to the caseId switch for the four-slot constructors.
 * Four-slot tasks post sound events and notifications, log through the phenotype logger, handle
 * voice preview fallbacks and save custom sound recordings. The owner/data tasks drive language
 * settings, download dialogs, sound event list moves, voice previews and transcript edits; the
 * owner tasks handle offline prompts, timeouts and queued events; the saver task stores an event
 * clip. Every task must be built with the argument types its kind casts to, because the slots are
 * cast only when run() executes.
 */
package unnamed;

import android.os.Bundle;

import com.android.settingslib.widget.SelectorWithWidgetPreference;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.util.Objects;
import java.util.Optional;

import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.logging.Level;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Lifecycle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

public final class TaskRunnable implements Runnable {
  /**
   * Picks the four-slot task; it is read only when form is still 0, which the four-slot
   * constructors leave unchanged.
   */
  private final int caseId;
  /**
   * Each four-slot constructor places its arguments into these slots in its own order, and each
   * case body casts the slots to the types that order gives.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  // The forms of the other TaskRunnable (owner and data, main-thread UI tasks) and the
  // (owner, kind) tasks; form says which constructor built this task, so run() reads its slots.
  private int taskType;
  /**
   * owner and data are public and not final, so run() reads whatever they hold when it executes,
   * not when the task was built.
   */
  public Object owner;
  public Object data;
  /**
   * The default value 0 sends run() to the caseId switch.
   */
  private int form;
  private static final int OWNER_DATA = 1;
  private static final int DATA_FIRST = 2;
  private static final int OWNER = 3;
  private static final int SAVER = 4;

  /**
   * Matches case 3, which reads third as a String session id.
   */
  public TaskRunnable(SoundEventHandler owner, Bundle postedDetections, String sessionId, EventInfo eventInfo, int i) {
    caseId = i;
    first = owner;
    second = postedDetections;
    third = sessionId;
    fourth = eventInfo;
  }

  @Override
  public final void run() {
    // The forms set by the later constructors are handled first; only form 0 reaches the caseId
    // switch below.
    switch (form) {
      case OWNER_DATA:
        runTask();
        return;
      case DATA_FIRST:
        // The data-first overload serves cases 1 and 5 of runTask and SerialExecutor's case 7.
        if (taskType == 7) {
          // Kind 7 of the data-first form runs the owner runnable, then has the serial executor
          // schedule its next task. The finally block keeps the queue moving even if the runnable
          // throws.
          SerialExecutor executor = (SerialExecutor) data;
          try {
            ((Runnable) owner).run();
          } finally {
            executor.scheduleNext();
          }
          return;
        }
        runTask();
        return;
      case OWNER:
        runOwnerTask();
        return;
      case SAVER:
        saveRecording();
        return;
      default:
        break;
    }
    switch (caseId) {
      case 0:
        // Cases 0 and 2 do the same work: they post the settings message's sound name, the bundle
        // and the event info to the handler.
        String soundName = ((ScribeSettingsMessage) third).name_;
        EventInfo eventInfo = (EventInfo) fourth;
        ((SoundEventHandler) first).postSoundEvent(soundName, (Bundle) second, eventInfo);
        break;
      case 1:
        // Case 1 logs at the level in first, with the throwable in fourth as the cause, under a
        // fixed log site. second is the message format and third its arguments.
        GoogleLogger.Api logCall =
            (GoogleLogger.Api)
                ((GoogleLogger.Api)
                        PhenotypeLogger.logger.at((Level) first).withCause((Throwable) fourth))
                    .withInjectedLogSite(
                        "com/google/android/libraries/phenotype/client/Phlogger",
                        "logInternal",
                        44,
                        "Phlogger.java");
        logCall.logVarargs((String) second, (Object[]) third);
        break;
      case 2:
        String soundName2 = ((ScribeSettingsMessage) third).name_;
        EventInfo eventInfo2 = (EventInfo) fourth;
        ((SoundEventHandler) first)
            .postSoundEvent(
                soundName2,
                (Bundle) second,
                eventInfo2);
        break;
      case 3:
        // Case 3 writes the session id into the bundle under recording_sound_event_id before the
        // service's notification manager updates the notification with that bundle.
        Bundle bundle = (Bundle) second;
        bundle.putString("recording_sound_event_id", (String) third);
        DolphinForegroundService service = ((SoundEventHandler) first).service;
        service
            .soundNotificationManager
            .updateNotification(
                bundle,
                (EventInfo) fourth);
        break;
      case 4:
        // Case 4 always cancels pending preview callbacks. It plays the fallback text only if this
        // task's key is still the fragment's preview key and its preference is still the preview
        // preference, so a newer preview leaves just the cancel.
        VoiceSettingsFragment voiceSettingsFragment = (VoiceSettingsFragment) fourth;
        voiceSettingsFragment.cancelPreviewCallbacks();
        String previewKey = voiceSettingsFragment.previewKey;
        Object value = first;
        if (Objects.equals(value, previewKey)) {
          Object preference = second;
          if (Objects.equals(voiceSettingsFragment.previewPreference, preference)) {
            String fallbackText = (String) third;
            voiceSettingsFragment.playPreviewFallback(
                fallbackText, (String) value, (SelectorWithWidgetPreference) preference);
            break;
          }
        }
        break;
      case 5:
        // Case 5 puts the session id first in the list. A present optional adds its id and clears
        // the detector's recording id; then all ids are saved and the session leaves the active
        // sessions.
        List recordingIds = Lists.newArrayList(new String[] {(String) third});
        Optional optional = (Optional) first;
        if (optional.isPresent()) {
          recordingIds.add((String) optional.get());
          ((CustomSoundsDetector) second).setRecordingId(null);
        }
        ((CustomSoundsDetector) second).saveRecordings(recordingIds, (RecordingRequest) fourth, CustomSoundsDetector.DETECTION_TIMEOUT, CustomSoundsDetector.RETRY_INTERVAL);
        ((CustomSoundsDetector) second).activeSessions.remove(third);
        break;
      default:
        // Kinds 6 to 10 and the default were library internals (Firebase Realtime Database
        // update, gRPC stream cancel and close, gRPC shared-resource release); none is built.
        break;
    }
  }

  /**
   * The form for cases 0 and 2: the settings message goes to third and the bundle to second.
   */
  public TaskRunnable(SoundEventHandler owner, ScribeSettingsMessage libraryConfig, Bundle bundle2, EventInfo eventInfo2, int i) {
    caseId = i;
    first = owner;
    third = libraryConfig;
    second = bundle2;
    fourth = eventInfo2;
  }

  /**
   * The form for case 5: the optional goes to first, the detector to second, the session id to
   * third and the request to fourth.
   */
  public TaskRunnable(CustomSoundsDetector customSoundsDetector, String sessionId, Optional optional, RecordingRequest saver, int i) {
    caseId = i;
    second = customSoundsDetector;
    third = sessionId;
    first = optional;
    fourth = saver;
  }

  /**
   * The generic four-slot form. Its first argument lands in fourth, which is where case 4 expects
   * the fragment.
   */
  public TaskRunnable(Object fourthValue, Object firstValue, Object secondValue, Object thirdValue, int i) {
    caseId = i;
    fourth = fourthValue;
    first = firstValue;
    second = secondValue;
    third = thirdValue;
  }

  /**
   * The form for case 1: level, message and arguments go to first, second and third, and the
   * throwable to fourth.
   */
  public TaskRunnable(Level level, Throwable throwable, String message, Object[] args, int i) {
    caseId = i;
    first = level;
    fourth = throwable;
    second = message;
    third = args;
  }

  /**
   * The owner/data form; run() sends it to runTask with taskType i.
   */
  public TaskRunnable(Object owner, Object data, int i) {
    this.taskType = i;
    this.owner = owner;
    this.data = data;
    caseId = i;
    first = second = third = fourth = null;
    form = OWNER_DATA;
  }

  // Takes the data before the owner; the byte array only tells this overload apart.
  public TaskRunnable(Object data, Object owner, int i, byte[] bs) {
    this.taskType = i;
    this.data = data;
    this.owner = owner;
    caseId = i;
    first = second = third = fourth = null;
    form = DATA_FIRST;
  }

  /** The (owner, kind) form. Where two callers share a kind, the owner's class tells them apart. */
  public TaskRunnable(Object owner, int i) {
    this.taskType = i;
    this.owner = owner;
    caseId = i;
    first = second = third = fourth = null;
    form = OWNER;
  }

  /** DolphinSoundListener's form: saver, detected event, callback that takes the clip, kind. */
  public TaskRunnable(Object saver, Object event, Object callback, int i, byte[] unused) {
    // caseId 4 inserts a new row and any other value rewrites the row; taskType stays 0.
    caseId = i;
    first = saver;
    second = event;
    third = callback;
    fourth = null;
    form = SAVER;
  }

  /**
   * Cases 4 (new alert) and 5 (repeat alert) of SoundEventHandler run on the saver's executor: the
   * clip of the event's sound is cut from the recorder and stored under the event's id (a new row
   * for a new alert, the row rewritten for a repeat), then the callback posts the notification
   * that names that recording.
   */
  private void saveRecording() {
    RecordingSaver saver = (RecordingSaver) first;
    // Only IOException is caught. On that failure a warning is logged and the callback does not
    // run, so no notification names a recording that was not stored.
    try {
      RecordingData clip = RecordingSaver.createRecording((ScribeSettingsMessage) second, saver.saver);
      RecordingDataDao dao = DolphinRepository.getInstance2().database.recordingDataDao();
      if (caseId == 4) {
        dao.insert(clip);
      } else {
        // BackgroundTask kind 3 runs on the current thread here, because its run() is called
        // directly.
        new BackgroundTask(dao, clip, 3).run();
      }
      ((Runnable) third).run();
    } catch (IOException e) {
      RecordingSaver.logger.atWarning().withCause(e).log("Failed to save the recording.");
    }
  }

  private void runOwnerTask() {
    // Where two callers share a kind, the owner's class decides the branch. An owner that matches
    // no branch falls through and the task does nothing.
    Object target = this.owner;
    switch (taskType) {
      case 5:
        // ImageLoadTarget: the loading indicator's pulse animation starts again once it ended.
        if (target instanceof android.graphics.drawable.Animatable) {
          ((android.graphics.drawable.Animatable) target).start();
          return;
        }
        break;
      case 6:
        // ScrollTextFlowController.onStop: the idle task, five seconds after the stop.
        ((ScrollTextFlowController) target).onIdle.run();
        return;
      case 7:
        // ScribeBottomBarController.showMenuIfNeeded: the bubble menu closes after TIMEOUT. That
        // controller is an older build's, kept out of the build: nothing constructs it.
        /*
        ((ScribeBottomBarController) target).hideMenu();
        */
        return;
      case 8:
        if (target instanceof MainActivity) {
          // The offline download prompt was accepted: both offered packs download.
          MainActivity activity = (MainActivity) target;
          OfflineSettingsManager manager = activity.offlineSettingsManager;
          // Checks both language states. Only non-null states that support offline use are marked
          // as wanted and downloaded by their language tag.
          for (SpeechLanguageState state : new SpeechLanguageState[] {manager.primaryLanguageState, manager.secondaryLanguageState}) {
            if (state != null && state.isOfflineSupported()) {
              manager.downloadPreferences.put(state.locale.toLanguageTag(), Boolean.TRUE);
              manager.downloader.download(state.locale.toLanguageTag());
            }
          }
          // Both prompt variants are hidden, since either one might be showing.
          activity.bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT);
          activity.bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT_METERED);
          return;
        }
        break;
      case 9:
        if (target instanceof MainActivity) {
          // The offline download prompt was dismissed: it counts towards the times it is shown.
          MainActivity activity = (MainActivity) target;
          android.content.SharedPreferences preferences = AppPreferences.get(activity.getApplicationContext());
          String key = activity.getString(2131952842);
          // Reads the dismissal count, starting from 0 when unset, adds one and writes it back;
          // apply writes asynchronously.
          preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
          activity.bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT);
          activity.bannerController.hide(BannerController.OFFLINE_DOWNLOAD_PROMPT_METERED);
          return;
        }
        /* ScrollTextFlowAnimator is an older build's, kept out of the build: nothing constructs it.
        if (target instanceof ScrollTextFlowAnimator) {
          // ScrollTextFlowAnimator.show: the view slides out after its display time.
          ((ScrollTextFlowAnimator) target).animateOut();
          return;
        }
        */
        break;
      case 14:
        if (target instanceof MainActivity) {
          // The offline mode prompt was accepted: offline mode goes on and the prompt is done.
          MainActivity activity = (MainActivity) target;
          // Offline mode is switched on in preferences before the banner hides and the notice is
          // marked as shown.
          activity.preferences.edit().putBoolean(activity.getString(2131952892), true).apply();
          activity.bannerController.hide(BannerController.OFFLINE_MODE_PROMPT);
          ResponseStoreHolder.markOfflineNoticeShown(activity.getApplicationContext());
          return;
        }
        if (target instanceof TimeoutMonitor) {
          // No recognizer state arrived in time: the armed timeout fires once.
          TimeoutMonitor monitor = (TimeoutMonitor) target;
          // compareAndSet from true to false lets exactly one run fire the timeout; once disarmed,
          // later runs do nothing.
          if (monitor.timeoutArmed.compareAndSet(true, false)) {
            // postValue delivers false on the main thread even when this runs on another thread.
            monitor.timeoutLiveData.postValue(false);
            monitor.onTimeout.run();
          }
          return;
        }
        break;
      case 15:
        if (target instanceof MainActivity) {
          // The offline mode prompt was declined: it is not offered again.
          MainActivity activity = (MainActivity) target;
          activity.bannerController.hide(BannerController.OFFLINE_MODE_PROMPT);
          ResponseStoreHolder.markOfflineNoticeShown(activity.getApplicationContext());
          return;
        }
        break;
      case 16:
        if (target instanceof AsyncEventQueue) {
          // One queued event per submitted runner, in the order they were queued.
          Runnable next = (Runnable) ((AsyncEventQueue) target).pendingEvents.poll();
          if (next != null) {
            next.run();
          }
          return;
        }
        break;
      case 18:
        // MainActivity: the offline settings manager finished loading.
        ((MainActivity) target).updateOfflineBanner();
        ((MainActivity) target).updateNetworkMessage();
        return;
      default:
        break;
    }
    // The callers of the remaining kinds do not show what their task does, so they do nothing.
  }

  /** The (owner, data) forms; taskType picks the task, as the .2 run() did. */
  private void runTask() {
    // i is the loop counter in cases 16 and 19, and z2 holds the result of the argument check in
    // case 17.
    VoiceSettingsFragment voiceSettingsFragment;
    SelectorWithWidgetPreference selectorWithWidgetPreference2;
    int i = 0;
    boolean z2 = true;
    switch (this.taskType) {
      case 0:
        // Case 0 passes two sets to populateLanguages: the languages supported according to the
        // given map, and those available for the fragment's language slot.
        LanguageSettingsListener languageSettingsListener = (LanguageSettingsListener) this.owner;
        languageSettingsListener.fragment.populateLanguages(ResponseStoreHolder.getSupportedLanguages(languageSettingsListener.fragment.getContext(), (Map) this.data), languageSettingsListener.fragment.languageManager.getAvailableLanguages(languageSettingsListener.fragment.languageIndex));
        return;
      case 1:
        LanguageSettingsFragment languageSettingsFragment = ((LanguageSettingsListener) this.data).fragment;
        // Case 1 acts only on a successful download with a language pending. It sets that
        // language's preference to state 3 if the preference exists, then clears the pending
        // language.
        if (languageSettingsFragment.pendingLanguage == null || this.owner != LanguagePackDownloadError.SUCCESS) {
          return;
        }
        LanguageItemPreference languageItemPreference = (LanguageItemPreference) languageSettingsFragment.findPreference(languageSettingsFragment.pendingLanguage);
        if (languageItemPreference != null) {
          languageItemPreference.setLanguageState(languageItemPreference.getTitle().toString(), "", 3);
        }
        languageSettingsFragment.pendingLanguage = null;
        return;
      case 2:
        // Case 2: an unknown tag does nothing. Otherwise every previously selected preference
        // loses its description and icon, and the chosen one is highlighted, saved as this slot's
        // language and returned as the result.
        String languageTag = ((Locale) this.data).toLanguageTag();
        LanguageSettingsFragment languageSettingsFragment2 = ((LanguageSettingsListener) this.owner).fragment;
        LanguageItemPreference languageItemPreference2 = (LanguageItemPreference) languageSettingsFragment2.findPreference(languageTag);
        if (languageItemPreference2 == null) {
          return;
        }
        Iterator it = languageSettingsFragment2.selectedPreferences.iterator();
        while (it.hasNext()) {
          LanguageItemPreference languageItemPreference3 = (LanguageItemPreference) it.next();
          languageItemPreference3.showDescription = false;
          languageItemPreference3.setIcon((android.graphics.drawable.Drawable) null);
        }
        languageSettingsFragment2.selectedPreferences.clear();
        languageSettingsFragment2.currentLanguage = languageItemPreference2.language.label;
        languageSettingsFragment2.highlightPreference(languageItemPreference2);
        languageItemPreference2.setLanguageState(languageItemPreference2.getTitle().toString(), "", 1);
        languageSettingsFragment2.languageManager.updateNthLanguage(languageSettingsFragment2.languageIndex, languageItemPreference2.language.label);
        languageSettingsFragment2.returnResult(languageItemPreference2.language.label, true);
        return;
      case 3:
        Object obj = this.owner;
        DownloadTipController downloadTipController = (DownloadTipController) obj;
        AppCompatActivity activity = downloadTipController.activity;
        // Case 3 shows the download dialog only to a resumed activity. The dialog is built once;
        // later runs only update its text.
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
          return;
        }
        if (downloadTipController.dialog == null) {
          int dialogTheme = downloadTipController.getDialogTheme();
          downloadTipController.dialog = new FloatingDialog(activity, dialogTheme);
          downloadTipController.dialog.setCloseListener(new ActionClickListener2(obj, 14));
          downloadTipController.dialog.setDismissListener(new SwitchRunnable3(obj, 1));
          View view = downloadTipController.dialog.contentView;
          if (view != null) {
            androidx.core.view.ViewCompat.setAccessibilityDelegate(view, new HostAccessibilityDelegate(downloadTipController));
          }
          downloadTipController.clearPendingDismiss();
          // The auto-dismiss timer is cleared and started only when the dialog is created, so
          // later text updates do not extend it.
          downloadTipController.handler.postDelayed(downloadTipController.dismissRunnable, DownloadTipController.DISMISS_TIMEOUT.toMillis());
        }
        Object obj2 = this.data;
        // If more than one pack matches SwitchPredicate 17, a general message is shown. Otherwise
        // the message names the first pack matching SwitchPredicate 18, and get() requires such a
        // pack to exist.
        String string = ((Map) obj2).values().stream().filter(new SwitchPredicate(17)).count() > 1 ? activity.getString(2131952164) : activity.getString(2131952174, LanguageLocaleUtils.getLanguageDisplayName(((LanguagePackState) ((Map) obj2).values().stream().filter(new SwitchPredicate(18)).findFirst().get()).locale.toLanguageTag()));
        View view2 = downloadTipController.dialog.contentView;
        if (view2 != null) {
          TextView textView = (TextView) view2.findViewById(R.id.download_alert_message);
          if (textView != null) {
            textView.setText(string);
          }
          CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) view2.findViewById(R.id.download_alert_progress);
          // While a download is in progress, the indicator is switched to indeterminate unless it
          // already is.
          if (circularProgressIndicator != null && !circularProgressIndicator.isIndeterminate()) {
            circularProgressIndicator.setIndeterminate(true);
          }
          downloadTipController.updateDialogText(view2, string);
          return;
        }
        return;
      case 4:
        DownloadTipController downloadTipController5 = (DownloadTipController) this.owner;
        if (downloadTipController5.dialog == null) {
          return;
        }
        View view3 = downloadTipController5.dialog.contentView;
        if (view3 != null) {
          Object obj3 = this.data;
          String format = String.format(downloadTipController5.activity.getString(2131952534), LanguageLocaleUtils.getLanguageDisplayName(((Locale) obj3).toLanguageTag()));
          TextView textView2 = (TextView) view3.findViewById(R.id.download_alert_message);
          CircularProgressIndicator progressIndicator = (CircularProgressIndicator) view3.findViewById(R.id.download_alert_progress);
          if (textView2 != null) {
            textView2.setText(format);
          }
          // Case 4 fills the indicator to 100% only when no pending state matches this locale
          // through SwitchablePredicate 6.
          if (!downloadTipController5.pendingStates.values().stream().anyMatch(new SwitchablePredicate(obj3, 6)) && progressIndicator != null) {
            progressIndicator.setIndeterminate(false);
            progressIndicator.setProgressCompat(100, true);
          }
          downloadTipController5.updateDialogText(view3, format);
          return;
        }
        return;
      case 5:
        Object obj4 = this.data;
        PackResultHandler packResultHandler = (PackResultHandler) obj4;
        // Case 5 acts on a successful result with a pending tag. It sets the primary preference to
        // state 3 when the tag equals the primary label and the secondary preference otherwise,
        // then clears the tag.
        if (packResultHandler.pendingTag == null || this.owner != LanguagePackDownloadError.SUCCESS) {
          return;
        }
        LanguageSettingsModel languageSettingsModel = packResultHandler.model;
        String str = languageSettingsModel.primaryConfig.label;
        if (packResultHandler.pendingTag.equals(str)) {
          packResultHandler.primaryPreference.setLanguageState(languageSettingsModel.primaryConfig.value, packResultHandler.formatStatus(languageSettingsModel.primaryStatus), 3);
        } else {
          packResultHandler.secondaryPreference.setLanguageState(languageSettingsModel.secondaryConfig.value, packResultHandler.formatStatus(languageSettingsModel.secondaryStatus), 3);
        }
        packResultHandler.pendingTag = null;
        return;
      case 6:
        // Case 6 handles each pack state whose tag has an unsaved toggle. It logs a usage record
        // (name, enabled, region index minus one) inside a settings message, records a flag
        // action, and removes the toggle so it is logged only once.
        for (LanguagePackState languagePackState : (List<LanguagePackState>) this.data) {
          LanguageSettingsModel languageSettingsModel2 = (LanguageSettingsModel) this.owner;
          Locale locale = languagePackState.locale;
          String languageTag2 = locale.toLanguageTag();
          Map map = languageSettingsModel2.unsavedStates;
          if (map.containsKey(languageTag2)) {
            AsrEventLogger asrEventLogger = AsrEventLogger.getInstance();
            String languageTag3 = locale.toLanguageTag();
            boolean booleanValue = ((Boolean) map.get(locale.toLanguageTag())).booleanValue();
            int index = RecentAccessHelper.toIndex(Region.resolve(asrEventLogger.context));
            ifv newBuilder = SettingsMessage.DEFAULT_INSTANCE.k();
            ifv newBuilder2 = UsageRecord.DEFAULT_INSTANCE.k();
            newBuilder2.p();
            UsageRecord usageRecord = (UsageRecord) newBuilder2.b;
            languageTag3.getClass();
            usageRecord.flags |= 1;
            usageRecord.name = languageTag3;
            newBuilder2.p();
            UsageRecord usageRecord2 = (UsageRecord) newBuilder2.b;
            usageRecord2.flags |= 2;
            usageRecord2.enabled = booleanValue;
            newBuilder2.p();
            UsageRecord usageRecord3 = (UsageRecord) newBuilder2.b;
            usageRecord3.version = index - 1;
            usageRecord3.flags |= 4;
            newBuilder.p();
            SettingsMessage settingsMessage = (SettingsMessage) newBuilder.b;
            UsageRecord build = (UsageRecord) newBuilder2.m();
            build.getClass();
            settingsMessage.extensions = build;
            settingsMessage.bitField0 = 29;
            asrEventLogger.enqueueEvent(newBuilder);
            asrEventLogger.recordFlag(new StringFlagAction(languageTag3, booleanValue, index, 1));
            map.remove(locale.toLanguageTag());
          }
        }
        return;
      case 7:
        SoundEventRecyclerView soundEventRecyclerView = ((SoundEventController) this.data).recyclerView;
        // Case 7 moves the event to the front of the list and reports the move to the adapter; the
        // event must already be in the list.
        int indexOfItem = soundEventRecyclerView.indexOfItem((SoundEvent) this.owner);
        soundEventRecyclerView.ensureAdapter();
        SoundEvent soundEvent = (SoundEvent) soundEventRecyclerView.items.remove(indexOfItem);
        List list = soundEventRecyclerView.items;
        list.add(0, soundEvent);
        soundEventRecyclerView.getAdapter().notifyItemMoved(indexOfItem, 0);
        return;
      case 8:
        SoundEventRecyclerView soundEventRecyclerView2 = ((SoundEventController) this.data).recyclerView;
        soundEventRecyclerView2.ensureAdapter();
        SoundEvent soundEvent2 = (SoundEvent) this.owner;
        // Case 8 adds the event at the front only if it is absent, so a repeated event is not
        // duplicated. The view scrolls to it only when scrolling is enabled.
        if (soundEventRecyclerView2.indexOfItem(soundEvent2) < 0) {
          soundEventRecyclerView2.items.add(0, soundEvent2);
          soundEventRecyclerView2.getAdapter().notifyItemInserted(0);
        }
        if (soundEventRecyclerView2.scrollEnabled) {
          soundEventRecyclerView2.scrollToPosition(0);
          return;
        }
        return;
      case 9:
        SoundEventRecyclerView soundEventRecyclerView3 = ((SoundEventController) this.data).recyclerView;
        soundEventRecyclerView3.ensureAdapter();
        List list2 = soundEventRecyclerView3.items;
        int indexOf = list2.indexOf(this.owner);
        soundEventRecyclerView3.ensureAdapter();
        // Case 9 stops before any change when the index lies outside the list or the adapter's
        // item count.
        if (list2.isEmpty() || indexOf < 0 || indexOf >= soundEventRecyclerView3.getItemCount()) {
          return;
        }
        // Each listener in selectedItems is notified of the removal before the item leaves the
        // list.
        for (SoundEventListener soundEventListener : (List<SoundEventListener>) soundEventRecyclerView3.selectedItems) {
          list2.get(indexOf);
          soundEventListener.onRemoved();
        }
        list2.remove(indexOf);
        soundEventRecyclerView3.getAdapter().notifyItemRemoved(indexOf);
        // Once the remaining content fits in the view (scroll range equals extent), scrolling is
        // enabled again.
        if (soundEventRecyclerView3.computeHorizontalScrollRange() == soundEventRecyclerView3.computeHorizontalScrollExtent()) {
          soundEventRecyclerView3.scrollEnabled = true;
          return;
        }
        return;
      case 10:
        ((SoundEventController) this.data).dismissedSounds.remove(this.owner);
        return;
      case 11:
        final VoiceSettingsFragment voiceSettingsFragment2 = (VoiceSettingsFragment) this.owner;
        SelectorWithWidgetPreference selectorWithWidgetPreference3 = voiceSettingsFragment2.previewPreference;
        String str2 = voiceSettingsFragment2.previewKey;
        // Cases 11 and 13 act only while this task's key is still the preview key. They call ah(0)
        // on the preview preference if present and clear the preview state; case 13 also shows a
        // snackbar.
        if (Objects.equals(this.data, str2)) {
          if (selectorWithWidgetPreference3 != null) {
            selectorWithWidgetPreference3.ah(0);
            voiceSettingsFragment2.previewPreference = null;
          }
          voiceSettingsFragment2.previewKey = null;
          voiceSettingsFragment2.previewTextLength = 0;
          return;
        }
        return;
      case 12:
        voiceSettingsFragment = (VoiceSettingsFragment) ((TtsCallback) this.owner).owner;
        selectorWithWidgetPreference2 = voiceSettingsFragment.previewPreference;
        String str3 = voiceSettingsFragment.previewKey;
        // Case 12 calls ah(1) on the preview preference only for the current key; a stale key does
        // nothing.
        if (Objects.equals(this.data, str3) && selectorWithWidgetPreference2 != null) {
          selectorWithWidgetPreference2.ah(1);
          return;
        }
        return;
      case 13:
        final VoiceSettingsFragment voiceSettingsFragment3 = (VoiceSettingsFragment) ((TtsCallback) this.owner).owner;
        SelectorWithWidgetPreference selectorWithWidgetPreference4 = voiceSettingsFragment3.previewPreference;
        String str4 = voiceSettingsFragment3.previewKey;
        if (Objects.equals(this.data, str4)) {
          if (selectorWithWidgetPreference4 != null) {
            selectorWithWidgetPreference4.ah(0);
            voiceSettingsFragment3.previewPreference = null;
          }
          voiceSettingsFragment3.previewKey = null;
          voiceSettingsFragment3.previewTextLength = 0;
          voiceSettingsFragment3.showSnackbar();
          return;
        }
        return;
      case 14:
        // Case 14 has the fragment in the holder repopulate its voices with the given flag.
        boolean booleanValue2 = ((Boolean) this.data).booleanValue();
        FragmentHolder fragmentHolder = (FragmentHolder) this.owner;
        ((VoiceSettingsFragment) fragmentHolder.fragment).populateVoices(booleanValue2);
        return;
      case 15:
        SignboardController signboardController = (SignboardController) this.owner;
        // Case 15 shows the dialog only while the signboard is visible, signing and not typing.
        // All three LiveData values must be set before they are unboxed.
        if (((Boolean) signboardController.isVisible.getValue()).booleanValue() && ((Boolean) signboardController.isSigning.getValue()).booleanValue() && !((Boolean) signboardController.isTyping.getValue()).booleanValue()) {
          signboardController.showDialog((DismissCallback) this.data, true);
          return;
        }
        return;
      case 16:
        TextFlowController textFlowController = ((ScrollTextFlowLayout) this.owner).controller;
        Object obj5 = this.data;
        // Case 16 replaces the items up to the selected index with the new list and shifts the
        // anchor by the size difference. Example: anchor 5, selected index 2 and a list of 4 give
        // anchor 5 + 4 - 3 = 6; three items are removed at index 0 and four are inserted.
        int i2 = textFlowController.anchorIndex;
        int size = ((List) obj5).size();
        int i3 = textFlowController.selectedIndex;
        textFlowController.anchorIndex = i2 + (size - (i3 + 1));
        if (i3 >= 0) {
          for (int j = 0; j <= textFlowController.selectedIndex; j++) {
            textFlowController.adapter.removeItem(0);
          }
        }
        while (i < ((List) obj5).size()) {
          textFlowController.adapter.addItem(i, (TranscriptItem) ((List) obj5).get(i));
          i++;
        }
        // The new list's last item becomes the selection. A layout listener of kind 11 is added
        // before the full data change is reported.
        textFlowController.selectedIndex = ((List) obj5).size() - 1;
        textFlowController.view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(textFlowController, 11));
        textFlowController.adapter.notifyDataSetChanged();
        return;
      case 17:
        // Case 17 installs a copy of the given config. Guava's checkArgument then throws
        // IllegalArgumentException unless maxHeight is above zero.
        ScrollConfig scrollConfig = new ScrollConfig((ScrollConfig) this.owner);
        ScrollTextFlowLayout scrollTextFlowLayout = (ScrollTextFlowLayout) this.data;
        TextFlowRecyclerView textFlowRecyclerView = scrollTextFlowLayout.textFlow;
        org.joda.time.Duration period = textFlowRecyclerView.config.getPeriod();
        textFlowRecyclerView.config = scrollConfig;
        if (scrollConfig.maxHeight <= 0) {
          z2 = false;
        }
        Preconditions.checkArgument(z2, "Frame per second cannot be less than 0");
        // The scroll timer is rebuilt only when the period changed. If the old timer was running,
        // the view scrolls to the bottom again.
        if (!period.equals(scrollConfig.getPeriod())) {
          AutoScrollTimer autoScrollTimer = textFlowRecyclerView.scrollController;
          boolean z3 = autoScrollTimer.running;
          autoScrollTimer.stopScrolling();
          textFlowRecyclerView.scrollController = new AutoScrollTimer(textFlowRecyclerView.config.getPeriod().getMillis(), textFlowRecyclerView);
          if (z3) {
            textFlowRecyclerView.scrollToBottom();
          }
        }
        ((ConversationListAdapter) textFlowRecyclerView.getAdapter()).options = scrollConfig;
        // When the overlay is present, it takes the new threshold and resized text, set in pixels
        // (unit 0).
        ConversationItemView conversationItemView = scrollTextFlowLayout.overlay;
        if (conversationItemView != null) {
          conversationItemView.row.setThreshold(scrollConfig.threshold);
          float dimension = conversationItemView.getResources().getDimension(2131165877);
          TextView textView3 = conversationItemView.labelView;
          if (textView3 != null) {
            textView3.setTextSize(0, dimension);
          }
          View view4 = conversationItemView.secondaryView;
          if (view4 instanceof TextView) {
            ((TextView) view4).setTextSize(0, dimension);
            return;
          }
          return;
        }
        return;
      case 18:
        TextFlowController textFlowController2 = ((ScrollTextFlowLayout) this.owner).controller;
        // Case 18 drops the index entry for the given type.
        textFlowController2.typeToIndices.remove(this.data);
        return;
      case 19:
        TextFlowController textFlowController3 = ((ScrollTextFlowLayout) this.owner).controller;
        // Case 19 removes, from the end backwards, the items strictly between the selected index
        // and the tail index. It then inserts the list right after the selection and marks that
        // range visible. Example: selected 2 and tail 6 remove items 5, 4 and 3.
        int indexOfTail = textFlowController3.indexOfTail();
        while (true) {
          indexOfTail--;
          if (indexOfTail <= textFlowController3.selectedIndex) {
            break;
          }
          textFlowController3.adapter.removeItem(indexOfTail);
        }
        while (true) {
          Object obj6 = this.data;
          if (i >= ((List) obj6).size()) {
            break;
          }
          textFlowController3.adapter.addItem(textFlowController3.selectedIndex + 1 + i, (TranscriptItem) ((List) obj6).get(i));
          i++;
        }
        textFlowController3.view.setVisibleRange(textFlowController3.selectedIndex + 1, textFlowController3.indexOfTail());
        textFlowController3.adapter.notifyDataSetChanged();
        return;
      default:
        // Any other kind starts the text selection action mode on the flow view, using the
        // controller's callback and type 1, which is the floating type.
        ActionMode.Callback callback = ((TextSelectionController) this.data).actionCallback;
        ((TextFlowRecyclerView) this.owner).startActionMode(callback, 1);
        return;
    }
  }
}
