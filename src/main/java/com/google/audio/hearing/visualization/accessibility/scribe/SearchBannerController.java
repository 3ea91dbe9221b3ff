/*
 * Drives the fullscreen search banner: a search view, a result counter, and next and previous
 * buttons over a scrolling text layout. In onCreate it observes the host's lifecycle and results
 * data through two BannerObserver instances. The observers, the click listeners and the posted
 * runnables are each built with a reference to this controller, whose state is held in public
 * fields. updateSearchResult prunes results to known keys, clamps the position, then either shows
 * the banner with highlights, a scroll and a count, or hides it and reports that there are no
 * results. Work posted through scrollLayout.post runs later on that view's UI thread rather than
 * inline.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.common.base.Optional;
import unnamed.BannerClickListener;
import unnamed.BannerObserver;
import unnamed.HighlightRunnable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import unnamed.PositionRunnable;
import androidx.appcompat.widget.SearchView;
import unnamed.ScribeUtils;
import unnamed.ScrollRunnable;
import unnamed.SearchHost;
import unnamed.SearchResult;
import unnamed.SearchResultCallback;
import unnamed.ThemeUtils;
import androidx.lifecycle.Observer;

/** Control the search banner showing in the fullscreen. */
public class SearchBannerController implements DefaultLifecycleObserver, SearchView.OnQueryTextListener {

  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
      "com/google/audio/hearing/visualization/accessibility/scribe/SearchBannerController");

  public final Context context;
  private final View bannerView;
  private final SearchView searchView;
  private final TextView countView;
  private final View nextButton;
  private final View previousButton;
  public final ScrollTextFlowLayout scrollLayout;
  public final SearchHost host;

  /**
   * Holds SearchResult objects, cast on read; updateSearchResult prunes it in place against
   * resultKeys.
   */
  public final ArrayList results = new ArrayList<>();
  /**
   * Index of the selected result. It can drop to -1 when the results empty out, and clampPosition
   * brings it back into range.
   */
  public final AtomicInteger position = new AtomicInteger(0);
  /**
   * Theme colors are resolved once here; updateSearchResult applies the highlight pair to every
   * result.
   */
  public final int highlightColor;
  public final int highlightTextColor;
  public final int resultColor;
  public final int resultTextColor;

  /**
   * Absent when no search is active; hide() resets it to absent.
   */
  public Optional queryText = Optional.absent();
  public Optional searchResultCallback = Optional.absent();
  /** Known search result keys; results whose key is missing here are dropped on update. */
  public final Map resultKeys = Collections.synchronizedMap(new HashMap<>());
  public final Map highlights = Collections.synchronizedMap(new HashMap<>());

  /**
   * Both observers are BannerObserver; the extra null argument selects a different constructor.
   */
  private final Observer lifecycleObserver = new BannerObserver(this, null);
  private final Observer resultsObserver = new BannerObserver(this);

  public SearchBannerController(View fullscreenView,
      ScrollTextFlowLayout scrollLayout,
      SearchHost host) {
    // Only the application context is kept, so the controller does not hold the view's context.
    context = fullscreenView.getContext().getApplicationContext();
    bannerView = fullscreenView.findViewById(R.id.fullscreen_search_banner);
    searchView = (SearchView) fullscreenView.findViewById(R.id.fullscreen_search_view);
    searchView.setMaxWidth(0);
    searchView.setOnQueryTextListener(this);

    countView = (TextView) fullscreenView.findViewById(R.id.fullscreen_search_count);
    View submitButton = fullscreenView.findViewById(R.id.fullscreen_search_submit_button);
    nextButton = fullscreenView.findViewById(R.id.fullscreen_search_next_button);
    previousButton = fullscreenView.findViewById(R.id.fullscreen_search_previous_button);

    highlightColor =
        ThemeUtils.resolveColor(
            scrollLayout.getContext(), 2130969374);
    highlightTextColor =
        ThemeUtils.resolveColor(
            scrollLayout.getContext(),
            2130969375);
    resultColor = ThemeUtils.resolveColor(scrollLayout.getContext(), 2130969376);
    resultTextColor =
        ThemeUtils.resolveColor(
            scrollLayout.getContext(), 2130969377);
    this.scrollLayout = scrollLayout;
    this.host = host;

    // Each button gets a BannerClickListener, and the type of the null argument picks which
    // constructor is used.
    submitButton.setOnClickListener(new BannerClickListener(this, (byte[]) null));
    nextButton.setOnClickListener(new BannerClickListener(this));
    previousButton.setOnClickListener(new BannerClickListener(this, (char[]) null));
  }

  // Query text listener implementation.
  @Override
  public final boolean onQueryTextChange(String newText) {
    // Clearing the text submits the current selection. Returning false leaves the SearchView's
    // default handling in place.
    if (TextUtils.isEmpty(newText)) {
      submitSelection();
    }
    return false;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    // Submit is left to the SearchView's default handling; the separate submit button has its own
    // listener.
    return false;
  }

  public final boolean hasSearchResults() {
    // True only with a present, non-empty query and at least one result.
    return queryText.isPresent()
        && !TextUtils.isEmpty((CharSequence) queryText.get()) && !results.isEmpty();
  }

  public final boolean submitSelection() {
    if (hasSearchResults()) {
      Intent intent = new Intent();
      // The query is read from the search view, not from queryText, and the position is sent as it
      // stands.
      intent.putExtra("EXTRA_QUERY_TEXT", searchView.getQuery().toString());
      intent.putExtra("EXTRA_RESULT_POSITION", position.get());
      ScribeUtils.handleSearchIntent(context, intent);
      return true;
    }

    return false;
  }

  final void hide() {
    // Only an active search clears queryText and posts a scroll reset; the banner is hidden either
    // way.
    if (hasSearchResults()) {
      scrollLayout.post(new ScrollRunnable(scrollLayout, null));
      queryText = Optional.absent();
    }
    bannerView.setVisibility(View.GONE);
  }

  public final void updateSearchResult() {
    // Drops results whose key is no longer in resultKeys.
    Iterator iterator = results.iterator();
    while (iterator.hasNext()) {
      SearchResult searchResult = (SearchResult) iterator.next();
      if (!resultKeys.containsKey(searchResult.key)) {
        iterator.remove();
      }
    }
    // Pulls the position down to the last index. Example: position 5 with 3 results left gives 2;
    // with none left it gives -1, and the empty branch below runs.
    position.set(Math.min(position.get(), results.size() - 1));

    if (hasSearchResults()) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/SearchBannerController",
              "updateSearchResult", 250, "SearchBannerController.java"))
          .log("Search result updated.");

      bannerView.setVisibility(View.VISIBLE);
      // Restore the query text.
      searchView.setQuery((CharSequence) queryText.get(), false);
      searchView.clearFocus();

      scrollLayout.post(new ScrollRunnable(scrollLayout));

      // Highlights all the search results.
      int size = results.size();
      for (int i = 0; i < size; i++) {
        highlight((SearchResult) results.get(i), highlightColor, highlightTextColor);
      }

      // clampPosition also raises a negative position to 0, for example the -1 left by an earlier
      // empty update once results return.
      int p = clampPosition();
      updatePosition(p);

      if (searchResultCallback.isPresent()) {
        ((SearchResultCallback) searchResultCallback.get()).onSearchResultsUpdated();
      }
      return;
    }

    ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/SearchBannerController",
            "updateSearchResult", 261, "SearchBannerController.java"))
        .log("Search result is empty.");

    // hasSearchResults is false here, so hide() only hides the banner and leaves queryText as it
    // was.
    hide();
    if (searchResultCallback.isPresent()) {
      ((SearchResultCallback) searchResultCallback.get()).onSearchResultsEmpty();
    }
  }

  public final void updatePosition(int p) {
    scrollLayout.post(new PositionRunnable(this, p));

    // Updates the counts.
    countView.setText(
        countView.getContext().getString(2131886966,
        p + 1, results.size()));

    // Disables the previous button at the first result and the next button at the last one.
    previousButton.setEnabled(p > 0);
    // With a single result, p = 0 disables both buttons.
    nextButton.setEnabled(p != results.size() - 1);
  }

  public final void highlight(SearchResult result, int color, int textColor) {
    scrollLayout.post(new HighlightRunnable(this, result, color, textColor));
  }

  public final int clampPosition() {
    // Keeps the position within [0, size - 1]. updateSearchResult calls this only when results
    // exist; with an empty list it would set -1.
    if (position.get() >= results.size()) {
      position.set(results.size() - 1);
    } else if (position.get() < 0) {
      position.set(0);
    }
    return position.get();
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    // Both observers are tied to the owner's lifecycle; getResults is called with a null argument.
    host.lifecycle.observe(owner, lifecycleObserver);
    host.getResults(null).observe(owner, resultsObserver);
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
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
}
