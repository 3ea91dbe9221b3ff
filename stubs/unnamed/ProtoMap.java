package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for com.google.protobuf.MapFieldLite, a map field's map that a message freezes when
 * it is built; igw is the same under another name.
 */
public class ProtoMap extends LinkedHashMap {

  public static final ProtoMap empty = frozen(new ProtoMap());

  private boolean mutable = true;

  public ProtoMap() {}

  static <M extends ProtoMap> M frozen(M map) {
    map.makeImmutable();
    return map;
  }

  public boolean isMutable() {
    return mutable;
  }

  public void makeImmutable() {
    mutable = false;
  }

  private void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  /** A mutable copy of the same class. */
  public ProtoMap mutableCopy() {
    ProtoMap copy;
    try {
      java.lang.reflect.Constructor<? extends ProtoMap> constructor =
          getClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      copy = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      copy = new ProtoMap();
    }
    copy.putAll(this);
    return copy;
  }

  @Override
  public Object put(Object key, Object value) {
    ensureMutable();
    if (key == null || value == null) {
      throw new NullPointerException();
    }
    return super.put(key, value);
  }

  @Override
  public void putAll(Map map) {
    ensureMutable();
    super.putAll(map);
  }

  @Override
  public Object remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }
}
