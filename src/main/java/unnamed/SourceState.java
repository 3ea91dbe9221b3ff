package unnamed;

/** The state of one audio source: whether it is muted. */
public final class SourceState {
  public boolean muted;

  public boolean isMuted() {
    return muted;
  }
}
