/*
 * Coordinates one active audio stream shared by EndpointDetector sessions. openStream creates a
 * session, registers it as a listener and returns an adapter, which then calls startStream,
 * pushSamples, pauseStream and stopStream. These methods are synchronized on the manager and check
 * the calling adapter against activeStream. Each one broadcasts an action to every registered
 * listener. The hasPendingSample flag links pushSamples to AudioSampleForwarder, so at most one
 * buffer per push reaches the sink.
 */
package unnamed;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioStreamManager {
    private Optional activeStream;
    public final AudioEventSink sink;
    private final int sampleRate;
    public final List listeners = new ArrayList();
    private final AudioProcessor sampleCallback;
    public final AtomicBoolean hasPendingSample;

    /**
     * checkState fails if a stream is already active. Every call adds a new session to listeners,
     * and nothing in this class removes one, so each opened session keeps receiving later
     * broadcasts.
     */
    public final synchronized VoiceActivityDetector openStream(EndpointerConfig config) {
        ScribeUtils2.checkState(this.activeStream.isEmpty());
        AudioProcessor sampleCallback = this.sampleCallback;
        int sampleRate = this.sampleRate;
        EndpointDetector session =
                new EndpointDetector(config, sampleCallback, sampleRate);
        this.listeners.add(session);
        AudioStreamCallbackAdapter adapter = new AudioStreamCallbackAdapter(this,
                (VoiceActivityDetector) (session));
        return adapter;
    }

    public final synchronized void startStream(AudioStreamCallbackAdapter session,
            int sampleRate, int bufferSize) {
        // Start is allowed when no stream is active or when the caller already is the active
        // stream. A different adapter fails the state check.
        boolean isSameStream = true;
        if (!this.activeStream.isEmpty()) {
            if (!this.activeStream.isPresent() ||
                    this.activeStream.get() != session) {
                isSameStream = false;
            }
        }
        ScribeUtils2.checkState(isSameStream);
        this.activeStream = Optional.of(session);
        // The sink learns the new format before the listeners do.
        this.sink.onFormatChanged(sampleRate, bufferSize);
        IntPairConsumer action = new IntPairConsumer(sampleRate, bufferSize, 1);
        this.listeners.forEach(action);
    }

    /**
     * Sends action 6 to every listener but keeps activeStream, so the same adapter can keep
     * pushing samples or stop later.
     */
    public final synchronized void pauseStream(AudioStreamCallbackAdapter session) {
        ScribeUtils2.checkState(this.activeStream.isPresent());
        ScribeUtils2.checkState(this.activeStream.get() == session);
        ActionConsumer action = new ActionConsumer(6);
        this.listeners.forEach(action);
    }

    /**
     * Listeners get action 4 before activeStream is cleared. After that, openStream or another
     * adapter's startStream can succeed.
     */
    public final synchronized void stopStream(AudioStreamCallbackAdapter session) {
        ScribeUtils2.checkState(this.activeStream.isPresent());
        ScribeUtils2.checkState(this.activeStream.get() == session);
        ActionConsumer action = new ActionConsumer(4);
        this.listeners.forEach(action);
        this.activeStream = Optional.empty();
    }

    public final synchronized void pushSamples(
            AudioStreamCallbackAdapter session, byte[] buffer, int bufferSize) {
        ScribeUtils2.checkState(this.activeStream.isPresent());
        ScribeUtils2.checkState(this.activeStream.get() == session);
        ByteChunkConsumer action = new ByteChunkConsumer(buffer, bufferSize, 1);
        this.listeners.forEach(action);
        // Cleared only after all listeners have run, so AudioSampleForwarder forwards the next
        // buffer it receives to the sink.
        this.hasPendingSample.set(false);
    }

    public AudioStreamManager(AudioEventSink sink) {
        super();
        this.hasPendingSample = new AtomicBoolean(false);
        this.activeStream = Optional.empty();
        this.sampleCallback = new AudioSampleForwarder(this);
        this.sink = sink;
        // Fixed rate given to every EndpointDetector this manager creates; the sampleRate passed
        // to startStream only reaches the sink and the listeners.
        this.sampleRate = 16000;
    }
}
