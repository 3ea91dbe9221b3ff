/*
 * Holds a base position with two offsets from it: startIndex is base + offset and endIndex is base
 * + size, e.g. base 10, offset 2, size 5 gives 12 and 15.
 */
package unnamed;

public final class Range {
    public final int base;
    public final int offset;
    public final int size;

    public Range(int base, int offset, int size) {
        this.base = base;
        this.offset = offset;
        this.size = size;
    }

    /**
     * Maps start to offset and end to size; the byte array is not read.
     */
    public Range(int start, int end, int base, byte[] ignored) {
        this.base = base;
        this.offset = start;
        this.size = end;
    }

    public final int startIndex() {
        return base + offset;
    }

    public final int endIndex() {
        return base + size;
    }
}
