/*
 * One Observer class serves many unrelated screens: the kind fixed at construction selects a
 * branch in onChanged, which casts the stored target and the incoming value to the types that
 * branch expects and then updates that target. Target and value must match the kind, or the casts
 * throw ClassCastException. Kinds 1 and 4 do nothing, and any kind outside 0 to 19 falls to the
 * default branch, which refreshes TTS settings. The search, bias-word and adapter branches clear
 * the target's collections before refilling them, so each change replaces that state instead of
 * merging into it.
 */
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

public final class ValueChangeObserver implements Observer {
    public final Object target;
    /**
     * Selects the branch in onChanged; its value decides what types target and each incoming value
     * must have.
     */
    private final int kind;

    public ValueChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                // The session tag takes the enum constant's name, so the logged value follows the
                // SensorState constant names.
                String stateName = ((SensorState) value).name();
                ((AsrEventLogger) this.target).putSessionTag("foldable_state", stateName);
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
                boolean isLargeDevice = ((Boolean) value).booleanValue();
                // Only large devices push layout 2 through setScreenLayout; the small-device value
                // 3 is stored in the field but not passed to the setter.
                if (isLargeDevice) {
                    ((AsrEventLogger) this.target).screenLayout = 2;
                    ((AsrEventLogger) this.target).setScreenLayout(2);
                    return;
                } else {
                    ((AsrEventLogger) this.target).screenLayout = 3;
                    return;
                }
            }
            case 3: {
                // The source is only cast; handleButtonState runs for every value.
                TriggerSource source = (TriggerSource) value;
                ((ScribeAccessibilityService) this.target).handleButtonState();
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
                List adjustedWords = (List) value;
                // An empty list returns early, so neither the action nor the dispatch task is
                // queued.
                if (adjustedWords.isEmpty()) {
                    return;
                }
                BiasWordMatcher m = (BiasWordMatcher) this.target;
                // Defaults are 0 when the matching set has entries and -1 when it is empty; a
                // ScoredIndex with index 1 or 2 overrides them and other indexes are ignored.
                // Example: biasWords non-empty, customWords empty, and one entry with index 2 and
                // score 0.7 give the pair (0.0, 0.7).
                float wordAdjustment = true != m.biasWords.isEmpty() ? 0.0f : -1.0f;
                float phraseAdjustment = true != m.customWords.isEmpty() ? 0.0f : -1.0f;
                Iterator iterator = adjustedWords.iterator();
                // If an index appears more than once, the last entry's score wins.
                while (iterator.hasNext()) {
                    ScoredIndex word = (ScoredIndex) iterator.next();
                    int index = word.index;
                    if (index == 1) {
                        wordAdjustment = word.score;
                    } else if (index == 2) {
                        phraseAdjustment = word.score;
                    }
                }
                m.eventLogger.enqueueAction(new FloatPairAction(wordAdjustment, phraseAdjustment));
                // After the pair is enqueued, a DispatchTask with code 18 over the event DAO is
                // submitted to the repository's executor, so it runs on a pool thread rather than
                // the caller's.
                TranscriptRepository locator = TranscriptRepository.getInstance3();
                EventGenerator dao = ((TranscriptRoomDatabase) locator.store).eventDao();
                ((ScheduledThreadPoolExecutor) locator.executor).submit(new DispatchTask(dao, 18));
                return;
            }
            case 6: {
                BiasWordMatcher categories = (BiasWordMatcher) this.target;
                // Both sets are cleared first, so they reflect only this list.
                categories.biasWords.clear();
                categories.customWords.clear();
                Iterator iterator = ((List) value).iterator();
                while (iterator.hasNext()) {
                    BiasWord word = (BiasWord) iterator.next();
                    // Text is lower-cased in ASCII before it is stored; type 1 words go to
                    // biasWords, type 2 to customWords, and any other type is dropped.
                    BiasPhrase newPhrase = new BiasPhrase(ScribeUtils2.toLowerAscii(word.text), word.biasWordType);
                    int biasWordType = word.biasWordType;
                    if (biasWordType == 1) {
                        categories.biasWords.add(newPhrase);
                    } else if (biasWordType == 2) {
                        categories.customWords.add(newPhrase);
                    }
                }
                // The sizes are read after the refill, so the logged action carries the new counts
                // of both sets and 0 as its third value.
                categories.handler.sendEmptyMessage(1);
                AsrEventLogger settings = categories.eventLogger;
                Set wordsSet = categories.biasWords;
                Set phraseSet = categories.customWords;
                settings.enqueueAction(new IntPairAction(wordsSet.size(), phraseSet.size(), 0));
                LifecycleOwner lifecycleOwner = categories.owner;
                // Without a lifecycle owner the log-count observer is not attached.
                if (lifecycleOwner != null) {
                    categories.logViewModel.biasWordLogCount.observe(lifecycleOwner, categories.wordsObserver);
                    return;
                }
                return;
            }
            case 7: {
                // The limit is inclusive: 4999 words keep the item enabled, while 5000 or more
                // disable it and set hasChanges.
                boolean maxed = ((List) value).size() >= 5000;
                ((BiasWordListFragment) this.target).hasChanges = maxed;
                ((BiasWordListFragment) this.target).wordListItem.setEnabled(!maxed);
                return;
            }
            case 8: {
                // Kinds 8 and 9 drive the type-back panel of the second screen's view (its options
                // row and caption); nothing builds them.
                boolean isVisible = ((Boolean) value).booleanValue();
                ((DualDisplayController) this.target).visible = isVisible;
                if (((DualDisplayController) this.target).view.display != null) {
                    ((DualDisplayController) this.target).view.display.setOptionsVisible(false);
                }
                return;
            }
            case 9: {
                TypeBackVisibilityState visibilityState = (TypeBackVisibilityState) value;
                ((DualDisplayController) this.target).visibilityState = visibilityState;
                // Without a display view, or while visible is false, the state is only stored and
                // nothing on screen changes.
                if (((DualDisplayController) this.target).view.display != null && ((DualDisplayController) this.target).visible) {
                    // By ordinal: 0 and 2 hide the options row, 1 shows it with an empty caption,
                    // 3 shows it with defaultText; any other ordinal changes nothing.
                    switch (visibilityState.ordinal()) {
                        case 0:
                        case 2:
                            ((DualDisplayController) this.target).view.display.setOptionsVisible(false);
                            return;
                        case 1:
                            ((DualDisplayController) this.target).view.display.setCaption("");
                            ((DualDisplayController) this.target).view.display.setOptionsVisible(true);
                            return;
                        case 3:
                            ((DualDisplayController) this.target).view.display.setCaption(((DualDisplayController) this.target).defaultText);
                            ((DualDisplayController) this.target).view.display.setOptionsVisible(true);
                            break;
                    }
                    return;
                }
                return;
            }
            case 10:
                // Compared by identity with the enum constant; every other availability value
                // leaves the dialog open.
                if (value == SensorAvailability.UNAVAILABLE_AND_HAS_SENSOR) {
                    ((DialogFragment) this.target).dismiss();
                    return;
                }
                return;
            case 11: {
                // The adapter's list is replaced in full, then every row is rebound.
                List transcripts = (List) value;
                ((SearchResultAdapter) this.target).results.clear();
                ((SearchResultAdapter) this.target).results.addAll(transcripts);
                ((SearchResultAdapter) this.target).notifyDataSetChanged();
                return;
            }
            case 12:
                // Acts only on an empty list, setting emptyView to GONE; a non-empty list leaves
                // it unchanged.
                if (((List) value).isEmpty()) {
                    ((SearchActivity) this.target).emptyView.setVisibility(8);
                    return;
                }
                return;
            case 13: {
                int matchOffset = 0;
                List mutableSearchResults = (List) value;
                ((SearchActivity) this.target).observers.clear();
                // Walks results from last to first, so each index maps to the number of query
                // matches in the results after it. Example: match counts 2, 0, 3 for indexes 0, 1,
                // 2 give 2→0, 1→3, 0→3.
                int i = mutableSearchResults.size();
                while (true) {
                    i = i + -1;
                    if (i < 0) {
                        break;
                    }
                    Transcript session = (Transcript) mutableSearchResults.get(i);
                    ((SearchActivity) this.target).observers.put(i, matchOffset);
                    // An absent query is matched as the empty string.
                    matchOffset += TextNormalizer.findMatches(session.transcript, (String) ((SearchActivity) this.target).resultsAdapter.query.or("")).size();
                }
                ((GoogleLogger.Api) ((GoogleLogger.Api) SearchActivity.logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchActivity",
                        "<init>", 88, "SearchActivity.java")).log("Search results updated.");
                ((SearchActivity) this.target).resultsAdapter.notifyDataSetChanged();
                ((SearchActivity) this.target).resultsList.setFocusable(!mutableSearchResults.isEmpty());
                return;
            }
            case 14: {
                int index = 0;
                List adjustedSessions = (List) value;
                ((SearchBannerController) this.target).resultsById.clear();
                ((SearchBannerController) this.target).resultPositions.clear();
                // Each element's target holds a list of transcripts; each uuid maps to its group
                // index and to the character offset where it starts within that group. Example:
                // transcripts of length 10 and 4 in group 1 map to (1, 0) and (1, 10).
                while (index < adjustedSessions.size()) {
                    int count = 0;
                    Iterator iterator = ((List) ((LottieHelper) adjustedSessions.get(index)).target).iterator();
                    while (iterator.hasNext()) {
                        Transcript item = (Transcript) iterator.next();
                        ((SearchBannerController) this.target).resultsById.put(item.uuid, index);
                        ((SearchBannerController) this.target).resultPositions.put(item.uuid, count);
                        count += item.transcript.length();
                    }
                    index++;
                }
                ((SearchBannerController) this.target).refreshResults();
                return;
            }
            case 15: {
                List result = (List) value;
                ((SearchBannerController) this.target).results.clear();
                // Results are scanned from last to first, so SubtitleItems for the last transcript
                // come first, each holding one match's start and end within that transcript's
                // text.
                int i = result.size();
                while (true) {
                    i = i + -1;
                    if (i < 0) {
                        break;
                    }
                    Transcript transcript = (Transcript) result.get(i);
                    Iterator iterator2 = TextNormalizer.findMatches(transcript.transcript, (String) ((SearchBannerController) this.target).query.or("")).iterator();
                    while (iterator2.hasNext()) {
                        IntPair segment = (IntPair) iterator2.next();
                        int start = segment.first;
                        int end = segment.second;
                        ((SearchBannerController) this.target).results.add(new SubtitleItem(transcript.uuid, start, end));
                    }
                }
                ((SearchBannerController) this.target).refreshResults();
                return;
            }
            case 16: {
                List newItems = (List) value;
                ((TranscriptResultAdapter) this.target).items.clear();
                ((TranscriptResultAdapter) this.target).items.addAll(newItems);
                ((TranscriptResultAdapter) this.target).notifyDataSetChanged();
                return;
            }
            case 17: {
                // Only the list size is used; getQuantityOrString turns it into the preference
                // summary.
                int transcriptCount = ((List) value).size();
                ((ScribeSettingsFragment2) this.target).findPreference(((ScribeSettingsFragment2) this.target).getString(2131952597)).setSummary(((ScribeSettingsFragment2) this.target).getQuantityOrString(transcriptCount, 2131951675, 2131820545));
                return;
            }
            case 18: {
                // Same as kind 17, for a second preference with its own strings.
                int transcriptCount = ((List) value).size();
                ((ScribeSettingsFragment2) this.target).findPreference(((ScribeSettingsFragment2) this.target).getString(2131952596)).setSummary(((ScribeSettingsFragment2) this.target).getQuantityOrString(transcriptCount, 2131951672, 2131820544));
                return;
            }
            case 19: {
                boolean internetConnected = ((Boolean) value).booleanValue();
                // Nothing happens offline or while the fragment is detached, since getActivity is
                // then null.
                if (internetConnected && ((Fragment) this.target).getActivity() != null) {
                    Map mLanguages = new HashMap();
                    // mLanguages is handed to the mapping function and later read by voice
                    // language tag to find each local voice's LanguageInfo; the mapped values form
                    // the set that voice tags are checked against.
                    ImmutableSet mLocalLanguageCodes = (ImmutableSet) ((TtsLanguageListFragment) this.target).languages.stream().map(new DispatchFunction(mLanguages, 8)).collect(ImmutableSet.toImmutableSet());
                    // A LinkedHashSet keeps one Locale per language even when several local voices
                    // share it.
                    Set<Locale> locales = new LinkedHashSet<>();
                    for (Voice voice : (Set<Voice>) ((TtsLanguageListFragment) this.target).languageAdapter.getVoices()) {
                        // A voice counts only when its name contains "local" and its language tag
                        // is in that set.
                        if (voice.getName().contains("local") && mLocalLanguageCodes.contains(voice.getLocale().toLanguageTag())) {
                            locales.add(Locale.forLanguageTag(((LanguageInfo) mLanguages.get(voice.getLocale().toLanguageTag())).language));
                        }
                    }
                    List<Locale> localeList = new ArrayList<>(locales);
                    // Sorted by the key from the first function, with keys compared by the second.
                    Collections.sort(localeList, Comparator.comparing(new SwitchFunction(15), new NameKeyFunction(12)));
                    for (Locale locale : localeList) {
                        Preference language = ((TtsLanguageListFragment) this.target).createLanguagePreference(LanguageNames.getDisplayName(locale.toLanguageTag()), locale.toLanguageTag());
                        ((TtsLanguageListFragment) this.target).languageCategory.addPreference(language);
                    }
                    // Every entry of languages is added to otherCategory.
                    List<LanguageInfo> otherLanguages = (List<LanguageInfo>) ((TtsLanguageListFragment) this.target).languages;
                    for (LanguageInfo languageInfo : otherLanguages) {
                        Preference ttsLanguagePref = ((TtsLanguageListFragment) this.target).createLanguagePreference(languageInfo.displayName, languageInfo.language);
                        ((TtsLanguageListFragment) this.target).otherCategory.addPreference(ttsLanguagePref);
                    }
                    return;
                }
                return;
            }
            default:
                // Acts only on true while attached: it forces a refresh, then counts the languages
                // that need a voice installed.
                if (((Boolean) value).booleanValue() && ((Fragment) this.target).getActivity() != null) {
                    ((TtsSettingsFragment) this.target).needsRefresh = true;
                    ((TtsSettingsFragment) this.target).refreshPreferences();
                    LanguageInfo language = ((TtsSettingsFragment) this.target).repository.getLanguage(1);
                    // Counts the selected languages that have no local voice yet.
                    int installCount = !((TtsSettingsFragment) this.target).preferenceAdapter.hasLocalVoice(Locale.forLanguageTag(language.language)) ? 1 : 0;
                    LanguageInfo s2 = ((TtsSettingsFragment) this.target).repository.getLanguage(2);
                    // The second language is checked only when its tag differs from the primary
                    // language's tag. Example: if language 1 lacks a local voice, and language 2
                    // differs from the primary and lacks one too, installCount is 2.
                    if (!((TtsSettingsFragment) this.target).repository.getPrimaryLanguage().language.equals(s2.language)) {
                        Locale s2Locale = Locale.forLanguageTag(s2.language);
                        if (!((TtsSettingsFragment) this.target).preferenceAdapter.hasLocalVoice(s2Locale)) {
                            installCount++;
                        }
                    }
                    Preference p = (BannerMessagePreference) ((PreferenceFragmentCompat) this.target).findPreference(((Fragment) this.target).getString(2131952753));
                    // The banner shows only when at least one install is needed, and its summary
                    // embeds the count through a plural string.
                    p.setVisible(installCount > 0);
                    p.setSummary(((Fragment) this.target).getContext().getString(2131953187, new Object[] { ((Fragment) this.target).getContext().getResources().getQuantityString(2131820551, installCount, new Object[] { Integer.valueOf(installCount) }) }));
                    return;
                }
                return;
        }
    }
}
