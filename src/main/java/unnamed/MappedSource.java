package unnamed;

/**
 * Applies the mapper of a mapped LiveData source. The two view models hand in either the
 * transcript-grouping query itself (ScribeQuery) or the same query as a CaseFunction.
 */
final class MappedSource {
    private MappedSource() {}

    static Object map(Object mapper, Object value) {
        if (mapper instanceof ScribeQuery) {
            return ((ScribeQuery) mapper).apply(value);
        }
        return ((CaseFunction) mapper).apply(value);
    }
}
