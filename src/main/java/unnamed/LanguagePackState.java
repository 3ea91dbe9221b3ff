package unnamed;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.common.collect.ImmutableList;

/**
 * Immutable state of one pack; a status change means building a new instance.
 */
public final class LanguagePackState {
  public final List features;
  public final Locale locale;
  public final int status;
  public final int version;

  /**
   * features is copied into a new list, so later changes to the argument do not show here.
   */
  public LanguagePackState(String localeTag, int version, int status, List features) {
    this.features = new ArrayList<>();
    this.locale = Locale.forLanguageTag(localeTag);
    this.version = version;
    this.status = status;
    this.features.addAll(features);
  }

  public LanguagePackState(String localeTag, int version, int status) {
    this(localeTag, version, status, ImmutableList.of());
  }

  /**
   * Status 4 counts as both started and finished, while 3 counts only as success.
   */
  public final boolean isStarted() {
    int prevStatus = this.status;
    return prevStatus == 1 || prevStatus == 4;
  }

  public final boolean isFinished() {
    int prevStatus = this.status;
    return prevStatus == 2 || prevStatus == 4;
  }

  public final boolean isSuccess() {
    return this.status == 3;
  }

  /**
   * Locale.ENGLISH keeps the %d version in ASCII digits whatever the default locale is. The output
   * looks like "en-US, 2, <status>, a b".
   */
  @Override
  public final String toString() {
    Object[] args = new Object[4];
    String featureList = (String)this.features.stream()
            .map(new SoundEventMapper(5))
            .collect(Collectors.joining(" "));
    Locale formatLocale = Locale.ENGLISH;
    args[0] = this.locale.toLanguageTag();
    args[1] = this.version;
    args[2] = SoundEventRegistry.describeStatus(this.status);
    args[3] = featureList;

    return String.format(formatLocale, "%s, %d, %s, %s", args);
  }

  /**
   * The pack is installed and usable (status 1 or 4). Status 3 is a download under way: the
   * first commit's LanguageItemPreference shows it as a progress bar and its download tip waits
   * while some pack has it.
   */
  public final boolean isAvailable() {
    return isStarted();
  }
}
