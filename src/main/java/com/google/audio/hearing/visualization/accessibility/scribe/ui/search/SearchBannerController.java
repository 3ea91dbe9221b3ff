/*
 * Connects a search banner to the search query and results held by MainViewModel, and highlights
 * matches inside a ScrollTextFlowLayout. The banner has a SearchView, a result counter and
 * next/previous buttons. onCreate(owner) must run first: it attaches SearchObserver instances to
 * the view model's query and result data. Those observers and the SearchClickListener buttons call
 * back into this controller. updateSearchResult is the central step: it prunes searchResults
 * against itemsByKey and clamps currentResultIndex. It then either shows the banner, posts a
 * highlight for each result and updates the counter, or hides the banner. Work on the text flow is
 * posted to its message queue instead of running directly.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.search;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DelayedAction;
import unnamed.HighlightRunnable;
import unnamed.MainViewModel;
import unnamed.ResultPositionRunnable;
import unnamed.SearchClickListener;
import unnamed.SearchLauncher;
import unnamed.SearchObserver;
import unnamed.SearchResult;
import unnamed.SearchResultsListener;
import unnamed.TextStyleUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.google.common.base.Optional;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.widget.SearchView;

/**
 * Controls the search banner and the highlighting of search results in the text flow.
 */
public class SearchBannerController implements DefaultLifecycleObserver, SearchView.OnQueryTextListener {

    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController");
    /**
     * Results whose key is missing from this map are dropped on each updateSearchResult; the map
     * is wrapped for synchronized access.
     */
    public final Map itemsByKey =
            Collections.synchronizedMap(new HashMap<>());
    public final Context context;
    public final ScrollTextFlowLayout textFlowView;
    public final MainViewModel viewModel;

    // Search views
    private final View bannerView;
    private final SearchView searchView;
    private final TextView resultCountView;
    private final View nextButton;
    private final View previousButton;
    // A list of search results.
    public final ArrayList<SearchResult> searchResults = new ArrayList<>();
    /**
     * Position of the selected result; it can hold an out-of-range value until getCurrentIndex or
     * updateSearchResult clamps it.
     */
    public final AtomicInteger currentResultIndex = new AtomicInteger(0);
    /**
     * Holds the current query text; hideBanner clears it, after which hasSearchResults is false
     * even if searchResults is not empty.
     */
    public Optional queryOptional = Optional.absent();
    public Optional listenerOptional = Optional.absent();
    public final Map<Object, List<Integer>> selectionMap =
            Collections.synchronizedMap(new HashMap<>());
    /**
     * Neither observer receives anything until onCreate(owner) attaches it to the view model.
     */
    private final Observer queryObserver = new SearchObserver(this, 0);
    private final Observer resultObserver = new SearchObserver(this, 2);
    // Theme color for highlighted text, for styling the search results.
    public final int themeColorPrimary;
    public final int themeColorAccent;
    public final int themeColorSurface;
    public final int themeColorOnSurface;

    public SearchBannerController(
            View parent, ScrollTextFlowLayout textFlowView, MainViewModel viewModel) {
        // Only the application context is kept; it is used to launch search results and is not
        // tied to the parent view's activity.
        this.context = parent.getContext().getApplicationContext();

        bannerView = parent.findViewById(R.id.search_banner);

        searchView = parent.findViewById(R.id.search);
        searchView.setMaxWidth(0);
        // Listen for changes.
        searchView.setOnQueryTextListener(this);

        resultCountView = parent.findViewById(R.id.result_count);
        View searchButton = parent.findViewById(R.id.search_button);
        nextButton = parent.findViewById(R.id.next_button);
        previousButton = parent.findViewById(R.id.prev_button);

        // Colors are resolved from the text flow's own context rather than the stored application
        // context, so the attributes come from the view's theme.
        this.themeColorPrimary = TextStyleUtils
                .getThemeColor(textFlowView.getContext(), 2130969681);
        this.themeColorAccent = TextStyleUtils
                .getThemeColor(textFlowView.getContext(), 2130969682);
        this.themeColorSurface = TextStyleUtils
                .getThemeColor(textFlowView.getContext(), 2130969683);
        this.themeColorOnSurface = TextStyleUtils
                .getThemeColor(textFlowView.getContext(), 2130969684);

        this.textFlowView = textFlowView;
        this.viewModel = viewModel;

        searchButton.setOnClickListener(
                new SearchClickListener(this, 2));
        nextButton.setOnClickListener(
                new SearchClickListener(this, 3));
        previousButton.setOnClickListener(
                new SearchClickListener(this, 4));
    }

    @Override
    public final boolean onQueryTextChange(String newQuery) {
        // Clearing the field hands off to openSearchResult, which does nothing when
        // hasSearchResults is false; returning false leaves the SearchView's default handling in
        // place.
        if (TextUtils.isEmpty(newQuery)) {
            openSearchResult();
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submission is not handled here; returning false lets the SearchView carry out its
        // default action.
        return false;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Both observers are bound to owner, so LiveData stops delivering to them once owner is
        // destroyed, and onDestroy needs no explicit removal.
        viewModel.searchQuery.observe(owner, queryObserver);
        viewModel.getSearchResult(null).observe(owner, resultObserver);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    /**
     * Returns the current result index, taking into account the size of the dataset so the count
     * stays in bounds.
     */
    public final int getCurrentIndex() {
        // Clamps the stored value as well as returning it: with 5 results an index of 7 becomes 4
        // and -2 becomes 0. With no results the first branch sets -1, so callers get -1 on an
        // empty list.
        if (currentResultIndex.get() >= searchResults.size()) {
            currentResultIndex.set(searchResults.size() - 1);
        } else if (currentResultIndex.get() < 0) {
            currentResultIndex.set(0);
        }
        return currentResultIndex.get();
    }

    /**
     * Hides the entire search bar.
     */
    public final void hideBanner() {
        // The text flow's DelayedAction is posted and the query cleared only while results are
        // showing; the banner is hidden in either case.
        if (hasSearchResults()) {
            textFlowView.post(new DelayedAction(textFlowView, 18));
            // Reset the query.
            queryOptional = Optional.absent();
        }
        bannerView.setVisibility(View.GONE);
    }

    /**
     * Posts the highlight action to highlight a search result in the specific positions.
     */
    public final void postHighlight(SearchResult searchResult,
            int highlightColor, int highlightEmphasisColor) {
        textFlowView.post(
                new HighlightRunnable(this, searchResult, highlightColor,
                        highlightEmphasisColor, 0));
    }

    /**
     * Shows the given result position and updates the result count and the navigation buttons.
     */
    public final void updateResultPosition(int position) {
        // Worked example: position 1 with 3 results passes 2 and 3 to the counter string, enables
        // previous, and enables next because 1 is not the last index, 2.
        textFlowView.post(new ResultPositionRunnable(this, position, 3));

        // Update the result count text based on the current search result position.
        resultCountView.setText(
                resultCountView
                        .getContext()
                        .getString(2131952689, position + 1, searchResults.size()));

        // Update the next and previous button status.
        previousButton.setEnabled(position > 0);
        // Next is disabled only at the last index, which is the size minus one.
        nextButton.setEnabled(position != searchResults.size() - 1);
    }

    /**
     * Updates the search results in the search banner.
     */
    public final void updateSearchResult() {
        // Results whose key is no longer in itemsByKey are dropped first, so the counter and
        // highlights below cover only live entries.
        Iterator<SearchResult> iterator = searchResults.iterator();
        while (iterator.hasNext()) {
            SearchResult result = iterator.next();
            if (!itemsByKey.containsKey(result.key)) {
                iterator.remove();
            }
        }
        // Keeps the index within the shortened list: with 3 results left, index 5 becomes 2. The
        // value is never raised here, so a negative index survives until getCurrentIndex.
        currentResultIndex.set(Math.min(currentResultIndex.get(), searchResults.size() - 1));
        if (hasSearchResults()) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController",
                            "updateSearchResult", 252, "SearchBannerController.java"))
                    .log("Search result updated.");
            bannerView.setVisibility(View.VISIBLE);
            // queryOptional is known to be present because hasSearchResults checked it; passing
            // false writes the text without submitting it.
            searchView.setQuery((CharSequence) queryOptional.get(), false);
            searchView.clearFocus();

            textFlowView.post(new DelayedAction(textFlowView, 18));

            // Highlight search result.
            List<SearchResult> results = searchResults;
            // Each remaining result gets its own highlight post in the primary and accent colors,
            // queued behind the DelayedAction above because posted runnables run in order.
            for (int i = 0, n = results.size(); i < n; i++) {
                postHighlight(results.get(i), themeColorPrimary, themeColorAccent);
            }
            // Goes through getCurrentIndex so the counter and buttons use the clamped position.
            updateResultPosition(getCurrentIndex());
            // Notify the listener that results are available.
            if (listenerOptional.isPresent()) {
                ((SearchResultsListener) listenerOptional.get()).onResultsAvailable();
            }
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController",
                            "updateSearchResult", 263, "SearchBannerController.java"))
                    .log("Search result is empty.");
            // hideBanner clears the query only when hasSearchResults is true, which is not the
            // case in this branch, so the existing query is kept.
            hideBanner();
            if (listenerOptional.isPresent()) {
                ((SearchResultsListener) listenerOptional.get()).onResultsEmpty();
            }
        }
    }

    /**
     * Hands the current query and result position to {@link SearchLauncher}; returns false when
     * there are no results.
     */
    public final boolean openSearchResult() {
        // The extras carry the SearchView's current text and the raw currentResultIndex, not the
        // clamped value from getCurrentIndex.
        if (!hasSearchResults()) {
            return false;
        }

        Intent intent = new Intent();
        intent.putExtra("EXTRA_QUERY_TEXT", searchView.getQuery().toString());
        intent.putExtra("EXTRA_RESULT_POSITION", currentResultIndex.get());
        SearchLauncher.launch(context, intent);
        return true;
    }

    public final boolean hasSearchResults() {
        // All three conditions must hold: a query is set, it is not empty, and at least one result
        // remains.
        return queryOptional.isPresent()
                && !TextUtils.isEmpty((CharSequence) queryOptional.get())
                && !searchResults.isEmpty();
    }
}
