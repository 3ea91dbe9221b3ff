package unnamed;

import android.content.Context;

/** Scribe's app-wide settings that are read without a settings screen at hand. */
public final class AppSettings {
  private AppSettings() {}

  /**
   * Whether saved transcripts are kept for the extended retention period instead of the standard
   * one. The tree holds no setting that chooses the extended period, so the standard one applies.
   */
  public static boolean isExtendedRetention(Context context) {
    return false;
  }
}
