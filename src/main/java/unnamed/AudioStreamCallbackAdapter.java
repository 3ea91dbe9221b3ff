/*
 * Wraps one EndpointDetector session as the VoiceActivityDetector returned by
 * AudioStreamManager.openStream. Start, stop, write and new-utterance calls go through the
 * manager, which checks that this adapter is the active stream. Listener, flush and speech-state
 * calls read or write the wrapped detector's fields directly.
 */
package unnamed;


final class AudioStreamCallbackAdapter implements VoiceActivityDetector {
    private final VoiceActivityDetector delegate;
    private final AudioStreamManager outer;

    @Override
    public final void start(int sampleRate, int bufferSize) {
        this.outer.startStream(this, sampleRate, bufferSize);
    }

    @Override
    public final void stop() {
        this.outer.stopStream(this);
    }

    @Override
    public final void write(byte[] buffer, int bufferSize) {
        this.outer.pushSamples(this, buffer, bufferSize);
    }

    @Override
    public final void reset() {
        // Broadcasts action 5 to every registered listener while holding the manager's lock, the
        // same monitor its synchronized methods use. Unlike them, this does not check that this
        // adapter is the active stream.
        ActionConsumer action = new ActionConsumer(5);
        synchronized (this.outer) {
            this.outer.listeners.forEach(action);
        }
    }

    @Override
    public final void setListener(VoiceActivityListener listener) {
        ((EndpointDetector)(this.delegate)).listener = listener;
    }

    @Override
    public final void onNewUtterance() {
        this.outer.pauseStream(this);
    }

    /**
     * Only detaches the listener from the wrapped detector; the manager's stream state is
     * untouched.
     */
    @Override
    public final void flush() {
        ((EndpointDetector)(this.delegate)).listener = null;
    }

    @Override
    public final boolean isSpeechActive() {
        return ((EndpointDetector)(this.delegate)).isSpeech;
    }

    public AudioStreamCallbackAdapter(AudioStreamManager outer,
            VoiceActivityDetector delegate) {
        super();
        this.outer = outer;
        this.delegate = delegate;
    }
}
