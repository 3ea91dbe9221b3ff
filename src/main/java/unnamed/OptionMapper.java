package unnamed;

import dagger.internal.DaggerCollections;

import java.util.List;

/** Dagger's collection helpers, for the generated component. */
public final class OptionMapper {

    private OptionMapper() {
    }

    /** A list for exactly size elements; size 0 gives the shared empty list. */
    public static <T> List<T> newList(int size) {
        return DaggerCollections.presizedList(size);
    }
}
