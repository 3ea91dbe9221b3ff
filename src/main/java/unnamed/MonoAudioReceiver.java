/*
 * Passes raw audio bytes written to this AudioSink straight into a SoundEventDetector. start and
 * stop do nothing, and getAvailable always returns 1.
 */
package unnamed;

public final class MonoAudioReceiver implements AudioSink {
    private final SoundEventDetector detector;

    public MonoAudioReceiver(SoundEventDetector detector) {
        this.detector = detector;
    }

    @Override
    public final int getAvailable() {
        return 1;
    }

    @Override
    public final void configure(int channelCount, int sampleRateHz) {
        // Only mono is accepted: a channel count above 1 throws, and the sample rate is not
        // checked.
        if (channelCount > 1) {
            throw new IllegalArgumentException("Currently this class does not support multichannel audio");
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final void write(byte[] data, int length) {
        detector.feedAudio(data, length);
    }

    @Override
    public final void stop() {
    }
}
