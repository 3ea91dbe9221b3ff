// Stand-in for the Firebase Realtime Database's Repo: here the whole database, kept in memory. The
// data is a tree of values (String, Long, Double, Boolean) and sorted maps of children; each write
// builds a new tree, and the listeners whose node changed hear of it on the main thread, in write
// order. b is the clock that push ids and ServerValues.TIMESTAMP read (b.a() = now in ms).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

public final class Repo {
  /** The repo's clock. */
  public static final class Clock {
    public long a() {
      return System.currentTimeMillis();
    }
  }

  public final Clock b = new Clock();
  final String url;
  private Object root;
  private final List<EventRegistration> registrations = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  Repo(String url) {
    this.url = url;
  }

  void addEventRegistration(EventRegistration registration) {
    synchronized (this) {
      registrations.add(registration);
      Object node = nodeAt(root, registration.spec.path);
      mainHandler.post(
          () -> {
            if (isRegistered(registration)) {
              registration.raiseInitial(node);
            }
          });
    }
  }

  void removeEventRegistration(EventRegistration registration) {
    synchronized (this) {
      registrations.remove(registration);
    }
  }

  private synchronized boolean isRegistered(EventRegistration registration) {
    for (EventRegistration r : registrations) {
      if (r == registration) {
        return true;
      }
    }
    return false;
  }

  Task<Void> updateChildren(Path base, Map<String, Object> update) {
    TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    synchronized (this) {
      long now = b.a();
      Object before = root;
      Object after = root;
      for (Map.Entry<String, Object> entry : update.entrySet()) {
        Path path = base.child(new Path(entry.getKey()));
        after = set(after, path.segments(), 0, toTree(entry.getValue(), now));
      }
      root = after;
      for (EventRegistration registration : new ArrayList<>(registrations)) {
        Object old = nodeAt(before, registration.spec.path);
        Object now2 = nodeAt(after, registration.spec.path);
        if (!Objects.equals(old, now2)) {
          mainHandler.post(
              () -> {
                if (isRegistered(registration)) {
                  registration.raise(old, now2);
                }
              });
        }
      }
      mainHandler.post(() -> completion.setResult(null));
    }
    return completion.getTask();
  }

  private static Object nodeAt(Object node, Path path) {
    for (String key : path.segments()) {
      if (!(node instanceof SortedMap)) {
        return null;
      }
      node = ((SortedMap<?, ?>) node).get(key);
    }
    return node;
  }

  @SuppressWarnings("unchecked")
  private static Object set(Object node, List<String> keys, int index, Object value) {
    if (index == keys.size()) {
      return value;
    }
    TreeMap<String, Object> children =
        node instanceof SortedMap ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>();
    String key = keys.get(index);
    Object child = set(children.get(key), keys, index + 1, value);
    if (child == null) {
      children.remove(key);
    } else {
      children.put(key, child);
    }
    return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
  }

  /**
   * Turns a value the app writes into tree form: numbers become Long or Double, enums their name,
   * lists and arrays maps keyed "0", "1", ..., objects the map of their public fields (less the
   * excluded ones), and ServerValues.TIMESTAMP the time now. Empty maps and lists are no value.
   */
  private static Object toTree(Object value, long now) {
    if (value == null || value instanceof String || value instanceof Boolean) {
      return value;
    }
    if (value instanceof Double || value instanceof Float) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof Number) {
      return ((Number) value).longValue();
    }
    if (value instanceof Character) {
      return value.toString();
    }
    if (value instanceof Enum) {
      return ((Enum<?>) value).name();
    }
    TreeMap<String, Object> children = new TreeMap<>();
    if (value instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) value;
      if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
        return now;
      }
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        put(children, String.valueOf(entry.getKey()), toTree(entry.getValue(), now));
      }
    } else if (value instanceof Collection) {
      int i = 0;
      for (Object item : (Collection<?>) value) {
        put(children, String.valueOf(i++), toTree(item, now));
      }
    } else if (value.getClass().isArray()) {
      int length = java.lang.reflect.Array.getLength(value);
      for (int i = 0; i < length; i++) {
        put(children, String.valueOf(i), toTree(java.lang.reflect.Array.get(value, i), now));
      }
    } else {
      for (Field field : value.getClass().getFields()) {
        if (!DataSnapshot.isMapped(field)) {
          continue;
        }
        try {
          field.setAccessible(true);
          put(children, field.getName(), toTree(field.get(value), now));
        } catch (IllegalAccessException e) {
          throw new DatabaseException("Can't read field " + field.getName(), e);
        }
      }
    }
    return children.isEmpty() ? null : Collections.unmodifiableSortedMap(children);
  }

  private static void put(TreeMap<String, Object> children, String key, Object value) {
    if (value != null) {
      children.put(key, value);
    }
  }
}
