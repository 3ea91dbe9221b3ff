/*
 * Answers TranscribeFeatureConfig by asking a FlagFactory for a flag on each call and reading it
 * with get. Boolean getters pass an id, a key under the TranscribeFeatures__ prefix and a default.
 * List and option getters use protoFlag with a FlagValueParser whose argument differs by return
 * type: 17 for LocaleList, 16 for WindowConfig and 18 for ScribeConfigList. Their defaults are
 * given as encoded strings. The three default methods of the interface are not overridden, so
 * their fixed answers stand.
 */
package unnamed;

/**
 * See {@link TranscribeFeatureConfig}.
 */
public final class TranscribeFeatureConfigImpl implements TranscribeFeatureConfig {

  /**
   * Factory derived from ScribeFlagStore.flagFactory with argument 12; every getter below reads
   * through it.
   */
  private static final FlagFactory FLAGS = new FlagFactory(ScribeFlagStore.flagFactory, 12);

  // @formatter:off

  @Override
  public final LocaleList getAsrEnhancementLanguages() {
    // Uses the same parser, 17, as the offline locale lists, with an empty default string.
    return (LocaleList) FLAGS.protoFlag(
        /*flagId=*/ 0,
        /*key=*/ "TranscribeFeatures__asr_enhancement_languages",
        new FlagValueParser(17),
        /*defaultValue=*/ "").get();
  }

  @Override
  public final boolean isAtypicalSpeechModelIntegrationEnabled() {
    // The cast unboxes the Boolean from get; the default of false keeps this off unless the flag
    // source returns true.
    return (Boolean) FLAGS.booleanFlag(
        /*flagId=*/ 3,
        /*key=*/ "TranscribeFeatures__enable_atypical_speech_model_integration",
        /*defaultValue=*/ false).get();
  }

  @Override
  public final boolean isBroadcastModeEnabled() {
    // Flag id 4; this is the only boolean getter in the class whose default is true.
    return (Boolean) FLAGS.booleanFlag(
        /*flagId=*/ 4,
        /*key=*/ "TranscribeFeatures__enable_broadcast_mode",
        // On, so shared captions (hosting and joining) are reachable without a flag server.
        /*defaultValue=*/ true).get();
  }

  @Override
  public final boolean isProjectRelateIntegrationEnabled() {
    // Off by default; flag id 6.
    return (Boolean) FLAGS.booleanFlag(
        /*flagId=*/ 6,
        /*key=*/ "TranscribeFeatures__enable_project_relate_integration",
        /*defaultValue=*/ false).get();
  }

  @Override
  public final boolean isSpeechCompassIntegrationEnabled() {
    // Off by default; flag id 7.
    return (Boolean) FLAGS.booleanFlag(
        /*flagId=*/ 7,
        /*key=*/ "TranscribeFeatures__enable_speech_compass_integration",
        /*defaultValue=*/ false).get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocales() {
    // The three offline locale getters share parser 17 and differ only in flag id (8, 9, 10), key
    // suffix and encoded default, so another tier would follow the same shape.
    return (LocaleList) FLAGS.protoFlag(
        /*flagId=*/ 8,
        /*key=*/ "TranscribeFeatures__offline_language_locales",
        new FlagValueParser(17),
        "CgVkZS1ERQoFZW4tQVUKBWVuLUdCCgVlbi1JTgoFZW4tVVMKBWVzLUVTCgVmci1GUgoFaXQtSVQKBWphLUpQ").get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocalesDogfood() {
    // Dogfood tier: the key adds _dogfood and the flag id is 9.
    return (LocaleList) FLAGS.protoFlag(
        /*flagId=*/ 9,
        /*key=*/ "TranscribeFeatures__offline_language_locales_dogfood",
        new FlagValueParser(17),
        "CgtjbW4tSGFucy1DTgoLY21uLUhhbnQtVFcKBWhpLUlOCgVrby1LUgoFcGwtUEwKBXB0LUJSCgVydS1SVQoFdHItVFIKBXZpLVZO").get();
  }

  @Override
  public final LocaleList getOfflineLanguageLocalesFishfood() {
    // Fishfood tier: the key adds _fishfood and the flag id is 10.
    return (LocaleList) FLAGS.protoFlag(
        /*flagId=*/ 10,
        /*key=*/ "TranscribeFeatures__offline_language_locales_fishfood",
        new FlagValueParser(17),
        "CgVkYS1ESwoFbmItTk8KBW5sLU5MCgVzdi1TRQoJYXIteC1ndWxmCgVkZS1BVAoFZGUtQkUKBWRlLUNICgVlbi1DQQoFZW4tSUUKBWVuLVNHCgVlcy1VUwoFZnItQkUKBWZyLUNBCgVmci1DSAoFaWQtSUQKBWl0LUNICgV0aC1USA").get();
  }

  @Override
  public final WindowConfig getSpeechTextStabilityOptions() {
    // The only getter that uses parser 16; its default is a short encoded WindowConfig.
    return (WindowConfig) FLAGS.protoFlag(
        /*flagId=*/ 11,
        /*key=*/ "TranscribeFeatures__speech_text_stability_options",
        new FlagValueParser(16),
        /*defaultValue=*/ "CAA").get();
  }

  @Override
  public final ScribeConfigList getCloudLanguageLocalesV2() {
    // Parses flag id 2 with parser 18 into a ScribeConfigList and falls back to the long encoded
    // default. Its place after flag id 11 in the class has no effect, because each call passes its
    // own id and key.
    return (ScribeConfigList) FLAGS.protoFlag(
        /*flagId=*/ 2,
        /*key=*/ "TranscribeFeatures__cloud_language_locales_v2",
        new FlagValueParser(18),
        "Cg0KBWFmLVpBEgQIABABCg0KBWFtLUVUEgQIABABChEKCWFyLXgtZ3VsZhIECAAQAQoNCgVhei1BWhIECAAQAQoTCgViZy1CRxIECAAQARIECAQQAAoKCgJibhIECAAQAQoNCgVjYS1FUxIECAAQAQoTCgtjbW4tSGFucy1DThIECAAQAQoTCgtjbW4tSGFudC1UVxIECAAQAQoTCgt5dWUtSGFudC1ISxIECAAQAQoTCgVjcy1DWhIECAAQARIECAQQAAoTCgVkYS1ESxIECAAQARIECAQQAAoTCgVkZS1ERRIECAAQARIECAQQAAoNCgVlbC1HUhIECAAQAQoTCgVlbi1BVRIECAAQARIECAQQAAoTCgVlbi1HQhIECAAQARIECAQQAAoTCgVlbi1JThIECAAQARIECAQQAAoNCgVlbi1LRRIECAAQAQoNCgVlbi1ORxIECAAQAQoTCgVlbi1VUxIECAEQARIECAQQAAoNCgVlbi1aQRIECAAQAQoTCgVlcy1FUxIECAAQARIECAQQAAoNCgVlcy1NWBIECAAQAQoNCgVldC1FRRIECAAQAQoNCgVldS1FUxIECAAQAQoNCgVmYS1JUhIECAAQAQoTCgVmaS1GSRIECAAQARIECAQQAAoOCgZmaWwtUEgSBAgAEAEKEwoFZnItRlISBAgAEAESBAgEEAAKDQoFZ2wtRVMSBAgAEAEKDQoFZ3UtSU4SBAgAEAEKDQoFaGUtSUwSBAgAEAEKEwoFaGktSU4SBAgAEAESBAgEEAAKDQoFaHItSFISBAgAEAEKDQoFaHUtSFUSBAgAEAEKDQoFaHktQU0SBAgAEAEKEwoFaWQtSUQSBAgAEAESBAgEEAAKDQoFaXMtSVMSBAgAEAEKEwoFaXQtSVQSBAgAEAESBAgEEAAKEwoFamEtSlASBAgAEAESBAgEEAAKDQoFanYtSUQSBAgAEAEKDQoFa2EtR0USBAgAEAEKDQoFa2stS1oSBAgAEAEKEwoFa20tS0gSBAgAEAESBAgEEAAKEwoFa24tSU4SBAgAEAESBAgEEAAKEwoFa28tS1ISBAgAEAESBAgEEAAKDQoFbG8tTEESBAgAEAEKDQoFbHQtTFQSBAgAEAEKDQoFbHYtTFYSBAgAEAEKEwoFbWstTWsSBAgAEAESBAgEEAAKEwoFbWwtSU4SBAgAEAESBAgEEAAKDQoFbW4tTU4SBAgAEAEKEwoFbXItSU4SBAgAEAESBAgEEAAKDQoFbXMtTVkSBAgAEAEKDQoFbXktTU0SBAgAEAEKDQoFbmItTk8SBAgAEAEKDQoFbmUtTlASBAgAEAEKEwoFbmwtTkwSBAgAEAESBAgEEAAKEgoKcGEtZ3VydS1JThIECAAQARIECAQQAAoTCgVwbC1QTBIECAAQARIECAQQAAoTCgVwdC1CUhIECAAQARIECAQQAAoTCgVwdC1QVBIECAAQARIECAQQAAoTCgVyby1STxIECAAQARIECAQQAAoTCgVydS1SVRIECAAQARIECAQQAAoNCgVzaS1MSxIECAAQAQoNCgVzay1TSxIECAAQAQoNCgVzbC1TSRIECAAQAQoNCgVzcS1BTBIECAAQAQoNCgVzci1SUxIECAAQAQoNCgVzdS1JRBIECAAQAQoTCgVzdi1TRRIECAAQARIECAQQAAoKCgJzdxIECAAQAQoKCgJ0YRIECAAQAQoTCgV0ZS1JThIECAAQARIECAQQAAoTCgV0aC1USBIECAAQARIECAQQAAoTCgV0ci1UUhIECAAQARIECAQQAAoTCgV1ay1VQRIECAAQARIECAQQAAoKCgJ1chIECAAQAQoNCgV1ei1VWhIECAAQAQoTCgV2aS1WThIECAAQARIECAQQAAoNCgV6dS1aQRIECAAQAQ").get();
  }

  // @formatter:on

}
