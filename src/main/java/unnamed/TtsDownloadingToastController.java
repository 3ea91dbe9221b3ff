/*
 * Drives the floating toast that reports a speech model download. It reacts to the manager's
 * download events, to lifecycle and configuration changes and to default-network changes, and it
 * keeps per-download state (model id, progress, size, pause reason, suppression flags) to decide
 * which toast to show. A download seen without internet capability is marked NO_INTERNET and
 * reported back to the manager. On resume, a recoverable pause, which may be restored from
 * preferences, is restarted once the network is back. onCreate registers the listeners and
 * callbacks that onDestroy removes, and network callbacks reach the controller through a
 * main-looper handler.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.time.Duration;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Lifecycle;
import androidx.appcompat.app.AppCompatActivity;

public final class TtsDownloadingToastController implements ComponentCallbacks, DownloadListener, DefaultLifecycleObserver {
    public final AppCompatActivity activity;
    /**
     * True while a download reports progress with the network present. A pause or a failure clears
     * it.
     */
    private boolean downloadActive;
    /**
     * Set when the user dismisses the toast, and it suppresses later toasts. A new trigger, a
     * start event, a resume of a paused download or onStop clears it.
     */
    private boolean dismissedByUser;
    private final TtsManager downloadManager;
    public final Handler handler;
    private final Runnable hideRunnable;
    /**
     * Last percentage shown. It is reused when the same model is triggered again.
     */
    private int progress;
    private final NetworkConnectionChecker wifiMonitor;
    private String modelId;
    /**
     * Reason the current download stopped. Only recoverable reasons lead to a paused toast or an
     * automatic restart.
     */
    private DownloadFailureReason pauseReason;
    /**
     * Set by onDownloadStarted so that updateDownloadStateAndToast can show the 100% toast again.
     * A trigger, a failure or hideToast clears it.
     */
    private boolean resumePending;
    private long totalBytes;
    private TtsToastWindow toast;
    private boolean networkCallbackRegistered;
    /**
     * Limits the paused toast to one showing per pause.
     */
    private boolean pausedToastShown;
    final ConnectivityManager.NetworkCallback networkCallback;
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController");
    /**
     * Delay after which scheduleHide runs hideRunnable for finishing and paused toasts.
     */
    public static final Duration hideDelay = Duration.ofSeconds(5);

    public TtsDownloadingToastController(AppCompatActivity compatActivity, TtsManager ttsManager) {
        NetworkConnectionChecker networkConnectionChecker =
                new NetworkConnectionChecker(compatActivity);
        // The handler runs on the main looper, so hide tasks and network relays touch views on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new SwitchRunnable(this, 2);
        pausedToastShown = false;
        dismissedByUser = false;
        downloadActive = false;
        resumePending = false;
        progress = 0;
        totalBytes = 0L;
        modelId = null;
        pauseReason = null;
        networkCallbackRegistered = false;
        networkCallback = new NetworkChangeCallback(this);
        activity = compatActivity;
        downloadManager = ttsManager;
        wifiMonitor = networkConnectionChecker;
    }

    // Toast width: capped by a maximum and by the screen width minus both side margins.
    private int computeToastWidth() {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int maxToastWidth =
                activity.getResources().getDimensionPixelSize(2131167592);
        int horizontalMargins =
                2 * activity.getResources().getDimensionPixelSize(2131167589);
        // Example: a 1080 px screen with 24 px margins and a 600 px maximum gives min(600, 1032) =
        // 600, while a 400 px screen gives 400 − 48 = 352.
        return Math.min(maxToastWidth, screenWidth - horizontalMargins);
    }

    // Lazily creates the toast window and attaches its actions.
    private void showToast() {
        // An existing window is reused, so actions and the delegate are attached once per window.
        // hideToast drops the reference, so the next call builds a new window at the current
        // width.
        if (toast == null) {
            int toastWidth = computeToastWidth();
            toast = new TtsToastWindow(activity, toastWidth);
            toast.setOnClickAction(new ActionClickListener2(this, 18));
            toast.setOnDismiss(new SwitchRunnable3(this, 0));
            View container = toast.button;
            if (container != null) {
                // Gives the toast's view a labelled click action. This step is skipped when the
                // window has no view.
                ViewAccessibility.setDelegate(container, new AccessibilityToastDelegate(this));
            }
        }
    }

    // Marks the download as paused for lack of internet and shows the paused toast.
    private void pauseDownload() {
        downloadActive = false;
        pauseReason = DownloadFailureReason.NO_INTERNET;
        String id = modelId;
        // The manager is told only when a model id is known. The last known size goes with the
        // reason.
        if (id != null) {
            downloadManager.downloadModel(id, pauseReason, totalBytes);
        }
        // A paused toast is not shown again within the same pause.
        if (!pausedToastShown) {
            showPausedToast();
        }
    }

    // Shows the toast at 100% and hides it after a delay.
    private void showFinishingToast() {
        AppCompatActivity compatActivity = activity;
        // Toasts show only while the activity is at least RESUMED. Otherwise nothing happens, and
        // onResume decides again.
        if (!compatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        showToast();
        int percent = 100;
        Object arg = percent;
        // The percentage is boxed to serve as a format argument for the string.
        String message = compatActivity.getString(2131953467, arg);
        updateToast(message, percent, true);
        scheduleHide();
    }

    // Shows the paused toast and hides it after a delay.
    private void showPausedToast() {
        AppCompatActivity compatActivity = activity;
        if (!compatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // The flag is set only after the resumed check, so a paused toast that was skipped in the
        // background can still show on resume.
        pausedToastShown = true;
        showToast();
        String message = compatActivity.getString(2131953466);
        // A null progress hides the ring.
        updateToast(message, null, true);
        scheduleHide();
    }

    // Shows the progress toast if the activity is resumed and Wi-Fi is connected.
    private void showProgressToast(int currentProgress) {
        AppCompatActivity compatActivity = activity;
        // Progress toasts get no hide timer. They are also skipped when there is no internet
        // capability.
        if (compatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                && isWifiConnected()) {
            showToast();
            Object arg = currentProgress;
            String message = compatActivity.getString(2131953468, arg);
            updateToast(message, currentProgress, true);
        }
    }

    // Hides the toast once hideDelay has passed.
    private void scheduleHide() {
        // Cancelling first keeps only one hide pending, and each call restarts the full delay.
        cancelHide();
        Duration delay = hideDelay;
        long delayMillis = delay.toMillis();
        handler.postDelayed(hideRunnable, delayMillis);
    }

    /**
     * Only hideRunnable is removed. Other posted tasks stay queued.
     */
    private void cancelHide() {
        Runnable runnable = hideRunnable;
        handler.removeCallbacks(runnable);
    }

    // Updates the toast text and progress; optionally announces the text for accessibility.
    private void updateToast(String text, Integer progress, boolean announce) {
        View button;
        TextView textView;
        CircularProgressIndicator indicator;
        TtsToastWindow toast = this.toast;
        if (toast != null) {
            button = toast.button;
        } else {
            button = null;
        }
        // Without a window or view nothing changes, so calls made before showToast have no effect.
        if (button != null) {
            textView = (TextView) button.findViewById(2131428434);
            if (textView != null) {
                textView.setText(text);
            }
            indicator = (CircularProgressIndicator) button.findViewById(2131428435);
            if (indicator != null) {
                int visibility;
                // 0 is View.VISIBLE and 8 is View.GONE, so the ring appears only when a progress
                // value is given.
                if (progress != null) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                indicator.setVisibility(visibility);
                if (progress != null) {
                    // true animates the change.
                    indicator.setProgressCompat(progress, true);
                }
            }

            AppCompatActivity compatActivity = activity;
            // Announces only when asked and when accessibility is on. 2048 is
            // TYPE_WINDOW_CONTENT_CHANGED, so services re-read the view. Repeated progress updates
            // pass false, so each percent is not spoken.
            if (announce && SoundEventRegistry.isAccessibilityEnabled(
                    compatActivity.getApplicationContext())) {
                ViewAccessibility.announce(button, text);
                button.sendAccessibilityEvent(2048);
            }
        }
    }

    /**
     * Resets the pause and suppression state, sets progress to 100 and shows the 100% toast with a
     * hide timer.
     */
    @Override
    public void onDownloadStarted(String id) {
        String current = modelId;
        // A null modelId accepts any id. Once a model is tracked, events for other ids are ignored
        // here and in the failure and progress handlers.
        if (current != null && !current.equals(id)) {
            return;
        }
        downloadManager.clearCaches();
        pauseReason = null;
        dismissedByUser = false;
        pausedToastShown = false;
        downloadActive = false;
        // If the toast is skipped because the activity is not resumed, this flag lets
        // updateDownloadStateAndToast show it later.
        resumePending = true;
        progress = 100;
        modelId = id;
        showFinishingToast();
    }

    @Override
    public void onDownloadFailed(String id, DownloadFailureReason reason) {
        String current = modelId;
        if (current != null && !current.equals(id)) {
            return;
        }
        DownloadFailureReason effectiveReason;
        boolean wifiConnected = isWifiConnected();
        // Without internet capability, an unrecoverable reason other than MODEL_UNAVAILABLE is
        // replaced by NO_INTERNET. Example: no network plus an unrecoverable error gives
        // NO_INTERNET, while MODEL_UNAVAILABLE or any recoverable reason passes unchanged.
        if (!wifiConnected
                && reason != DownloadFailureReason.MODEL_UNAVAILABLE && !reason.isRecoverable()) {
            effectiveReason = DownloadFailureReason.NO_INTERNET;
        } else {
            effectiveReason = reason;
        }
        GoogleLogger logger = TtsDownloadingToastController.logger;
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "onDownloadFailed", 347, "TtsDownloadingToastController.java"))
                .log("onDownloadFailed: reason=%s, effectiveReason=%s", reason, effectiveReason);
        pauseReason = effectiveReason;
        downloadActive = false;
        resumePending = false;
        // A recoverable reason keeps the model id and reports the pause to the manager with the
        // size. Otherwise progress restarts at 0 and the caches are cleared.
        if (effectiveReason.isRecoverable()) {
            modelId = id;
            downloadManager.downloadModel(id, effectiveReason, totalBytes);
        } else {
            progress = 0;
            downloadManager.clearCaches();
        }
        // A user-dismissed or unrecoverable failure hides the toast. A recoverable one shows the
        // paused toast, but only once per pause.
        if (dismissedByUser) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "onDownloadFailed", 358, "TtsDownloadingToastController.java"))
                    .log("onDownloadFailed: skipping toast because isDismissedByUser=true");
            hideToast();
        } else if (!effectiveReason.isRecoverable()) {
            hideToast();
        } else if (!pausedToastShown) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "onDownloadFailed", 364, "TtsDownloadingToastController.java"))
                    .log("onDownloadFailed: showing paused toast reason=%s", effectiveReason);
            showPausedToast();
        }
    }

    @Override
    public void onDownloadTriggered(String id, long totalBytes) {
        // Any pending hide is cancelled so that an earlier timer cannot remove the progress toast
        // shown here.
        cancelHide();
        dismissedByUser = false;
        pausedToastShown = false;
        int progressValue;
        // Progress carries over only when the same model is triggered again and no 100% toast is
        // pending. Example: model A triggered again at 40% resumes at 40, while model B starts at
        // 0.
        if (!resumePending && modelId != null && modelId.equals(id)) {
            progressValue = progress;
        } else {
            progressValue = 0;
        }
        resumePending = false;
        progress = progressValue;
        modelId = id;
        this.totalBytes = totalBytes;
        // Without internet capability the download is paused at once, and no progress toast is
        // shown.
        boolean wifiConnected = isWifiConnected();
        if (wifiConnected) {
            pauseReason = null;
            downloadManager.clearCaches();
            downloadActive = true;
            showProgressToast(progressValue);
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) TtsDownloadingToastController.logger.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "onDownloadTriggered", 284, "TtsDownloadingToastController.java"))
                    .log("onDownloadTriggered: Wi-Fi disconnected when download triggered, pausing download");
            pauseDownload();
        }
    }

    @Override
    public void onDownloadProgress(String id, int progressCount, long totalBytes) {
        String current = modelId;
        if (current != null && !current.equals(id)) {
            return;
        }
        progress = progressCount;
        modelId = id;
        this.totalBytes = totalBytes;
        // The state is updated even after a dismissal, but no toast and no pause handling runs
        // until a new trigger clears the flag.
        if (!dismissedByUser) {
            boolean wifiConnected = isWifiConnected();
            if (!wifiConnected) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "onDownloadProgress", 308, "TtsDownloadingToastController.java"))
                        .log("onDownloadProgress: Wi-Fi disconnected during progress update (%d%%), pausing download", progressCount);
                pauseDownload();
            } else {
                downloadActive = true;
                // The first update after the window was hidden rebuilds it, subject to the resumed
                // and network checks. Later updates change only the text and ring, without
                // announcing.
                if (toast == null) {
                    showProgressToast(progressCount);
                } else {
                    AppCompatActivity compatActivity = activity;
                    String message = compatActivity.getString(2131953468, progressCount);
                    updateToast(message, progressCount, false);
                }
            }
        }
    }

    /**
     * Runs when the toast's dismiss action fires through SwitchRunnable3. The flag then keeps this
     * download's toasts away.
     */
    public void onDismissedByUser() {
        dismissedByUser = true;
        hideToast();
    }

    /**
     * Clearing resumePending means a 100% toast hidden by onPause is not shown again on resume.
     * Dropping the window reference makes the next showToast build a new one.
     */
    public void hideToast() {
        cancelHide();
        resumePending = false;
        TtsToastWindow toast = this.toast;
        if (toast != null) {
            toast.dismiss();
            this.toast = null;
        }
    }

    // Restores a paused download saved in preferences, then shows, pauses or resumes as the state requires.
    public void updateDownloadStateAndToast() {
        // Nothing happens after a user dismissal until onStop or a new event clears the flag.
        if (!dismissedByUser) {
            DownloadFailureReason pauseReason = this.pauseReason;
            // Saved state is read only when there is no recoverable pause in memory, so an
            // in-memory pause takes precedence.
            if (pauseReason == null || !pauseReason.isRecoverable()) {
                TtsManager manager = downloadManager;
                PausedDownload paused = null;

                // Preferences are read once per process. pausedDownloadLoaded marks the cache as
                // loaded even when nothing was found or reading failed.
                if (!TtsModelManager.pausedDownloadLoaded) {
                    Context context = manager.context;
                    if (context != null) {
                        try {
                            SharedPreferences p = TtsModelManager.getPreferences(context);
                            if (p != null) {
                                String id = p.getString("paused_model_id", null);
                                String r = p.getString("paused_reason", null);
                                long total = p.getLong("paused_total_size", 0);
                                // A missing or empty id, or a missing reason, means nothing was
                                // paused. The saved size defaults to 0.
                                if (id != null && !id.isEmpty() && r != null) {
                                    // valueOf throws for an unknown reason name, and the catch
                                    // below then records no paused download.
                                    paused = new PausedDownload(id, DownloadFailureReason.valueOf(r), total);
                                }
                            }
                            TtsModelManager.pausedDownload = paused;
                            TtsModelManager.pausedDownloadLoaded = true;
                        } catch (RuntimeException e) {
                            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsModelManager.LOGGER.atWarning()).withCause(e))
                                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager",
                                    "loadPausedDownloadFromPrefs", 167, "TtsModelManager.java"))
                                    .log("Failed to load paused download info from preferences.");
                            TtsModelManager.pausedDownload = null;
                            TtsModelManager.pausedDownloadLoaded = true;
                        }
                    }
                }

                PausedDownload pausedDownload = TtsModelManager.pausedDownload;
                if (pausedDownload != null) {
                    modelId = pausedDownload.modelId;
                    this.pauseReason = pausedDownload.reason;
                    long savedTotal = pausedDownload.totalSizeBytes;
                    // A stored size of 0 or less leaves the current totalBytes in place.
                    if (savedTotal > 0L) {
                        totalBytes = savedTotal;
                    }
                }
            }

            DownloadFailureReason failureReason = this.pauseReason;
            boolean isRecoverablePause = (failureReason != null && failureReason.isRecoverable());
            TtsToastWindow toast = this.toast;
            // A window without a view counts as missing and must be rebuilt.
            boolean needsToastInit = (toast == null
                    || toast.button == null);

            // Priority order: an active download (pause it without network, otherwise restore its
            // toast), then a pending 100% toast, then a recoverable pause (restart it with
            // network, otherwise show the paused toast once).
            if (downloadActive) {
                if (!isWifiConnected()) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "updateDownloadStateAndToast", 214, "TtsDownloadingToastController.java"))
                            .log("Pausing active download due to no Wi-Fi");
                    pauseDownload();
                } else if (needsToastInit) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "updateDownloadStateAndToast", 210, "TtsDownloadingToastController.java"))
                            .log("Showing toast view for active download");
                    showProgressToast(progress);
                }
            } else if (resumePending) {
                if (needsToastInit) {
                    showFinishingToast();
                }
            } else if (isRecoverablePause) {
                if (isWifiConnected()) {
                    GoogleLogger logger2 = logger;
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger2.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "updateDownloadStateAndToast", 223, "TtsDownloadingToastController.java"))
                            .log("Resuming paused download (reason=%s)", this.pauseReason);
                    // A restart needs a model id. Without one, nothing is reset or requested.
                    if (!StringChecks.isNullOrEmpty(modelId)) {
                        cancelHide();
                        // The flags are reset as for a new trigger before the restart is
                        // requested.
                        this.pauseReason = null;
                        dismissedByUser = false;
                        pausedToastShown = false;

                        TtsManager manager = downloadManager;
                        manager.clearCaches();
                        ((GoogleLogger.Api) ((GoogleLogger.Api) logger2.atInfo())
                                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "resumeDownload", 255, "TtsDownloadingToastController.java"))
                                .log("resumeDownload: Resuming TTS model download (%d bytes)", totalBytes);

                        String currentId = modelId;
                        long currentTotal = totalBytes;
                        TtsModelManager modelManager = manager.modelManager;

                        if (modelManager != null) {
                            // With no model manager, only the state reset above takes effect.
                            modelManager.triggerTtsModelDownload(currentId, currentTotal);
                        }
                    }
                } else if (!pausedToastShown) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "updateDownloadStateAndToast", 226, "TtsDownloadingToastController.java"))
                            .log("Showing paused toast (reason=%s)", this.pauseReason);
                    showPausedToast();
                }
            }
        }
    }

    /**
     * True only when the checker reports internet capability. A null checker counts as no
     * connection.
     */
    boolean isWifiConnected() {
        NetworkConnectionChecker checker = wifiMonitor;
        return (checker != null && checker.hasInternetCapability());
    }

    // Resizes the toast to the new screen width.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        OrientationPopup orientationPopup;
        int newToastWidth;
        WindowManager localWindowManager;
        orientationPopup = this.toast;
        if (orientationPopup != null) {
            // The popup first adapts to the orientation. Then the width is recomputed from the new
            // display metrics and pushed through updateViewLayout, since changing the params alone
            // does not resize a view that is already attached.
            orientationPopup.updateForOrientation(newConfig);
            TtsToastWindow toastWindow = this.toast;
            newToastWidth = computeToastWidth();
            if (toastWindow.button != null) {
                WindowManager.LayoutParams layoutParams = toastWindow.layoutParams;
                if (layoutParams != null) {
                    layoutParams.width = newToastWidth;
                    localWindowManager = (WindowManager) toastWindow.context.getSystemService("window");
                    if (localWindowManager != null) {
                        localWindowManager.updateViewLayout(toastWindow.button, toastWindow.layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Pairs with onDestroy: this registers the download listener, the component callbacks and the
     * default-network callback.
     */
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        TtsManager ttsManager = downloadManager;
        ttsManager.addModelListener(this);
        AppCompatActivity compatActivity = activity;
        compatActivity.registerComponentCallbacks(this);
        try {
            Class networkServiceClass = ConnectivityManager.class;
            Object networkService = compatActivity.getSystemService(networkServiceClass);
            ConnectivityManager connectivityManager = (ConnectivityManager) networkService;
            if (connectivityManager != null) {
                // The flag prevents a second registration of the same callback, which
                // ConnectivityManager rejects with an exception.
                if (!networkCallbackRegistered) {
                    ConnectivityManager.NetworkCallback callback = networkCallback;
                    connectivityManager.registerDefaultNetworkCallback(callback);
                    networkCallbackRegistered = true;
                }
            }
        } catch (RuntimeException e) {
            // A failed registration, such as a missing permission, is only logged, and the
            // controller then gets no network updates.
            GoogleLogger logger = TtsDownloadingToastController.logger;
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e))
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "registerNetworkCallback", 144, "TtsDownloadingToastController.java"))
                    .log("Failed to register network callback.");
        }
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        GoogleLogger logger;
        hideToast();
        // Every posted task is dropped, including network relays and the hide timer, so none runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        downloadManager.removeModelListener(this);
        AppCompatActivity lhs = activity;
        lhs.unregisterComponentCallbacks(this);
        if (networkCallbackRegistered) {
            try {
                Class networkServiceClass = ConnectivityManager.class;
                Object networkService = lhs.getSystemService(networkServiceClass);
                ConnectivityManager connectivityManager = (ConnectivityManager) networkService;
                if (connectivityManager != null) {
                    ConnectivityManager.NetworkCallback callback = networkCallback;
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            } catch (RuntimeException e) {
                logger = TtsDownloadingToastController.logger;
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsDownloadingToastController", "unregisterNetworkCallback", 157, "TtsDownloadingToastController.java"))
                        .log("Failed to unregister network callback.");
            } finally {
                // The flag is cleared even if unregistering threw, so a later onCreate can
                // register again.
                networkCallbackRegistered = false;
            }
        }
    }

    @Override
    public void onLowMemory() {

    }

    /**
     * The toast is removed whenever the activity pauses, and onResume decides again what to show.
     */
    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        hideToast();
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        updateDownloadStateAndToast();
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {

    }

    /**
     * Leaving the screen clears both suppression flags, so the next visit can show paused and
     * progress toasts again.
     */
    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        pausedToastShown = false;
        dismissedByUser = false;
    }

    /** The trigger report TtsModelManager posts: the download of a model of this size started. */
    @Override
    public void onDownloadProgress(String id, long totalBytes) {
        onDownloadTriggered(id, totalBytes);
    }

    /** The progress report TtsModelManager posts for every progress event. */
    @Override
    public void onDownloadCompleted(String id, int progressCount, long totalBytes) {
        onDownloadProgress(id, progressCount, totalBytes);
    }
}
