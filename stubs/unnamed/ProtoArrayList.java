package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Stands in for com.google.protobuf.ProtobufArrayList (and IntArrayList): a list that a message
 * freezes when it is built, after which every change throws UnsupportedOperationException.
 * ProtoLists, EmptyProtoList, ProtoIntLists, ProtoBean, igb, gij and ihi are the same list under
 * other names, each with its frozen empty instance.
 */
public class ProtoArrayList extends AbstractList
    implements ProtoList, ProtoIntList, igl, igh, ghe, ProtoSequence, RandomAccess {

  public static final ProtoArrayList EMPTY = frozen(new ProtoArrayList());

  private final ArrayList elements;
  private boolean modifiable = true;

  public ProtoArrayList() {
    elements = new ArrayList();
  }

  public ProtoArrayList(int capacity) {
    elements = new ArrayList(capacity);
  }

  static <L extends ProtoArrayList> L frozen(L list) {
    list.makeImmutable();
    return list;
  }

  static ProtoArrayList emptyList() {
    return EMPTY;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public void makeImmutable() {
    modifiable = false;
  }

  protected void ensureIsMutable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  /** A modifiable copy of the same class. */
  @Override
  public ProtoArrayList mutableCopyWithCapacity(int capacity) {
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ProtoArrayList copy;
    try {
      java.lang.reflect.Constructor<? extends ProtoArrayList> constructor =
          getClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      copy = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      copy = new ProtoArrayList(capacity);
    }
    copy.elements.ensureCapacity(capacity);
    copy.elements.addAll(elements);
    return copy;
  }

  @Override
  public Object get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public Object set(int index, Object element) {
    ensureIsMutable();
    return elements.set(index, element);
  }

  @Override
  public void add(int index, Object element) {
    ensureIsMutable();
    elements.add(index, element);
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    return super.addAll(collection);
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    modCount++;
    return elements.remove(index);
  }

  @Override
  public void addInt(int value) {
    add(value);
  }
}
