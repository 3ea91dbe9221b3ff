/*
 * Implements AudioSink as a sink that discards everything. configure, start, write and stop do
 * nothing, and getAvailable always returns 1. It only carries a SpeakerTag, which getSink hands
 * back, or a Label.
 */
package unnamed;

public final class AudioSinkWrapper implements AudioSink {
    private final SpeakerTag sink;

    /** The legacy speaker labels the engine passes when the legacy input flag is on. */
    private Label labels;

    public AudioSinkWrapper(SpeakerTag sink) {
        this.sink = sink;
    }

    public AudioSinkWrapper(Label labels) {
        // A wrapper built from a Label has no SpeakerTag, so getSink returns null.
        this.sink = null;
        this.labels = labels;
    }

    @Override
    public final int getAvailable() {
        return 1;
    }

    @Override
    public final void configure(int channelCount, int sampleRateHz) {

    }

    @Override
    public final void start() {

    }

    @Override
    public final void write(byte[] data, int length) {

    }

    @Override
    public final void stop() {

    }

    public final SpeakerTag getSink() {
        return this.sink;
    }
}
