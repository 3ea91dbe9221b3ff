/*
 * Stops the event list adapter's playback whenever the observed lifecycle pauses. Every other
 * lifecycle callback here is empty, so this observer does nothing on resume.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

final class PauseObserver implements DefaultLifecycleObserver {
    final EventListAdapter adapter;

    public PauseObserver(EventListAdapter eventListAdapter) {
        this.adapter = eventListAdapter;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.adapter.stopPlayback();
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
