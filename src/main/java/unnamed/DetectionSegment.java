package unnamed;

import java.util.Objects;

/**
 * A SegmentTimer (an optional value) that holds a value: SoundEventDetector2's audio source, whose
 * value is the facade its audio goes to.
 */
public final class DetectionSegment extends SegmentTimer {
  public final Object facade;

  public DetectionSegment(Object facade) {
    this.facade = Objects.requireNonNull(facade);
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public Object get() {
    return facade;
  }
}
