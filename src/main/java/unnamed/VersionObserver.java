package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * One-shot observer MainActivity puts on the bias-word list it reloads after an app update
 * (kind 0). It holds the LiveData so it can stop observing after the first delivery.
 */
public final class VersionObserver implements Observer {
    private final int kind;
    public final MainActivity owner;
    public final LiveData liveData;

    public VersionObserver(MainActivity owner, LiveData liveData, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                liveData.removeObserver(this);
                return;
            default:
                return;
        }
    }
}
