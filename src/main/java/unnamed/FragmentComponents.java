/*
 * Groups an app component and provider binding fixed at construction with a fragment and
 * view-model holder assigned later.
 */
package unnamed;
import androidx.fragment.app.Fragment;

public final class FragmentComponents {
    public final AppComponent sessionState;
    public final ProviderBinding eventSink;
    public Fragment fragment;
    public ViewModelHolder viewModelHolder;

    public FragmentComponents(AppComponent sessionState, ProviderBinding eventSink) {
        this.sessionState = sessionState;
        this.eventSink = eventSink;
    }
}
