/*
 * An agb variant holding two lifecycle observers side by side; neither is checked for null on
 * construction.
 */
package unnamed;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class PairState implements agb {
	public final DefaultLifecycleObserver first;
	public final DefaultLifecycleObserver second;

	public PairState(DefaultLifecycleObserver first, DefaultLifecycleObserver second) {
		this.first = first;
		this.second = second;
	}
}
