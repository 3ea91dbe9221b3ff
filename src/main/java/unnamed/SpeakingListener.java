package unnamed;

/** Told by a SpeechDetector whether speech is heard, on each change of its decision. */
public interface SpeakingListener {
    void setSpeaking(boolean speaking);
}
