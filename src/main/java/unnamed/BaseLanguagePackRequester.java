package unnamed;

import android.content.Context;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

/**
 * What the offline language pack requesters have in common: the context they run in, whom they
 * report to, and the state of each pack by language tag. The gRPC requester for the TTS speech
 * service (LanguagePackRequester) names its members listener/localeStates; the one for the
 * on-device recognition service (OfflineLanguagePackRequester) names them packStore/packStates.
 * Each uses only its own names; a step a requester has no use for does nothing.
 */
public abstract class BaseLanguagePackRequester {
  public Context context;

  /** Told about state changes by LanguagePackRequester. */
  public LocaleStateListener listener;

  /** Language tag to LocaleState, kept by LanguagePackRequester; replaced, never edited. */
  public Map localeStates = ImmutableMap.of();

  /** Told about download results by OfflineLanguagePackRequester; null once cleared. */
  public LanguagePackStore packStore;

  /** Language tag to LanguagePackState, kept by OfflineLanguagePackRequester; replaced, never edited. */
  public Map packStates = ImmutableMap.of();

  protected BaseLanguagePackRequester() {}

  /** Starts a download of the pack of the given language tag. */
  public abstract void requestDownload(String bcp47);

  /** Hands over the launcher download results come back through. */
  public abstract void setDownloadResultLauncher(ActivityResultLauncher launcher);

  /** Starts a download the user is not shown. */
  public void requestSilentDownload(String bcp47) {}

  /** A launcher for download requests, or null when downloads need none. */
  public ActivityResultLauncher createDownloadLauncher(ActivityResultCaller caller) {
    return null;
  }

  /** A launcher for download requests, or null when downloads need none. */
  public ActivityResultLauncher createRequestDownloadLauncher(ActivityResultContract contract) {
    return null;
  }

  /** Asks which packs are there. */
  public void checkModelAvailability() {}

  /** Asks which features the packs offer. */
  public void requestFeatureInfo() {}

  public void onStart() {}

  public void onPause() {}

  /** Drops the launcher or store results went to. */
  public void clearResultLauncher() {}

  /** Drops what the requester reports to. */
  public void release() {}
}
