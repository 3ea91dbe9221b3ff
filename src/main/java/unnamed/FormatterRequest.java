package unnamed;

/**
 * A request queued to a SafeTranscriptionResultFormatter's worker thread; type 1 carries new
 * formatter options in config.
 */
public final class FormatterRequest {
    public final int type;
    public FormatterConfig config;

    public FormatterRequest(int type) {
        this.type = type;
    }
}
