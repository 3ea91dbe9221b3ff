package unnamed;

/** The last recognizer state a TimeoutMonitor saw; nothing in the tree reads members of it. */
public final class RecognizerState {}
