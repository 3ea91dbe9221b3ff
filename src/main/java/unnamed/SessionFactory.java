/*
 * Builds a SessionHandler from a SessionConfig2, a channel count and a session id.
 */
package unnamed;

public interface SessionFactory {
  public SessionHandler createSession(SessionConfig2 config, int channels, int sessionId);
}
