package unnamed;

import android.speech.tts.Voice;
import android.text.TextUtils;

import java.util.Comparator;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.google.common.collect.ImmutableList;

/**
 * Utility class for voice settings.
 *
 * <p>Provides helper methods to work with voices, including partitioning and converting integers to
 * Roman numerals.
 */
public final class VoiceUtils {

  public static final int ZERO = 0;

  /**
   * Reverse order makes iteration go from the largest value down, which the greedy conversion in
   * toRoman depends on.
   */
  private static final TreeMap<Integer, String> ROMAN_VALUES =
      new TreeMap<>(Collections.reverseOrder());

  static {
    // Subtractive pairs sit beside their base values, so 14 becomes "X" + "IV" = "XIV".
    ROMAN_VALUES.put(50, "L");
    ROMAN_VALUES.put(40, "XL");
    ROMAN_VALUES.put(10, "X");
    ROMAN_VALUES.put(9, "IX");
    ROMAN_VALUES.put(5, "V");
    ROMAN_VALUES.put(4, "IV");
    ROMAN_VALUES.put(1, "I");
  }

  /**
   * Filters a set of voices by language and matches them to star or non-star voices.
   *
   * @param primaryLocale the primary {@link Locale}.
   * @param voices set of available TTS voices.
   * @param featureFlag whether to handle the special case for star voices.
   * @param isCacheRefresh whether to handle the special case for star voices.
   * @return The star voices when both flags are set and any exist, otherwise the non-star voices.
   */
  public static ImmutableList partitionVoices(
      Locale primaryLocale, Set<Voice> voices, boolean featureFlag, boolean isCacheRefresh) {
    if (voices == null) {
      return ImmutableList.of();
    }
    // Voices arrive filtered by language and sorted. Both partitions keep that order.
    List<Voice> languageVoices = getVoicesForLanguage(primaryLocale, voices);
    ImmutableList.Builder starVoiceBuilder = ImmutableList.builderWithExpectedSize(4);
    ImmutableList.Builder nonStarBuilder = ImmutableList.builderWithExpectedSize(4);

    int voicesSize = languageVoices.size();
    for (int i = 0; i < voicesSize; i++) {
      Voice voice = languageVoices.get(i);
      String name = voice.getName();
      if (isStarVoice(name)) {
        starVoiceBuilder.add(voice);
      } else {
        nonStarBuilder.add(voice);
      }
    }

    ImmutableList starVoices = starVoiceBuilder.build();
    ImmutableList nonStarVoices = nonStarBuilder.build();
    // Star voices are returned only when both flags are set and at least one exists. With two star
    // and three other voices and featureFlag false, the three others are returned.
    return (featureFlag && isCacheRefresh && !starVoices.isEmpty()) ? starVoices : nonStarVoices;
  }

  /**
   * Returns a filtered list of voices that match the specified language.
   *
   * @param locale of the target language.
   * @param voices set of available TTS voices.
   * @return List of voices that match the specified language.
   */
  public static ImmutableList getVoicesForLanguage(Locale locale, Set<Voice> voices) {
    if (voices == null) {
      return ImmutableList.of();
    }
    // The target tag goes through parseLocale, so it uses the same normalized form as the filter.
    String targetLang = LanguageLocaleUtils.parseLocale(locale.toLanguageTag()).toLanguageTag();
    return (ImmutableList) voices.stream()
        .filter(new SwitchablePredicate(targetLang, 13))
        .filter(new ModePredicate(1))
        .sorted(Comparator.comparing(new FunctionAdapter(2)))
        .collect(ImmutableList.toImmutableList());
  }

  /**
   * Converts an integer to its Roman numeral representation.
   *
   * @param number to be converted. Must be a positive integer.
   * @return The Roman numeral representation of the input number.
   */
  public static String toRoman(int number) {
    StringBuilder result = new StringBuilder();

    for (Map.Entry<Integer, String> entry : ROMAN_VALUES.entrySet()) {
      int key = entry.getKey();
      // Each value is subtracted as often as it fits, so 9 matches "IX" once and never "V" plus
      // "IIII". Zero or a negative number gives an empty string.
      while (number >= key) {
        result.append(ROMAN_VALUES.get(key));
        number -= key;
      }
    }
    return result.toString();
  }

  /**
   * Determines whether the given voice name represents a star voice. Star voices are identified by
   * the presence of the "-star" substring in their names. They are treated specially in the UI.
   *
   * @param voiceName name of the voice to check, may be null.
   * @return {@code true} if the voice name contains "-star", {@code false} otherwise, including
   *     when {@code voiceName} is {@code null}.
   */
  public static boolean isStarVoice(String voiceName) {
    return voiceName != null && voiceName.contains("-star");
  }

  /**
   * Returns a unique code representing the voice type.
   *
   * @param voiceName name of the voice to check, may be null.
   * @return 1 for an empty name, 3 for a star voice when the feature is enabled, otherwise 2.
   */
  public static int getVoiceTypeCode(String voiceName) {
    if (TextUtils.isEmpty(voiceName)) {
      return 1;
    }
    // Code 3 needs the flag on, so a star voice with the flag off reports 2.
    return (FlagsWrapper.isVibrationFeedbackEnabled() && isStarVoice(voiceName)) ? 3 : 2;
  }
}
