/*
 * Ties the adapter's audio playback to its lifecycle owner. Only a pause has an effect, and it
 * stops any playing recording. Every other callback is empty.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class ListLifecycleObserver implements DefaultLifecycleObserver {
    final RecordingListAdapter adapter;

    public ListLifecycleObserver(RecordingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Runs on every pause. releasePlayer stops and clears the playing toggle, so a later pause
        // with nothing playing does nothing.
        this.adapter.releasePlayer();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
