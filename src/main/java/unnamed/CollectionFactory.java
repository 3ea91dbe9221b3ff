/*
 * Supplies a fresh object chosen by a fixed integer kind: an empty list, set, map or Guava
 * builder, the current instant, a TreeSet ordered by a KeyExtractor key, a SoundCache, a
 * ListHolder or Boolean.FALSE. The kind is set once in the constructor, so every get call on one
 * supplier yields the same type of object.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.function.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class CollectionFactory implements Supplier {
    public static final int DEFAULT_KIND;
    private final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 5 raise a NullPointerException through throw null, and 2 and 3 both give
        // Instant.now(); any kind above 11 or below 0 gets a new LinkedHashMap.
        switch (kind) {
            case 0:
                throw null;
            case 1:
                return new ArrayList<>();
            case 2:
                return Instant.now();
            case 3:
                int slot = 0;
                return Instant.now();
            case 4:
                return new TreeSet<>(Comparator.comparing(new KeyExtractor(11)));
            case 5:
                throw null;
            case 6:
                int defaultValue = FeatureFlags.defaultValue;
                return Boolean.FALSE;
            case 7:
                return new HashSet<>();
            case 8:
                int capacity = 0;
                return new ImmutableList.Builder();
            case 9:
                return new SoundCache();
            case 10:
                Object range = null;
                return new ListHolder((byte[]) null);
            case 11:
                return new ImmutableMap.Builder();
            default:
                return new LinkedHashMap<>();
        }
    }

    static {
        DEFAULT_KIND = 0;
    }
}
