package unnamed;

import j$.util.Optional;

/**
 * This class wraps feature flags and their behaviors.
 */
public final class FeatureFlags {
    public static final int defaultValue;
    private static final Optional emptyOptional;
    private static final Logger logger;

    static {
        defaultValue = 0;
        logger = Logger.forName(
                "com/google/audio/hearing/visualization/accessibility/scribe/flags/FlagsWrapper");
        emptyOptional = Optional.empty();
    }

    public static boolean isTranscribeEnabled() {
        TranscribeFeaturesFlags transcribeFeaturesFlags = TranscribeFeaturesFlags.instance;
        return transcribeFeaturesFlags.flags().transcribeEnabled();
    }

    public static boolean isOptionalEnabled() {
        return (Boolean) emptyOptional.orElseGet(new CollectionFactory(6));
    }

    public static boolean isHatsSurveyEnabled() {
        HatsSurveyConfigFlags flags = HatsSurveyConfigFlags.instance;
        return flags.flags().hatsSurveyEnabled();
    }

    public static boolean isProjectRelateIntegrated() {
        ((LogRecord)
                ((LogRecord) logger.atInfo())
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/" + "flags/FlagsWrapper",
                                "isProjectRelateIntegrated",
                                77,
                                "FlagsWrapper.java"))
                .logFormat(
                        "Flags.projectRelateIntegration=%s, TranscribeFeatures" + ".enableProjectRelateIntegration=%s",
                        false,
                        TranscribeFeaturesFlags.isProjectRelateIntegrationEnabled());

        return TranscribeFeaturesFlags.isProjectRelateIntegrationEnabled();
    }

}
