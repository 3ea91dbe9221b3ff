/*
 * Implements many small LiveData observers in one class. The constructor's switching_field picks a
 * branch of onChanged, and target is the object that branch updates. Each value from 0 to 19 has
 * its own case, and any other value falls to the default, which rebuilds the search banner's match
 * list. Every branch casts target and the observed value to the types it expects, so pairing a
 * selector with the wrong owner or LiveData fails with a ClassCastException on the first update.
 * RecognitionBarController builds selectors 0 and 2 for its stateObserver and voiceObserver.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.search.SearchActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public final class ObserverDispatch implements Observer {
    /**
     * Fixed at construction and selects the onChanged branch, so one instance always serves one
     * kind of update.
     */
    private final int switching_field;
    /**
     * The object the chosen branch updates; its runtime type must match what that branch casts it
     * to.
     */
    public final Object target;

    public ObserverDispatch(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (switching_field) {
            case 0: {
                RecognitionBarController barController = (RecognitionBarController) target;
                ConnectionState state = (ConnectionState) obj;
                MaterialButton clearButton = (MaterialButton) barController.activity.findViewById(R.id.recognition_action_clear_button);
                int ordinal = state.ordinal();
                // Ordinals 0 and 1 show the clear button only when FlagsWrapper.isDefaultOn() is
                // true, and ordinals 2 and 3 hide it. Any later ordinal leaves it untouched
                // through the break.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        break;
                    }
                    clearButton.setVisibility(View.GONE);
                    return;
                }
                clearButton.setVisibility(true != FlagsWrapper.isDefaultOn() ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                // True resets the offline recognizer and hides the long info banner; false shows
                // that banner instead.
                if (((Boolean) obj).booleanValue()) {
                    MainActivity activity = (MainActivity) target;
                    OfflineSettingsManager offlineSettingsManager = activity.offlineSettingsManager;
                    ((GoogleLogger.Api) ((GoogleLogger.Api) OfflineSettingsManager.logger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/offline/OfflineSettingsManager",
                            "resetLanguagePackRequesterAndLanguagePackInfo", 510, "OfflineSettingsManager.java"))
                            .log("reset speech recognizer and language pack information.");
                    RecognizerHolder recognizerHolder = offlineSettingsManager.recognizerHolder;
                    // The new recognizer is created before the old one is released, and the holder
                    // is swapped after the release, so once this branch returns the holder has
                    // only the fresh recognizer.
                    BaseLanguagePackRequester createRecognizer = offlineSettingsManager.createRecognizer();
                    Object speechRecognizer = recognizerHolder.recognizer;
                    if (speechRecognizer != null) {
                        ((BaseLanguagePackRequester) speechRecognizer).release();
                    }
                    recognizerHolder.recognizer = createRecognizer;
                    // Listeners are notified after the swap, so any of them reading the holder
                    // sees the replacement.
                    offlineSettingsManager.notifyRecognizerReset();
                    activity.bannerManager.hideBanner(BannerController.BANNER_LONG_INFO);
                    return;
                }
                ((MainActivity) target).bannerManager.showBanner(BannerController.BANNER_LONG_INFO);
                return;
            }
            case 2: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Object controllerObject = target;

                RecognitionBarController barController = (RecognitionBarController) controllerObject;
                // recognizing is recorded first because RecognitionBarController.isExpanded falls
                // back to it when no speechState is set.
                barController.recognizing = booleanValue2;
                // When recognition starts, the bar is hidden and reset. When it stops, the bar
                // comes back only if type-back is not listening and no item update holds busy.
                if (booleanValue2) {
                    barController.setBarVisibility(View.GONE);
                    barController.resetBottomBar();
                    return;
                } else if (barController.isListening() || barController.busy) {
                    return;
                } else {
                    barController.setBarVisibility(View.VISIBLE);
                    // collapseBarIfIdle checks busy, listening and expanded again before
                    // expanding, and the posted task runs later on the UI thread.
                    barController.collapseBarIfIdle();

                    barController.bottomAppBar.post(new DispatchTask(controllerObject, 0));
                    return;
                }
            }
            case 3: {
                SpeechSheet speechSheet = ((RecognitionBarController) target).sheetListener;
                // A null sheet listener drops the toggle value.
                if (speechSheet != null) {
                    speechSheet.setToggled((Boolean) obj);
                    return;
                }
                return;
            }
            case 4:
                // Only an empty list slides the banner out; a non-empty one leaves it as it is.
                if (((List) obj).isEmpty()) {
                    ((SlideOutBanner) target).slideOut();
                    return;
                }
                return;
            case 5:
                // attemptLimit is 2 while the value is true, and only that case also logs the dual
                // screen state; false sets it to 3.
                if (((Boolean) obj).booleanValue()) {
                    AsrEventLogger asrEventLogger = (AsrEventLogger) target;
                    asrEventLogger.attemptLimit = 2;
                    asrEventLogger.logDualScreenState(2);
                    return;
                }
                ((AsrEventLogger) target).attemptLimit = 3;
                return;
            case 6: {
                // The enum constant's name is what gets logged as the foldable_state value, e.g.
                // UNAVAILABLE_AND_HAS_SENSOR.
                String name = ((SensorAvailability) obj).name();
                ((AsrEventLogger) target).logStringEvent("foldable_state", name);
                return;
            }
            case 7:
                ((AudioTranscriptionController) target).pendingCount.set(((Integer) obj).intValue());
                return;
            case 8: {
                TranscriptSnapshot update = (TranscriptSnapshot) obj;
                TranscriptViewModel viewModel = (TranscriptViewModel) target;
                // Acts only on the first snapshot after usesInterimMarker is set. Clearing the
                // flag makes later snapshots no-ops until something sets it again.
                if (!viewModel.usesInterimMarker) {
                    return;
                }
                viewModel.usesInterimMarker = false;
                TranscriptBuilder transcriptBuilder = viewModel.transcriptBuilder;
                transcriptBuilder.append(update.transcript);
                viewModel.updateTranscript(transcriptBuilder.build(), PromptState.NONE, TranscriptUpdateType.TRANSCRIPT_UPDATED);
                // lastLength is taken after the append, so it covers the saved text.
                viewModel.lastLength = transcriptBuilder.build().length();
                viewModel.lastUpdateTime = -1L;
                Object items = update.segments;
                // With no segments the committed list keeps its previous items; otherwise it is
                // cleared and replaced by the new segments.
                if (!((List) items).isEmpty()) {
                    int liveTextColor = viewModel.context.getColor(R.color.live_text);
                    List finalItems = viewModel.committedItems;
                    finalItems.clear();
                    // Tint each new item with the live text color before showing it.
                    for (Iterator iterator = ((List) items).iterator(); iterator.hasNext();) {
                        TranscriptItem item = (TranscriptItem) iterator.next();
                        CharSequence text = item.text;
                        SpannableString spannable = new SpannableString(text);
                        // The span runs from 0 to the text's length, so it covers the whole item;
                        // an empty item gets a zero-length span.
                        spannable.setSpan(new ForegroundColorSpan(liveTextColor), 0, text.length(), 33);
                        item.setText(spannable);
                        item.config = viewModel.itemConfig;
                    }
                    finalItems.addAll((Collection) items);
                    ScrollTextFlowLayout layout = viewModel.textFlowLayout;
                    // Without an attached layout the items are still committed to the list, but
                    // nothing is redrawn and the level is not updated.
                    if (layout != null) {
                        layout.setItems(finalItems);
                        viewModel.textFlowLayout.controller.level = update.itemCount;
                        return;
                    }
                }
                return;
            }
            case 9:
                // Sharing runs only when the observed list is empty.
                if (((List) obj).isEmpty()) {
                    ((TranscriptShareController) target).shareTranscript();
                    return;
                }
                return;
            case 10: {
                boolean ready = ((Boolean) obj).booleanValue();
                TtsController controller = (TtsController) target;
                controller.initialized = ready;
                // A locale requested before the engine was ready is applied once it reports true.
                // requestedLocale is cleared before the call, so a later true does not apply the
                // same request again.
                if (ready) {
                    Locale requestedLocale = controller.requestedLocale;
                    if (requestedLocale != null) {
                        int i = controller.requestedVoiceId;
                        controller.requestedLocale = null;
                        controller.setActiveLanguage(requestedLocale, i);
                        return;
                    }
                }
                return;
            }
            case 11: {
                List results = (List) obj;
                // An empty result list queues no scores and leaves the stored rates alone.
                if (results.isEmpty()) {
                    return;
                }
                BiasWordMatcher biasWordMatcher = (BiasWordMatcher) target;
                // Each score starts at -1 when its word set is empty and at 0 otherwise. Results
                // with index 1 then set the bias score and index 2 the custom score, the last one
                // of each winning. For example, a non-empty bias set, an empty custom set and
                // results (1, 0.4), (1, 0.7) give (0.7, -1).
                float biasWordScore = biasWordMatcher.biasWords.isEmpty() ? -1.0f : 0.0f;
                float customWordScore = biasWordMatcher.customWords.isEmpty() ? -1.0f : 0.0f;
                for (ScoredIndex event : (List<ScoredIndex>) results) {
                    int bucketFlags = event.index;
                    if (bucketFlags == 1) {
                        biasWordScore = event.score;
                    } else if (bucketFlags == 2) {
                        customWordScore = event.score;
                    }
                }
                biasWordMatcher.eventLogger.enqueueAction(new FloatPairAction(biasWordScore, customWordScore));
                // After the scores are queued, the dao task goes to the repository's thread pool,
                // off the calling thread.
                TranscriptRepository repository = TranscriptRepository.getInstance3();
                Object store = repository.store;
                Object threadPoolExecutor = repository.executor;
                // The logged rates are cleared: task 18 deletes the bias word log.
                EventGenerator dao = ((TranscriptRoomDatabase) store).eventDao();
                DispatchTask dispatchTask = new DispatchTask(dao, 18);
                ((ScheduledThreadPoolExecutor) threadPoolExecutor).submit(dispatchTask);
                return;
            }
            case 12: {
                BiasWordMatcher biasWordMatcher = (BiasWordMatcher) target;

                Set biasWordsSet = biasWordMatcher.biasWords;
                List readResult = (List) obj;
                // Both sets are cleared and rebuilt from the read result, so words gone from
                // storage drop out.
                biasWordsSet.clear();
                Set customWords = biasWordMatcher.customWords;
                customWords.clear();
                for (BiasWord word : (List<BiasWord>) readResult) {
                    // Each word is stored in its normalized keyword form along with its type.
                    BiasWordEntry newBiasWord = new BiasWordEntry(PreferenceUtils.normalizeKeyword(word.text), word.biasWordType);

                    int type = word.biasWordType;
                    // Type 1 words go to biasWords and type 2 words to customWords; any other type
                    // is skipped.
                    if (type == 1) {
                        biasWordsSet.add(newBiasWord);
                    } else if (type == 2) {
                        customWords.add(newBiasWord);
                    }
                }
                biasWordMatcher.handler.sendEmptyMessage(1);
                AsrEventLogger eventLogger = biasWordMatcher.eventLogger;
                // The logged pair is the two set sizes after the rebuild.
                eventLogger.enqueueAction(new IntPairAction(biasWordsSet.size(), customWords.size(), 0));
                LifecycleOwner lc = biasWordMatcher.owner;
                // The log-count observer is attached only when an owner is set. LiveData ignores a
                // repeat observe of the same observer with the same owner, so repeated reads do
                // not stack observers.
                if (lc != null) {
                    biasWordMatcher.logViewModel.biasWordLogCount.observe(lc, biasWordMatcher.wordsObserver);
                    return;
                }
                return;
            }
            case 13: {
                // A list of 5000 or more words sets allSelected and disables the preference; 4999
                // words keep it enabled.
                int limitReached = ((List) obj).size() >= 5000 ? 1 : 0;
                BiasWordsFragment fragment = (BiasWordsFragment) target;
                fragment.allSelected = limitReached != 0;
                fragment.biasWordPreference.setEnabled(limitReached == 0);
                return;
            }
            case 14: {
                boolean selected = (Boolean) obj;
                BiasWordPreference preference = (BiasWordPreference) target;
                // Selecting adds the word through the updater, while deselecting removes it from
                // pendingWords directly.
                if (selected) {
                    preference.biasWordUpdater.addSelectedWord(preference.biasWord);
                } else {
                    preference.biasWordUpdater.pendingWords.remove(preference.biasWord);
                }
                // In updater mode 2, every toggle in either direction also calls onWordsCleared.
                if (preference.biasWordUpdater.mode == 2) {
                    preference.listener.onWordsCleared();
                    return;
                }
                return;
            }
            case 15:
                // Only UNAVAILABLE_AND_HAS_SENSOR dismisses the dialog; any other state keeps it
                // open.
                if ((SensorAvailability) obj == SensorAvailability.UNAVAILABLE_AND_HAS_SENSOR) {
                    ((androidx.fragment.app.DialogFragment) target).dismiss();
                    return;
                }
                return;
            case 16: {
                Object recyclerAdapter = target;

                List results = (List) obj;

                // The adapter's own list is refilled in place, and the whole data set is redrawn
                // because any position may have changed.
                List targetList = ((SearchResultAdapter) recyclerAdapter).results;
                targetList.clear();
                targetList.addAll(results);
                ((RecyclerView.Adapter) recyclerAdapter).notifyDataSetChanged();
                return;
            }
            case 17:
                // An empty list hides emptyView; a non-empty list leaves its visibility unchanged.
                if (((List) obj).isEmpty()) {
                    ((SearchActivity) target).emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 18: {
                SearchActivity searchActivity = (SearchActivity) target;
                Map resultsMap = searchActivity.observers;
                List labels = (List) obj;
                resultsMap.clear();
                int n = 0;
                // The items of a result are the query's matches in its text, as the search banner
                // lists them, so the count is the banner's position of the result's first match.
                String query = (String) searchActivity.resultsAdapter.query.or("");

                // Maps each result index to the running count of items before it, walking from the end.
                for (int i = labels.size() - 1; i >= 0; i--) {
                    Transcript result = (Transcript) labels.get(i);
                    // For example, results whose match counts are 2, 0 and 1 are walked from index
                    // 2 and map 2 to 0, 1 to 1 and 0 to 1.
                    resultsMap.put(i, n);
                    n += TextNormalizer.findMatches(result.transcript, query).size();
                }
                ((GoogleLogger.Api) ((GoogleLogger.Api) SearchActivity.logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchActivity",
                        "<init>", 84, "SearchActivity.java")).log("Search results updated.");
                searchActivity.resultsAdapter.notifyDataSetChanged();
                // The list can take focus only when there are results to move through.
                searchActivity.resultsList.setFocusable(!labels.isEmpty());
                return;
            }
            case 19: {
                SearchBannerController controller = (SearchBannerController) target;

                Map resultsById = controller.resultsById;
                List groups = (List) obj;
                // Both maps are rebuilt from scratch, so transcripts no longer in any group drop
                // out.
                resultsById.clear();
                Map resultPositions = controller.resultPositions;
                resultPositions.clear();
                for (int i = 0; i < groups.size(); i++) {
                    // Each group's target list holds its transcripts, and the group index becomes
                    // each member's entry in resultsById.
                    Iterator iter = ((List) ((LottieHelper) groups.get(i)).target).iterator();
                    int pos = 0;
                    while (iter.hasNext()) {
                        Transcript transcript = (Transcript) iter.next();
                        resultsById.put(transcript.uuid, i);
                        resultPositions.put(transcript.uuid, pos);
                        // resultPositions holds each transcript's start offset within its group's
                        // joined text. For example, lengths 5 and 3 give offsets 0 and 5. A uuid
                        // found in two groups keeps the later group's values.
                        pos += transcript.transcript.length();
                    }
                }
                controller.refreshResults();
                return;
            }
            default: {
                SearchBannerController controller2 = (SearchBannerController) target;

                ArrayList labels2 = controller2.results;
                List labelLists = (List) obj;
                // The banner's list is rebuilt on each update. Results are walked from the last,
                // so the last result's matches come first, each as one SubtitleItem carrying the
                // pair's two values.
                labels2.clear();
                // The items of a result are the query's matches in its text.
                String query = (String) controller2.query.or("");
                int j = labelLists.size() - 1;
                while (j >= 0) {
                    Transcript labelList = (Transcript) labelLists.get(j);
                    for (IntPair pred : TextNormalizer.findMatches(labelList.transcript, query)) {
                        labels2.add(new SubtitleItem(labelList.uuid, pred.first, pred.second));
                    }
                    j--;
                }
                controller2.refreshResults();
                return;
            }
        }
    }
}
