package unnamed;

/** An item of the transcript search results; FilterPredicate kind 12 keeps the non-null ones. */
public final class SearchItem {}
