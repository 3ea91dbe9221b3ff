package unnamed;

import java.util.function.Function;

/**
 * MicSilenceDetector's mapping over recording configurations (kind 5). Its body is not in the
 * tree. The value passes through.
 */
public final class RecordingConfigMapper implements Function {
    private final int kind;

    public RecordingConfigMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
