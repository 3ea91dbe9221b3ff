package unnamed;

/**
 * Stands in for the Realtime Database's IndexedNode (not served): a node together with the index
 * its children are ordered by. Callers here only read the node back.
 */
public final class IndexedNode {
  private final Node node;

  public IndexedNode(Node node) {
    this.node = node;
  }

  public Node getNode() {
    return node;
  }
}
