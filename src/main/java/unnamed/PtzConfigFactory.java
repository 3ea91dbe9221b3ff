package unnamed;

import java.util.function.Function;

/**
 * Parser of the TextFlow__ptz_config flag value (kind 15): the flag's bytes into a PtzConfig.
 * Other kinds pass the value through.
 */
public final class PtzConfigFactory implements Function {
    private final int kind;

    public PtzConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            // The flag's bytes hold a PtzConfig message, as FlagValueParser's kinds 16 on hold theirs.
            case 15:
                if (((byte[]) value).length == 0) {
                    return defaultPtzConfig();
                }
                try {
                    return ProtoMessage.parseFrom(PtzConfig.DEFAULT_INSTANCE, (byte[]) value);
                } catch (ProtoParseException e) {
                    throw new IllegalArgumentException("Could not parse the flag value", e);
                }
            default:
                return value;
        }
    }

    /**
     * The flag's built-in value, used when no config is delivered (the encoded default is not in
     * the tree). ScaleConfig reads each bounds as {default, step, min, max} scale (minX, maxY, minY,
     * maxX) and needs a step above 0; these values are chosen: scales 0.5 to 2.0 in steps of 0.25,
     * default 1.0, for the transcript (input) and the dual-display (output) text alike.
     */
    private static PtzConfig defaultPtzConfig() {
        PtzConfig config = new PtzConfig(0);
        config.inputBounds = defaultBounds();
        config.outputBounds = defaultBounds();
        return config;
    }

    private static PtzBounds defaultBounds() {
        PtzBounds bounds = new PtzBounds(0);
        bounds.minX = 1.0;
        bounds.maxY = 0.25;
        bounds.minY = 0.5;
        bounds.maxX = 2.0;
        return bounds;
    }
}
