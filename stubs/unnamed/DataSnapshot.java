// Stand-in for com.google.firebase.database.DataSnapshot: the data at one location when an event
// was raised. getValue(Class) maps it back onto an object: a no-argument constructor, then each
// public field (less excluded ones) from the child of its name; lists come back from maps keyed
// "0", "1", ...
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Unlike the library's mapper, which also uses getters and setters, getValue here builds an object
 * only through a no-argument constructor and its public fields.
 */
public final class DataSnapshot {
  public final DatabaseReference reference;
  private final Object node;

  DataSnapshot(DatabaseReference reference, Object node) {
    this.reference = reference;
    this.node = node;
  }

  /** The key of the location, or null at the root. */
  public String key() {
    return reference.b();
  }

  @SuppressWarnings("unchecked")
  public <T> T getValue(Class<T> type) {
    return (T) convert(node, type);
  }

  @Override
  public String toString() {
    return "DataSnapshot { key = " + key() + ", value = " + node + " }";
  }

  static boolean isMapped(Field field) {
    int modifiers = field.getModifiers();
    return !Modifier.isStatic(modifiers)
        && !Modifier.isTransient(modifiers)
        && !field.isAnnotationPresent(ExcludedProperty.class)
        && !field.isAnnotationPresent(DatabaseGetter.class);
  }

  private static Object convert(Object node, Type type) {
    if (node == null) {
      return null;
    }
    Class<?> raw =
        type instanceof ParameterizedType
            ? (Class<?>) ((ParameterizedType) type).getRawType()
            : type instanceof Class ? (Class<?>) type : Object.class;
    if (raw == Object.class) {
      return plain(node);
    }
    if (raw == String.class) {
      if (node instanceof SortedMap) {
        throw new DatabaseException("Failed to convert a map to String");
      }
      // The library throws when a value that is not a String is read as String; this stub instead
      // turns any non-map value, such as a number or boolean, into its String form.
      return String.valueOf(node);
    }
    if (raw == boolean.class || raw == Boolean.class) {
      return expect(node, Boolean.class);
    }
    if (raw == long.class || raw == Long.class) {
      return expect(node, Number.class).longValue();
    }
    if (raw == int.class || raw == Integer.class) {
      // The library throws when a stored number is outside the 32-bit range; here intValue()
      // silently truncates, so a stored 4294967297 reads back as 1.
      return expect(node, Number.class).intValue();
    }
    if (raw == double.class || raw == Double.class) {
      return expect(node, Number.class).doubleValue();
    }
    if (raw == float.class || raw == Float.class) {
      return expect(node, Number.class).floatValue();
    }
    if (raw == short.class || raw == Short.class) {
      return expect(node, Number.class).shortValue();
    }
    if (raw.isEnum()) {
      String name = expect(node, String.class);
      for (Object constant : raw.getEnumConstants()) {
        if (((Enum<?>) constant).name().equals(name)) {
          return constant;
        }
      }
      throw new DatabaseException("Could not find enum value of " + raw.getName() + " for " + name);
    }
    SortedMap<?, ?> map = expect(node, SortedMap.class);
    Type element =
        type instanceof ParameterizedType
            ? ((ParameterizedType) type).getActualTypeArguments()[
                ((ParameterizedType) type).getActualTypeArguments().length - 1]
            : Object.class;
    if (List.class.isAssignableFrom(raw)) {
      List<Object> list = new ArrayList<>();
      for (Map.Entry<?, ?> entry : listEntries(map)) {
        list.add(convert(entry.getValue(), element));
      }
      return list;
    }
    if (Map.class.isAssignableFrom(raw)) {
      Map<String, Object> result = new HashMap<>();
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        result.put((String) entry.getKey(), convert(entry.getValue(), element));
      }
      return result;
    }
    try {
      Constructor<?> constructor = raw.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object object = constructor.newInstance();
      for (Field field : raw.getFields()) {
        if (isMapped(field) && map.containsKey(field.getName())) {
          Object value = convert(map.get(field.getName()), field.getGenericType());
          if (value != null || !field.getType().isPrimitive()) {
            field.setAccessible(true);
            field.set(object, value);
          }
        }
      }
      return object;
    } catch (ReflectiveOperationException e) {
      throw new DatabaseException("Class " + raw.getName() + " can't be built from the database", e);
    }
  }

  /** Children keyed 0..n-1 in index order. */
  private static List<Map.Entry<?, ?>> listEntries(SortedMap<?, ?> map) {
    List<Map.Entry<?, ?>> entries = new ArrayList<>(map.entrySet());
    entries.sort(
        (a, b) -> Integer.compare(index(a.getKey()), index(b.getKey())));
    return entries;
  }

  private static int index(Object key) {
    try {
      return Integer.parseInt((String) key);
    } catch (NumberFormatException e) {
      throw new DatabaseException("Expected a List, but got a map with key " + key);
    }
  }

  private static Object plain(Object node) {
    if (!(node instanceof SortedMap)) {
      return node;
    }
    Map<String, Object> result = new HashMap<>();
    for (Map.Entry<?, ?> entry : ((SortedMap<?, ?>) node).entrySet()) {
      result.put((String) entry.getKey(), plain(entry.getValue()));
    }
    return result;
  }

  private static <T> T expect(Object node, Class<T> type) {
    if (!type.isInstance(node)) {
      throw new DatabaseException(
          "Failed to convert value of type " + node.getClass().getName() + " to " + type.getName());
    }
    return type.cast(node);
  }
}
