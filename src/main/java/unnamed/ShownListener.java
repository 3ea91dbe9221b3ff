/*
 * Once the FAB finishes hiding, reveals the owner's text-size control. It attaches the layout
 * listener, sizes and offsets the control through layoutTextSizeControl before making it visible,
 * and clears hidden.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ShownListener extends FloatingActionButton.OnVisibilityChangedListener {

	final DualDisplayView owner;

	public ShownListener(DualDisplayView dualDisplayView) {
		super();
		this.owner = dualDisplayView;
	}

	@Override
	public final void onHidden(FloatingActionButton floatingActionButton) {
		this.owner.textSizeControl.addOnLayoutChangeListener(this.owner.layoutChangeListener);
		this.owner.layoutTextSizeControl();
		this.owner.hidden = false;
		this.owner.textSizeControl.setVisibility(0);
	}

}
