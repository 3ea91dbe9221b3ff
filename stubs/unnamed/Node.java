package unnamed;

/**
 * Stands in for the Realtime Database's snapshot node (com.google.firebase.database.snapshot.Node),
 * which is not served: a value in the data tree. Callers here only pass nodes along.
 */
public interface Node {}
