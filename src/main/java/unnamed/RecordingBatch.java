package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A batch of recorded items; SwitchablePredicate's default mode passes while it holds any. */
public final class RecordingBatch {
  public final List items = new ArrayList();
}
