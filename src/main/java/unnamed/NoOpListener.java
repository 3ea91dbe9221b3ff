/*
 * Implements MessageListener by ignoring every message and error it receives.
 */
package unnamed;

public final class NoOpListener implements MessageListener {
  @Override
  public final void onMessage(String message) {
  }

  @Override
  public final void onError(String message) {

  }
}
