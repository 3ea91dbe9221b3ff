package unnamed;

/**
 * One sample of a rolling score window (SoundEventDetector3): whether the sound was detected, and
 * the time (value) it was taken at.
 */
public final class FlaggedValue {
  public final boolean flag;
  public final Object value;

  public FlaggedValue(boolean flag, Object value) {
    this.flag = flag;
    this.value = value;
  }
}
