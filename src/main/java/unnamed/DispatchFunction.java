/*
 * Implements a Function whose apply behavior is picked by an integer index fixed at construction,
 * with target holding the object that branch reads or writes. Branches turn language lists into
 * LocaleState values and sound labels into audio-input protos. Others build preferences, buttons
 * and display strings, and one branch fills a map with values while returning their keys. Callers
 * must pass a target and an input of the types the chosen branch casts to, or apply throws
 * ClassCastException. andThen and compose fall through to the interface defaults for every index.
 */
package unnamed;

import android.content.Context;
import android.speech.RecognitionSupport;

import androidx.preference.Preference;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Optional;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.Fragment;

public final class DispatchFunction
  implements Function
{
  /**
   * Selects the apply branch: 0 through 9 have their own cases, and any other value takes the
   * default file-path branch.
   */
  private final int index;
  /**
   * Captured object whose type depends on index, for example a CheckModelAvailabilityResponse for
   * 0 or a Context for the default branch.
   */
  public final Object target;
  
  public DispatchFunction(Object paramObject, int paramInt)
  {
    this.index = paramInt;
    this.target = paramObject;
  }
  
  /**
   * Each index, including 0 and the default, returns the plain Function.andThen composition, so
   * the index only matters inside apply.
   */
  @Override
  public final Function andThen(Function paramFunction)
  {
    switch (index)
    {
    default: 
      return Function.super.andThen(paramFunction);
    case 9: 
      return Function.super.andThen(paramFunction);
    case 8: 
      return Function.super.andThen(paramFunction);
    case 7: 
      return Function.super.andThen(paramFunction);
    case 6: 
      return Function.super.andThen(paramFunction);
    case 5: 
      return Function.super.andThen(paramFunction);
    case 4: 
      return Function.super.andThen(paramFunction);
    case 3: 
      return Function.super.andThen(paramFunction);
    case 2: 
      return Function.super.andThen(paramFunction);
    case 1: 
      return Function.super.andThen(paramFunction);
    }
  }
  
  /**
   * Switches on index and casts both the argument and target to that branch's types; each branch
   * builds a new result, and only branch 8 writes to target.
   */
  @Override
  public final Object apply(Object paramObject)
  {
    int i = index;
    // Language state: 1 unsupported, 2 supported, 3 pending, 4 installed.
    int state = 2;
    switch (i)
    {
    case 0: 
      {
        LanguageEntry entry = (LanguageEntry) paramObject;
        String language = entry.language;
        int priority = entry.priority;
        CheckModelAvailabilityResponse response = (CheckModelAvailabilityResponse) target;
        // Pending is checked first, so a language that is both pending and installed reports 3. A
        // supported but not installed language keeps the initial 2, and one in no list gets 1.
        // Example: supported and installed but not pending gives 4.
        if (LanguagePackRequester.containsLanguage(response.pendingLanguages, language)) {
          state = 3;
        } else if (LanguagePackRequester.containsLanguage(response.supportedLanguages, language)) {
          if (true == LanguagePackRequester.containsLanguage(response.installedLanguages, language)) {
            state = 4;
          }
        } else {
          state = 1;
        }
        return new LocaleState(language, priority, state);
      }
    case 1: 
      {
        String s = (String) paramObject;
        Object support = target;
        if (((RecognitionSupport) support).getPendingOnDeviceLanguages().contains(s)) {
          state = 3;
        } else if (((RecognitionSupport) support).getSupportedOnDeviceLanguages().contains(s)) {
          if (true == ((RecognitionSupport) support).getInstalledOnDeviceLanguages().contains(s)) {
            state = 4;
          }
        } else {
          state = 1;
        }
        // Same ordering as branch 0, but the lists come from RecognitionSupport's on-device sets
        // and there is no priority, so Integer.MAX_VALUE is used.
        return new LocaleState(s, Integer.MAX_VALUE, state);
      }
    case 2: 
      {
        Map.Entry entry = (Map.Entry) paramObject;
        Object inputs = target;
        GoogleLogger logger = DolphinSoundEventPolicy.logger;
        // Finds any input whose audioInputAddress equals the entry key's labelId, through
        // DispatchPredicate branch 7.
        Optional match = ((Collection) inputs).stream().filter(new DispatchPredicate(entry, 7)).findAny();
        ProtoMessage message = ScribeUtils2.toAudioInputInfo((SoundEventLabel) entry.getKey());
        // Carries the display name of a matching input over to the label's proto.
        if (match.isPresent())
        {
          // Copies the converted proto into a builder so the name can be written without touching
          // message; copyOnWrite runs only when the builder's instance is not mutable.
          ProtoBuilder builder = (ProtoBuilder) message.dynamicMethod(5, null);
          builder.mergeFrom(message);
          String displayName = ((AudioInputInfo) match.get()).audioInputName;
          if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
          }
          AudioInputInfo input = (AudioInputInfo) builder.instance;
          // getClass makes a null input name throw NullPointerException before the field is set.
          displayName.getClass();
          // Bit 1 of bitField0_ is set together with the name value.
          input.bitField0_ |= 1;
          input.audioInputName = displayName;
          message = (AudioInputInfo) builder.build();
        }
        return message;
      }
    case 3: 
      {
        Object[] args = new Object[1];
        LanguagePackInfo info = (LanguagePackInfo) paramObject;
        Object targetObject = target;
        Fragment fragment = (Fragment) targetObject;
        Context context = fragment.getContext();
        Preference preference = new Preference(context);
        args[0] = info.languageTag;
        // Title is a formatted string resource filled with the language tag; the key identifies
        // this pack's entry in the preference screen.
        preference.setTitle(fragment.getString(2131952632, args));
        preference.setKey(info.key);
        String summary;
        if (info.downloaded)
        {
          DateFormat dateInstance = DateFormat.getDateInstance();
          TimestampMessage downloadTime = info.downloadTime;
          // A null downloadTime falls back to DEFAULT_INSTANCE so the conversion always has a
          // timestamp; the date uses the default locale's date style.
          summary = dateInstance.format(Date.from(Instant.ofEpochMilli(TimestampConverter.toMillis(downloadTime == null ? TimestampMessage.DEFAULT_INSTANCE : downloadTime))));
        }
        else
        {
          summary = fragment.getString(2131951822);
        }
        preference.setSummary(summary);
        preference.setIconSpaceReserved(false);
        Fragment settingsFragment = (Fragment) targetObject;
        // Listener receives both the fragment and the pack info, so a click can act on this
        // specific pack.
        preference.setOnPreferenceClickListener(new IndexedClickListener(settingsFragment, info, 0));
        return preference;
      }
    case 4: 
      {
        SoundEventLabel label = (SoundEventLabel) paramObject;
        RecordingFragment fragment = (RecordingFragment) target;
        // Button uses the container's context; the label must have an entry in the sound-event
        // map, or reading nameRes throws NullPointerException.
        MaterialButton button = new MaterialButton(fragment.detectedLabelsContainer.getContext());
        button.setText(((SoundEventInfo) IntentFactory.getSoundEventMap().get(label)).nameRes);
        return button;
      }
    case 5: 
      {
        Object[] args = new Object[2];
        SoundEventItem item = (SoundEventItem) paramObject;
        // Timestamp is moved into the system default zone and back to an Instant before
        // formatting, and the time format follows the device's 12 or 24 hour setting.
        LocalDateTime time = item.timestamp().atZone(ZoneId.systemDefault()).toLocalDateTime();
        args[0] = item.title();
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) target;
        args[1] = android.text.format.DateFormat.getTimeFormat(activity.getApplicationContext())
            .format(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()));
        // The resource string is filled with the item title first, then the formatted time.
        return activity.getString(2131951935, args);
      }
    case 6: 
      {
        SoundEventInfo info = (SoundEventInfo) paramObject;
        String name;
        // Custom sounds carry their own name, so only built-in sounds resolve a string resource
        // through the notifier's context.
        if (((SoundCategory) info.category).equals(SoundCategory.CUSTOM_SOUNDS))
        {
          name = info.customName;
        }
        else
        {
          Object notifier = target;
          int labelRes = info.labelRes;
          name = ((SoundEventNotifier) notifier).context.getString(labelRes);
        }
        return name;
      }
    case 7: 
      // Looks the label up in the controller's detector and returns that entry's name.
      return ((SoundEventInfo) ((SoundEventController) target).detector.get((SoundEventLabel) paramObject)).name;
    case 8: 
      {
        LanguageInfo info = (LanguageInfo) paramObject;
        // Tag is normalized by parsing and re-serializing, so differently written tags for one
        // language share a key; put overwrites any info already stored under that tag.
        String tag = LanguageNames.fromLanguageTag(info.language).toLanguageTag();
        ((Map) target).put(tag, info);
        return tag;
      }
    case 9: 
      {
        Map.Entry entry = (Map.Entry) paramObject;
        GoogleLogger logger = null;
        // Distance in milliseconds between the entry's key and the event's time, e.g. key 1500
        // with timestampMillis 1000 gives 500, as would key 500.
        return Math.abs(((Long) entry.getKey()).longValue() - ((TimedEvent) target).timestampMillis);
      }
    default: 
      {
        String s = (String) paramObject;
        // concat adds no separator, so s must bring one if the directory path has no trailing
        // separator.
        return CustomSoundsModelUpdateUtils.getFilesDirPath((Context) target).concat(s);
      }
    }
  }
  
  /**
   * Like andThen, every index uses the interface default.
   */
  public final Function compose(Function paramFunction)
  {
    switch (index)
    {
    default: 
      return Function.super.compose(paramFunction);
    case 9: 
      return Function.super.compose(paramFunction);
    case 8: 
      return Function.super.compose(paramFunction);
    case 7: 
      return Function.super.compose(paramFunction);
    case 6: 
      return Function.super.compose(paramFunction);
    case 5: 
      return Function.super.compose(paramFunction);
    case 4: 
      return Function.super.compose(paramFunction);
    case 3: 
      return Function.super.compose(paramFunction);
    case 2: 
      return Function.super.compose(paramFunction);
    case 1: 
      return Function.super.compose(paramFunction);
    }
  }
}
