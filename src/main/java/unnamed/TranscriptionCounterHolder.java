package unnamed;

/**
 * Holds a counter observable that starts at zero.
 */
public final class TranscriptionCounterHolder extends ViewModelBase {

  /**
   * Observers read zero until the first update is set.
   */
  public final MutableObservable counter = new MutableObservable<>(0);
}
