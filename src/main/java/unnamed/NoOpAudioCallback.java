/*
 * A FormatterCallbacks whose methods all do nothing. getAvailable always returns 1 and isRunning
 * always returns true; every other call, start2 and stop2 included, is ignored.
 */
package unnamed;

public final class NoOpAudioCallback implements FormatterCallbacks {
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

    @Override
    public final void start2() {

    }

    @Override
    public final void stop2() {

    }

    @Override
    public final boolean isRunning() {
        return true;
    }
}
