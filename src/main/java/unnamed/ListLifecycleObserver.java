package unnamed;

/**
 * Only the pause callback acts: it stops whichever toggle the adapter is playing, so audio never
 * keeps running after the owner is paused.
 */
final class ListLifecycleObserver implements LifecycleStateObserver {
    final RecordingListAdapter adapter;

    public ListLifecycleObserver(RecordingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(LifecycleHost owner) {
    }

    @Override
    public final void onDestroy(LifecycleHost owner) {
    }

    @Override
    public final void onPause(LifecycleHost owner) {
        this.adapter.releasePlayer();
    }

    @Override
    public final void onResume(LifecycleHost owner) {
    }

    @Override
    public final void onStart(LifecycleHost owner) {
    }

    @Override
    public final void onStop(LifecycleHost owner) {
    }
}
