package unnamed;

public final class AudioSinkWrapper implements AudioSink {
    private final SpeakerTag sink;

    public AudioSinkWrapper(SpeakerTag sink) {
        this.sink = sink;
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
