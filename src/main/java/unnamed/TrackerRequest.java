package unnamed;

/** A request put to an EventTracker; no caller in the tree reads members of it. */
public final class TrackerRequest {}
