package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The loudness levels of a recording, one per processed block, in order. */
public final class LoudnessBuffer {
  private final List<Float> values = new ArrayList<>();

  public synchronized void add(float loudness) {
    values.add(loudness);
  }

  public synchronized void clear() {
    values.clear();
  }
}
