/*
 * Reacts to an observed value with one reaction, picked by the kind given to the constructor. Each
 * reaction casts both the stored target and the value to the types it expects, so a kind paired
 * with the wrong target or value fails with a ClassCastException inside onChanged. The reactions
 * update a foreground service's sounds, notification and microphone state, a settings screen and a
 * feedback dialog, a sound-chip view model, the main activity's language, thermal, record-button
 * and recognition state, and a metrics recorder that compares each new session config with the
 * pending one. An instance keeps only target and kind; everything it changes lives on the target.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.icu.text.MessageFormat;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceCategory;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.time.Duration;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;

/**
 * An observer which observes a change and does whatever `target` should do when the
 * onChange event happens; `kind` selects the reaction.
 */
public final class ChangeObserver implements Observer {
  /**
   * The object the reaction works on. Its required class depends on kind: a service, a fragment,
   * an activity, a view model or a connection that wraps another target.
   */
  public final Object target;
  /**
   * Picks the branch in onChanged. Values 0 to 19 have their own case; any other value takes the
   * default branch, which expects a MainActivity target and a SessionConfig value.
   */
  private final int kind;

  /**
   * Neither argument is checked here, so a mismatched target only shows up when onChanged runs.
   */
  public ChangeObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onChanged(Object o) {
    // Each case first casts o to the value type that kind expects.
    switch (kind) {
      case 0:
        // Kind 0 maps each element of the observed list with SoundEventMapper selector 10 and
        // collects the results into an ImmutableSet. Mapped values that are equal therefore reach
        // the service only once.
        ImmutableSet soundSet =
            (ImmutableSet)
                ((List) o).stream()
                    .map(new SoundEventMapper(10))
                    .collect(ImmutableSet.toImmutableSet());
        ((DolphinForegroundService) target).addSounds(soundSet);
        break;
      case 1:
        // Kind 1 hands an event to each executor bound in a dispatcher; that dispatcher (its
        // executor bindings) and its Event type are missing from this tree and nothing builds the
        // kind, so the body stands out of the build.
        /*
        Event event = (Event) o;
        Map bindings = ((Dispatcher) target).bindings;
        Map bindingsCopy;
        // Copy the bindings under their lock, then dispatch outside of it
        synchronized (bindings) {
          // Iterating a copy means a binding added or removed during dispatch cannot disturb the
          // loop. Each binding's executor gets its own runnable for the same event.
          bindingsCopy = new HashMap<>(bindings);
        }
        for (Map.Entry bindingEntry : (Set<Map.Entry>) bindingsCopy.entrySet()) {
          ((Executor) bindingEntry.getValue())
              .execute(new DispatchRunnable(bindingEntry, event, 7));
        }
        */
        break;
      case 2:
        // Kind 2 does not read the list contents. The change only refreshes the notification, and
        // only while the service is detecting, so an idle service's notification is left as it is.
        List settingsList = (List) o;
        DolphinForegroundService dolphinForegroundService = (DolphinForegroundService) target;
        if (dolphinForegroundService.isDetecting()) {
          dolphinForegroundService.updateNotification();
        }
        break;
      case 3:
        // Kind 3 stores the new silence status on the service before the notification is rebuilt,
        // so updateNotification sees the current state.
        MicSilenceStatus microphoneState = (MicSilenceStatus) o;
        DolphinForegroundService dolphinService =
            ((DolphinForegroundService) target);
        dolphinService.silenceState = microphoneState;
        dolphinService.updateNotification();
        // If the permission is denied while detecting, a short toast from a string resource is
        // shown and detection stops. If the service is not detecting, only the notification
        // changes.
        if (microphoneState == MicSilenceStatus.PERMISSION_DENIED && dolphinService.isDetecting()) {
          Toast.makeText(
                  dolphinService.getApplicationContext(),
                  dolphinService.getString(2131952005),
                  Toast.LENGTH_SHORT)
              .show();
          dolphinService.stopDetection();
        }
        break;
      case 4:
        List configMessageList = (List) o;
        Object f = target;
        // In kind 4 the target is both a PreferenceFragmentCompat and a Fragment. The sound-event
        // category is looked up by its key string, so that category must exist under the key.
        PreferenceCategory preferenceCategory = (PreferenceCategory) 
                    ((PreferenceFragmentCompat) f).findPreference(
                            ((Fragment) f).getString(R.string.v3_category_sound_event));
        // An empty list hides the category and leaves its old children in place; the break skips
        // the rebuild.
        if (configMessageList.isEmpty()) {
          preferenceCategory.setVisible(false);
          break;
        }
        preferenceCategory.setVisible(true);
        // Calling removeAll before adding keeps the category from collecting duplicates across
        // updates. Each message is mapped by PreferenceMapper kind 4 and passed, together with the
        // category, to SwitchingConsumer kind 6.
        preferenceCategory.removeAll();
        Stream switchPreferenceStream =
            configMessageList.stream().map(new PreferenceMapper(f, 4));
        switchPreferenceStream.forEach(new SwitchingConsumer(preferenceCategory, 6));
        break;
      case 5:
        // Kind 5 keeps the same target twice: as a plain Object for SwitchingConsumer kind 12, and
        // as the feedback dialog activity.
        Object object = (Object) target;
        DolphinFeedbackDialogActivity dolphinFeedbackDialogActivity = (DolphinFeedbackDialogActivity)
            target;
        List unusedSoundsList = (List) o;
        // The activity's unusedSounds is cleared here and refilled only through the
        // SwitchingConsumer call below. The dropdown array is then read from it, so these steps
        // must stay in this order.
        dolphinFeedbackDialogActivity.unusedSounds.clear();
        // Sorts the observed list in place, in descending order of the key SoundEventMapper 16
        // extracts, so the list passed in must be mutable. Only the elements SwitchPredicate 4
        // accepts are kept.
        unusedSoundsList.sort(
            Comparator.comparing(new SoundEventMapper(16)).reversed());
        ImmutableList unusedSounds =
            (ImmutableList)
                unusedSoundsList.stream()
                    .filter(new SwitchPredicate(4))
                    .collect(ImmutableList.toImmutableList());
        unusedSounds.forEach(new SwitchingConsumer(object, 12));
        // toArray fills the passed array and returns it when its size matches the collection.
        String[] soundArray = new String[dolphinFeedbackDialogActivity.unusedSounds.size()];
        soundArray = (String[]) dolphinFeedbackDialogActivity.unusedSounds.toArray(soundArray);
        // An index of -1 means no sound was chosen yet; a previous choice is restored only when
        // it still falls within the list.
        if (soundArray.length > 0 && dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex != -1
            && dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex < soundArray.length) {
          // Example: with three sounds and a saved index of 1, the dropdown text becomes the
          // second sound. A saved index of 3 or of -1 skips the restore.
          dolphinFeedbackDialogActivity.soundDropdown.setText(
              soundArray[dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex]);
          dolphinFeedbackDialogActivity.selectSoundEvent(
              unusedSounds, dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex);
        }
        // The items and the click listener are both replaced on every update, so the listener
        // holds the same list that is shown.
        dolphinFeedbackDialogActivity.soundDropdown.setSimpleItems(soundArray);
        dolphinFeedbackDialogActivity.soundDropdown.setOnItemClickListener(
            new ItemClickListener(dolphinFeedbackDialogActivity, unusedSounds, 0));
        // With no sound to choose, the send button is disabled and dimmed to 30% opacity;
        // otherwise it is enabled at full opacity.
        if (dolphinFeedbackDialogActivity.unusedSounds.isEmpty()) {
          dolphinFeedbackDialogActivity.sendButton.setEnabled(false);
          dolphinFeedbackDialogActivity.sendButton.setAlpha(0.3f);
        } else {
          dolphinFeedbackDialogActivity.sendButton.setEnabled(true);
          dolphinFeedbackDialogActivity.sendButton.setAlpha(1.0f);
        }
        break;
      case 6:
        // In kind 6 the target is a BoundServiceConnection whose own target field holds the
        // settings fragment. The notification preference summary depends on how many messages the
        // list holds.
        List<ScribeConfigMessage> diaryMessagesList = (List<ScribeConfigMessage>) o;
        int size = diaryMessagesList.size();
        Object p = ((BoundServiceConnection) target).target;
        // Zero messages show the default summary, and one message shows its own summary. Two or
        // more insert the first summary through getString and format the remaining count with ICU
        // MessageFormat; for example, five messages give a count of 4.
        if (size == 0) {
          ((DolphinSettingsPreferenceFragment) p).notificationPreference.setSummary(
              ((Fragment) p).getContext().getString(R.string.v3_message_intercept_summary_default));
          break;
        }
        if (size == 1) {
          ((DolphinSettingsPreferenceFragment) p).notificationPreference.setSummary(
              diaryMessagesList.get(0).summary);
          break;
        }
        ((DolphinSettingsPreferenceFragment) p).notificationPreference.setSummary(
            MessageFormat.format(
                ((Fragment) p)
                    .getContext()
                    .getString(
                        R.string.v3_message_intercept_summary_unprocessed, diaryMessagesList.get(0).summary),
                diaryMessagesList.size() - 1));
        break;
      case 7:
        // Kind 7 redraws the fragment's detected sounds from the observed list.
        List soundListInModel = (List) o;
        ((MainContextFragment) target).refreshDetectedSounds(soundListInModel);
        break;
      case 8:
        // Kind 8 does not use the label set itself. It redraws from the current value of the view
        // model's chips LiveData, which is null if nothing has been set yet.
        Set supportedLabels = (Set) o;
        MainContextFragment mainContextFragment = (MainContextFragment) target;
        mainContextFragment.refreshDetectedSounds(
            (List) mainContextFragment.soundViewModel.chips.getValue());
        break;
      case 9:
        // Kind 9 replaces the view model's full chip list wholesale (clear, then addAll) before
        // refreshChips recomputes what is shown.
        List allChips = (List) o;
        SoundChipViewModel soundChipViewModelObj = (SoundChipViewModel) target;
        soundChipViewModelObj.allChips.clear();
        soundChipViewModelObj.allChips.addAll(allChips);
        soundChipViewModelObj.refreshChips();
        break;
      case 10:
        // In kind 10 the visible chips become every value of the observed Multimap, flattened
        // across its keys in the Multimap's iteration order. The keys themselves are dropped.
        com.google.common.collect.Multimap visibleGroups = (com.google.common.collect.Multimap) o;
        SoundChipViewModel soundChipViewModel = (SoundChipViewModel) target;
        soundChipViewModel.visibleChips.clear();
        java.util.Collection visibleValues = visibleGroups.values();
        soundChipViewModel.visibleChips.addAll(visibleValues);
        soundChipViewModel.refreshChips();
        break;
      case 11:
        // Kind 11 acts only on true. It bundles language slots 1 and 2, the default language and
        // the device languages, and records them once for each true value.
        boolean finished = (boolean)
            ((Boolean) o);
        if (finished) {
          String firstLanguageNameStr =
              ((MainActivity) target).getLanguageNameForSlot(1);
          String secondLanguageNameStr =
              ((MainActivity) target).getLanguageNameForSlot(2);
          String defaultLanguageNameStr = LanguageLocaleUtils.getDefaultLanguage((Context) target);
          String deviceLanguages = LanguageLocaleUtils.getDeviceLanguages((Context) target);
          SoftwareLanguages softwareLanguages =
              new SoftwareLanguages(
                  defaultLanguageNameStr,
                  deviceLanguages,
                  firstLanguageNameStr,
                  secondLanguageNameStr);
          ((MainActivity) target).metricsRecorder.recordLanguages(softwareLanguages);
        }
        break;
      case 12:
        // Kinds 12 and 13 ignore the Boolean and recompute the thermal warning's visibility from
        // the activity's own state.
        Boolean thermalThrottled = (Boolean) o;
        MainActivity mainActivity = (MainActivity) target;
        mainActivity.updateThermalWarningVisibility();
        break;
      case 13:
        Boolean translationEnabled = (Boolean) o;
        ((MainActivity) target).updateThermalWarningVisibility();
        break;
      case 14:
        // Kind 14 applies the tag only when it differs from the activity's current languageTag, so
        // a repeated value does nothing. The activity's languageTag must be non-null for equals to
        // run.
        String languageStr = (String) o;
        MainActivity mainActivity2 = (MainActivity) target;
        if (!mainActivity2.languageTag.equals(languageStr)) {
          SignboardController signboardController =
              mainActivity2.holdButtonController.signboardController;
          Locale locale = Locale.forLanguageTag(languageStr);
          int mode = mainActivity2.languageSettings.activeIndex;
          // The signboard gets the new locale, and the transcription session gets the locale plus
          // the active language index. Both happen before the recognizer settings update and
          // before the tag is stored.
          signboardController.setLocale(locale);
          mainActivity2
              .transcriptionSession.setLocale(
                  Locale.forLanguageTag(languageStr),
                  mainActivity2.languageSettings.activeIndex);
          VoiceTriggerController.Session voiceTrigger = mainActivity2.voiceTriggerController.session;
          mainActivity2.updateRecognizerSettings();
          mainActivity2.languageTag = languageStr;
          LanguageMenuItemViewController languageMenuItemViewController =
              mainActivity2.holdButtonController.menuItemController;
          // The language button is updated only when the menu item controller exists. If either
          // language text view is null, a warning is logged instead.
          if (languageMenuItemViewController != null) {
            if (languageMenuItemViewController.firstLanguageText != null
                && languageMenuItemViewController.secondLanguageText != null) {
              // Check if there has been any change in language settings since the last time UI was
              // updated
              boolean firstInUIBefore = languageMenuItemViewController.firstLanguageActive;
              // firstInUIBefore holds which language the button showed last. firstLanguageActive
              // is then recomputed by comparing slot 1's language with the settings' locale tag.
              LanguagePreferencesManager languageSettings = languageMenuItemViewController.languageSettings;
              LanguageInfo firstLanguageInCurrentSettings =
                  languageSettings.getLanguage(1);
              languageMenuItemViewController.firstLanguageActive =
                      firstLanguageInCurrentSettings.language.equals(languageSettings.localeTag);
              // If language is changed since last time UI button was updated, need to flip the
              // text on the language button
              if (firstInUIBefore != languageMenuItemViewController.firstLanguageActive) {
                // After a flip, the labels are refreshed only while translating, then the outgoing
                // text slides out and the incoming text slides in. Without a flip, the labels are
                // refreshed with no animation.
                if (languageSettings.isTranslating()) {
                  languageMenuItemViewController.updateLabels();
                }

                // Create animations
                TextView currentLangTextView = ((languageMenuItemViewController.firstLanguageActive)
                    ? languageMenuItemViewController.secondLanguageText
                    : languageMenuItemViewController.firstLanguageText);
                TextView newLangTextView = ((languageMenuItemViewController.firstLanguageActive)
                    ? languageMenuItemViewController.firstLanguageText
                    : languageMenuItemViewController.secondLanguageText);

                // Example: if the first language becomes active and the text is 40 px tall, the
                // old text moves from 0 to +40 and the new text moves from -40 to 0. The opposite
                // flip mirrors both signs.
                boolean newLanguageBelow = languageMenuItemViewController.firstLanguageActive;
                float translationDistance = newLanguageBelow
                    ?
                        currentLangTextView.getMeasuredHeight()
                    :
                        -currentLangTextView.getMeasuredHeight();
                // Tension 2 and extra tension 1.7 make both moves pull back a little first and
                // overshoot before settling.
                AnticipateOvershootInterpolator interpolator =
                    new AnticipateOvershootInterpolator(2f, 1.7f);

                ObjectAnimator translationOut = ObjectAnimator.ofFloat(
                    currentLangTextView, View.TRANSLATION_Y, 0, translationDistance);
                translationOut.setInterpolator(interpolator);
                translationOut.addListener(new ViewHideAnimatorListener(currentLangTextView));

                float startY = languageMenuItemViewController.firstLanguageActive
                    ?
                        -currentLangTextView.getMeasuredHeight()
                    :
                        currentLangTextView.getMeasuredHeight();
                ObjectAnimator translationIn = ObjectAnimator.ofFloat(
                    newLangTextView, View.TRANSLATION_Y, startY, 0);
                translationIn.setInterpolator(interpolator);
                translationIn.addListener(new ViewShowAnimatorListener(newLangTextView));

                // cancel any ongoing animations and play the new set
                languageMenuItemViewController.animations.end();
                languageMenuItemViewController.animations = new AnimatorSet();
                languageMenuItemViewController.animations.playTogether(translationOut, translationIn);
                // Both animators use the controller's DELAY as their duration.
                languageMenuItemViewController.animations.setDuration(LanguageMenuItemViewController.DELAY.toMillis());
                languageMenuItemViewController.animations.start();
              } else {
                languageMenuItemViewController.updateLabels();
              }

              View menuItemView = languageMenuItemViewController.menuItemView;
              int[] accessibilityActionIds = ViewAccessibility.ACTION_IDS;
              // A polite live region lets accessibility services announce the button's new text
              // without interrupting the user.
              menuItemView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
            } else {
              ((GoogleLogger.Api)
                      ((GoogleLogger.Api) LanguageMenuItemViewController.LOGGER.atWarning())
                          .withInjectedLogSite(
                              "com/google/audio/hearing/visualization/accessibility/scribe/LanguageMenuItemViewController",
                              "updateLanguageButton",
                              146,
                              "LanguageMenuItemViewController.java"))
                  .log("language button is null");
            }
          }
          // The language indicator, the audio engine's recognition config and the sound event
          // controller are updated whether or not a menu item controller exists.
          LanguageIndicator languageIndicator = mainActivity2.languageIndicator;
          languageIndicator.languageTag = languageStr;
          languageIndicator.label = languageIndicator.labelFor(languageStr);
          languageIndicator.update();
          mainActivity2.audioEngine.setRecognitionConfig(mainActivity2.buildRecognitionConfig());
          mainActivity2.soundEventController.refresh();
        }
        break;
      case 15:
        // Kind 15 starts sound event analysis on true and stops it on false.
        boolean analysisEnabled = ((Boolean) o).booleanValue();
        if (analysisEnabled) {
          ((MainActivity) target).soundEventController.start();
          break;
        } else {
          ((MainActivity) target).soundEventController.stop();
          break;
        }
      case 16:
        boolean isThermalThrottling = ((Boolean) o).booleanValue();

        // In kind 16, while throttling, a DispatchRunnable2 of kind 7 for the activity goes to
        // UiExecutor. Otherwise the thermal warning is anchored back to the bottom app bar.
        if (isThermalThrottling) {
          UiExecutor.execute(new DispatchRunnable2(target, 7));
        } else {
          ((MainActivity) target).thermalWarningController.anchorView =
              ((MainActivity) target).bottomAppBar;
        }

        break;
      case 17:
        MainActivity mainActivity3 = (MainActivity) target;
        Set soundEventLabels = mainActivity3.soundEventLabels;
        List<BiasWord> labels = (List<BiasWord>) o;
        // Kind 17 rebuilds the label set from the list and resets permissionPromptShown, then sets
        // it again if any word has type 1. For example, words of types 0, 1, 1 set it at the
        // second word and it stays true.
        soundEventLabels.clear();
        mainActivity3.permissionPromptShown = false;
        for (BiasWord label : labels) {
          soundEventLabels.add(label);
          if (!mainActivity3.permissionPromptShown
              && label.biasWordType == 1) {
            mainActivity3.permissionPromptShown = true;
          }
        }
        // The recognition config is rebuilt only after the label set is complete, and the
        // microphone status is refreshed last.
        mainActivity3.audioEngine.setRecognitionConfig(
            mainActivity3.buildRecognitionConfig());
        mainActivity3.updateMicrophoneStatus();
        break;
      case 18:
        // Kind 18: on true, the locked record icon is shown, reusing the cached LayerDrawable once
        // it exists.
        boolean isFirstLocked = ((Boolean) o).booleanValue();
        MaterialButton recordButton =
            ((MainActivity) target).findViewById(R.id.button_translate);
        if (isFirstLocked) {
          if (((MainActivity) target).backgroundDrawable != null) {
            recordButton.setIcon(((MainActivity) target).backgroundDrawable);
          } else {
            // On the first lock, the button inflates the icon resource, the result is cached as a
            // LayerDrawable, and its base layer is tinted with the theme's primary color. SRC_IN
            // keeps the layer's shape and replaces its color.
            recordButton.setIconResource(R.drawable.main_record_background);
            ((MainActivity) target).backgroundDrawable =
                (LayerDrawable) recordButton.getIcon();
            Drawable layerDrawable =
                ((MainActivity) target)
                    .backgroundDrawable.findDrawableByLayerId(R.id.main_record_background_base);
            layerDrawable.setColorFilter(
                new PorterDuffColorFilter(
                    ThemeUtils.resolveColor((Context) target, R.attr.colorPrimary), PorterDuff.Mode.SRC_IN));
          }
          recordButton.setContentDescription(((Context) target).getString(R.string.messages_tab_lock_added));
          break;
        } else {
          // Unlocking sets the unlocked icon resource every time and keeps the cached locked
          // drawable for the next lock.
          recordButton.setIconResource(R.drawable.main_record_unlocked_background);
          recordButton.setContentDescription(((Context) target).getString(R.string.messages_tab_lock_removed));
          break;
        }
      case 19:
        // Kind 19 does not read the options; the change only refreshes the network message.
        Options sessionOptions = (Options) o;
        ((MainActivity) target).updateNetworkMessage();
        break;
      default:
        // Any other kind first compares the new SessionConfig with the pending one, but only when
        // a pending config exists and dual-screen is enabled. In every case the new config then
        // becomes the pending one.
        AsrEventLogger metricsRecorder = ((MainActivity) target).metricsRecorder;
        SessionConfig config = (SessionConfig) o;
        if (!metricsRecorder.pendingEvent.isEmpty() && metricsRecorder.dualScreenEnabled) {
          SessionConfig previousConfig = (SessionConfig) metricsRecorder.pendingEvent.get();
          Options newOptions = config.options;
          // Null options read as the default instance, so flagOne falls back to its default value.
          boolean newFlagOne =
              (newOptions == null ? Options.DEFAULT_INSTANCE : newOptions).flagOne;
          boolean newEnabled = config.enabled;
          Options previousOptions = previousConfig.options;
          boolean previousFlagOne =
              (previousOptions == null ? Options.DEFAULT_INSTANCE : previousOptions)
                  .flagOne;
          boolean previousEnabled = previousConfig.enabled;

          // Classify how the flag and enabled state changed from the previous config
          int configComparison;
          // The result is 2 when flagOne is on and enabled turned on. It is 3 when flagOne is on,
          // was on before, and enabled turned off. It is 4 when flagOne turned off after being on
          // with enabled set, and 1 otherwise. Example: previous (flag on, enabled) and new (flag
          // on, disabled) give 3, which increments errorCount.
          if (newFlagOne) {
            if (newEnabled && !previousEnabled) {
              configComparison = 2;
            } else if (!newEnabled && previousFlagOne && previousEnabled) {
              configComparison = 3;
            } else {
              configComparison = 1;
            }
          } else if (previousFlagOne && previousEnabled) {
            configComparison = 4;
          } else {
            configComparison = 1;
          }
          // Result 1 changes no counter.
          switch (configComparison) {
            case 2:
              metricsRecorder.sessionCount++;
              break;
            case 3:
              metricsRecorder.errorCount++;
              break;
            case 4:
              metricsRecorder.pendingState++;
              break;
            default:
              break;
          }
        }
        // Stored even for the first config or when dual-screen is off, so the next call has a
        // config to compare against.
        metricsRecorder.pendingEvent = Optional.of(config);
        break;
    }
  }
}
