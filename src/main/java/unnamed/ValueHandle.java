package unnamed;

/** A value a DAO is built from in its (adapter, database) form; no caller reads members of it. */
public interface ValueHandle {}
