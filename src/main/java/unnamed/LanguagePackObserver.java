/*
 * Tracks one language-pack download request for LanguagePackRequester, with request as the tag
 * used to look up its LocaleState. Responses move the requester's state for that language and tell
 * its listener, while errors only report code 24. The request must already be a key in
 * localeStates, or the lookups in both callbacks throw NullPointerException.
 */
package unnamed;

import java.util.Locale;
import com.google.common.flogger.GoogleLogger;

final class LanguagePackObserver
  implements ResultObserver
{
  final String request;
  final LanguagePackRequester owner;
  
  public LanguagePackObserver(LanguagePackRequester paramLanguagePackRequester, String paramString)
  {
    request = paramString;
    owner = paramLanguagePackRequester;
  }
  
  @Override
  public final void onComplete() {}
  
  @Override
  public final void onError(Throwable paramThrowable)
  {
    ((GoogleLogger.Api) ((GoogleLogger.Api) LanguagePackRequester.logger.atWarning())
        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester$2",
        "onError", 275, "SbgLanguagePackRequester.java"))
        .log("ModelDownloadResponse report error: %s from request %s", paramThrowable.getMessage(), request);
    LanguagePackRequester requester = this.owner;
    // Errors only notify the listener; localeStates and lastResponse keep their values.
    requester.listener.onStateChanged(((LocaleState) requester.localeStates.get(request)).locale, 24);
  }
  
  @Override
  public final void onNext(Object paramObject)
  {
    LanguagePackRequester requester = this.owner;
    DownloadModelResponse response = (DownloadModelResponse) paramObject;
    LocaleState status = (LocaleState) requester.localeStates.get(request);
    int resultCase = response.resultCase;
    // Result case 2 reports a successful request, case 1 carries an end reason.
    if (resultCase == 2)
    {
      // A request already in state 3 is left alone; otherwise the listener sees 25, the state
      // becomes 3 and the whole map is sent.
      if (status.state != 3)
      {
        ((GoogleLogger.Api) ((GoogleLogger.Api) LanguagePackRequester.logger.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester$2",
            "onNext", 231, "SbgLanguagePackRequester.java"))
            .log("ModelDownloadResponse request success from request %s", status.locale.toLanguageTag());
        this.owner.listener.onStateChanged(status.locale, 25);
        this.owner.updateLocaleState(status.locale.toLanguageTag(), 3);
        LanguagePackRequester current = this.owner;
        current.listener.onStatesUpdated(current.localeStates);
        return;
      }
    }
    else
    {
      int code = 1;
      // Result cases other than 1 and 2 fall through without any change or notification.
      if (resultCase == 1)
      {
        GoogleLogger.Api reasonLog = (GoogleLogger.Api) ((GoogleLogger.Api) LanguagePackRequester.logger.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester$2",
            "onNext", 241, "SbgLanguagePackRequester.java");
        // An end reason of 0 is counted as 1, which the log labels END_REASON_UNKNOWN.
        int reason = EndReasons.fromNumber((response.resultCase == 1 ? (DownloadEndResult) response.result : DownloadEndResult.DEFAULT_INSTANCE).endReason);
        if (reason == 0) {
          reason = 1;
        }
        reasonLog.log("ModelDownloadResponse report EndReason: %s from request %s",
            reason != 1
            ? reason != 2
            ? reason != 3 ? reason != 4 ? "END_REASON_DOWNLOAD_ERROR" : "END_REASON_MODEL_UNAVAILABLE"
            : "END_REASON_SCHEDULED" : "END_REASON_COMPLETE" : "END_REASON_UNKNOWN", status.locale.toLanguageTag());
        int currentCase = response.resultCase;
        int outcome = EndReasons.fromNumber((currentCase == 1 ? (DownloadEndResult) response.result : DownloadEndResult.DEFAULT_INSTANCE).endReason);
        if (outcome == 0) {
          outcome = 1;
        }
        // Decrementing shifts the reason down by one: COMPLETE (2) becomes 1 and marks the locale
        // available, SCHEDULED (3) becomes 2 and rechecks availability, and any other reason
        // reports 24.
        if (--outcome != 1)
        {
          if (outcome != 2)
          {
            LocaleStateListener listener = this.owner.listener;
            Locale locale = status.locale;
            int rawReason = EndReasons.fromNumber((currentCase == 1 ? (DownloadEndResult) response.result : DownloadEndResult.DEFAULT_INSTANCE).endReason);
            if (rawReason != 0) {
              code = rawReason;
            }
            GoogleLogger.Api codeLog = (GoogleLogger.Api) ((GoogleLogger.Api) LanguagePackRequester.logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester",
                "getLanguagePackDownloadResultCode", 214, "SbgLanguagePackRequester.java");
            // The logged code is the raw reason minus one, with 0 counted as 1; e.g.
            // MODEL_UNAVAILABLE (4) logs 3 and UNKNOWN logs 0.
            code--;
            codeLog.log("Language pack download result code: %d", code);
            listener.onStateChanged(locale, 24);
            return;
          }
          this.owner.listener.onStateChanged(status.locale, 25);
          // Scheduled downloads report 25 and then ask the requester for a new availability check.
          this.owner.checkModelAvailability();
          return;
        }
        // Complete downloads set state 1, announce the locale, then send the whole map.
        this.owner.updateLocaleState(status.locale.toLanguageTag(), 1);
        this.owner.listener.onLocaleAvailable(status.locale);
        LanguagePackRequester current = this.owner;
        current.listener.onStatesUpdated(current.localeStates);
      }
    }
  }
}
