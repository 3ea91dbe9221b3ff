package unnamed;

/**
 * Stops recording playback when the lifecycle owner pauses; other events are ignored.
 */
final class PauseObserver implements blb {
    final EventListAdapter adapter;

    public PauseObserver(EventListAdapter eventListAdapter) {
        this.adapter = eventListAdapter;
    }

    @Override
    public final void onCreate(blo owner) {
    }

    @Override
    public final void onDestroy(blo owner) {
    }

    @Override
    public final void onPause(blo owner) {
        this.adapter.stopPlayback();
    }

    @Override
    public final void onResume(blo owner) {
    }

    @Override
    public final void onStart(blo owner) {
    }

    @Override
    public final void onStop(blo owner) {
    }
}
