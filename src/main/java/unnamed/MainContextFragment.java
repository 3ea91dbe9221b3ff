/*
 * Runs the main sound-detection screen. onCreate binds to DolphinForegroundService, the bound
 * ServiceBinder is held in detectionController, and onDestroy unbinds it again. onViewCreated
 * wires up the on/off switch, the sound-type button, the detected-sound RecyclerView and a
 * SmokeAlertCard demo, then observes soundViewModel.chips. Each new chip list then passes through
 * refreshDetectedSounds into the adapter and updateSoundTypeButtons. A demo runs through the
 * demoPending flag: startDemo sets it and the next refresh consumes it. Whether the demo request
 * dialog was showing is kept across recreation under the saved-state key
 * demo_request_dialog_reshow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.icu.text.MessageFormat;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Optional;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.app.AlertDialog;
import com.google.common.collect.ImmutableList;

/** Fragment for the context view of dolphin. */
public final class MainContextFragment extends Fragment
    implements DndStateListener, DemoStateListener, DetectionChangeListener {
  /**
   * Shared counter held by this fragment and exposed publicly; it starts at zero.
   */
  public final AtomicInteger requestCounter = new AtomicInteger(0);

  private final Observer viewModelObserver = new ChangeObserver(this, 7);

  public PermissionChecker settingsHelper;
  private AlertDialog demoRequestDialog;
  public SoundNotificationManager soundTypeStore;
  public LinearLayout soundTypeLayout;
  public ServiceBinder detectionController;
  public SwitchMaterial soundSwitch;
  private TextView emptyText;
  private TextView soundCountText;
  private SmokeAlertCard demoController;
  private Drawable enabledIcon;
  private Drawable disabledIcon;
  public RecyclerView detectedSoundList;
  public SoundChipViewModel soundViewModel;
  /**
   * Passed to bindService in onCreate and to unbindService in onDestroy, so both calls must use
   * this same instance.
   */
  private final ServiceConnection serviceConnection = new BoundServiceConnection(this, 2);
  /**
   * Wraps muteNotificationsUntil and is handed to the list adapter, so the adapter can ask for
   * notifications to be muted.
   */
  private final MuteScheduler scrollCallbacks = new MuteScheduler(this, this::muteNotificationsUntil);
  private final DemoTrigger selectionListener = new DemoEventCallback(this, 0);
  private final Observer serviceStateObserver = new ChangeObserver2(this, 2);
  /**
   * Set by startDemo and cleared by the refresh that actually starts the demo. If a demo is
   * already playing, that refresh is skipped and the flag stays set until a later refresh runs.
   */
  private final AtomicBoolean demoPending = new AtomicBoolean(false);
  /**
   * Read from saved state in onCreate, before onViewCreated checks it to reopen the demo request
   * dialog.
   */
  private boolean demoDialogReshow = false;
  public static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment");

  /**
   * While true, updateSoundTypeButtons only logs and leaves the button texts unchanged.
   */
  public boolean microphoneUnavailable;

  public Optional<Boolean> selectedItem = Optional.empty();

  public AlertDialog alertDialog;
  public final Observer detectionObserver = new ChangeObserver(this, 8);

  public static final PermissionRequest[] SOUND_TYPES = SoundEventRegistry.getSoundTypes();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each getContext() call here returns a fresh ContextThemeWrapper themed for the current night
    // mode, so the colours and drawables below follow that theme.
    soundViewModel = new SoundChipViewModel(getContext());

    soundTypeStore = new SoundNotificationManager(getContext());

    // Both status icons are created once and tinted with the same colour; getStatusIcon returns
    // these shared instances, so it needs onCreate to have run.
    enabledIcon = getContext().getDrawable(R.drawable.ic_volume_up_24px_rounded);
    enabledIcon.setTint(getContext().getColor(R.color.dark_navy));

    disabledIcon = getContext().getDrawable(R.drawable.ic_volume_off_24px_rounded);
    disabledIcon.setTint(getContext().getColor(R.color.dark_navy));

    // The key is only written when a demo dialog was ever created, so a missing key leaves the
    // flag false.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("demo_request_dialog_reshow")) {
      demoDialogReshow = savedInstanceState.getBoolean("demo_request_dialog_reshow");
    }

    Intent serviceIntent = new Intent(getContext(), DolphinForegroundService.class);
    // BIND_AUTO_CREATE starts the service if needed. The binder only reaches this fragment later
    // through serviceConnection, so detectionController can still be null during onViewCreated.
    getContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onCleanup() {
    // Registers a MainActivityObserver on the hosting activity's lifecycle; when the fragment is
    // no longer attached, getActivity() returns null and nothing is registered.
    DolphinMainActivity activity = (DolphinMainActivity) getActivity();
    if (activity != null) {
      MainActivityObserver listener = new MainActivityObserver(activity);
      activity.getLifecycle().addObserver(listener);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return LayoutInflater.from(getContext()).inflate(R.layout.fragment_main, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    soundSwitch = view.findViewById(R.id.sound_switch);
    soundSwitch.setContentDescription(getString(R.string.switch_content_description));
    soundSwitch.setOnClickListener(new ClickListener2(this, 9));
    soundSwitch.setOnCheckedChangeListener(
        new CheckedChangeListener(this, 4));
    soundTypeLayout = view.findViewById(R.id.sound_type_btn);
    soundTypeLayout.setOnClickListener(new ClickListener2(this, 10));
    soundCountText = soundTypeLayout.findViewById(R.id.sound_type_title);
    emptyText = soundTypeLayout.findViewById(R.id.sound_type_info);
    detectedSoundList = view.findViewById(R.id.detected_sound_list);
    getContext();
    // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so the
    // newest-first order from refreshDetectedSounds reads from top to bottom.
    detectedSoundList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    detectedSoundList.setAdapter(new EventListAdapter(getContext(), this, scrollCallbacks));

    // Fills in each missing dependency of the demo card with a default before building
    // SmokeAlertCard; entries already set on params are kept.
    AlertParams params = new AlertParams(getActivity(), view);
    params.completionListener = selectionListener;
    if (params.notificationManager == null) {
      params.notificationManager = new SoundNotificationManager(params.activity);
    }
    if (params.hapticFeedback == null) {
      VibrationSettings settings = VibrationSettings.createDefault();
      // The vibration lasts as long as the demo card is displayed.
      settings.vibrationDuration = SmokeAlertCard.DISPLAY_DURATION;
      Vibrator vibrator = (Vibrator) params.activity.getSystemService(Context.VIBRATOR_SERVICE);
      params.hapticFeedback = new HapticFeedback(settings, vibrator);
    }
    if (params.flashlightController == null) {
      params.flashlightController = new FlashlightController(params.activity);
    }
    if (params.completionListener == null) {
      params.completionListener = new EmptyCompletionListener();
    }
    demoController = new SmokeAlertCard(params);

    // The view model is added as a lifecycle observer before chips is observed; every emitted list
    // then reaches viewModelObserver.
    getLifecycle().addObserver(soundViewModel);
    soundViewModel.chips.observe(this, viewModelObserver);

    AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
    ActionBar actionBar = compatActivity.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    // Before the service connects, detectionController is null, so the home indicator starts with
    // the disabled icon.
    actionBar.setHomeAsUpIndicator(
        getStatusIcon(detectionController != null && detectionController.isDetecting()));
    actionBar.setHomeButtonEnabled(true);
    setHasOptionsMenu(true);

    if (demoDialogReshow) {
      showDemoRequestDialog();
    }
    // When the binder is already available, the switch is synced with the current detection state;
    // otherwise updateSoundSwitch would ignore the call anyway.
    if (detectionController != null) {
      updateSoundSwitch(detectionController.isDetecting());
    }
  }

  /**
   * Without the record-audio permission it shows a toast and posts a runnable to the UI thread
   * instead of starting anything. With the permission it starts the foreground service with the
   * start-detection action, tells the binder to start detecting, and observes the service's
   * recording state for the lifetime of this fragment.
   */
  public void startSoundDetection(ServiceBinder binder) {
    if (!SoundEventRegistry.hasRecordAudioPermission(getContext())) {
      Toast.makeText(
              getContext(),
              getString(R.string.record_audio_permission_not_granted_dialog_title),
              Toast.LENGTH_SHORT)
          .show();
      DispatchRunnable2 runnable = new DispatchRunnable2(this, 4);
      getActivity().runOnUiThread(runnable);
    } else {
      Intent notify = new Intent(getContext(), DolphinForegroundService.class);
      notify.setAction(
          "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_start_sound_detection");
      getContext().startForegroundService(notify);
      binder.startDetection();
      Observer observer = serviceStateObserver;
      DolphinForegroundService service = binder.service;
      GoogleLogger logger = DolphinForegroundService.logger;
      service.scribeClient.observeRecordingState(this, observer);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismiss still-showing dialogs so their windows do not outlive the fragment.
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
    if (demoRequestDialog != null && demoRequestDialog.isShowing()) {
      demoRequestDialog.dismiss();
    }
    // Detaches this fragment's listeners and the sound-event observer from the binder so the
    // service no longer calls back into a destroyed fragment.
    if (detectionController != null) {
      detectionController.removeStateListener(this);
      detectionController.removeDetectionCallback(this);
      detectionController.getSoundEvents().removeObserver(detectionObserver);
    }
    try {
      // unbindService throws IllegalArgumentException when the connection is no longer bound; that
      // case is only logged as a warning.
      getContext().unbindService(serviceConnection);
      return;
    } catch (IllegalArgumentException e) {
      GoogleLogger.Api builder =
          LOG.atWarning()
              .withCause(e)
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
                  "onDestroy",
                  333,
                  "MainContextFragment.java");
      builder.log("Service is already unbound.");
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_main, menu);
    MenuItem cform = menu.findItem(R.id.cform);
    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so both items go into the action bar when
    // there is space.
    cform.setShowAsAction(1);
    cform.setVisible(true);
    menu.findItem(R.id.settings).setShowAsAction(1);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button opens the demo request dialog unless a demo is already playing. Every
    // handled item returns true, and unknown items return false so other handlers can take them.
    if (item.getItemId() == android.R.id.home) {
      UsageTracker tracker = UsageTracker.getInstance();
      tracker.logCode(5);
      if (demoController.isStarted()) {
        return true;
      }
      showDemoRequestDialog();
    } else if (item.getItemId() == R.id.settings) {
      UsageTracker tracker = UsageTracker.getInstance();
      tracker.logCode(7);
      PendingIntent pendingIntent = AppUtils.createSettingsPendingIntent(getContext(), null);
      try {
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        LOG.atSevere()
            .withCause(e)
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
                "onOptionsItemSelected",
                365,
                "MainContextFragment.java")
            .log("Exception while sending pending intent.");
      }
    } else if (item.getItemId() == R.id.cform) {
      UsageTracker tracker = UsageTracker.getInstance();
      tracker.logCode(6);
      Bundle extras = new Bundle();
      // Tags the feedback request with its source name so the receiving screen knows where it came
      // from.
      extras.putString("feedback_from", AppUtils.getSettingsSourceName(1));
      PendingIntent pendingIntent = AppUtils.createFeedbackPendingIntent(getContext(), extras);
      try {
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        LOG.atInfo()
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
                "onOptionsItemSelected",
                375,
                "MainContextFragment.java")
            .log("Failed to start feedback.");
      }
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (demoRequestDialog != null) {
      // Records whether the dialog is visible right now, so onViewCreated reopens it after
      // recreation only if it was on screen.
      outState.putBoolean("demo_request_dialog_reshow", demoRequestDialog.isShowing());
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-runs the full list layout with the view model's current chips after a configuration
    // change.
    refreshDetectedSounds((List) soundViewModel.chips.getValue());
  }

  public final void navigateToSoundTypeSettings() {
    Bundle extras = new Bundle();
    // The "sound_type" extra asks the settings screen to open on its sound-type section.
    extras.putBoolean("sound_type", true);
    PendingIntent pendingIntent = AppUtils.createSettingsPendingIntent(getContext(), extras);
    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      GoogleLogger.Api builder =
          LOG.atSevere()
              .withCause(e)
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
                  "navigateToSoundTypeSettingsActivity",
                  511,
                  "MainContextFragment.java");
      builder.log("Exception while sending pending intent.");
    }
  }

  @Override
  public void onDndChanged(boolean dndOn) {
    // The switch takes the reported value directly, so true turns it on and sets the "on" text.
    updateSoundSwitch(dndOn);
  }

  /**
   * Does nothing while the demo is playing. Otherwise it sorts the list in place, newest key
   * first, picks the first item that passes the adapter's filter as the highlighted sound unless
   * highlighting is disabled, and splits the items into today and earlier for the adapter. It then
   * updates the sound-type button and decides whether the list or the demo container is shown.
   */
  public void refreshDetectedSounds(List sounds) {
    if (demoController.isStarted()) {
      LOG.atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
              "refreshDetectedSoundList",
              628,
              "MainContextFragment.java")
          .log("Not refresh ui when demo is playing.");
    } else {
      // Sorts the caller's list itself, not a copy, so the chips list in the view model is
      // reordered too.
      sounds.sort(
          Comparator.comparing(new KeyExtractor(1)).reversed());

      EventListAdapter adapter = (EventListAdapter) detectedSoundList.getAdapter();
      if (!SoundEventRegistry.isHighlightDisabled(adapter.context)) {
        ImmutableList highlightable =
            (ImmutableList)
                sounds.stream()
                    .filter(new SoundEventFilter(
                      adapter, 20))
                    .collect(ImmutableList.toImmutableList());

        Optional firstHighlight = highlightable.stream().findFirst();

        AdapterHolder holder = new AdapterHolder(adapter, 4);
        if (firstHighlight.isPresent()) {
          ((EventListAdapter) holder.adapter).highlightedId =
              ((SoundEventItem) firstHighlight.get()).getSoundId();
        }
      }

      // Resets the highlighted position and both sections so no items from the previous refresh
      // remain.
      adapter.highlightedPosition = -1;
      adapter.leadingItems.clear();
      adapter.trailingItems.clear();

      // Items whose date equals today's go into leadingItems, the rest into trailingItems,
      // each keeping the sorted order.
      for (SoundEventItem state : (List<SoundEventItem>) sounds) {
        // For example, an item stamped 09:00 today in the device's time zone goes into
        // leadingItems, while one from 23:30 yesterday goes into trailingItems.
        LocalDate currentDate =
            Instant.now().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate eventDate = state.getTimestamp().atZone(ZoneId.systemDefault()).toLocalDate();

        if (currentDate.equals(eventDate)) {
          adapter.leadingItems.add(state);
        } else {
          adapter.trailingItems.add(state);
        }
      }

      adapter.notifyDataSetChanged();
      updateSoundTypeButtons(sounds);

      // A pending demo hides the list, restarts the alert from its idle state, shows the demo
      // container and clears the flag, whatever the list contains.
      if (demoPending.get()) {
        detectedSoundList.setVisibility(8);
        demoController.stopAlert();
        demoController.showIdle();
        demoController.startAlert();
        demoController.setContainerVisibility(0);
        demoPending.set(false);
        return;
      }
      // With no sounds the list is GONE and the demo container visible (0); with any sound it is
      // the other way round.
      detectedSoundList.setVisibility(true != sounds.isEmpty() ? View.VISIBLE : View.GONE);
      demoController.setContainerVisibility(sounds.isEmpty() ? 0 : 8);
    }
  }

  /**
   * Chooses the button texts from two inputs: whether any sound types are available and whether
   * the switch is on. For example, with 3 types and the switch on, the title uses the plural for
   * 3, and "detection ongoing" is shown only while the sound list is empty. With no types and the
   * switch on, it reports that none are available. When the switch is off, the title asks the user
   * to select sound types.
   */
  public void updateSoundTypeButtons(List sounds) {
    if (microphoneUnavailable) {
      LOG.atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
              "updateSelectSoundTypeBtn",
              581,
              "MainContextFragment.java")
          .log("Not refresh button text when microphone is not available.");
    } else {
      int availableTypesCount = soundTypeStore.getSortedSoundEvents().size();
      boolean hasAvailableTypes = availableTypesCount > 0;
      boolean isSwitchOn = soundSwitch.isChecked();

      if (hasAvailableTypes) {
        if (isSwitchOn) {
          Object[] args = new Object[] {availableTypesCount};
          TextView countText = soundCountText;
          Resources res = countText.getContext().getResources();

          // The plural string is chosen by count and then formatted with MessageFormat using the
          // same argument array.
          countText.setText(
              MessageFormat.format(
                  res.getQuantityString(R.plurals.number_of_sound_events, availableTypesCount, args), args));

          if (sounds.isEmpty()) {
            emptyText.setText(R.string.detection_ongoing);
            emptyText.setVisibility(0);
          } else {
            emptyText.setVisibility(8);
          }
          return;
        }
      } else if (isSwitchOn) {
        soundCountText.setText(R.string.no_sound_events_available);
        emptyText.setText(R.string.dolphin_turn_on_detection);
        emptyText.setVisibility(0);
        return;
      }

      soundCountText.setText(R.string.click_to_select_sound_types);
      emptyText.setVisibility(8);
    }
  }

  @Override
  public void onPermissionsDenied(Set selectedSounds) {
    // With more than one denied sound a combined dialog is shown; otherwise the set is expected to
    // hold exactly one name, used for the single-type dialog.
    if (selectedSounds.size() > 1) {
      SoundEventRegistry.createMultipleSoundTypesDialog(getContext()).show();
    } else {
      String firstSoundName = (String) selectedSounds.stream().findFirst().get();
      SoundEventRegistry.createSoundTypeDialog(getContext(), firstSoundName).show();
    }
  }

  /**
   * Sets demoPending before refreshing, so the refresh below takes the demo branch. Any playback
   * in the list adapter, reached through its demo callback, is stopped first.
   */
  public void startDemo() {
    demoPending.set(true);
    EventListAdapter adapter = (EventListAdapter) detectedSoundList.getAdapter();
    DemoEventCallback callback = (DemoEventCallback) adapter.demoCallback;
    ((EventListAdapter) callback.owner).stopPlayback();

    List currentSounds = (List) soundViewModel.chips.getValue();
    refreshDetectedSounds(currentSounds);
  }

  @Override
  public void onPermissionsGranted() {
    // Starting detection needs the bound binder; before the service connects, a grant has no
    // effect here.
    if (detectionController != null) {
      startSoundDetection(detectionController);
    }
  }

  private void updateSoundSwitch(boolean isOn) {
    // Also needs the switch view, so calls made before onViewCreated, or while the service is
    // unbound, are ignored.
    if (detectionController != null && soundSwitch != null) {
      soundSwitch.setChecked(isOn);
      soundSwitch.setText(
          true != isOn ? R.string.switch_text_off : R.string.switch_text_on);
    }
  }

  /**
   * Holds back sound notifications until the given instant (elapsedRealtime clock); the event list
   * asks for it while it plays a recording. Does nothing while the service is not bound.
   */
  public void muteNotificationsUntil(Instant until) {
    if (detectionController != null) {
      detectionController.setMuteUntil(until);
    }
  }

  public Drawable getStatusIcon(boolean isEnabled) {
    if (isEnabled) {
      return enabledIcon;
    } else {
      return disabledIcon;
    }
  }

  /**
   * Returns a new themed wrapper around the activity on every call: the light theme normally and
   * the dark theme in night mode. Callers therefore pick up theme changes but never share one
   * Context instance.
   */
  @Override
  public Context getContext() {
    int themeId =
        true != ThemeUtils.isNightMode(getActivity())
            ? R.style.Theme_Dolphin_Light
            : R.style.Theme_Dolphin_Dark;
    return new ContextThemeWrapper(getActivity(), themeId);
  }

  /**
   * The dialog is kept in demoRequestDialog so onSaveInstanceState can record whether it is
   * visible and onDestroy can dismiss it; touching outside cancels it.
   */
  private void showDemoRequestDialog() {
    View view = getContext().getSystemService(LayoutInflater.class).inflate(R.layout.request_demo_dialog_layout,
        null);
    AlertDialog.Builder builder = AppUtils.createDialogBuilder(getContext());
    builder.setView(view);
    DialogClickHandler handler = new DialogClickHandler(this, 8);
    builder.setPositiveButton(R.string.generic_positive, handler);
    DialogActionListener listener = new DialogActionListener(0);
    builder.setNegativeButton(R.string.generic_negative, listener);
    AlertDialog dialog = builder.create();
    demoRequestDialog = dialog;
    dialog.setCanceledOnTouchOutside(true);
    demoRequestDialog.show();
  }
}
