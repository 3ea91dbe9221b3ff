/*
 * Runs the search banner over a scrolling transcript. It keeps matching subtitle items in results
 * with a current index, shows or hides the banner, updates the position counter and navigation
 * buttons, and tells an optional listener when results are found, when they are empty and when the
 * banner is closed. refreshResults is the central step: it prunes results against resultsById and
 * then posts work per result to the scroll layout, where posted runnables run in order on that
 * view's thread. The view model is observed from onCreate through two observers bound to this
 * controller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import com.google.common.base.Optional;

public final class SearchBannerController implements DefaultLifecycleObserver, SearchView.OnQueryTextListener {
   private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController");
   public final Context context;
   private final View bannerView;
   public final SearchView searchView;
   private final TextView positionText;
   private final View nextButton;
   private final View previousButton;
   public final ScrollTextFlowLayout scrollLayout;
   public final TranscriptSearchViewModel viewModel;
   /**
    * Kept in order; refreshResults removes entries whose id is missing from resultsById.
    */
   public final ArrayList results = new ArrayList();
   public final Map resultsById = Collections.synchronizedMap(new HashMap());
   public final Map resultPositions = Collections.synchronizedMap(new HashMap());
   /**
    * Index of the active result; it can drop to -1 when results are empty, and clampIndex pulls it
    * back into range.
    */
   public final AtomicInteger currentIndex = new AtomicInteger(0);
   public final int highlightBackgroundColor;
   public final int highlightForegroundColor;
   public final int activeBackgroundColor;
   public final int activeForegroundColor;
   /**
    * Text the current results belong to; hasResults needs it to be present and non-empty.
    */
   public Optional query;
   public Optional resultListener;
   private final Observer transcriptObserver;
   private final Observer searchObserver;

   public SearchBannerController(View rootView, ScrollTextFlowLayout scrollLayout, TranscriptSearchViewModel viewModel) {
      this.query = Optional.absent();
      this.resultListener = this.query;
      this.transcriptObserver = new ObserverDispatch(this, 19);
      this.searchObserver = new ObserverDispatch(this, 20);
      this.context = rootView.getContext().getApplicationContext();
      this.bannerView = rootView.findViewById(2131428035);
      this.searchView = (SearchView)rootView.findViewById(2131428046);
      this.searchView.setMaxWidth(0);
      this.searchView.setOnQueryTextListener(this);
      this.positionText = (TextView)rootView.findViewById(2131428004);
      View closeButton = rootView.findViewById(2131427444);
      this.nextButton = rootView.findViewById(2131427907);
      this.previousButton = rootView.findViewById(2131427974);
      // Theme colors resolved once; refreshResults passes the highlight pair to showResult for
      // every result.
      this.highlightBackgroundColor = SoundEventRegistry.getColorAttr(scrollLayout.getContext(), 2130969909);
      this.highlightForegroundColor = SoundEventRegistry.getColorAttr(scrollLayout.getContext(), 2130969910);
      this.activeBackgroundColor = SoundEventRegistry.getColorAttr(scrollLayout.getContext(), 2130969911);
      this.activeForegroundColor = SoundEventRegistry.getColorAttr(scrollLayout.getContext(), 2130969912);
      this.scrollLayout = scrollLayout;
      this.viewModel = viewModel;
      closeButton.setOnClickListener(new ActionClickListener2(this, 15));
      this.nextButton.setOnClickListener(new ActionClickListener2(this, 16));
      this.previousButton.setOnClickListener(new ActionClickListener2(this, 17));
      ImageView imageView = (ImageView)this.searchView.findViewById(2131428038);
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
      // Resizes the search view's inner image to two dimension resources, truncating the float
      // pixel values.
      layoutParams.width = (int)this.context.getResources().getDimension(2131165200);
      layoutParams.height = (int)this.context.getResources().getDimension(2131165199);
      imageView.setLayoutParams(layoutParams);
   }

   @Override
   public final boolean onQueryTextChange(String s) {
      // Clearing the box opens the search screen for the current result, but only when hasResults
      // holds; otherwise nothing happens.
      if (TextUtils.isEmpty(s)) {
         this.openSelectedResult();
      }

      return false;
   }

   @Override
   public final boolean onQueryTextSubmit(String query) {
      // The search observed since onCreate runs for the submitted query (the one MainActivity
      // gets from the search screen); its results fill the banner.
      this.viewModel.search(query);
      // Both query callbacks return false, which leaves SearchView's default handling of the
      // change or the submit in place.
      return false;
   }

   /**
    * Example: with 3 results, index 5 becomes 2 and index -1 becomes 0. With no results, index 0
    * is not below size 0, so it is set to -1 and -1 is returned.
    */
   public final int clampIndex() {
      if (this.currentIndex.get() >= this.results.size()) {
         this.currentIndex.set(this.results.size() - 1);
      } else if (this.currentIndex.get() < 0) {
         this.currentIndex.set(0);
      }

      return this.currentIndex.get();
   }

   /** Back closes a shown banner first; returns whether it did. */
   public final boolean handleBackPressed() {
      // 0 is View.VISIBLE; when the banner is not shown, Back is left to the caller.
      if (this.bannerView.getVisibility() != 0) {
         return false;
      }
      // The banner is hidden before the listener is told, so the listener sees it already closed.
      this.hideBanner();
      if (this.resultListener.isPresent()) {
         ((SearchListener) this.resultListener.get()).onSearchClosed();
      }
      return true;
   }

   public final void hideBanner() {
      // Posts the layout task and clears the query only while results exist; once the query is
      // cleared, hasResults is false.
      if (this.hasResults()) {
         ScrollTextFlowLayout layout = this.scrollLayout;
         layout.post(new TargetRunnable(layout, 18));
         this.query = Optional.absent();
      }

      // 8 is View.GONE, so the banner gives up its space.
      this.bannerView.setVisibility(8);
   }

   /**
    * Only queues a runnable on the scroll layout that carries the item and both colors; nothing
    * changes until it runs.
    */
   public final void showResult(SubtitleItem result, int backgroundColor, int foregroundColor) {
      MultiArgRunnable task = new MultiArgRunnable(this, result, backgroundColor, foregroundColor, 3);
      this.scrollLayout.post(task);
   }

   public final void updatePosition(int index) {
      DispatchRunnable task = new DispatchRunnable(this, index, 17);
      this.scrollLayout.post(task);
      TextView positionText = this.positionText;
      Context textContext = positionText.getContext();
      Object[] args = new Object[2];
      // Shown 1-based: index 0 of 4 results formats as 1 and 4.
      args[0] = index + 1;
      args[1] = this.results.size();
      positionText.setText(textContext.getString(2131953005, args));
      // Previous is turned off at the first result and next at the last; with a single result both
      // are off.
      this.previousButton.setEnabled(index > 0);
      int lastIndex = this.results.size() - 1;
      this.nextButton.setEnabled(index != lastIndex);
   }

   public final void refreshResults() {
      ArrayList resultList = this.results;
      Iterator iterator = resultList.iterator();

      while(iterator.hasNext()) {
         // Results whose id has left resultsById are removed in place.
         if (!this.resultsById.containsKey(((SubtitleItem)iterator.next()).id)) {
            iterator.remove();
         }
      }

      // Only lowers the index: 5 results with index 4, pruned to 3, give 2, and an empty list
      // gives -1.
      this.currentIndex.set(Math.min(this.currentIndex.get(), resultList.size() - 1));
      if (this.hasResults()) {
         ((GoogleLogger.Api)((GoogleLogger.Api)logger.atInfo())
               .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController",
               "updateSearchResult", 262, "SearchBannerController.java")).log("Search result updated.");
         this.bannerView.setVisibility(0);
         // hasResults guarantees the query is present here; false puts the text in the box without
         // submitting it, so onQueryTextSubmit is not triggered.
         this.searchView.setQuery((CharSequence)this.query.get(), false);
         this.searchView.clearFocus();
         ScrollTextFlowLayout layout = this.scrollLayout;
         // Posts the same layout task that hideBanner posts, queued before the per-result
         // runnables so it runs ahead of them.
         layout.post(new TargetRunnable(layout, 18));
         int size = resultList.size();
         for (int i = 0; i < size; i++) {
            this.showResult((SubtitleItem)resultList.get(i), this.highlightBackgroundColor, this.highlightForegroundColor);
         }

         // clampIndex also lifts a negative index to 0 before the counter is set.
         this.updatePosition(this.clampIndex());
         if (this.resultListener.isPresent()) {
            ((SearchResultListener)this.resultListener.get()).onSearchFound();
         }
      } else {
         ((GoogleLogger.Api)((GoogleLogger.Api)logger.atInfo())
               .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchBannerController",
               "updateSearchResult", 273, "SearchBannerController.java")).log("Search result is empty.");
         this.hideBanner();
         if (this.resultListener.isPresent()) {
            ((SearchResultListener)this.resultListener.get()).onSearchEmpty();
         }
      }

   }

   /**
    * Returns whether the search screen was launched; the query text comes from the search box and
    * the position is the current index, under the same extra keys that ResultSelectionHandler
    * sends to the main activity.
    */
   public final boolean openSelectedResult() {
      boolean opened = true;
      if (!this.hasResults()) {
         opened = false;
      } else {
         Intent intent = new Intent();
         intent.putExtra("EXTRA_QUERY_TEXT", this.searchView.getQuery().toString());
         intent.putExtra("EXTRA_RESULT_POSITION", this.currentIndex.get());
         LaunchUtils.launchSearchActivity(this.context, intent);
      }

      return opened;
   }

   public final boolean hasResults() {
      return this.query.isPresent() && !TextUtils.isEmpty((CharSequence)this.query.get()) && !this.results.isEmpty();
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
      TranscriptSearchViewModel viewModel = this.viewModel;
      // Both observers are registered against the owner, so delivery follows its lifecycle; the
      // search stream is fetched with a null query.
      viewModel.transcripts.observe(owner, this.transcriptObserver);
      viewModel.search(null).observe(owner, this.searchObserver);
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
   }
}
