package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of PatternTrie: the edge into it covers values[start..end] (inclusive), children are
 * keyed by the first value of their edge, and suffix is the node's suffix link (null when none).
 */
final class TrieNode {
    public final int start;
    public final int end;
    public final Map<Integer, TrieNode> children = new HashMap<>();
    public TrieNode suffix;

    TrieNode(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
