package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Stands in for com.google.protobuf.ProtobufArrayList under another name (see ProtoArrayList),
 * with AbstractMessageLite.addAll, which appends values to a repeated field's list.
 */
public class ProtoLists extends ProtoArrayList {

  public static final ProtoLists EMPTY = frozen(new ProtoLists());
  public static final ProtoLists defaultValue = EMPTY;

  public ProtoLists() {}

  /** Appends every value to list; a null value throws NullPointerException, list keeps the values before it. */
  public static void addAll(Iterable values, List list) {
    if (values instanceof Collection) {
      if (list instanceof java.util.ArrayList) {
        ((java.util.ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
      }
    }
    int begin = list.size();
    for (Object value : values) {
      if (value == null) {
        String message = "Element at index " + (list.size() - begin) + " is null.";
        for (int i = list.size() - 1; i >= begin; i--) {
          list.remove(i);
        }
        throw new NullPointerException(message);
      }
      list.add(value);
    }
  }
}
