package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;

/**
 * Refreshes the primary or secondary language row once the pack download started for pendingTag
 * ends in success (TaskRunnable kind 5).
 */
public class PackResultHandler {
  public final LanguageSettingsModel model;
  public final LanguageItemPreference primaryPreference;
  public final LanguageItemPreference secondaryPreference;
  /** The tag whose download is awaited; null when none is. */
  public String pendingTag;

  public PackResultHandler(
      LanguageSettingsModel model,
      LanguageItemPreference primaryPreference,
      LanguageItemPreference secondaryPreference) {
    this.model = model;
    this.primaryPreference = primaryPreference;
    this.secondaryPreference = secondaryPreference;
  }

  /**
   * The row's second line for a pack: empty, as every other setLanguageState caller leaves it; the
   * row's icon and its description show the pack's state.
   */
  public String formatStatus(LanguagePackState status) {
    return "";
  }
}
