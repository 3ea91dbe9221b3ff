package unnamed;

import java.util.Optional;

import java.util.function.BooleanSupplier;
import com.google.common.flogger.GoogleLogger;

/** FeatureFlag wrapper. */
public final class FlagsWrapper {

  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/flags/FlagsWrapper");

  private static final Optional customTypeOverride = Optional.empty();
  public static final Optional lineBreakOverride = Optional.empty();
  private static final Optional hapticOverride = Optional.empty();
  private static final Optional speakerChangeOverride;
  private static final Optional vibrationOverride;

  static {
      speakerChangeOverride = Optional.empty();
      vibrationOverride = Optional.empty();
  }

  /**
   * Gets the line break style from the flag, unless a default is set.
   *
   * @return the line break style, or null for an unknown flag value.
   */
  public static LineBreakStyle getLineBreakStyle() {
    Optional optional = FlagDefaults.lineBreakDefault;
    if (optional.isEmpty()) {
      long value = TextFlowConfigProvider.INSTANCE.get().getLineBreakStyle();
      int i = (int) value;
      switch (i) {
        case 0:
          return LineBreakStyle.UNSPECIFIED_LINE_BREAK_STYLE;
        case 1:
          return LineBreakStyle.PARTIAL_FINAL_RESULTS;
        case 2:
          return LineBreakStyle.SPEAKER_CHANGE;
        case 3:
          return LineBreakStyle.SENTENCE_END;
        case 4:
          return LineBreakStyle.NONE;
        default:
          return null;
      }
    }
    return (LineBreakStyle) optional.get();
  }

  /**
   * Gets the configured bounds, or the default instance if none are set.
   *
   * @return the custom bounds if {@code customBounds} is true, otherwise the default bounds.
   */
  public static PtzBounds getCustomStyle(boolean customBounds) {
    if (customBounds) {
      PtzBounds customStyle =
          TextFlowConfigProvider.getPtzConfig().outputBounds;
      if (customStyle == null) {
        customStyle = PtzBounds.DEFAULT_INSTANCE;
      }
      return customStyle;
    } else {
      PtzBounds ptzBounds =
          TextFlowConfigProvider.getPtzConfig().inputBounds;
      if (ptzBounds == null) {
        ptzBounds = PtzBounds.DEFAULT_INSTANCE;
      }
      return ptzBounds;
    }
  }

  /** Gets whether legacy input is enabled; it is always off. */
  public static boolean isLegacyInputEnabled() {
    return asBoolean(false);
  }

  /** Gets whether legacy output is enabled; it is always off. */
  public static boolean isLegacyOutputEnabled() {
    return asBoolean(false);
  }

  /** Gets Accessibility Menu feature flag. */
  public static boolean isAccessibilityMenuEnabled() {
    return isAnyEnabled(false, new FlagSupplier(1));
  }

  /** Gets whether onboarding is enabled; it is always off. */
  public static boolean isOnboardingEnabled() {
    return asBoolean(false);
  }

  /** Gets whether the survey is enabled; it is always off. */
  public static boolean isSurveyEnabled() {
    return asBoolean(false);
  }

  /**
   * Checks if the flag for vibration feedback module is enabled or not.
   */
  public static boolean isVibrationFeedbackEnabled() {
    vibrationOverride.isPresent();
    boolean bl = TextToSpeechFlagProvider.INSTANCE.get().enableVibrationFeedback();

    if (bl) {
      return true;
    }
    return false;
  }

  public static boolean asBoolean(boolean bl) {
    if (bl) {
      return true;
    }
    return false;
  }

  /** Gets the result of checking for if Dolphin is enabled. */
  public static boolean isDolphinEnabled() {
    return isAnyEnabled(false, new FlagSupplier(3));
  }

  /** Gets the result of checking if the default remains on, unless overridden. */
  public static boolean isDefaultOn() {
    if (((Boolean)customTypeOverride.orElse(true)).booleanValue()) {
      return true;
    }
    return false;
  }

  /** Gets the result of checking if the always on feature is enabled. */
  public static boolean isAlwaysOnFeature() {
    return isAnyEnabled(true, new FlagSupplier(4));
  }

  /** Gets the result of checking for if phone settings is enabled. */
  public static boolean isPhoneSettingsEnabled() {
    return isAnyEnabled(false, new FlagSupplier(0));
  }

  /**
   * Determines whether the Relate integration is activated or not, dependent on the corresponding
   * flag.
   *
   * @return Boolean value for the current state of the flag.
   */
  public static boolean isProjectRelateIntegrated() {
    logger
        .atSevere()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/flags/FlagsWrapper",
            "isProjectRelateIntegrated",
            115,
            "FlagsWrapper.java")
        .log("isProjectRelateIntegrated: %b", AudioFlagProvider.isEnabled());
    return AudioFlagProvider.isEnabled();
  }

  public static boolean isHapticFlagEnabled() {
    hapticOverride.isPresent();

    boolean bl = SignboardFlagProvider.INSTANCE.get().isEnabled();

    if (bl) {
      return true;
    }
    return false;
  }

  /**
   * Checks if the flag for haptic module is enabled or not.
   */
  public static boolean isHapticsAllowed() {
    return isAnyEnabled(FlagDefaults.enabledByDefault, new FlagSupplier(2));
  }

  /**
   * Gets the result of if speaker change is enabled.
   */
  public static boolean isSpeakerChangeEnabled() {
    speakerChangeOverride.isPresent();

    boolean bl = getLineBreakStyle() == LineBreakStyle.SPEAKER_CHANGE;

    if (bl) {
      return true;
    }
    return false;
  }

  private static boolean isAnyEnabled(boolean defaultValue, BooleanSupplier supplier) {
    if (defaultValue || supplier.getAsBoolean()) {
      return true;
    }
    return false;
  }

  /**
   * Flag overrides set by tests; empty in the app, so every flag below reads its served value.
   */
  public static final Optional overrides = Optional.empty();

  /** The same overrides under the name ScribeUtils reads. */
  public static final Optional OVERRIDES = overrides;

  /** Loads the served flag values, so later reads find them in memory. */
  public static void ensureLoaded() {
    AudioFlagProvider.INSTANCE.get();
    TextFlowConfigProvider.INSTANCE.get();
  }

  /** Gets whether shared-caption broadcast mode is on (TranscribeFeatures__enable_broadcast_mode). */
  public static boolean isBroadcastModeEnabled() {
    return AudioFlagProvider.INSTANCE.get().isBroadcastModeEnabled();
  }

  /**
   * Gets whether the stable-text strategy may be chosen in settings; the settings screen shows that
   * preference under the same flag as {@link #isSurveyEnabled()}, which is always off.
   */
  public static boolean isStableTextStrategyConfigurable() {
    return isSurveyEnabled();
  }

  /** Gets whether the raised phrase bias may be turned on in settings; no flag serves it, so off. */
  public static boolean isPhraseSetOverrideEnabled() {
    return asBoolean(false);
  }

  /** Gets whether the transcript view carries the whole transcript as its content description; off. */
  public static boolean isContentDescriptionEnabled() {
    return asBoolean(false);
  }

  /** Gets whether links in the transcript are made clickable; no flag serves it, so off. */
  public static boolean isTextLinkifyEnabled() {
    return asBoolean(false);
  }

  /** Gets the value unless a flag override says otherwise; there are none in the app. */
  public static boolean isEnabled(boolean defaultValue) {
    return asBoolean(defaultValue);
  }
}
