package unnamed;

/** The list that owns a BiasWordListItem (BiasWordListAdapter); the item keeps it for its dispatchers. */
public interface BiasWordModel {}
