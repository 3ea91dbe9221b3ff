/*
 * Pairs an order value with an index and sorts by order, then by index, so equal orders keep their
 * index sequence.
 */
package unnamed;

public final class OrderedIndex implements Comparable {
    public int index;

    public int order;

    @Override
    public final int compareTo(Object another) {
        OrderedIndex anotherOrder = (OrderedIndex) another;
        // Orders 1 and 3 give -2, so the first sorts earlier; only equal orders fall through to
        // the index difference.
        if (order != anotherOrder.order) return order - anotherOrder.order;
        return index - anotherOrder.index;
    }

    @Override
    public final String toString() {
        return "Order{order=" + order + ", index=" + index + '}';
    }
}
