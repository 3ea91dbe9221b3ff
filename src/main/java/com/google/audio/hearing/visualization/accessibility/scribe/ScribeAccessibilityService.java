/*
 * Runs the accessibility service that decides whether the app opens from the system accessibility
 * button or from its own floating button, and handles clicks on either. onServiceConnected sets
 * visibilityState to UNKNOWN, registers button callbacks through AccessibilityButtonState, and
 * registers a local visibility receiver and a screen-state receiver.
 * onAccessibilityButtonSupportResolved then stores FLOATING_BUTTON or ACCESSIBILITY_BUTTON, and
 * builds the floating button only in the first case. A click opens the main activity and notifies
 * weakly held callbacks; on Android 10 it may also show a full-screen overlay first. onDestroy
 * undoes the connection setup, guarded by connected and by null checks.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.accessibilityservice.AccessibilityButtonController;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccessibilityButtonCallbackImpl;
import unnamed.StateHandler;
import unnamed.AccessibilityButtonState;
import unnamed.AccessibilityCompat;
import unnamed.AccessibilityUtils;
import unnamed.LaunchUtils;
import unnamed.UpdateCallback;
import unnamed.TriggerSource;
import androidx.lifecycle.MutableLiveData;
import unnamed.ValueChangeObserver;
import unnamed.EntryPoint;
import androidx.lifecycle.Observer;
import unnamed.FloatingButton;
import unnamed.FloatingWindow;
import unnamed.IndexedListener;
import unnamed.IndexedObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.flogger.GoogleLogger;
import unnamed.ScreenStateReceiver;
import unnamed.VisibilityReceiver;

/** Listens to accessibility events to show and use the floating button. */
public class ScribeAccessibilityService extends AccessibilityService {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService");

  /**
   * Static handle to the connected service, set in onServiceConnected and cleared in onUnbind;
   * being weak, it does not keep a dead service reachable.
   */
  public static WeakReference<ScribeAccessibilityService> instance;

  /**
   * Stays null until onServiceConnected creates it, which unregisterButtonCallbacks checks for.
   */
  private AccessibilityButtonState accessibilityButtonHelper;

  /**
   * Built only on the floating-button path of onAccessibilityButtonSupportResolved, so every use
   * checks it for null first.
   */
  private FloatingButton floatingButton;

  /**
   * Told of each button click; entries whose target has been collected are dropped during that
   * same loop, so no separate cleanup exists.
   */
  public final List<WeakReference<UpdateCallback>> callbacks = new ArrayList<>();

  /**
   * Holds the current TriggerSource; handleButtonState casts its value and switches on the
   * ordinal.
   */
  private final MutableLiveData visibilityState = new MutableLiveData();
  private final Observer stateListener = new ValueChangeObserver(this, 3);

  /**
   * Set true only at the end of onServiceConnected; onDestroy unregisters the two receivers only
   * then, since Context.unregisterReceiver throws IllegalArgumentException for a receiver that was
   * never registered.
   */
  private boolean connected = false;

  public FloatingWindow overlayController;

  private final BroadcastReceiver visibilityReceiver = new VisibilityReceiver(this);
  private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

  /**
   * Gates only the Android 10 overlay; a click still opens the main activity when this is false.
   */
  public boolean overlayEnabled = true;

  /** Opens the system accessibility settings page. */
  public static void launchAccessibilitySettingsPage(Context context) {
    // NEW_TASK is needed because the given context may not be an activity.
    Intent newIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    PendingIntent pi =
        PendingIntent.getActivity(
            context,
            /* requestCode */ 0,
            newIntent,
            /* flags */ 0);
    // A cancelled PendingIntent is logged and otherwise ignored, so callers never see the
    // exception.
    try {
      pi.send();
    } catch (PendingIntent.CanceledException ce) {
      logger
          .atSevere()
          .withCause(ce)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
              "launchAccessibilitySettingsPage",
              420,
              "ScribeAccessibilityService.java")
          .log("Exception while sending pending intent.");
    }
  }

  /**
   * Writes under the key that onAccessibilityEvent reads with a default of true; commit writes
   * synchronously, so the value is stored when this returns.
   */
  private void saveFloatingButtonPref(boolean isShown) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(getResources().getString(R.string.checkbox_show_floating_button_key), isShown);
    editor.commit();
  }

  /**
   * Does nothing before a floating button exists; once one does, its view must have been created
   * or this throws.
   */
  public final void setFloatingButtonVisibility(int visibility) {
    if (floatingButton != null) {
      View buttonView = floatingButton.button;
      if (buttonView == null) {
        throw new IllegalStateException("You need to call createFloatingButton().");
      }
      buttonView.setVisibility(visibility);
    }
  }

  /**
   * Ordinal 0 observes visibilityState with a listener tied to no lifecycle, so it stays until
   * ordinal 1 or 2 removes it. Ordinal 1 first opens the enable-service dialog below Android 10,
   * then falls into the removal shared with ordinal 2. Any other ordinal is ignored.
   */
  public final void handleButtonState() {
    // Cases follow the declaration order of TriggerSource.
    switch (((TriggerSource) visibilityState.getValue()).ordinal()) {
      case 0:
        visibilityState.observeForever(stateListener);
        break;
      case 1:
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          Intent intent = new Intent(this, EnableAccessibilityServiceDialogActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        }
        // Falls through.
      case 2:
        visibilityState.removeObserver(stateListener);
        break;
      default:
        break;
    }
  }

  @Override
  public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onAccessibilityEvent",
            149,
            "ScribeAccessibilityService.java")
        .log("accessibilityEvent: %s", accessibilityEvent);
    // Only announcement events are acted on; every other type is just logged.
    int eventType = accessibilityEvent.getEventType();
    if (eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT) {
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
      // A missing preference counts as shown.
      boolean isShown =
          sp.getBoolean(getResources().getString(R.string.checkbox_show_floating_button_key), true);
      if (isShown) {
        ComponentName componentName = null;
        // An event with no package or class name makes toString throw NullPointerException, and
        // the event is then ignored.
        try {
          componentName =
              new ComponentName(
                  accessibilityEvent.getPackageName().toString(),
                  accessibilityEvent.getClassName().toString());
        } catch (NullPointerException npe) {
          return;
        }
        if (componentName != null) {
          String componentNameStr = componentName.flattenToShortString();
          // flattenToShortString gives package/.Class when the class lies in its package, so this
          // matches the announcement that onAccessibilityButtonSupportResolved sends with this
          // service's own names. The preference is then set false and handleButtonState acts on
          // the current state.
          if (componentNameStr.contains(
              "com.google.audio.hearing.visualization.accessibility.scribe/.ScribeAccessibilityService")) {
            saveFloatingButtonPref(false);
            handleButtonState();
          }
        }
      }
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Created before any connection, so onAccessibilityButtonClicked can use it whenever a click
    // arrives.
    overlayController = new FloatingWindow(getBaseContext());
  }

  @Override
  protected final void onServiceConnected() {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onServiceConnected",
            187,
            "ScribeAccessibilityService.java")
        .log("onServiceConnected");

    instance = new WeakReference<>(this);

    // Starting state, kept until onAccessibilityButtonSupportResolved replaces it.
    this.visibilityState.setValue(TriggerSource.UNKNOWN);

    final Context context = getApplicationContext();

    this.accessibilityButtonHelper = new AccessibilityButtonState(this);
    AccessibilityButtonState helper = this.accessibilityButtonHelper;
    helper.scribeService = this;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AccessibilityServiceInfo serviceInfo = helper.service.getServiceInfo();
      if (serviceInfo != null) {
        // The added flag asks the system to show the accessibility button for this service; the
        // changed info only takes effect once written back with setServiceInfo.
        serviceInfo.flags |= AccessibilityServiceInfo.FLAG_REQUEST_ACCESSIBILITY_BUTTON;
        helper.service.setServiceInfo(serviceInfo);
      }
      AccessibilityButtonController accessibilityButtonController =
          helper.service.getAccessibilityButtonController();
      // When the button is already available the handler's check restarts at once; otherwise a
      // delayed check is scheduled, so support is not decided from this first reading alone.
      if (AccessibilityCompat.isAccessibilityButtonAvailable(accessibilityButtonController)) {
        AccessibilityCompat.logDebug("Accessibility button is available on initialization.");
        helper.handler.restartCheck();
      } else {
        AccessibilityCompat.logDebug("Accessibility button is not available on initialization.");
        StateHandler.schedulePostDelayCheck(helper.handler);
      }
      // This same object is what unregisterButtonCallbacks removes, so it must stay in
      // helper.callback.
      helper.callback = new AccessibilityButtonCallbackImpl(helper);
      if (AccessibilityCompat.isMultiDisplaySupported()) {
        // Registers the button callback on every display.
        helper.displayManager.registerDisplayListener(helper.displayListener, null);
        for (Display display : helper.displayManager.getDisplays()) {
          helper.service
              .getAccessibilityButtonController(display.getDisplayId())
              .registerAccessibilityButtonCallback(helper.callback);
        }
      } else {
        accessibilityButtonController.registerAccessibilityButtonCallback(helper.callback);
      }
    } else {
      AccessibilityCompat.logDebug("Accessibility button is not supported for pre-O devices.");
      // Below Android 8 there is no accessibility button, so message 1 goes straight to the
      // helper's handler instead of the availability checks.
      helper.handler.obtainMessage(1).sendToTarget();
    }

    // Local broadcasts stay inside the app process; this receiver is removed in onDestroy.
    LocalBroadcastManager.getInstance(context)
        .registerReceiver(
            visibilityReceiver,
            new IntentFilter(
                "com.google.audio.hearing.visualization.accessibility.scribe.ACTION_VISIBILITY_CHANGED"));

    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_USER_PRESENT);
    // Screen on and off broadcasts are only delivered to receivers registered at runtime, so this
    // registration cannot move to the manifest.
    context.registerReceiver(screenReceiver, filter);

    this.connected = true;

    // Recorded only when tracking is enabled; onDestroy clears it under the same check.
    if (AccessibilityUtils.shouldTrackServiceConnection(context)) {
      AccessibilityUtils.setServiceConnected(context, true);
    }
  }

  @Override
  public final void onDestroy() {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onDestroy",
            472,
            "ScribeAccessibilityService.java")
        .log("onDestroy");
    Context context = getApplicationContext();
    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
    // ACTION_FINISH is sent on every destroy, even when the service never connected.
    broadcastManager.sendBroadcast(
        new Intent("com.google.audio.hearing.visualization.accessibility.scribe.ACTION_FINISH"));
    if (connected) {
      broadcastManager.unregisterReceiver(this.visibilityReceiver);
      context.unregisterReceiver(this.screenReceiver);
    }

    if (floatingButton != null) {
      floatingButton.dismiss();
    }

    // Does nothing below Android 8 or when no callback was ever registered.
    unregisterButtonCallbacks();

    if (AccessibilityUtils.shouldTrackServiceConnection(getApplicationContext())) {
      AccessibilityUtils.setServiceConnected(getApplicationContext(), false);
    }
  }

  private void unregisterButtonCallbacks() {
    AccessibilityButtonState helper = this.accessibilityButtonHelper;
    // Returns early below Android 8, where nothing was registered, and when destroy comes before
    // onServiceConnected created the helper or its callback.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || helper == null || helper.callback == null) {
      return;
    }
    // Mirrors the registration in onServiceConnected: per display when multiple displays are
    // supported, otherwise on the default controller.
    if (AccessibilityCompat.isMultiDisplaySupported()) {
      helper.displayManager.unregisterDisplayListener(helper.displayListener);
      for (Display display : helper.displayManager.getDisplays()) {
        helper.service
            .getAccessibilityButtonController(display.getDisplayId())
            .unregisterAccessibilityButtonCallback(helper.callback);
      }
    } else {
      helper.service
          .getAccessibilityButtonController()
          .unregisterAccessibilityButtonCallback(helper.callback);
    }
  }

  @Override
  public final void onInterrupt() {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onInterrupt",
            179,
            "ScribeAccessibilityService.java")
        .log("onInterrupt");
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    // Resets the preference to shown, so the next connection starts with the floating button
    // allowed even if an announcement had turned it off.
    saveFloatingButtonPref(true);
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onUnbind",
            231,
            "ScribeAccessibilityService.java")
        .log("onUnbind");
    instance = null;
    return super.onUnbind(intent);
  }

  /**
   * Steps run in a fixed order: the optional overlay, then the main activity launch, then the
   * callbacks.
   */
  public final void onAccessibilityButtonClicked() {
    // On Android 10 the overlay is added over the whole display, navigation bar included.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && overlayEnabled) {
      FloatingWindow overlay = this.overlayController;
      // Skipped when the overlay is already showing, so a second click never adds the view twice;
      // pending messages are cleared first, so one from an earlier show is dropped before a new
      // one is queued.
      if (!overlay.overlayView.isShown()) {
        overlay.handler.removeCallbacksAndMessages(null);
        WindowManager windowManager =
            (WindowManager) overlay.context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay =
            ((WindowManager) overlay.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Size size = new Size(point.x, point.y);
        overlay.layoutParams.height = size.getHeight();
        overlay.layoutParams.width = size.getWidth();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Rotation 0 or 180 adds the navigation bar height to the height, 90 or 270 to the width.
        // For a real size of 1080x2400 and a bar height of 126, portrait gives 1080x2526.
        if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
          overlay.layoutParams.height += FloatingWindow.getNavigationBarHeight(overlay.context);
        } else {
          overlay.layoutParams.width += FloatingWindow.getNavigationBarHeight(overlay.context);
        }
        windowManager.addView(overlay.overlayView, overlay.layoutParams);
        // Message 1 is queued after OVERLAY_TIMEOUT for the overlay's handler to act on.
        overlay.handler.sendEmptyMessageDelayed(1, FloatingWindow.OVERLAY_TIMEOUT.getMillis());
      }
    }
    Intent intent = new Intent();
    // The extra tells the main activity that the launch came from the accessibility button.
    intent.putExtra("from", EntryPoint.ACCESSIBILITY_BUTTON);
    LaunchUtils.launchMainActivity(this, intent);

    // Removing through the iterator prunes cleared references in the same pass that calls onUpdate
    // on live ones.
    Iterator<WeakReference<UpdateCallback>> it = callbacks.iterator();
    while (it.hasNext()) {
      WeakReference<UpdateCallback> callbackRef = it.next();
      if (callbackRef.get() == null) {
        it.remove();
        continue;
      }
      callbackRef.get().onUpdate();
    }
  }

  public final void onAccessibilityButtonSupportResolved(boolean result) {
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
    // Sent only while accessibility is enabled; the class and package names are the ones
    // onAccessibilityEvent looks for.
    if ((accessibilityManager != null) && (accessibilityManager.isEnabled())) {
      AccessibilityEvent event = AccessibilityEvent.obtain();
      event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
      event.setClassName(getClass().getName());
      event.setPackageName(getPackageName());
      accessibilityManager.sendAccessibilityEvent(event);
    }

    // Only the value 1 forces the floating button; an absent setting reads as 0.
    boolean forceShowFloatingButton =
        Settings.Global.getInt(this.getContentResolver(), "scribe_force_show_floating_button", 0)
            == 1;
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/ScribeAccessibilityService",
            "onConfirmSupportability",
            365,
            "ScribeAccessibilityService.java")
        .log("onConfirmSupportability : %b, %b", forceShowFloatingButton, result);

    // Example: result true with setting 0 gives ACCESSIBILITY_BUTTON and no floating button.
    // Result true with setting 1 gives FLOATING_BUTTON even though the system button is supported.
    if (forceShowFloatingButton || !result) {
      visibilityState.setValue(TriggerSource.FLOATING_BUTTON);

      // A new FloatingButton is built each time this path runs. Its margin comes from the small
      // margin dimension and is later used as the offset in onConfigurationChanged.
      floatingButton = new FloatingButton(
          this,
          R.layout.floating_button,
          getResources().getDimensionPixelSize(R.dimen.margin_small));
      floatingButton.setClickListener(new IndexedListener(this, 7));
      floatingButton.setObserver(new IndexedObserver(this, 1));

    } else {
      visibilityState.setValue(TriggerSource.ACCESSIBILITY_BUTTON);
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    FloatingButton floatingButton = this.floatingButton;
    if (floatingButton != null) {
      // Keeps the button at the same relative place after the screen turns.
      DisplayMetrics displayMetrics =
          floatingButton.context.getResources().getDisplayMetrics();
      // x is scaled by width/height and y by height/width, which keeps each coordinate's share of
      // its axis when the two sizes swap. Example: margin 16, params (500, 1000), landscape
      // 2340x1080 gives x 516/1080*2340-16 = 1102 and y (int)(1016/2340*1080)-16 = 452. Doubles
      // avoid integer division flooring the ratio to zero.
      int offset = floatingButton.margin;
      int centerX = floatingButton.params.x + offset;
      int centerY = floatingButton.params.y + offset;
      double height = displayMetrics.heightPixels;
      double width = displayMetrics.widthPixels;
      floatingButton.moveTo(
          (int) (centerX / height * width) - offset, (int) (centerY / width * height) - offset);
    }
  }
}
