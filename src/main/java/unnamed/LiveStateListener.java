package unnamed;

/** Told by TimelineView whenever it enters or leaves live mode. */
public interface LiveStateListener {
    void onLiveStateChanged(boolean live);
}
