package unnamed;

import android.speech.tts.Voice;

import androidx.preference.Preference;

import com.android.settingslib.widget.BannerMessagePreference;
import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.search.SearchActivity;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import com.google.common.collect.ImmutableSet;

/**
 * One observer class serves many screens: kind picks the branch, and each branch casts target and
 * value to its own types, so a kind paired with the wrong target or value type throws
 * ClassCastException.
 */
public final class ValueChangeObserver implements Observer {
    public final Object target;
    private final int kind;

    public ValueChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Every branch returns after handling its value; a kind above 19 falls to the default
        // branch.
        switch (this.kind) {
            case 0: {
                // Kind 0 recorded the foldable state in AccessibilityMetrics; no caller in this tree builds it.
                return;
            }
            case 1:
                // Only an empty list resets the animator; a non-empty list is ignored here. That
                // animator is an older build's, kept out of the build: nothing constructs it.
                /*
                if (((List) value).isEmpty()) {
                    ((ScrollTextFlowAnimator) this.target).animateOut();
                    return;
                }
                */
                return;
            case 2: {
                // Kind 2 recorded the device mode in AccessibilityMetrics; no caller in this tree builds it.
                return;
            }
            case 3: {
                // Kind 3 refreshed ScribeAccessibilityService's state; no caller in this tree builds it.
                return;
            }
            case 4: {
                // SurveyBannerController is an older build's, kept out of the build: nothing
                // constructs it.
                /*
                ScanResult v = (ScanResult) value;
                SurveyBannerController c = (SurveyBannerController) this.target;
                // Acts only while finalized is set and clears it first, so later values are
                // ignored until the flag is set again.
                if (c.finalized) {
                    c.finalized = false;
                    c.debounce.submit((TextSnapshot) v.snapshot);
                    c.updateText(c.debounce.current());
                    List result = (List) v.captions;
                    if (!result.isEmpty()) {
                        int newColor = c.context.getColor(2131102423);
                        // The archived list is cleared before the recoloured captions are added,
                        // so it ends up holding exactly this result.
                        c.archivedEntries.clear();
                        Iterator iterator = result.iterator();
                        while (iterator.hasNext()) {
                            Caption caption = (Caption) iterator.next();
                            // Captions are changed in place, so the list in the scan result also
                            // holds the recoloured text.
                            caption.text = SurveyBannerController.withColor(caption.text, newColor);
                        }
                        c.archivedEntries.addAll(result);
                        c.textFlowLayout.setCaptions(c.archivedEntries);
                        c.textFlowLayout.scroller.position = v.position;
                        return;
                    }
                    return;
                }
                */
                return;
            }
            case 5: {
                // Kind 5 applied bias-word score adjustments; no caller in this tree builds it.
                return;
            }
            case 6: {
                // Kind 6 rebuilt a bias-word matcher's word and phrase sets; no caller in this tree builds it.
                return;
            }
            case 7: {
                // At 5000 or more entries the list item is disabled; below that it stays enabled.
                boolean maxed = ((List) value).size() >= 5000;
                ((BiasWordListFragment) this.target).hasChanges = maxed;
                ((BiasWordListFragment) this.target).wordListItem.setEnabled(!maxed);
                return;
            }
            case 8: {
                // Kind 8 set a search controller's type-back panel visibility; no caller in this tree builds it.
                return;
            }
            case 9: {
                // Kind 9 showed a search controller's type-back panel by state; no caller in this tree builds it.
                return;
            }
            case 10:
                if (value == SensorAvailability.UNAVAILABLE_AND_HAS_SENSOR) {
                    ((DialogFragment) this.target).dismiss();
                    return;
                }
                return;
            case 11: {
                // Kind 11 refilled a transcript adapter's items; no caller in this tree builds it.
                return;
            }
            case 12:
                if (((List) value).isEmpty()) {
                    ((SearchActivity) this.target).emptyView.setVisibility(8);
                    return;
                }
                return;
            case 13: {
                // Kind 13 refilled transcript search results; no caller in this tree builds it.
                return;
            }
            case 14: {
                // Kind 14 refilled adjusted transcript sessions; no caller in this tree builds it.
                return;
            }
            case 15: {
                // Kind 15 refilled a transcript index's search hits; no caller in this tree builds it.
                return;
            }
            case 16: {
                // Kind 16 refilled a settings adapter's items; no caller in this tree builds it.
                return;
            }
            case 17: {
                // Kind 17 showed the saved-transcript count in ScribeSettingsFragment; no caller in this tree builds it.
                return;
            }
            case 18: {
                // Kind 18 showed the second transcript count in ScribeSettingsFragment; no caller in this tree builds it.
                return;
            }
            case 19: {
                boolean internetConnected = ((Boolean) value).booleanValue();
                // Nothing is built while offline or when b() returns null.
                if (internetConnected && ((Fragment) this.target).getActivity() != null) {
                    Map mLanguages = new HashMap();
                    ImmutableSet mLocalLanguageCodes = (ImmutableSet) ((TtsLanguageListFragment) this.target).languages.stream().map(new DispatchFunction(mLanguages, 8)).collect(ImmutableSet.toImmutableSet());
                    // A linked set drops duplicate locales from several voices but keeps the
                    // first-seen order until the sort.
                    Set<Locale> locales = new LinkedHashSet<>();
                    for (Voice voice : (Set<Voice>) ((TtsLanguageListFragment) this.target).languageAdapter.getVoices()) {
                        // Only voices whose name contains "local" and whose language tag is in the
                        // mapped codes are listed.
                        if (voice.getName().contains("local") && mLocalLanguageCodes.contains(voice.getLocale().toLanguageTag())) {
                            locales.add(Locale.forLanguageTag(((LanguageInfo) mLanguages.get(voice.getLocale().toLanguageTag())).language));
                        }
                    }
                    List<Locale> localeList = new ArrayList<>(locales);
                    Collections.sort(localeList, Comparator.comparing(new SwitchFunction(15), new NameKeyFunction(12)));
                    for (Locale locale : localeList) {
                        Preference language = ((TtsLanguageListFragment) this.target).createLanguagePreference(LanguageNames.getDisplayName(locale.toLanguageTag()), locale.toLanguageTag());
                        ((TtsLanguageListFragment) this.target).languageCategory.addPreference(language);
                    }
                    List<LanguageInfo> otherLanguages = (List<LanguageInfo>) ((TtsLanguageListFragment) this.target).languages;
                    // Every entry in languages is also added to the other category, including
                    // those already listed as local.
                    for (LanguageInfo languageInfo : otherLanguages) {
                        Preference ttsLanguagePref = ((TtsLanguageListFragment) this.target).createLanguagePreference(languageInfo.displayName, languageInfo.language);
                        ((TtsLanguageListFragment) this.target).otherCategory.addPreference(ttsLanguagePref);
                    }
                    return;
                }
                return;
            }
            default:
                if (((Boolean) value).booleanValue() && ((Fragment) this.target).getActivity() != null) {
                    ((TtsSettingsFragment) this.target).needsRefresh = true;
                    ((TtsSettingsFragment) this.target).refreshPreferences();
                    LanguageInfo language = ((TtsSettingsFragment) this.target).repository.getLanguage(1);
                    // Counts the selected languages that have no local voice yet.
                    int installCount = !((TtsSettingsFragment) this.target).preferenceAdapter.hasLocalVoice(Locale.forLanguageTag(language.language)) ? 1 : 0;
                    LanguageInfo s2 = ((TtsSettingsFragment) this.target).repository.getLanguage(2);
                    // The second language is checked only when it differs from the primary one, so
                    // the same language is never counted twice.
                    if (!((TtsSettingsFragment) this.target).repository.getPrimaryLanguage().language.equals(s2.language)) {
                        Locale s2Locale = Locale.forLanguageTag(s2.language);
                        if (!((TtsSettingsFragment) this.target).preferenceAdapter.hasLocalVoice(s2Locale)) {
                            installCount++;
                        }
                    }
                    Preference p = (BannerMessagePreference) ((PreferenceFragmentCompat) this.target).findPreference(((Fragment) this.target).getString(2131952753));
                    // The banner shows only when at least one language lacks a local voice.
                    p.setVisible(installCount > 0);
                    // The quantity string picks its plural form from installCount.
                    p.setSummary(((Fragment) this.target).getContext().getString(2131953187, new Object[] { ((Fragment) this.target).getContext().getResources().getQuantityString(2131820551, installCount, new Object[] { Integer.valueOf(installCount) }) }));
                    return;
                }
                return;
        }
    }
}
