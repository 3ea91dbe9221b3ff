/*
 * Decides when to show a one-time banner about a locale's voice model and manages its window
 * across the activity lifecycle. checkAndShowBanner stores the locale and mode and returns early
 * when the flag is off, the activity is gone, or ErrorTypes.hasShownBanner is true for that
 * locale. Otherwise it starts an asynchronous model check whose BannerFutureCallback calls
 * showBanner on the main executor, provided the model exists and the locale is unchanged. A
 * download start for a matching locale posts a SwitchRunnable to the UI thread. onPause and
 * onDestroy dismiss the window, and dismissBanner also saves a per-locale flag in shared
 * preferences.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.Executor;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.base.Strings;

/**
 * Controls showing the VoiceDM banner.
 *
 * <p>This controller manages the creation, display, and dismissal of a banner (using {@link
 * VoiceDmBanner}) that informs the user about the VoiceDM model.
 */
public final class TtsVoiceDmBannerController
    implements ComponentCallbacks, DefaultLifecycleObserver, DownloadListener {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController");
  /**
   * Held weakly so the controller does not keep a finished activity alive, and every use checks it
   * for null.
   */
  private final WeakReference<AppCompatActivity> activityRef;
  private final TtsManager ttsManager;
  /**
   * Updated by checkAndShowBanner even when the banner for the same locale is already shown.
   */
  public int bannerMode = 1;
  /**
   * Set only once the banner view has its listeners, and cleared by pause, destroy, dismissal or a
   * locale change.
   */
  private boolean bannerShown;
  /**
   * BannerFutureCallback compares this with the locale it was created for, so results for an older
   * locale are dropped.
   */
  public Locale locale;
  private ListenableFuture availabilityCheck;

  private VoiceDmBanner banner;

  public TtsVoiceDmBannerController(AppCompatActivity activity, TtsManager ttsManager) {
    this.activityRef = new WeakReference<>(activity);
    this.ttsManager = ttsManager;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Recomputes width and vertical position after a configuration change, but only while the
    // banner view is attached to a window.
    if (banner != null) {
      View bannerView = banner.button;
      if (bannerView != null && bannerView.isAttachedToWindow()) {
        WindowManager.LayoutParams lp = banner.layoutParams;
        if (lp != null) {
          lp.width = VoiceDmBanner.getBannerWidth(banner.context);
          banner.setVerticalPosition(banner.getInitialY());
        }
      }
    }
  }

  @Override
  public void onLowMemory() {
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    // Registrations here are undone in onDestroy.
    ttsManager.addModelListener(this);
    AppCompatActivity activity = getActivity();
    if (activity != null) {
      activity.registerComponentCallbacks(this);
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    Locale l = this.locale;
    // onPause clears bannerShown, so each resume checks the stored locale again unless nothing has
    // been requested yet.
    if (l != null && !bannerShown) {
      checkAndShowBanner(l, bannerMode);
    }
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    if (banner != null) {
      banner.dismiss();
      banner = null;
    }
    bannerShown = false;
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    // A cancelled check reaches BannerFutureCallback as CancellationException, which it ignores,
    // so no banner appears after destroy.
    if (availabilityCheck != null) {
      availabilityCheck.cancel(false);
      availabilityCheck = null;
    }
    ttsManager.removeModelListener(this);
    AppCompatActivity activity = getActivity();
    if (activity != null) {
      activity.unregisterComponentCallbacks(this);
    }
    if (banner != null) {
      banner.dismiss();
      banner= null;
    }
    bannerShown = false;
  }

  @Override
  public void onStart(LifecycleOwner owner) {
  }

  @Override
  public void onStop(LifecycleOwner owner) {
  }

  @Override
  public void onDownloadStarted(String locale) {
    AppCompatActivity activity = getActivity();
    if (FlagsWrapper.isVibrationFeedbackEnabled() && activity != null) {
      if (this.locale == null) {
        return;
      }
      // Matches the download's locale against the banner locale's full tag or its language plus a
      // dash. Example: "en_GB" becomes "en-gb"; with en-US it fails "en-us" but passes "en-".
      String normalizedRequest = locale.toLowerCase(Locale.ROOT).replace('_', '-');
      String languageTag = this.locale.toLanguageTag().toLowerCase(Locale.ROOT);
      String language = this.locale.getLanguage().toLowerCase(Locale.ROOT);
      if (!normalizedRequest.startsWith(languageTag) && !normalizedRequest.startsWith(String.valueOf(language).concat("-"))) {
        return;
      }
      // A locale whose banner was already shown gets no further action.
      if (ErrorTypes.hasShownBanner(activity, this.locale.toLanguageTag())) {
        return;
      }
      activity.runOnUiThread(new SwitchRunnable(this, 4));
    }
  }

  @Override
  public void onDownloadProgress(String locale, long downloadedSize) {
  }

  @Override
  public void onDownloadCompleted(String locale, int dmId, long downloadedSize) {
  }

  @Override
  public void onDownloadFailed(String locale, DownloadFailureReason error) {
  }

  public AppCompatActivity getActivity() {
    return activityRef.get();
  }

  public void checkAndShowBanner(Locale locale, int bannerMode) {
    // The same locale while shown only updates the mode; a new locale first dismisses any current
    // banner so it cannot linger for the old one.
    if (bannerShown && Objects.equals(this.locale, locale)) {
      this.bannerMode = bannerMode;
      return;
    }
    if (!Objects.equals(this.locale, locale)) {
      if (banner != null) {
        banner.dismiss();
        banner = null;
      }
      bannerShown = false;
    }
    this.locale = locale;
    this.bannerMode = bannerMode;

    // A null locale is still stored, which clears the banner request, but it starts no check.
    if (locale == null) {
      return;
    }
    if (!FlagsWrapper.isVibrationFeedbackEnabled()) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController", "checkAndShowBanner", 142, "TtsVoiceDmBannerController.java")).log("enableVoiceDmModel is false, skipping VoiceDM banner check.");
      return;
    }
    AppCompatActivity activity = getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    if (ErrorTypes.hasShownBanner(activity, locale.toLanguageTag())) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController", "checkAndShowBanner", 150, "TtsVoiceDmBannerController.java"))
          .log("VoiceDM banner has already been shown before for %s.", locale
              .toLanguageTag());
      return;
    }
    // The previous check is cancelled so only the newest locale's result can show a banner.
    if (availabilityCheck != null) {
      availabilityCheck.cancel(false);
    }
    availabilityCheck = ttsManager.isVoiceModelAvailable(locale);
    // The main executor runs showBanner on the main thread, where its view work belongs.
    Executor executor = activity.getApplicationContext().getMainExecutor();
    Futures.addCallback(availabilityCheck, new BannerFutureCallback(this, locale), executor);
  }

  public void dismissBanner() {
    if (this.locale != null) {
      AppCompatActivity activity = getActivity();
      if (activity != null) {
        String languageTag = this.locale.toLanguageTag();
        // The shown flag is recorded under a key from the locale tag normalized by parseLocale,
        // and the window is removed either way.
        if (!Strings.isNullOrEmpty(languageTag)) {
          String normalizedTag = LanguageLocaleUtils.parseLocale(languageTag).toLanguageTag();
          String key = activity.getString(2131952857, normalizedTag);
          PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(key, true).apply();
        }
      }
    }
    if (banner != null) {
      banner.dismiss();
      banner = null;
    }
    bannerShown = false;
  }

  public void showBanner() {
    AppCompatActivity activity = getActivity();
    // Conditions are checked again because the result can arrive after the activity paused or
    // finished, or after the flag changed; the activity must be at least RESUMED.
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      return;
    }
    if (bannerShown || banner != null) {
      return;
    }
    if (!FlagsWrapper.isVibrationFeedbackEnabled()) {
      return;
    }
    if (locale == null) {
      return;
    }
    if (ErrorTypes.hasShownBanner(activity, locale.toLanguageTag())) {
      return;
    }
    // Creation can throw BadTokenException when the window cannot be added; any failure leaves
    // banner null so a later call can try again.
    try {
      int w = VoiceDmBanner.getBannerWidth(activity);
      banner = new VoiceDmBanner(activity, w);
    } catch (WindowManager.BadTokenException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atSevere()).withCause(e))
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController", "showBanner", 221, "TtsVoiceDmBannerController.java"))
          .log("Failed to show VoiceDM banner due to BadTokenException.");
      banner = null;
      return;
    } catch (RuntimeException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atSevere()).withCause(e))
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController", "showBanner", 226, "TtsVoiceDmBannerController.java"))
          .log("Failed to show VoiceDM banner.");
      banner = null;
      return;
    }

    View bannerView = banner.button;
    // bannerShown becomes true only when the popup has a view; without one banner stays set, and
    // showBanner returns early until pause or dismissal clears it.
    if (bannerView != null) {
      Button downloadButton = (Button) bannerView.findViewById(2131428437);
      if (downloadButton != null) {
        downloadButton.setOnClickListener(new ActionClickListener2(this, 19));
      }
      ImageButton closeButton = (ImageButton) bannerView.findViewById(2131428438);
      if (closeButton != null) {
        closeButton.setOnClickListener(new ActionClickListener2(this, 20));
      }
      String bannerA11yText = activity.getString(2131953489);
      // The pane title lets accessibility services announce the banner when it appears.
      androidx.core.view.ViewCompat.setAccessibilityPaneTitle(bannerView, bannerA11yText);
      bannerShown = true;
    }
  }
}
