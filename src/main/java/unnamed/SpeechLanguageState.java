package unnamed;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/** What is known about one speech language: its locale, pack version and offered features. */
public final class SpeechLanguageState {
  public final Locale locale;
  public final Set<SpeakerFeature> features = EnumSet.noneOf(SpeakerFeature.class);
  /** The version of its offline pack, or 0 when none is known. */
  public long version;
  public boolean offlineSupported;

  public SpeechLanguageState(Locale locale) {
    this.locale = locale;
  }

  public boolean isOfflineSupported() {
    return offlineSupported;
  }
}
