/*
 * Switches the sound event list's scrollEnabled flag as the list reports changes in its scroll
 * state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

	final SoundEventRecyclerView recyclerView;

	public ScrollStateListener(SoundEventRecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
		// State 1 is RecyclerView.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE. Any other
		// state, such as settling, leaves the flag as it is.
		if (i == 1) {
			this.recyclerView.scrollEnabled = false;
		} else if (i == 0) {
		SoundEventRecyclerView recyclerView2 = this.recyclerView;
		// When the list goes idle, the flag is true only at a horizontal offset of 0 or less.
		// Stopping 40 px in leaves it false.
		recyclerView2.scrollEnabled = recyclerView2.computeHorizontalScrollOffset() <= 0;
		}
	}
}
