package unnamed;

/**
 * The audio input a detection graph is fed from, as far as the graph needs to know it: how late
 * its audio reaches the graph.
 */
public interface AudioInput {
    /** An input that adds no delay of its own. */
    AudioInput DIRECT = () -> 0.0f;

    /** Seconds between a sound reaching the microphone and its audio reaching the graph. */
    float getDelaySeconds();
}
