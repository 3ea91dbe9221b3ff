package unnamed;

/**
 * The cloud session a CloudSpeechStreamObserver belongs to; the observer only keeps it for its
 * owner (its pipeline field).
 */
public interface SessionHandle {}
