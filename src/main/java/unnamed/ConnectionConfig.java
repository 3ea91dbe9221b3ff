package unnamed;

/**
 * What TranscriptSessionHandler hands DatabaseConnectionHandler as its sign-in failure listener.
 */
public interface ConnectionConfig extends FailureListener {}
