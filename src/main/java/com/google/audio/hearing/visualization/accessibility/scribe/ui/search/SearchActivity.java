/*
 * A transcript search screen. A custom search bar replaces the action bar title, and recent
 * searches from TranscriptSearchViewModel fill a suggestions list. Results flow from the LiveData
 * returned by the first search call into TranscriptResultAdapter. Empty text shows the
 * suggestions; any other text is stored on the results adapter and sent to the view model to
 * search again. Back leaves through the main activity rather than the back stack.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBar;
import unnamed.ObserverDispatch;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.InsetsListener;
import unnamed.LaunchUtils;
import unnamed.LayoutChangeListener;
import androidx.lifecycle.LiveData;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;
import androidx.appcompat.widget.SearchView;
import unnamed.ResultCallback3;
import unnamed.ResultSelectionHandler;
import unnamed.RoomSaveClickListener;
import unnamed.ScribeUtils;
import unnamed.SearchResultAdapter;
import unnamed.ServiceLocator;
import unnamed.InsetTypes;
import com.google.common.base.Optional;
import unnamed.TranscriptResultAdapter;
import unnamed.TranscriptSearchViewModel;
import androidx.lifecycle.Observer;
import unnamed.ItemDecoration;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/search/SearchActivity");

  public SearchView searchView;
  public View layoutView;
  public View emptyView;
  private TranscriptSearchViewModel viewModel;
  public RecyclerView resultsList;

  private SearchResultAdapter suggestionsAdapter;
  public TranscriptResultAdapter resultsAdapter;

  private LiveData searchResults;

  public final Map observers = new HashMap();
  private final Observer queryObserver =
      new ObserverDispatch(this, /* methodId= */ 17);
  private final Observer resultsObserver =
      new ObserverDispatch(this, /* methodId= */ 18);
  private final ResultCallback3 adapterListener =
      new ResultSelectionHandler(this, /* methodId= */ 1);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_activity);
    ActionBar actionBar = getSupportActionBar();

    // Substitute the Action Bar for a custom view.
    View actionBarView = getLayoutInflater().inflate(
        R.layout.layout_search_action_bar, null);
    // The custom view fills the whole action bar, and the title, home and Up displays are turned
    // off so that only the search bar shows.
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setCustomView(actionBarView, layoutParams);

    // Hide the search icon on the search menu. Instead, the search icon will be displayed as the
    // hint for the search text view.
    searchView = actionBarView.findViewById(R.id.search_view);
    searchView.setOnQueryTextListener(this);
    // The magnifier icon is found inside SearchView by id, then resized to the hint icon
    // dimensions and centered without scaling.
    ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
    searchIcon.setScaleType(ImageView.ScaleType.CENTER);
    ViewGroup.LayoutParams iconLayoutParams = searchIcon.getLayoutParams();
    iconLayoutParams.width = (int) getResources().getDimension(
        R.dimen.search_view_hint_icon_width);
    iconLayoutParams.height = (int) getResources().getDimension(
        R.dimen.search_view_hint_icon_height);
    searchIcon.setLayoutParams(iconLayoutParams);
    // The cast assumes the action bar is backed by a Toolbar; zero start insets let the custom
    // view begin at the very edge, even when a navigation icon is present.
    Toolbar actionBarParent = (Toolbar) actionBar.getCustomView().getParent();
    actionBarParent.setContentInsetsRelative(0, 0);
    actionBarParent.setContentInsetStartWithNavigation(0);

    layoutView = findViewById(R.id.search_layout);
    viewModel =
        (TranscriptSearchViewModel) ServiceLocator.get(TranscriptSearchViewModel.class);
    emptyView = findViewById(R.id.search_empty_view);
    RecyclerView suggestionsList = findViewById(R.id.search_suggestions_list);
    suggestionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    suggestionsAdapter = new SearchResultAdapter(searchView);
    // recentSearches feeds two observers, the suggestions adapter's callback and queryObserver,
    // and both are bound to this activity's lifecycle.
    viewModel.recentSearches.observe(this, suggestionsAdapter.callback);
    viewModel.recentSearches.observe(this, queryObserver);
    suggestionsList.setAdapter(suggestionsAdapter);

    findViewById(R.id.done_button).setOnClickListener(new RoomSaveClickListener());

    resultsList = findViewById(R.id.search_results_list);
    resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // The decoration is added only without the Pixel experience, and index -1 appends it after any
    // existing decorations.
    if (!ScribeUtils.hasPixelExperience(this)) {
      resultsList.addItemDecoration(new ItemDecoration(this), -1);
    }
    resultsAdapter = new TranscriptResultAdapter(this, resultsList);
    resultsList.setAdapter(resultsAdapter);
    resultsAdapter.callbacks.add(adapterListener);

    // The LiveData from this first call is the only one observed; later search(newText) calls
    // ignore their return value, so new results must arrive through this same object.
    searchResults = viewModel.search(null);
    searchResults.observe(this, resultsAdapter.dataObserver);
    searchResults.observe(this, resultsObserver);

    // If the intent had a query for the search, pass it on to the rendered search bar.
    if (getIntent().hasExtra("EXTRA_QUERY_TEXT")) {
      searchView.setQuery(getIntent().getStringExtra("EXTRA_QUERY_TEXT"),
          /* submit= */ true);
    } else {
      searchView.setQuery(/* query= */ "", /* submit= */ true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      View contentView = findViewById(android.R.id.content);
      View inputLayout = findViewById(R.id.search_input_layout);
      InsetsListener
          insetsListener =
          new InsetsListener(inputLayout, contentView, /* margin= */ 0);
      int[] insetTypes = InsetTypes.values;
      ServiceLocator.applyInsets(contentView, insetsListener);
    }
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // TextUtils.isEmpty also covers null, so newText is never null past this branch and
    // checkNotNull below cannot throw. Results are made INVISIBLE, so they keep their space in the
    // layout.
    if (TextUtils.isEmpty(newText)) {
      // Show the empty view only when recent searches are available.
      if (suggestionsAdapter.getItemCount() > 0) {
        emptyView.setVisibility(View.VISIBLE);
      }
      resultsList.setVisibility(View.INVISIBLE);
      return false;
    }
    emptyView.setVisibility(View.GONE);
    resultsList.setVisibility(View.VISIBLE);
    // The query is stored on the adapter before the view model searches, so the adapter already
    // holds it when results arrive through the observers.
    resultsAdapter.query = Optional.of(Preconditions.checkNotNull(newText));
    viewModel.search(newText);
    return false;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit handling to SearchView, since searching already happens on
    // each text change.
    return false;
  }

  @Override
  public void onBackPressed() {
    // Return to the main view.
    LaunchUtils.launchMainActivity(this, new Intent());
    finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Focus is requested on every resume, not only the first, so returning to the screen puts the
    // cursor back in the search bar.
    searchView.requestFocus();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The listener is attached after the configuration change, so it reacts to the layout pass
    // that applies the new configuration.
    layoutView.addOnLayoutChangeListener(new LayoutChangeListener(this,
        /* methodId= */ 6, /* layoutId= */ null));
  }
}
