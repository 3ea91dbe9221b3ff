package unnamed;

/** The audio engine's callback that the session factory it builds is given (ObjectBox). */
public interface SessionCallback {
}
