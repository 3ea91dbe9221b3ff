/*
 * Static pass-throughs to Guava and java.util.Objects for index checks, null-safe equality and
 * first or last element access.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Objects;

/** Guava-style checks and collection helpers. */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static int checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, and the index is returned unchanged;
        // checkElementIndex(3, 3) throws IndexOutOfBoundsException.
        return Preconditions.checkElementIndex(index, size);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isNullOrEmpty(String string) {
        return Strings.isNullOrEmpty(string);
    }

    /** The first element; throws NoSuchElementException when there is none. */
    public static <T> T getFirst(Iterable<T> iterable) {
        return iterable.iterator().next();
    }

    public static <T> T getLast(List<T> list) {
        // Throws NoSuchElementException on an empty list.
        return Iterables.getLast(list);
    }
}
