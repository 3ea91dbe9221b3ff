package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

/** A list of items held as one value; the filters ask whether it is empty. */
public final class ListHolder {
  public final List items;

  public ListHolder(List items) {
    this.items = items;
  }

  /** An empty holder (the byte[] marks the no-list form; it is not read). */
  public ListHolder(byte[] unused) {
    this(ImmutableList.of());
  }
}
