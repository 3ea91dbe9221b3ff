package unnamed;

import android.util.Log;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.room.RoomDatabase;

/**
 * Both fields are untyped and mean different things depending on the constructor used. Each method
 * casts them to the types it expects, so calling a method on an instance built by a different
 * constructor throws ClassCastException.
 */
public final class EventGenerator {
  public final Object writeTree;
  public final Object viewCache;

  /**
   * Logs an error banner and throws RuntimeException for a null app. Otherwise it stores the app
   * in viewCache and the result of a() in writeTree.
   */
  public EventGenerator(FirebaseApp firebaseApp) {
    new HashSet<>();
    this.viewCache = firebaseApp;
    if (firebaseApp == null) {
      Log.e("FirebaseDatabase",
          "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
      Log.e("FirebaseDatabase",
          "ERROR: You must call FirebaseApp.initializeApp() before using Firebase Database.");
      Log.e("FirebaseDatabase",
          "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
      throw new RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.");
    }
    this.writeTree = firebaseApp.a();
  }

  /**
   * Only changes whose type equals eventType are used, sorted with ChangeComparator. Each sorted
   * change goes to every registration that responds to the type, so events are appended in change
   * order, then registration order.
   */
  public final void generateEvents(List events, int eventType, List changes, List registrations, IndexedNode eventCache) {
    ArrayList arrayList = new ArrayList();
    Iterator it = changes.iterator();
    while (it.hasNext()) {
      Change change = (Change) it.next();
      if (change.eventType == eventType) {
        arrayList.add(change);
      }
    }
    Collections.sort(arrayList, new ChangeComparator(this));
    int size = arrayList.size();
    for (int index = 0; index < size; index++) {
      Change change = (Change) arrayList.get(index);
      Iterator registrationIterator = registrations.iterator();
      while (registrationIterator.hasNext()) {
        EventRegistration eventRegistration = (EventRegistration) registrationIterator.next();
        if (eventRegistration.respondsTo(eventType)) {
          Change newChange;
          int type = change.eventType;
          // Types 5 and 1 are passed through unchanged. Every other type is rebuilt with the key
          // of the child that precedes it in eventCache.
          if (type == 5 || type == 1) {
            newChange = change;
          } else {
            ChildKey childKey = change.childKey;
            IndexedNode changedNode = change.indexedNode;
            Node node = changedNode.node;
            Object queryIndex = this.writeTree;
            Index cacheIndex = eventCache.index;
            // The predecessor lookup needs the cache to be ordered by priority or by the index in
            // writeTree. Any other index throws IllegalArgumentException.
            if (cacheIndex.equals(IndexConstants.PRIORITY) || cacheIndex.equals(queryIndex)) {
              eventCache.ensureIndexed();
              ChildKey prevName;
              // With the fallback index, the node itself finds the predecessor. Otherwise the
              // sorted set is searched with the key and the new node, and null means the child
              // comes first.
              if (Objects.equals(eventCache.indexed, IndexedNode.FALLBACK_INDEX)) {
                prevName = eventCache.node.getPredecessorChildKey(childKey);
              } else {
                ImmutableSortedSet indexed = eventCache.indexed;
                NamedNode predecessor = (NamedNode) indexed.map.getPredecessorKey(new NamedNode(childKey, node));
                prevName = predecessor != null ? predecessor.name : null;
              }
              newChange = new Change(type, changedNode, childKey, prevName, change.oldIndexedNode);
            } else {
              throw new IllegalArgumentException("Index not available in IndexedNode!");
            }
          }
          events.add(eventRegistration.createEvent(newChange, (QuerySpec) this.viewCache));
        }
      }
    }
  }

  /**
   * A complete visible write at the child path wins. Otherwise this returns null unless the cache
   * is complete for the child; in that case pending writes are layered over the cached child.
   */
  public final Node getCompleteChild(ChildKey childKey, CacheNode cacheNode) {
    Path child = ((Path) this.viewCache).child(childKey);
    WriteTree tree = (WriteTree) this.writeTree;
    Node completeNode = tree.visibleWrites.getCompleteNode(child);
    return completeNode != null ? completeNode : !cacheNode.isCompleteForChild(childKey) ? null : tree.visibleWrites.childCompoundWrite(child).apply(cacheNode.getNode().getImmediateChild(childKey));
  }

  public final Node getCompleteEventSnap(Node node) {
    List list = Collections.EMPTY_LIST;
    Path path = (Path) this.viewCache;
    return ((WriteTree) this.writeTree).calcCompleteEventCache(path, node, list, false);
  }

  /**
   * When a complete write covers the path, only its immediate children are used and node is
   * ignored; a leaf write gives the empty node.
   */
  public final Node getCompleteChildren(Node node) {
    Node result = NodeConstants.EMPTY_NODE;
    WriteTree tree = (WriteTree) this.writeTree;
    CompoundWrite visibleWrites = tree.visibleWrites;
    Path path = (Path) this.viewCache;
    Node topLevelNode = visibleWrites.getCompleteNode(path);
    if (topLevelNode != null) {
      if (!topLevelNode.isLeafNode()) {
        for (Object obj : (Iterable) topLevelNode) {
          NamedNode namedNode = (NamedNode) obj;
          result = result.updateImmediateChild(namedNode.name, namedNode.node);
        }
      }
      return result;
    }
    // Without a complete write, each child of node gets the writes below that child applied.
    CompoundWrite childWrites = tree.visibleWrites.childCompoundWrite(path);
    for (Object obj : (Iterable) node) {
      NamedNode namedNode = (NamedNode) obj;
      ChildKey key = namedNode.name;
      result = result.updateImmediateChild(key, childWrites.childCompoundWrite(new Path(key)).apply(namedNode.node));
    }
    // Writes at the path or one level below are applied last, so they replace whatever the merge
    // above produced for the same key.
    ArrayList arrayList = new ArrayList();
    ImmutableTree immutableTree = childWrites.writeTree;
    Object value = immutableTree.value;
    if (value != null) {
      for (Object obj : (Iterable) (Node) value) {
        NamedNode namedNode = (NamedNode) obj;
        arrayList.add(new NamedNode(namedNode.name, namedNode.node));
      }
    } else {
      for (Map.Entry entry : (Iterable<Map.Entry>) immutableTree.children) {
        Object childValue = ((ImmutableTree) entry.getValue()).value;
        if (childValue != null) {
          arrayList.add(new NamedNode((ChildKey) entry.getKey(), (Node) childValue));
        }
      }
    }
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      NamedNode namedNode = (NamedNode) it.next();
      result = result.updateImmediateChild(namedNode.name, namedNode.node);
    }
    return result;
  }

  /**
   * Precondition: at least one snapshot is non-null. Returns null when a complete write covers the
   * path.
   */
  public final Node getEventCache(Path childPath, Node node, Node node2) {
    boolean z = (node == null && node2 == null) ? false : true;
    Object pathObject = this.viewCache;
    Object treeObject = this.writeTree;
    Utilities.hardAssert(z, "Either existingEventSnap or existingServerSnap must exist");
    Path append = ((Path) pathObject).child(childPath);
    WriteTree tree = (WriteTree) treeObject;
    if (tree.visibleWrites.hasCompleteWrite(append)) {
      return null;
    }
    CompoundWrite childWrites = tree.visibleWrites.childCompoundWrite(append);
    // With no pending writes, the server child is returned as it is.
    if (childWrites.isEmpty()) {
      return node2.getChild(childPath);
    }
    return childWrites.apply(node2.getChild(childPath));
  }

  public final Node getEventSnapForPath(Path childPath) {
    Path append = ((Path) this.viewCache).child(childPath);
    return ((WriteTree) this.writeTree).visibleWrites.getCompleteNode(append);
  }

  /**
   * Extends the path in viewCache and keeps writeTree.
   */
  public final EventGenerator getChildOps(ChildKey childKey) {
    Object path = this.viewCache;
    return new EventGenerator(((Path) path).child(childKey), this.writeTree);
  }

  /**
   * Extends the path in writeTree and keeps viewCache, the opposite field from getChildOps.
   */
  public final EventGenerator getChildView(ChildKey childKey) {
    Path child = ((Path) this.writeTree).child(childKey);
    return new EventGenerator(this.viewCache, child);
  }

  public EventGenerator(RoomDatabase database) {
    this.writeTree = database;
    this.viewCache = new BiasWordLogInserter();
  }

  /**
   * The query's index goes into writeTree, which generateEvents compares against the cache's
   * index.
   */
  public EventGenerator(QuerySpec querySpec) {
    this.viewCache = querySpec;
    this.writeTree = querySpec.getIndex();
  }

  public EventGenerator(Object viewCache, Object writeTree) {
    this.viewCache = viewCache;
    this.writeTree = writeTree;
  }

  /**
   * Both maps are shallow-copied, so later changes to the bundle's maps are not seen here.
   */
  public EventGenerator(MapBundle bundle) {
    this.writeTree = new HashMap<>((Map) bundle.firstMap);
    this.viewCache = new HashMap<>((Map) bundle.secondMap);
  }

  /**
   * Always throws, because throw null raises NullPointerException.
   */
  public EventGenerator() {
    throw null;
  }
}
