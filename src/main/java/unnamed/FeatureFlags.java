package unnamed;

import java.util.Optional;
import com.google.common.flogger.GoogleLogger;

/**
 * This class wraps feature flags and their behaviors.
 */
public final class FeatureFlags {
    public static final int defaultValue;
    /** The flags' mode, read before a request is built; it keeps the default. */
    public static final int mode = 0;
    private static final Optional emptyOptional;
    private static final GoogleLogger logger;

    static {
        defaultValue = 0;
        logger = GoogleLogger.forInjectedClassName(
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
        ((GoogleLogger.Api)
                ((GoogleLogger.Api) logger.atInfo())
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/" + "flags/FlagsWrapper",
                                "isProjectRelateIntegrated",
                                77,
                                "FlagsWrapper.java"))
                .log(
                        "Flags.projectRelateIntegration=%s, TranscribeFeatures" + ".enableProjectRelateIntegration=%s",
                        false,
                        TranscribeFeaturesFlags.isProjectRelateIntegrationEnabled());

        return TranscribeFeaturesFlags.isProjectRelateIntegrationEnabled();
    }

}
