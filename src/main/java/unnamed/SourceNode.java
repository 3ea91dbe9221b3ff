package unnamed;

/**
 * The node a TaggedLogger made by its (SourceNode, int, NodeValue) constructor holds; nothing in
 * the tree builds one, so it names no members.
 */
public interface SourceNode {}
