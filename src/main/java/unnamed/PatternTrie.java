/*
 * Keeps a tree of ranges over the values array, where each TrieNode edge covers the inclusive
 * index range start..end and a child is found by the value at the position being walked. The
 * fields current, position and remaining form a cursor. descend moves it down whole edges, and
 * advance first follows current's suffix link, or restarts from root while shrinking remaining,
 * and then descends again. regionMatches compares two index ranges of values, and toString renders
 * the tree in Graphviz dot syntax.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

final class PatternTrie {
    public final TrieNode root;

    /**
     * Only advance reads it: while positive, a restart from root moves position forward by one.
     */
    public int pending;
    public int position;
    public int remaining;
    public TrieNode current;
    public final int[] values;

    public PatternTrie(int[] _values) {
        this.values = _values;
        // The root covers no range, marked by -1 for both start and end.
        this.root = new TrieNode(-1, -1);
        this.current = this.root;
    }

    // Writes one Graphviz edge per child, labelled with the values the child covers.
    private final void appendNodes(TrieNode node, StringBuilder sb) {
        for (TrieNode trieNode2 : (Collection<TrieNode>) node.children.values()) {
            sb.append("  ");
            sb.append((Object) node);
            sb.append(" -> ");
            sb.append((Object) trieNode2);
            sb.append(" [label=\"");
            int[] arr = this.values;
            // end + 1 is capped at the array length, so an edge whose end runs past the last index
            // prints only the values that exist.
            sb.append(Arrays.toString(Arrays.copyOfRange(arr, trieNode2.start, Math.min(arr.length, trieNode2.end + 1))));
            sb.append("\"]\n");
            appendNodes(trieNode2, sb);
        }
    }

    final void advance() {
        // With a suffix link the cursor moves there and keeps position and remaining; without one
        // it restarts at root and remaining drops by one, never below zero.
        TrieNode suffix = this.current.suffix;
        if (suffix != null) {
            this.current = suffix;
        } else {
            this.current = this.root;
            int i = this.remaining;
            if (i > 0) {
                this.remaining = i - 1;
            }
            if (this.pending > 0) {
                this.position++;
            }
        }
        // Re-walks from the new node so current lands on the deepest node that remaining fully
        // covers.
        descend();
    }

    // Walks down whole edges while the remaining length covers them.
    final void descend() {
        if (this.remaining == 0) {
            return;
        }
        Map children = this.current.children;
        int[] arr = this.values;
        // Requires a child keyed by values[position]; without one node is null and the loop throws
        // NullPointerException.
        TrieNode node = (TrieNode) children.get(arr[this.position]);
        while(true) {
            // Edges are inclusive, so [3, 5] has length 3.
            int len = (node.end - node.start) + 1;
            int l = this.remaining;
            // Example: remaining 5 over an edge of length 3 moves position by 3 and leaves
            // remaining 2; if the next edge is longer than 2, the walk stops with current at the
            // node above it.
            if (len <= l) {
                int len2 = (node.end - node.start) + 1;
                this.position += len2;
                this.current = node;
                l = l - len2;
                this.remaining = l;
                if (l > 0) {
                    node = (TrieNode) node.children.get(arr[this.position]);
                } else {
                    return;
                }
            } else {
                break;
            }
        }
    }

    // Compares the inclusive ranges [i, i2] and [i3, i4], both clamped to the last array index.
    public final boolean regionMatches(int i, int i2, int i3, int i4) {
        // A negative start in either range never matches.
        if (i < 0 || i3 < 0) {
            return false;
        }
        int length = this.values.length;
        int a = Math.min(length - 1, i2);
        // Ranges of different lengths after clamping can't match.
        if (a - i != Math.min(length - 1, i4) - i3) {
            return false;
        }
        // A range that is empty after clamping matches any other empty range.
        if (i > a) {
            return true;
        } else {
            int i5 = i;
            while (true) {
                int[] iArr = this.values;
                // Example: values [1, 2, 1, 2] with (0, 1, 2, 3) compares 1 with 1 and 2 with 2
                // and returns true.
                if (iArr[i5] == iArr[(i5 - i) + i3]) {
                    if (i5 == a) {
                        return true;
                    }
                    i5 += 1;
                } else {
                    return false;
                }
            }
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("digraph {\n");
        appendNodes(this.root, sb);
        sb.append("}");
        return sb.toString();
    }
}
