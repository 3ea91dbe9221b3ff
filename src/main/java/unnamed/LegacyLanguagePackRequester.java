package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import com.google.common.flogger.GoogleLogger;
import java.util.Locale;

/**
 * Requests offline language packs from the older on-device recognition service, through an
 * activity whose result (ActivityResultHandler kind 1) carries the enqueue status; callback is told
 * the status for locale. Only one request is followed at a time.
 */
public final class LegacyLanguagePackRequester extends BaseLanguagePackRequester {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/asr/offline/LegacyLanguagePackRequester");

  /** Told the result of each request; null drops results. */
  public LanguagePackStore callback;
  /** The locale of the request being followed. */
  public Locale locale;
  private ActivityResultLauncher launcher;

  public LegacyLanguagePackRequester(LanguagePackStore callback) {
    this.callback = callback;
  }

  /**
   * Follows a request for the pack of bcp47. The activity the request goes to is not known from the
   * tree, so no request is sent; the locale is what a result will be reported for.
   */
  @Override
  public void requestDownload(String bcp47) {
    locale = Locale.forLanguageTag(bcp47);
  }

  @Override
  public void setDownloadResultLauncher(ActivityResultLauncher launcher) {
    this.launcher = launcher;
  }

  @Override
  public void clearResultLauncher() {
    launcher = null;
  }

  @Override
  public void release() {
    callback = null;
  }
}
