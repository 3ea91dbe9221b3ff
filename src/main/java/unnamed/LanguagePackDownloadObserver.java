/*
 * Receives the streamed responses to one language-pack download request and turns them into status
 * updates on the requester's pack store and state map. The requester creates one instance per
 * request, so the successReported flag covers a single download: the first progress response
 * counts as success, and later ones are only logged. An end-reason response either resets the
 * pack, confirms success and asks for feature info, or records a download error in the store. A
 * stream error records an unknown error. Every path looks the locale up in requester.packStates by
 * localeTag, so the tag must be a key there.
 */
package unnamed;

import java.util.Locale;
import io.grpc.stub.StreamObserver;

final class LanguagePackDownloadObserver implements StreamObserver {
  /**
   * Key into requester.packStates, also used in the log lines.
   */
  final String localeTag;
  final OfflineLanguagePackRequester requester;
  /**
   * Set by the first progress response or by end reason 3, so those two paths write SUCCESS to the
   * store at most once per download.
   */
  private boolean successReported;

  public LanguagePackDownloadObserver(
      OfflineLanguagePackRequester requester, String localeTag) {
    this.localeTag = localeTag;
    this.requester = requester;
    this.successReported = false;
  }

  @Override
  public final void onCompleted() {}

  @Override
  public final void onError(Throwable t) {
    OfflineLanguagePackRequester.LOGGER
        .atWarning()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester$2",
            "onError",
            337,
            "OfflineLanguagePackRequester.java")
        .log(
            "ModelDownloadResponse report error: %s from request %s",
            t.getMessage(), localeTag);

    // Any stream failure is stored as an unknown download error for the pack's locale, and its
    // status in packStates is left as it was.
    requester.packStore.setPackStatus(
        ((LanguagePackState) requester.packStates.get(localeTag)).locale,
        LanguagePackDownloadError.DOWNLOAD_ERROR_UNKNOWN);
  }

  @Override
  public final void onNext(Object resp) {
    OfflineLanguagePackRequester requester = this.requester;
    PairMessage response = (PairMessage) resp;
    LanguagePackState state = (LanguagePackState) requester.packStates.get(localeTag);
    // Case 2 carries a progress message and case 1 an end reason; any other case matches neither
    // branch and changes nothing.
    int lastOneof = response.responseCase;
    if (lastOneof == 2) {
      // Only the first progress response counts as success; each later one just logs its progress
      // value and returns.
      if (successReported) {
        String requestIdentifer = localeTag;
        OfflineLanguagePackRequester.LOGGER
            .atInfo()
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester$2",
                "onNext",
                286,
                "OfflineLanguagePackRequester.java")
            .log(
                "ModelDownloadResponse progress %d from request %s",
                (response.responseCase == 2
                        ? (TimeRangeMessage) response.response
                        : TimeRangeMessage.DEFAULT_INSTANCE)
                    .progress,
                requestIdentifer);
        return;
      }
      successReported = true;
      Locale locale = state.locale;
      OfflineLanguagePackRequester.LOGGER
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester$2",
              "onNext",
              292,
              "OfflineLanguagePackRequester.java")
          .log(
              "ModelDownloadResponse request success from request %s",
              locale.toLanguageTag());
      // Order matters: the store gets SUCCESS, then the state map is swapped for one with status
      // 3, and only then is the map persisted, so the saved map already holds the new status.
      requester.packStore.setPackStatus(locale, LanguagePackDownloadError.SUCCESS);
      requester.setLocaleStatus(locale.toLanguageTag(), 3);
      requester.packStore.persistPacks(requester.packStates);
    } else if (lastOneof == 1) {
      // An unrecognized end reason is treated as the first one.
      int loggedEndReason =
          ProtoEnumLookup.endReasonForNumber(
              (response.responseCase == 1
                      ? (VersionMessage) response.response
                      : VersionMessage.DEFAULT_INSTANCE)
                  .endReason);
      Locale locale = state.locale;
      OfflineLanguagePackRequester.LOGGER
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester$2",
              "onNext",
              302,
              "OfflineLanguagePackRequester.java")
          .log(
              "ModelDownloadResponse report EndReason: %s from request %s",
              ErrorTypes.endReasonName(loggedEndReason == 0 ? 1 : loggedEndReason),
              locale.toLanguageTag());
      // The end reason is looked up again for the switch, with 0 turned into 1 as in the log line
      // above, so endReason - 1 starts at 0.
      int endReason =
          ProtoEnumLookup.endReasonForNumber(
              (response.responseCase == 1
                      ? (VersionMessage) response.response
                      : VersionMessage.DEFAULT_INSTANCE)
                  .endReason);
      if (endReason == 0) {
        endReason = 1;
      }
      // Example: end reason 2 gives case 1 and resets the pack, and end reason 3 gives case 2.
      // Reasons 1, 4, 5, 6 or any other reach default.
      switch (endReason - 1) {
        case 1:
          // Status 1 is set before the store resets and persists, so the saved map carries the
          // reset status.
          requester.setLocaleStatus(locale.toLanguageTag(), 1);
          requester.packStore.resetPack(locale);
          requester.packStore.persistPacks(requester.packStates);
          return;
        case 2:
          // If no progress response came first, success is recorded here. A feature-info request
          // then goes out through the requester's shared observer.
          if (!successReported) {
            requester.packStore.setPackStatus(
                state.locale, LanguagePackDownloadError.SUCCESS);
            successReported = true;
          }
          requester.requestFeatureInfo();
          return;
        default:
          Locale locale2 = state.locale;
          LanguagePackStore languagePackStore = requester.packStore;
          // Map the remaining end reasons to a download result.
          int errorReason =
              ProtoEnumLookup.endReasonForNumber(
                  (response.responseCase == 1
                          ? (VersionMessage) response.response
                          : VersionMessage.DEFAULT_INSTANCE)
                      .endReason);
          if (errorReason == 0) {
            errorReason = 1;
          }
          // Traced from the raw reason: 4 gives case 3 (language unavailable), 5 gives case 4 (no
          // model-management response), 6 gives case 5 (no internet connection), and 1, an
          // unrecognized reason or any other value gives unknown. Only the store is updated;
          // packStates keeps its status.
          switch (errorReason - 1) {
            case 1:
              LanguagePackDownloadError downloadError = LanguagePackDownloadError.SUCCESS;
              languagePackStore.setPackStatus(locale2, downloadError);
              return;
            case 2:
              LanguagePackDownloadError downloadError2 = LanguagePackDownloadError.SUCCESS;
              languagePackStore.setPackStatus(locale2, downloadError2);
              return;
            case 3:
              LanguagePackDownloadError downloadError3 = LanguagePackDownloadError.DOWNLOAD_ERROR_LANGUAGE_UNAVAILABLE;
              languagePackStore.setPackStatus(locale2, downloadError3);
              return;
            case 4:
              LanguagePackDownloadError downloadError4 = LanguagePackDownloadError.DOWNLOAD_ERROR_MODEL_MANAGEMENT_NO_RESPONSE;
              languagePackStore.setPackStatus(locale2, downloadError4);
              return;
            case 5:
              LanguagePackDownloadError downloadError5 = LanguagePackDownloadError.DOWNLOAD_ERROR_NO_INTERNET_CONNECTION;
              languagePackStore.setPackStatus(locale2, downloadError5);
              return;
            default:
              LanguagePackDownloadError downloadError6 = LanguagePackDownloadError.DOWNLOAD_ERROR_UNKNOWN;
              languagePackStore.setPackStatus(locale2, downloadError6);
              return;
          }
      }
    }
  }
}
