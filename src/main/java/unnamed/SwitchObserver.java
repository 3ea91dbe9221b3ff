/*
 * A single LiveData Observer class serves many unrelated screens: caseId, fixed at construction,
 * picks which branch of onChanged runs, and target must be the type that branch casts it to, or
 * the cast throws ClassCastException. Each branch casts the emitted value to its own type and
 * pushes it into service, preference, dialog, activity, view model or indicator state. Any caseId
 * outside 0 to 19 falls through to the code after the switch, which treats value as a ServiceState
 * and target as a Menu.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.icu.text.MessageFormat;
import androidx.appcompat.widget.ActionMenuView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;

public final class SwitchObserver implements Observer {
    /**
     * Selects the branch of onChanged; it never changes after construction.
     */
    private final int caseId;
    /**
     * The object each branch acts on; its required type depends on caseId.
     */
    public final Object target;

    public SwitchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Every listed case returns on its own, so only unlisted caseIds reach the code after the
        // switch.
        switch (this.caseId) {
            case 0: {
                List deviceSoundEvents = (List) value;
                DolphinForegroundService service = (DolphinForegroundService) this.target;
                // The new list itself is not read; a change only restarts detection, and only when
                // detection is already running.
                if (service.isDetecting()) {
                    service.restartDetection();
                }
                return;
            }
            case 1: {
                // Collecting into an ImmutableSet drops duplicate mapped values before addSounds
                // receives them.
                ImmutableSet set = (ImmutableSet) ((List) value).stream().map(new MappingFunction(20)).collect(ImmutableSet.toImmutableSet());
                ((DolphinForegroundService) this.target).addSounds(set);
                return;
            }
            case 2: {
                List list = (List) value;
                Object fragment = this.target;
                // The category is found through a key string read from a string resource, so that
                // resource must match the preference's key.
                String key = ((Fragment) fragment).getString(2131952732);
                PreferenceCategory preferenceCategory = (PreferenceCategory) ((PreferenceFragmentCompat) fragment).findPreference(key);
                // An empty list hides the whole category instead of showing it with no entries.
                if (list.isEmpty()) {
                    preferenceCategory.setVisible(false);
                } else {
                    preferenceCategory.setVisible(true);
                    // removeAll clears earlier entries first, so each emission rebuilds the
                    // category from scratch rather than appending to it.
                    preferenceCategory.removeAll();
                    Stream stream = list.stream().map(new DispatchFunction(fragment, 3));
                    stream.forEach(new SoundEventConsumer((Object) preferenceCategory, 4));
                }
                return;
            }
            case 3: {
                DolphinFeedbackDialogActivity dolphinFeedbackDialogActivity = (DolphinFeedbackDialogActivity) this.target;
                List events = (List) value;
                // unusedSounds is cleared before refilling so the dropdown reflects only this
                // emission.
                dolphinFeedbackDialogActivity.unusedSounds.clear();
                // sort mutates the emitted list in place, ordering it by the SwitchFunction key
                // from largest to smallest.
                events.sort(Comparator.comparing(new SwitchFunction(5)).reversed());
                Stream filtered = events.stream().filter(new FilterPredicate(3));
                int listFlag = 0;
                ImmutableList immutableList = (ImmutableList) filtered.collect(ImmutableList.toImmutableList());
                // Each filtered event is mapped to a display label and appended to unusedSounds,
                // keeping the sorted order.
                Stream labels = immutableList.stream().map(new DispatchFunction(dolphinFeedbackDialogActivity, 5));
                labels.forEach(new SoundEventConsumer(dolphinFeedbackDialogActivity.unusedSounds, 11));
                List pendingSounds = dolphinFeedbackDialogActivity.unusedSounds;
                String[] arrayOfString = (String[]) pendingSounds.toArray(new String[pendingSounds.size()]);
                // A previous selection is restored only when there are items, the saved index is
                // not -1 and it still falls inside the new array; for example index 2 with a
                // two-item array is skipped.
                if (arrayOfString.length > 0 && dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex != -1
                        && dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex < arrayOfString.length) {
                    dolphinFeedbackDialogActivity.soundDropdown.setText(arrayOfString[dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex]);
                    dolphinFeedbackDialogActivity.selectSoundEvent(immutableList, dolphinFeedbackDialogActivity.selectedIncorrectSoundIndex);
                }
                dolphinFeedbackDialogActivity.soundDropdown.setSimpleItems(arrayOfString);
                // The click listener gets the same filtered list the labels came from, so dropdown
                // positions line up with entries of immutableList.
                dolphinFeedbackDialogActivity.soundDropdown.setOnItemClickListener(new ItemClickListener(dolphinFeedbackDialogActivity, immutableList, 0));
                // With nothing to pick, sending is disabled and the button is dimmed to 30 percent
                // opacity.
                if (dolphinFeedbackDialogActivity.unusedSounds.isEmpty()) {
                    dolphinFeedbackDialogActivity.sendButton.setEnabled(false);
                    dolphinFeedbackDialogActivity.sendButton.setAlpha(0.3F);
                } else {
                    dolphinFeedbackDialogActivity.sendButton.setEnabled(true);
                    dolphinFeedbackDialogActivity.sendButton.setAlpha(1.0F);
                }
                return;
            }
            case 4: {
                List customSounds = (List) value;
                int size = customSounds.size();
                Object fragment = ((BoundServiceConnection) this.target).target;
                // The summary depends on the count: none uses a fixed string resource, one shows
                // that sound's path, and more shows the first path plus the number of others, so
                // three sounds give the first path with a count of 2.
                if (size == 0) {
                    ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(
                        ((Fragment) fragment).getContext().getString(2131951900));
                    return;
                }
                if (size == 1) {
                    ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(((CustomSound) customSounds.get(0)).path);
                    return;
                }
                // First sound's name followed by the count of the remaining ones
                ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(MessageFormat.format(
                    ((Fragment) fragment).getContext().getString(R.string.detected_sounds_multiple_items_format, ((CustomSound) customSounds.get(0)).path),
                    Integer.valueOf(customSounds.size() - 1)));
                return;
            }
            case 5: {
                List lomoLabels = (List) value;
                ((MainContextFragment) this.target).refreshDetectedSounds(lomoLabels);
                return;
            }
            case 6: {
                Set soundLabels = (Set) value;
                MainContextFragment mainContextFragment = (MainContextFragment) this.target;
                // The set itself is unused; any change re-renders from the current chips value.
                List list = (List) mainContextFragment.soundViewModel.chips.getValue();
                mainContextFragment.refreshDetectedSounds(list);
                return;
            }
            case 7: {
                SoundChipViewModel soundChipViewModel = (SoundChipViewModel) this.target;
                List list = (List) value;
                // Clearing and refilling makes allChips mirror the latest list before
                // refreshChips runs.
                soundChipViewModel.allChips.clear();
                soundChipViewModel.allChips.addAll(list);
                soundChipViewModel.refreshChips();
                return;
            }
            case 8: {
                SoundChipViewModel soundChipViewModel = (SoundChipViewModel) this.target;
                ImmutableMultimap keyedMap = (ImmutableMultimap) value;
                // Same pattern for visibleChips, refilled from the map's values.
                soundChipViewModel.visibleChips.clear();
                ImmutableCollection values = keyedMap.values();
                soundChipViewModel.visibleChips.addAll(values);
                soundChipViewModel.refreshChips();
                return;
            }
            case 9: {
                // The settings value is ignored; any emission just refreshes the network message.
                StreamSettingsProto streamSettingsProto = (StreamSettingsProto) value;
                ((MainActivity) this.target).updateNetworkMessage();
                return;
            }
            case 10: {
                AsrEventLogger accessibilityMetrics = ((MainActivity) this.target).metricsRecorder;
                StreamProto streamProto = (StreamProto) value;
                // The first event, or any event while dualScreenEnabled is false, is only stored
                // as the baseline and changes no counter.
                if (accessibilityMetrics.pendingEvent.isEmpty() || !accessibilityMetrics.dualScreenEnabled) {
                    accessibilityMetrics.pendingEvent = Optional.of(streamProto);
                    return;
                }
                StreamProto streamProto2 = (StreamProto) accessibilityMetrics.pendingEvent.get();
                StreamSettingsProto streamSettingsProto = streamProto.config;
                // A missing config counts as the default instance, so its muted flag comes from
                // the default.
                boolean newMuted = (streamSettingsProto == null ? StreamSettingsProto.DEFAULT_INSTANCE : streamSettingsProto).muted;
                boolean newEnabled = streamProto.enabled;
                StreamSettingsProto streamSettingsProto2 = streamProto2.config;
                boolean oldMuted = (streamSettingsProto2 == null ? StreamSettingsProto.DEFAULT_INSTANCE : streamSettingsProto2).muted;
                boolean oldEnabled = streamProto2.enabled;
                // Classifies the change between the previous and the new stream state
                int transition = 4;
                // Outcomes: new muted and enabled after old disabled gives 2; new muted and
                // disabled after old muted and enabled gives 3; new unmuted after old muted and
                // enabled keeps 4; every other combination gives 1.
                classify: {
                    if (newMuted) {
                        if (newEnabled) {
                            if (!oldEnabled) {
                                transition = 2;
                                break classify;
                            }
                            oldEnabled = true;
                        }
                        if (!newEnabled && oldMuted && oldEnabled) {
                            transition = 3;
                        } else {
                            transition = 1;
                        }
                    } else if (!oldMuted || !oldEnabled) {
                        transition = 1;
                    }
                }
                // Index 1 bumps sessionCount, index 2 bumps errorCount, index 3 bumps pendingState
                // and index 0 changes nothing; for example old muted and enabled followed by new
                // unmuted gives transition 4, index 3, so pendingState rises by one.
                int index = transition - 1;
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            accessibilityMetrics.pendingState++;
                        }
                    } else {
                        accessibilityMetrics.errorCount++;
                    }
                } else {
                    accessibilityMetrics.sessionCount++;
                }
                // The new event becomes the baseline for the next comparison on both paths through
                // this case.
                accessibilityMetrics.pendingEvent = Optional.of(streamProto);
                return;
            }
            case 11: {
                boolean pendingRecording = (Boolean) value;
                if (pendingRecording) {
                    ((MainActivity) this.target).bannerController.show(BannerController.BANNER_TIP);
                } else {
                    ((MainActivity) this.target).bannerController.hide(BannerController.BANNER_TIP);
                }
                return;
            }
            case 12: {
                // Only a true value records anything: both language slots, the default language
                // and the device languages, gathered at this moment.
                if ((Boolean) value) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    String string1 = mainActivity.getLanguageNameForSlot(1);
                    String string = mainActivity.getLanguageNameForSlot(2);
                    Context activity = (Context) this.target;
                    String languageName = LanguageLocaleUtils.getDefaultLanguage(activity);
                    String languageName2 = LanguageLocaleUtils.getDeviceLanguages(activity);
                    SoftwareLanguages languagesSettings = new SoftwareLanguages(languageName, languageName2, string1, string);
                    mainActivity.metricsRecorder.recordLanguages(languagesSettings);
                }
                return;
            }
            case 13: {
                String string1 = (String) value;
                MainActivity mainActivity = (MainActivity) this.target;
                // An unchanged tag returns early, so none of the locale, menu, indicator or
                // recognition updates repeat.
                if (mainActivity.languageTag.equals(string1)) {
                    return;
                }
                // The transcription session gets the new locale for the currently active language
                // slot index.
                mainActivity.transcriptionSession.setLocale(Locale.forLanguageTag(string1), mainActivity.languageSettings.activeIndex);
                DualDisplayView dualDisplayView;
                // The hint text is refreshed only when a display view is attached.
                if ((dualDisplayView = mainActivity.holdButtonController.signboardController.inputSource.view.display) != null) {
                    dualDisplayView.updateHintText();
                }
                // languageTag still holds the previous tag while updateRecognizerSettings runs,
                // because it is assigned only afterwards.
                mainActivity.updateRecognizerSettings();
                mainActivity.languageTag = string1;
                LanguageMenuItemViewController languageMenuItemViewController = mainActivity.holdButtonController.menuItemController;
                // If either label view is missing, the menu item update is skipped with a severe
                // log, but the indicator and recognition updates below still run.
                if (languageMenuItemViewController.firstLanguageText == null || languageMenuItemViewController.secondLanguageText == null) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) LanguageMenuItemViewController.LOGGER.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/LanguageMenuItemViewController", "updateLanguageMenuItem", 125, "LanguageMenuItemViewController.java")).log("language button is null");
                } else {
                    boolean useFirstLanguage = languageMenuItemViewController.firstLanguageActive;
                    // firstLanguageActive is recomputed as whether slot 1's language equals the
                    // current locale tag; the swap animation runs only when that flag flips,
                    // otherwise labels are just refreshed.
                    boolean z = languageMenuItemViewController.languageSettings.getLanguage(1).language.equals(languageMenuItemViewController.languageSettings.localeTag);
                    languageMenuItemViewController.firstLanguageActive = z;
                    if (useFirstLanguage != z) {
                        // While translating, labels are refreshed before the animation is built.
                        if (languageMenuItemViewController.languageSettings.isTranslating()) {
                            languageMenuItemViewController.updateLabels();
                        }
                        // Slide the outgoing label away and the incoming one into place
                        TextView textView = languageMenuItemViewController.firstLanguageActive ? languageMenuItemViewController.secondLanguageText : languageMenuItemViewController.firstLanguageText;
                        TextView textView2 = languageMenuItemViewController.firstLanguageActive ? languageMenuItemViewController.firstLanguageText : languageMenuItemViewController.secondLanguageText;
                        // Example when switching to the first language: the second label slides
                        // from 0 down by its measured height, while the first label starts one
                        // height above and slides to 0; switching back mirrors both directions.
                        int translationY = languageMenuItemViewController.firstLanguageActive ? textView.getMeasuredHeight() : -textView.getMeasuredHeight();
                        AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator(2.0F, 1.7F);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[] { 0.0F, (float) translationY });
                        objectAnimator.setInterpolator(anticipateOvershootInterpolator);
                        objectAnimator.addListener(new HideTextOnAnimationListener(textView));
                        int translationY2 = languageMenuItemViewController.firstLanguageActive ? -textView2.getMeasuredHeight() : textView2.getMeasuredHeight();
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView2, View.TRANSLATION_Y, new float[] { (float) translationY2, 0.0F });
                        objectAnimator2.setInterpolator(anticipateOvershootInterpolator);
                        objectAnimator2.addListener(new ShowTextOnAnimationListener(textView2));
                        // Ending the previous set jumps any running swap to its final values
                        // before the new set replaces it, so an earlier swap does not keep running
                        // alongside the new one.
                        languageMenuItemViewController.animations.end();
                        languageMenuItemViewController.animations = new AnimatorSet();
                        languageMenuItemViewController.animations.playTogether(objectAnimator, objectAnimator2);
                        languageMenuItemViewController.animations.setDuration(LanguageMenuItemViewController.DELAY.toMillis());
                        languageMenuItemViewController.animations.start();
                    } else {
                        languageMenuItemViewController.updateLabels();
                    }
                    View view = languageMenuItemViewController.menuItemView;
                    int[] arrn = ViewAccessibility.ACTION_IDS;
                    // Live region value 1 is the polite mode, so accessibility services announce
                    // changes to the menu item without interrupting current speech.
                    view.setAccessibilityLiveRegion(1);
                }
                // The language indicator stores the new tag and its label before update redraws
                // it.
                LanguageIndicator transcriptLanguage = mainActivity.languageIndicator;
                transcriptLanguage.languageTag = string1;
                transcriptLanguage.label = transcriptLanguage.labelFor(string1);
                transcriptLanguage.update();
                // With the new tag stored, the audio engine gets a freshly built recognition
                // config, then the transcript display and sound events are refreshed.
                mainActivity.audioEngine.setRecognitionConfig(mainActivity.buildRecognitionConfig());
                mainActivity.transcriptionController.refreshDisplay();
                mainActivity.soundEventController.refresh();
                return;
            }
            case 14: {
                MainActivity mainActivity = (MainActivity) this.target;
                List list = (List) value;
                // Labels and the prompt flag are reset and rebuilt from the emitted words, so
                // words from earlier emissions are not kept.
                mainActivity.soundEventLabels.clear();
                mainActivity.permissionPromptShown = false;
                for (BiasWord biasWord : (List<BiasWord>) list) {
                    mainActivity.soundEventLabels.add(biasWord.text);
                    // The flag turns true when any word has biasWordType 1 and stays true for the
                    // rest of the loop.
                    if (!mainActivity.permissionPromptShown && biasWord.biasWordType == 1) {
                        mainActivity.permissionPromptShown = true;
                    }
                }
                // The recognition config is rebuilt only after the label list is complete, then
                // the microphone status is updated.
                mainActivity.audioEngine.setRecognitionConfig(mainActivity.buildRecognitionConfig());
                mainActivity.updateMicrophoneStatus();
                return;
            }
            case 15: {
                boolean subscreenActive = (Boolean) value;
                MainActivity mainActivity = (MainActivity) this.target;
                MenuItem dualDisplayMenuItem = ((ActionMenuView) mainActivity.findViewById(2131427466).findViewById(2131427396)).getMenu().findItem(2131427590);
                if (subscreenActive) {
                    // The tinted active icon is built once and cached in dualDisplayIcon; later
                    // active states reuse it instead of loading and tinting again.
                    LayerDrawable layerDrawable = mainActivity.dualDisplayIcon;
                    if (layerDrawable != null) {
                        dualDisplayMenuItem.setIcon(layerDrawable);
                    } else {
                        dualDisplayMenuItem.setIcon(2131231976);
                        mainActivity.dualDisplayIcon = (LayerDrawable) dualDisplayMenuItem.getIcon();
                        // SRC_IN replaces that one layer's colour with the theme colour resolved
                        // from the attribute while keeping the layer's shape.
                        mainActivity.dualDisplayIcon.findDrawableByLayerId(2131427593)
                            .setColorFilter(new PorterDuffColorFilter(IntentFactory.resolveColor((Context) mainActivity, 2130968713), PorterDuff.Mode.SRC_IN));
                    }
                    dualDisplayMenuItem.setTitle(2131953198);
                } else {
                    // The inactive state uses a separate icon and title; the cached active icon is
                    // kept for the next active state.
                    dualDisplayMenuItem.setIcon(2131231977);
                    dualDisplayMenuItem.setTitle(2131953199);
                }
                return;
            }
            case 16: {
                boolean micPermissionStatus = (Boolean) value;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                // Cases 16 to 19 each overwrite one field of the shared controller state and then
                // refresh, so refresh sees the latest value from each of the four sources.
                controller.state.micPermissionGranted = micPermissionStatus;
                controller.refresh();
                return;
            }
            case 17: {
                boolean notificationPermissionStatus = (Boolean) value;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                controller.state.notificationPermissionGranted = notificationPermissionStatus;
                controller.refresh();
                return;
            }
            case 18: {
                int ordinal = ((MicSilenceState) value).ordinal();
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                // Ordinal 0 clears micSilenced and ordinals 1 and 2 set it; any other ordinal
                // leaves it unchanged, but refresh still runs.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        controller.state.micSilenced = true;
                    }
                } else {
                    controller.state.micSilenced = false;
                }
                controller.refresh();
                return;
            }
            case 19: {
                boolean muted = ((StreamSettingsProto) value).muted;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                controller.state.muted = muted;
                controller.refresh();
                return;
            }
            default:
                break;
        }
        // Reached only by caseIds outside 0 to 19, so value must be a ServiceState and target a
        // Menu.
        ServiceState serviceState = (ServiceState) value;
        MenuItem menuItem = ((android.view.Menu) this.target).findItem(2131427590);
        int ordinal = serviceState.ordinal();
        // Ordinals 0 and 1 show the item when the dual-display feature flag allows it, 2 and 3
        // hide it, and any other ordinal returns without touching it.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                return;
            }
            menuItem.setVisible(false);
            return;
        }
        menuItem.setVisible(FeatureFlags.isDualDisplayAvailable());
    }
}
