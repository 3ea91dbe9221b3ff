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
    /** The flags' level, read before a loading label is made; it keeps the default. */
    public static final int level = 0;
    private static final Optional emptyOptional;
    private static final GoogleLogger logger;

    static {
        defaultValue = 0;
        logger = GoogleLogger.forInjectedClassName(
                "com/google/audio/hearing/visualization/accessibility/scribe/flags/FlagsWrapper");
        emptyOptional = Optional.empty();
    }

    /** The sign-language (signboard) type-back flag; see FlagsWrapper.isHapticFlagEnabled. */
    public static boolean isHapticFlagEnabled() {
        return FlagsWrapper.isHapticFlagEnabled();
    }

    /** Whether the haptic module may run; see FlagsWrapper.isHapticsAllowed. */
    public static boolean isHapticsAllowed() {
        return FlagsWrapper.isHapticsAllowed();
    }

    /**
     * Whether a second (rear) display can show the transcript. Nothing in the tree reports one, so
     * none is available.
     */
    public static boolean isDualDisplayAvailable() {
        return false;
    }

    public static boolean isTranscribeEnabled() {
        TranscribeFeaturesFlags transcribeFeaturesFlags = TranscribeFeaturesFlags.instance;
        return transcribeFeaturesFlags.flags().transcribeEnabled();
    }

    public static boolean isOptionalEnabled() {
        return (Boolean) emptyOptional.orElseGet(new CollectionFactory(6));
    }

    /** Whether the survey is offered; see FlagsWrapper.isSurveyEnabled. */
    public static boolean isSurveyEnabled() {
        return FlagsWrapper.isSurveyEnabled();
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
