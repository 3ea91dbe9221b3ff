package unnamed;

import java.util.Objects;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.FutureCallback;

/** Callback to handle the result of the VoiceDM model availability check for banner. */
final class BannerFutureCallback implements FutureCallback {

  /**
   * A weak reference keeps a pending check from holding the controller in memory.
   */
  private final WeakReference<TtsVoiceDmBannerController> bannerRef;
  private final Locale locale;

  public BannerFutureCallback(TtsVoiceDmBannerController bannerController, Locale locale) {
    this.bannerRef = new WeakReference<>(bannerController);
    this.locale = locale;
  }

  /** Logs a failed availability check unless it was cancelled. */
  @Override
  public final void onFailure(Throwable t) {
    // Cancellation happens when a newer check replaces this one or on destroy, so it is not
    // logged.
    if (t instanceof CancellationException) {
      return;
    }
    ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) TtsVoiceDmBannerController.logger
        .atSevere()).withCause(t))
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/tts/TtsVoiceDmBannerController$BannerFutureCallback",
            "onFailure", 348, "TtsVoiceDmBannerController.java"))
        .log("Failed to check VoiceDM model availability for banner.");
  }

  /** Shows the banner if the model is available and the locale is still the current one. */
  @Override
  public final void onSuccess(Object o) {
    Boolean isAvailable = (Boolean) o;
    TtsVoiceDmBannerController bannerController = bannerRef.get();
    // Objects.equals treats a null result as not available.
    if (bannerController == null || !Objects.equals(isAvailable, Boolean.TRUE)) {
      return;
    }
    // The locale may have changed while the check ran. A result for an old locale is dropped.
    if (!Objects.equals(bannerController.locale, locale)) {
      return;
    }
    bannerController.showBanner();
  }
}
