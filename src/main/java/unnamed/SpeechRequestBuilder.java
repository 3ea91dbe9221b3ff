package unnamed;
import com.google.common.flogger.GoogleLogger;

/** Provides methods to create the detection settings and the recognition settings. */
public final class SpeechRequestBuilder {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SpeechSessionFactoryCreator");

    /**
     * Creates the detection settings.
     *
     * @param active whether the input config is activated
     * @param enabled whether filtering is enabled
     * @param config the control filter
     * @param sensitivity the window config value, stored as {@code sensitivity - 1}
     */
    public static DetectionSettings createSessionOptions(
            boolean active, boolean enabled, DetectionConfig config, int sensitivity) {
        // Each copyOnWrite precedes a write to the builder's instance. The bits in bitField mark
        // which fields are set.
        MessageBuilder options = DetectionSettings.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder detectorParams = DetectionParams.DEFAULT_INSTANCE.newBuilder();
        detectorParams.copyOnWrite();
        DetectionParams params = (DetectionParams) detectorParams.instance;
        params.bitField |= 1;
        params.activated = active;
        MessageBuilder windowConfig = WindowConfig.DEFAULT_INSTANCE.newBuilder();
        windowConfig.copyOnWrite();
        WindowConfig window = (WindowConfig) windowConfig.instance;
        // Stored one lower than passed. For example, 1 becomes 0 and 0 becomes -1. There is no
        // range check.
        window.hopSize = sensitivity - 1;
        window.bitField |= 1;
        detectorParams.copyOnWrite();
        DetectionParams paramsWithWindow = (DetectionParams) detectorParams.instance;
        WindowConfig builtWindow = (WindowConfig) windowConfig.build();
        // getClass throws NullPointerException on null, so a missing value fails here instead of
        // being stored.
        builtWindow.getClass();
        paramsWithWindow.windowConfig = builtWindow;
        paramsWithWindow.bitField |= 2;
        options.copyOnWrite();
        DetectionSettings settings = (DetectionSettings) options.instance;
        DetectionParams builtParams = (DetectionParams) detectorParams.build();
        builtParams.getClass();
        settings.inputConfig = builtParams;
        settings.bitField |= 1;
        options.copyOnWrite();
        DetectionSettings settingsWithFiltering = (DetectionSettings) options.instance;
        settingsWithFiltering.bitField |= 2;
        settingsWithFiltering.enableFiltering = enabled;
        options.copyOnWrite();
        DetectionSettings settingsWithFilter = (DetectionSettings) options.instance;
        // A null config throws NullPointerException here.
        config.getClass();
        settingsWithFilter.controlFilter = config;
        settingsWithFilter.bitField |= 4;
        return (DetectionSettings) options.build();
    }

    public static AsrSettings buildRecognitionRequest(SpeechConfig speechMode, boolean enabled, int formattingOptions) {
        MessageBuilder asrSettings = AsrSettings.DEFAULT_INSTANCE.newBuilder();
        asrSettings.copyOnWrite();
        AsrSettings withSource = (AsrSettings) asrSettings.instance;
        withSource.bitField |= 1;
        withSource.audioSource = "content://com.google.audio.hearing.visualization.accessibility.scribe.common.audio";
        asrSettings.copyOnWrite();
        AsrSettings withService = (AsrSettings) asrSettings.instance;
        // Stores the service's number, not the enum itself.
        withService.serviceType = speechMode.number;
        withService.bitField |= 0x40;
        asrSettings.copyOnWrite();
        AsrSettings withPunctuation = (AsrSettings) asrSettings.instance;
        withPunctuation.bitField |= 4;
        withPunctuation.enablePunctuation = enabled;
        MessageBuilder config = WindowConfig.DEFAULT_INSTANCE.newBuilder();
        config.copyOnWrite();
        WindowConfig window = (WindowConfig) config.instance;
        // Stored one lower than passed. For example, 3 becomes 2.
        window.hopSize = formattingOptions - 1;
        window.bitField |= 1;
        asrSettings.copyOnWrite();
        AsrSettings withConfig = (AsrSettings) asrSettings.instance;
        WindowConfig builtWindow = (WindowConfig) config.build();
        builtWindow.getClass();
        withConfig.config = builtWindow;
        // Bit 8 marks config as set, next to bits 1, 4 and 0x40 for the fields above.
        withConfig.bitField |= 8;
        AsrSettings settings = (AsrSettings) asrSettings.build();
        return settings;
    }

    /**
     * The detection settings the engine's recognizer runs with: partial results on or off, the
     * legacy partial results, the endpointer config and the stable-text strategy.
     */
    public static DetectionSettings buildDetectionSettings(
            boolean partialResults, boolean legacyPartialResults, DetectionConfig config, int stableTextStrategy) {
        return createSessionOptions(partialResults, legacyPartialResults, config, stableTextStrategy);
    }

    /**
     * The audio engine's first detection settings, before MainActivity builds them from its
     * DetectionConfig: the recognition flags it passes are all off, so the filter config is the
     * default one.
     */
    public static DetectionSettings buildDetectionSettings(
            boolean partialResults, boolean legacyPartialResults, RecognitionFlags flags, int stableTextStrategy) {
        return createSessionOptions(partialResults, legacyPartialResults, DetectionConfig.DEFAULT_INSTANCE, stableTextStrategy);
    }

    /** The recognition settings for a speech service, with the stable-text strategy. */
    public static AsrSettings buildAsrSettings(SpeechConfig speechConfig, boolean legacyPartialResults, int stableTextStrategy) {
        return buildRecognitionRequest(speechConfig, legacyPartialResults, stableTextStrategy);
    }
}
