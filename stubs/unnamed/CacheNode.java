package unnamed;

/**
 * Stands in for the Realtime Database's CacheNode (not served): a cached node, whether it is fully
 * initialized (complete) and whether it is filtered by a query.
 */
public final class CacheNode {
  private final IndexedNode indexedNode;
  public final boolean fullyInitialized;
  public final boolean filtered;

  public CacheNode(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
    this.indexedNode = indexedNode;
    this.fullyInitialized = fullyInitialized;
    this.filtered = filtered;
  }

  public Node getNode() {
    return indexedNode.getNode();
  }
}
