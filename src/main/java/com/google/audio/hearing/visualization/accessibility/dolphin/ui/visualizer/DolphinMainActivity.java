/*
 * Hosts the main sound-event screen. onCreate may redirect to onboarding; otherwise it logs the
 * launch source, creates a lifecycle-bound PermissionChecker and shows a fresh
 * MainContextFragment. onResume then acts on the current intent's extras (notification cancel,
 * demo, highlighted time, detection start) and clears the intent so each request runs once. The
 * created flag, set in onCreate and updated by app-bar offset changes, decides whether onStart
 * expands the app bar.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.appbar.AppBarLayout;

import java.time.LocalDateTime;
import java.util.Optional;

import unnamed.AppBarActivity;
import unnamed.AppBarExpansionListener;
import unnamed.EventListAdapter;
import unnamed.FragmentLayoutListener;
import unnamed.IntAction;
import unnamed.UsageTracker;
import unnamed.PermissionChecker;
import unnamed.LaunchUtils;
import unnamed.DolphinActivityCallbacks;
import unnamed.ServiceBinder;
import unnamed.MainContextFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.appbar.AppBarLayout;

/** Dolphin main page activity. It shows graphs of detected sound events. */
public class DolphinMainActivity extends AppBarActivity {
  /** The fragment of the main UI. */
  public MainContextFragment visualizerFragment;
  /**
   * Assigned in onCreate before showVisualizerFragment runs, since that method hands it to the new
   * fragment.
   */
  private PermissionChecker presenter;
  /** The listener to track up and down scroll gestures of the appBar layout. */
  private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarExpansionListener(expanded -> created = expanded);
  /** Indicates whether this activity was started from a fresh state or not. */
  public boolean created;

  /**
   * Returns whatever sits in the main container, which may be null or not a MainContextFragment.
   */
  final Fragment getCurrentFragment() {
    return getSupportFragmentManager().findFragmentById(2131427542);
  }

  /** Shows the visualizer fragment in the main view. */
  public final void showVisualizerFragment() {
    // Each call builds a new fragment that replaces any earlier one; there is no addToBackStack,
    // so back does not return to it.
    visualizerFragment = new MainContextFragment();
    visualizerFragment.settingsHelper = presenter;
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(
        2131427542,
        visualizerFragment,
        MainContextFragment.class.getSimpleName());
    transaction.commit();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts true so the first onStart expands the app bar; the offset listener later overwrites
    // it with the bar's expanded state, which the next onStart restores.
    created = true;

    AppBarLayout appBarLayout = this.getAppBarLayout();
    if (appBarLayout != null) {
      appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }
    setTitle(2131952099);
    setContentView(2131624000);

    // The launch source code read from the intent goes either to onboarding or, on a normal start,
    // into a usage action with code 4.
    if (LaunchUtils.getLaunchFlag(getApplicationContext())) {
      LaunchUtils.launchOnboarding(
          this, LaunchUtils.getFromCode(getIntent()));
      finish();

      overridePendingTransition(0, 0);
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        UsageTracker.getInstance()
            .enqueueRequest(
                new IntAction(LaunchUtils.getFromCode(intent), 4));
      }
    }
    presenter = new PermissionChecker(this, new DolphinActivityCallbacks(this));

    getLifecycle().addObserver(presenter);

    showVisualizerFragment();

    // A non-null saved state means the activity was recreated, so the intent is dropped and
    // onResume does not replay its extras.
    if (savedInstanceState != null) {
      this.setIntent(null);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    AppBarLayout appBarLayout = this.getAppBarLayout();
    if (appBarLayout != null) {
      appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
    }
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Storing the new intent lets the next onResume act on its extras.
    setIntent(intent);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Fragment fragment = getCurrentFragment();
    // The current fragment gets the first chance at menu items; the activity handles only what it
    // declines.
    if (fragment != null && fragment.onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    Intent intent = getIntent();
    // onResume and recreation both clear the intent, so null means there is nothing left to
    // handle.
    if (intent == null) {
      return;
    }

    Fragment fragment = getCurrentFragment();
    if (!(fragment instanceof MainContextFragment)) {
      return;
    }
    MainContextFragment historyListFragment = (MainContextFragment) fragment;

    if (intent.getExtras() != null && intent.getExtras().containsKey("sound_event_name")) {
      UsageTracker.getInstance().logStringEvent(intent.getExtras().getString("sound_event_name"));
    } else {
      UsageTracker.getInstance().logStringEvent("NA");
    }
    if (intent.hasExtra("notification_id")) {
      // Cancels the notification carried in the extras through the fragment's sound type store.
      int notificationId = intent.getExtras().getInt("notification_id");
      historyListFragment.soundTypeStore.cancelNotification(notificationId);
    }
    if (intent.getBooleanExtra("start_demo", false)) {
      historyListFragment.startDemo();
    }

    LocalDateTime localDateTime = (LocalDateTime) intent.getSerializableExtra("sound_notification_triggered_time");
    if (localDateTime != null) {
      EventListAdapter adapter =
          (EventListAdapter) historyListFragment.detectedSoundList.getAdapter();
      // Clears any earlier highlight and stores the notification time; notifyDataSetChanged
      // rebinds the list, and the listener on the list's view tree runs with action code 6 once
      // layout happens.
      adapter.highlightedPosition = -1;
      adapter.selectedTime = localDateTime;
      adapter.notifyDataSetChanged();
      historyListFragment.detectedSoundList.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLayoutListener(historyListFragment, 6));
    }
    // Turns on detection when requested by the launching intent.
    if (intent.getBooleanExtra("sound_detection_enabled_on_start", false)) {
      // selectedItem becomes true as a pending request; if a detection controller exists,
      // detection starts now and the flag returns to false, otherwise it stays true.
      historyListFragment.selectedItem = Optional.of(true);
      ServiceBinder microphonePermissionChecker = historyListFragment.detectionController;
      if (microphonePermissionChecker != null) {
        historyListFragment.startSoundDetection(microphonePermissionChecker);
        historyListFragment.selectedItem = Optional.of(false);
      }
    }
    // Cleared last, so a later onResume with no new intent returns early.
    this.setIntent(null);
  }

  @Override
  protected final void onStart() {
    super.onStart();

    AppBarLayout appBarLayout = this.getAppBarLayout();
    if (appBarLayout != null) {
      // Expands the bar on a fresh create or if it was expanded when last seen; otherwise it stays
      // collapsed.
      appBarLayout.setExpanded(created);
    }
  }
}
