package unnamed;

/** The second value of a Pair built from a (value, key) pair; no caller reads members of it. */
public interface PairedValue {}
