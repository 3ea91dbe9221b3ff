/*
 * Implements a Predicate whose test is chosen by an integer index fixed at construction, comparing
 * each input against the captured target. Checks cover language and sound ids, listener
 * references, notification titles, enabled and pending sets, and classifier score thresholds.
 * Branch 3 calls updateRecording on the service, so testing has a side effect, and branch 5 logs
 * before it rejects. and, or and negate always use the interface defaults.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.time.Duration;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableMap;

public final class DispatchPredicate
  implements Predicate
{
  /**
   * Selects the test branch: 0 through 19 are handled explicitly, and any other value uses the
   * SoundEntry key check.
   */
  private final int index;
  /**
   * Value or owner object the branch compares against; its type must match what that branch casts
   * to.
   */
  public final Object target;
  
  public DispatchPredicate(Object paramObject, int paramInt)
  {
    this.index = paramInt;
    this.target = paramObject;
  }
  
  public final Predicate and(Predicate paramPredicate)
  {
    switch (index)
    {
    default: 
      return Predicate.super.and(paramPredicate);
    }
  }
  
  public final Predicate negate()
  {
    switch (index)
    {
    default: 
      return Predicate.super.negate();
    case 19: 
      return Predicate.super.negate();
    case 18: 
      return Predicate.super.negate();
    case 17: 
      return Predicate.super.negate();
    case 16: 
      return Predicate.super.negate();
    case 15: 
      return Predicate.super.negate();
    case 14: 
      return Predicate.super.negate();
    case 13: 
      return Predicate.super.negate();
    case 12: 
      return Predicate.super.negate();
    case 11: 
      return Predicate.super.negate();
    case 10: 
      return Predicate.super.negate();
    case 9: 
      return Predicate.super.negate();
    case 8: 
      return Predicate.super.negate();
    case 7: 
      return Predicate.super.negate();
    case 6: 
      return Predicate.super.negate();
    case 5: 
      return Predicate.super.negate();
    case 4: 
      return Predicate.super.negate();
    case 3: 
      return Predicate.super.negate();
    case 2: 
      return Predicate.super.negate();
    case 1: 
      return Predicate.super.negate();
    }
  }
  
  public final Predicate or(Predicate paramPredicate)
  {
    switch (index)
    {
    default: 
      return Predicate.super.or(paramPredicate);
    }
  }
  
  @Override
  public final boolean test(Object paramObject)
  {
    int i = this.index;
    boolean result = true;
    switch (i)
    {
    case 0: 
      // Exact, case-sensitive match of the entry's language string to the target.
      return ((LanguageEntry) paramObject).language.equals(this.target);
    case 1: 
      {
        ListenerWeakRef ref = (ListenerWeakRef) paramObject;
        Duration interval = null;
        // A cleared weak reference returns null, so once the listener is collected the entry stops
        // matching under the equals contract.
        Object listener = ref.get();
        return this.target.equals(listener);
      }
    case 2: 
      return ((SoundEventInfo) paramObject).id.equals(this.target);
    case 3: 
      {
        String s = (String) paramObject;
        // The result comes from updateRecording, so each test also updates the recording for that
        // string.
        return ((DolphinForegroundService) this.target).recordingManager.updateRecording(s);
      }
    case 4: 
      // Passes only strings absent from the high-priority set.
      return !((DolphinForegroundService) this.target).highPrioritySoundsSet.contains((String) paramObject);
    case 5: 
      {
        DolphinSoundEventPolicy policy = (DolphinSoundEventPolicy) this.target;
        Map sounds = policy.latestSounds;
        AudioInputInfo input = (AudioInputInfo) paramObject;
        // Finds the latest sound whose key matches the input's address; Optional.get throws
        // NoSuchElementException when none matches, so every tested input needs one.
        SoundEventInfo info = (SoundEventInfo) IntentFactory.findByKey(sounds.values(), input.audioInputAddress).get();
        // Disabled sounds are logged with their custom or resource name and then rejected.
        if (!SoundSettings.isSoundEnabled(policy.context, info))
        {
          ((GoogleLogger.Api) ((GoogleLogger.Api) DolphinSoundEventPolicy.logger.atWarning())
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/sound/DolphinSoundEventPolicy",
              "isSoundEventEnabled", 248, "DolphinSoundEventPolicy.java"))
              .log("%s disabled.", info.category.equals(SoundCategory.CUSTOM_SOUNDS) ? info.customName : policy.context.getString(info.nameRes));
          result = false;
        }
        return result;
      }
    case 6: 
      {
        String labelId = ((AudioInputInfo) paramObject).audioInputAddress;
        // Keeps inputs whose address is not already among the pending keys.
        return !((DolphinSoundEventPolicy) this.target).pendingKeys.contains(labelId);
      }
    case 7: 
      {
        AudioInputInfo input = (AudioInputInfo) paramObject;
        GoogleLogger logger = DolphinSoundEventPolicy.logger;
        // Matches inputs to the label key of the captured map entry; DispatchFunction branch 2
        // uses this to find an input's display name.
        return input.audioInputAddress.equals(((SoundEventLabel) ((Map.Entry) this.target).getKey()).labelId);
      }
    case 8: 
      {
        SoundEventLabel label = (SoundEventLabel) paramObject;
        return ((List) this.target).contains(label);
      }
    case 9: 
      return ((SoundEventItem) paramObject).soundId().equals(this.target);
    case 10: 
      return ((LanguagePackInfo) paramObject).languageTag.equals(this.target);
    case 11: 
      {
        SoundEventLabel label = (SoundEventLabel) paramObject;
        // Keeps labels not yet in the fragment's detected set.
        return !((RecordingFragment) this.target).detectedLabels.contains(label);
      }
    case 12: 
      return ((LanguagePackInfo) paramObject).languageTag.equals(this.target);
    case 13: 
      // selectedSoundId is read on every test, so the selection at test time is used, not the one
      // at construction.
      return ((SoundEventInfo) paramObject).id.equals(((DolphinFeedbackDialogActivity) this.target).selectedSoundId.get());
    case 14: 
      return SoundSettings.isSoundEnabled(((SoundEventNotifier) this.target).context, (SoundEventInfo) paramObject);
    case 15: 
      {
        StatusBarNotification notification = (StatusBarNotification) paramObject;
        int disabled = SoundEventNotifier.DISABLED;
        // Notification id 1002 is always excluded, as are notifications with no Notification
        // object.
        if (notification.getId() != 1002 && notification.getNotification() != null)
        {
          Object title = this.target;
          CharSequence charSequence = notification.getNotification().extras
              .getCharSequence("android.title");
          // A notification without a title extra throws NullPointerException here rather than
          // returning false.
          charSequence.getClass();
          // contentEquals compares characters, so a title stored as any CharSequence type can
          // still match the target string.
          if (((String) title).contentEquals(charSequence)) {
            return true;
          }
        }
        return false;
      }
    case 16: 
      {
        SoundEventItem item = (SoundEventItem) paramObject;
        // Only appliance and custom sounds pass, and then only if the adapter allows actions for
        // the item.
        return (item.category().equals(SoundCategory.APPLIANCES_AND_OTHERS) || item.category().equals(SoundCategory.CUSTOM_SOUNDS))
            && ((RecordingListAdapter) this.target).shouldShowActions(item);
      }
    case 17: 
      {
        SoundEventInfo info = (SoundEventInfo) paramObject;
        Duration duration = null;
        // Matches the info whose id the view model holds as its playing audio.
        return info.id.equals(((RecordingViewModel) this.target).playingAudio);
      }
    case 18: 
      {
        SoundEventItem item = (SoundEventItem) paramObject;
        Duration duration = null;
        return item.soundLabel().equals(this.target);
      }
    case 19: 
      {
        ClassifierResult classifierResult = (ClassifierResult) paramObject;
        String label = classifierResult.label;
        ImmutableMap thresholds = (ImmutableMap) this.target;
        // Passes when the score reaches the threshold configured for its label.
        return thresholds.containsKey(label) && classifierResult.score >= (Float) thresholds.get(classifierResult.label);
      }
    default: 
      // Default branch keeps entries whose key equals the filter's selectedKey.
      return ((SoundEntry) paramObject).key.equals(((SoundEntryFilter) this.target).selectedKey);
    }
  }
}
