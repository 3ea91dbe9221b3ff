/*
 * Animation callbacks on the owner's a field cast to ex. Start makes its r view visible. End
 * restores r's alpha to 1, calls M.h(null) and then clears M.
 */
package unnamed;

public final class FabAnimatorListener extends wv {

	final DeferredRunnable owner;

	public FabAnimatorListener(DeferredRunnable deferredRunnable) {
		super();
		this.owner = deferredRunnable;
	}

	@Override
	public final void onAnimationEnd() {
		((ex)this.owner.a).r.setAlpha(1.0F);
		((ex)this.owner.a).M.h(null);
		((ex)this.owner.a).M = null;
	}

	@Override
	public final void onAnimationStart() {
		((ex)this.owner.a).r.setVisibility(0);
	}

}
