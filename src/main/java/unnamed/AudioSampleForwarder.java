/*
 * Audio processor that forwards one buffer to the manager's event sink per pushSamples pass. It
 * uses the manager's shared hasPendingSample flag as the gate and ignores format and ready
 * callbacks.
 */
package unnamed;

public final class AudioSampleForwarder implements AudioProcessor {
    public final AudioStreamManager stream;

    @Override
    public final void onChanged(int sampleRate, int bufferSize) {

    }

    @Override
    public final void onReady() {

    }

    @Override
    public final void onData(byte[] buffer, int bufferSize) {
        // AudioStreamManager.pushSamples clears the flag after every listener pass. Only the first
        // onData since then reaches the sink, and later buffers are dropped until the next pass.
        if (!this.stream.hasPendingSample.get()) {
            this.stream.sink.onData(buffer, bufferSize);
            this.stream.hasPendingSample.set(true);
        }
    }

    public AudioSampleForwarder(AudioStreamManager stream) {
        super();
        this.stream = stream;
    }
}
