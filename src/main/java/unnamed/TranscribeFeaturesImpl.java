/*
 * Defines seven Transcribe flags as static ConfigFlags, all created once in a static block with
 * one shared log source and one package string. Each flag is exposed through a getter that casts
 * the flag's get() result to the interface's type. Unlike the survey flag classes, these getters
 * take no Context and call get() rather than read(context). Four getters return ScribeConfigList
 * or LocaleList, one returns SilenceTimeouts, and two return booleans unboxed from Boolean.
 */
package unnamed;

public final class TranscribeFeaturesImpl implements TranscribeFeatures {
  /**
   * Every field is final and assigned exactly once in the static block below, so all instances
   * share the same flag objects.
   */
  public static final ConfigFlag cloudLanguageLocales;
  public static final ConfigFlag broadcastMode;
  public static final ConfigFlag projectRelateIntegration;
  public static final ConfigFlag offlineLanguageLocales;
  public static final ConfigFlag offlineLanguageLocalesDogfood;
  public static final ConfigFlag offlineLanguageLocalesFishfood;
  public static final ConfigFlag speechTextStabilityOptions;

  static {
    // One SingleLogSource object is created here and passed to all seven create calls.
    SingleLogSource logSources = new SingleLogSource("SCRIBE_ANDROID_PRIMES");
    // Built with FlagParser(18), and its getter casts the value to ScribeConfigList. The three
    // offline locale flags use FlagParser(17) instead and cast to LocaleList.
    cloudLanguageLocales = FlagFactory.createProtoFlag("TranscribeFeatures__cloud_language_locales_v2", new FlagParser(18), "Cg0KBWFmLVpBEgQIABABCg0KBWFtLUVUEgQIABABChEKCWFyLXgtZ3VsZhIECAAQAQoNCgVhei1BWhIECAAQAQoTCgViZy1CRxIECAAQARIECAQQAAoKCgJibhIECAAQAQoNCgVjYS1FUxIECAAQAQoTCgtjbW4tSGFucy1DThIECAAQAQoTCgtjbW4tSGFudC1UVxIECAAQAQoTCgt5dWUtSGFudC1ISxIECAAQAQoTCgVjcy1DWhIECAAQARIECAQQAAoTCgVkYS1ESxIECAAQARIECAQQAAoTCgVkZS1ERRIECAAQARIECAQQAAoNCgVlbC1HUhIECAAQAQoTCgVlbi1BVRIECAAQARIECAQQAAoTCgVlbi1HQhIECAAQARIECAQQAAoTCgVlbi1JThIECAAQARIECAQQAAoNCgVlbi1LRRIECAAQAQoNCgVlbi1ORxIECAAQAQoTCgVlbi1VUxIECAEQARIECAQQAAoNCgVlbi1aQRIECAAQAQoTCgVlcy1FUxIECAAQARIECAQQAAoNCgVlcy1NWBIECAAQAQoNCgVldC1FRRIECAAQAQoNCgVldS1FUxIECAAQAQoNCgVmYS1JUhIECAAQAQoTCgVmaS1GSRIECAAQARIECAQQAAoOCgZmaWwtUEgSBAgAEAEKEwoFZnItRlISBAgAEAESBAgEEAAKDQoFZ2wtRVMSBAgAEAEKDQoFZ3UtSU4SBAgAEAEKDQoFaGUtSUwSBAgAEAEKEwoFaGktSU4SBAgAEAESBAgEEAAKDQoFaHItSFISBAgAEAEKDQoFaHUtSFUSBAgAEAEKDQoFaHktQU0SBAgAEAEKEwoFaWQtSUQSBAgAEAESBAgEEAAKDQoFaXMtSVMSBAgAEAEKEwoFaXQtSVQSBAgAEAESBAgEEAAKEwoFamEtSlASBAgAEAESBAgEEAAKDQoFanYtSUQSBAgAEAEKDQoFa2EtR0USBAgAEAEKDQoFa2stS1oSBAgAEAEKEwoFa20tS0gSBAgAEAESBAgEEAAKEwoFa24tSU4SBAgAEAESBAgEEAAKEwoFa28tS1ISBAgAEAESBAgEEAAKDQoFbG8tTEESBAgAEAEKDQoFbHQtTFQSBAgAEAEKDQoFbHYtTFYSBAgAEAEKEwoFbWstTWsSBAgAEAESBAgEEAAKEwoFbWwtSU4SBAgAEAESBAgEEAAKDQoFbW4tTU4SBAgAEAEKEwoFbXItSU4SBAgAEAESBAgEEAAKDQoFbXMtTVkSBAgAEAEKDQoFbXktTU0SBAgAEAEKDQoFbmItTk8SBAgAEAEKDQoFbmUtTlASBAgAEAEKEwoFbmwtTkwSBAgAEAESBAgEEAAKEgoKcGEtZ3VydS1JThIECAAQAQoTCgVwbC1QTBIECAAQARIECAQQAAoTCgVwdC1CUhIECAAQARIECAQQAAoTCgVwdC1QVBIECAAQARIECAQQAAoTCgVyby1STxIECAAQARIECAQQAAoTCgVydS1SVRIECAAQARIECAQQAAoNCgVzaS1MSxIECAAQAQoNCgVzay1TSxIECAAQAQoNCgVzbC1TSRIECAAQAQoNCgVzcS1BTBIECAAQAQoNCgVzci1SUxIECAAQAQoNCgVzdS1JRBIECAAQAQoTCgVzdi1TRRIECAAQARIECAQQAAoKCgJzdxIECAAQAQoKCgJ0YRIECAAQAQoTCgV0ZS1JThIECAAQARIECAQQAAoTCgV0aC1USBIECAAQARIECAQQAAoTCgV0ci1UUhIECAAQARIECAQQAAoTCgV1ay1VQRIECAAQARIECAQQAAoKCgJ1chIECAAQAQoNCgV1ei1VWhIECAAQAQoTCgV2aS1WThIECAAQARIECAQQAAoNCgV6dS1aQRIECAAQAQ", "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    // Both boolean flags here pass false as the second argument, whereas the boolean survey flags
    // other than SurveyEnabledImpl's pass true.
    broadcastMode = FlagFactory.createBooleanFlag("TranscribeFeatures__enable_broadcast_mode", false, "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    projectRelateIntegration = FlagFactory.createBooleanFlag("TranscribeFeatures__enable_project_relate_integration", false, "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    // The three offline locale flags differ only in key and literal. All share FlagParser(17), the
    // log source and the package string, and their getters all cast to LocaleList.
    offlineLanguageLocales = FlagFactory.createProtoFlag("TranscribeFeatures__offline_language_locales", new FlagParser(17), "CgVkZS1ERQoFZW4tQVUKBWVuLUdCCgVlbi1JTgoFZW4tVVMKBWVzLUVTCgVmci1GUgoFaXQtSVQKBWphLUpQ", "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    offlineLanguageLocalesDogfood = FlagFactory.createProtoFlag("TranscribeFeatures__offline_language_locales_dogfood", new FlagParser(17), "CgtjbW4tSGFucy1DTgoLY21uLUhhbnQtVFcKBWhpLUlOCgVrby1LUgoFcGwtUEwKBXB0LUJSCgVydS1SVQoFdHItVFIKBXZpLVZO", "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    offlineLanguageLocalesFishfood = FlagFactory.createProtoFlag("TranscribeFeatures__offline_language_locales_fishfood", new FlagParser(17), "CgVkYS1ESwoFbmItTk8KBW5sLU5MCgVzdi1TRQoJYXIteC1ndWxmCgVkZS1BVAoFZGUtQkUKBWRlLUNICgVlbi1DQQoFZW4tSUUKBWVuLVNHCgVlcy1VUwoFZnItQkUKBWZyLUNBCgVmci1DSAoFaWQtSUQKBWl0LUNICgV0aC1USA", "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
    // Uses FlagParser(19), the only proto flag with that argument. getSpeechTextStabilityOptions
    // casts its value to SilenceTimeouts.
    speechTextStabilityOptions = FlagFactory.createProtoFlag("TranscribeFeatures__speech_text_stability_options", new FlagParser(19), "CAA", "com.google.audio.hearing.visualization.accessibility.scribe", logSources, true, false);
  }

  @Override
  public final SilenceTimeouts getSpeechTextStabilityOptions() {
    // Calls get() with no Context. A value of another type would throw ClassCastException at this
    // cast.
    return (SilenceTimeouts) speechTextStabilityOptions.get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocales() {
    // Returns only the base offline list. The dogfood and fishfood lists come from separate flags
    // and getters, and none of the three merges the others.
    return (LocaleList) offlineLanguageLocales.get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocalesDogfood() {
    return (LocaleList) offlineLanguageLocalesDogfood.get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocalesFishfood() {
    return (LocaleList) offlineLanguageLocalesFishfood.get();
  }

  @Override
  public final ScribeConfigList getCloudLanguageLocales() {
    return (ScribeConfigList) cloudLanguageLocales.get();
  }

  @Override
  public final boolean isBroadcastModeEnabled() {
    // Unboxes the Boolean from get(). A null there would throw NullPointerException rather than
    // return false.
    return (Boolean) broadcastMode.get();
  }

  @Override
  public final boolean isProjectRelateIntegrationEnabled() {
    // Also read by the static TranscribeFeaturesFlags.isProjectRelateIntegrationEnabled, which
    // goes through the shared instance.
    return (Boolean) projectRelateIntegration.get();
  }
}
