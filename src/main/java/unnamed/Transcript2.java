/*
 * Transcript record with a mutable segment list and a label; getSegments hands out an immutable
 * snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.common.collect.ImmutableList;

public final class Transcript2 extends TranscriptRecord {
  public final List segments = new ArrayList();
  public String label;

  public final List getSegments() {
    // ImmutableList.copyOf rejects null elements, so a null segment makes this throw.
    return ImmutableList.copyOf(this.segments);
  }
}
