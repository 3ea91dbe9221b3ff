package unnamed;

/** The first value of a Pair built from a (value, key) pair; no caller reads members of it. */
public interface PairedKey {}
