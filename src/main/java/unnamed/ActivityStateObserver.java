package unnamed;

import androidx.lifecycle.Observer;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * LiveData observers of MainActivity. Kind 3 follows the recognition mode chosen by the mode
 * controller: the activity keeps it (buildRecognitionConfig and the network banner read it), pushes
 * new recognizer settings and refreshes the network banner. Kind 4 observes the engine's audio
 * source.
 */
public final class ActivityStateObserver implements Observer {
    private final int kind;
    public final MainActivity owner;

    public ActivityStateObserver(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 3: {
                MainActivity activity = owner;
                // The controller's SyncMode values stand in the same order as ModelSelectionMode's.
                activity.modelSelectionMode = ModelSelectionMode.values()[((SyncMode) value).ordinal()];
                activity.updateRecognizerSettings();
                activity.updateNetworkMessage();
                return;
            }
            default:
                // Kind 4: what the activity does with a new audio source is not in the tree.
                return;
        }
    }
}
