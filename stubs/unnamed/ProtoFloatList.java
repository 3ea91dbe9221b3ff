package unnamed;

/**
 * Stands in for com.google.protobuf.Internal.FloatList (FloatArrayList): a ProtoArrayList of Float
 * values; e(int) is getFloat(int), the name FeatureTable's callers read the values by.
 */
public class ProtoFloatList extends ProtoArrayList {

  public static final ProtoFloatList EMPTY = frozen(new ProtoFloatList());

  public ProtoFloatList() {}

  /** getFloat(index). */
  public float e(int index) {
    return (Float) get(index);
  }
}
