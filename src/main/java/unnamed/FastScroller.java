/*
 * Draws vertical and horizontal scroll thumbs and tracks over a RecyclerView and turns drags on
 * them into scrolling. The constructor registers the scroller and its scroll listener with the
 * view. i paints the bars while animationState is nonzero, j claims touches that land on a thumb,
 * and l converts drags into scrollBy calls through computeScrollDelta. The state field drives
 * visibility: setState starts the show animation and posts hideRunnable after a delay. Drawing,
 * hit tests and drag handling share the thumb positions and the last touch positions.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A scroll bar UI widget that can be used with a RecyclerView
 */
public final class FastScroller extends ky implements kg {
	/**
	 * These are swapped onto verticalThumbDrawable: the pressed set on entering state 2, the empty
	 * set on leaving it.
	 */
	private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
	private static final int[] EMPTY_STATE_SET = new int[0];

	public boolean horizontalVisible;
	public final int margin;
	public final StateListDrawable verticalThumbDrawable;
	public final Drawable verticalTrackDrawable;
	public boolean verticalVisible;
	/**
	 * This is read by j and l. 0 ignores touches, 1 accepts a press on a thumb, and 2 means a
	 * thumb is being dragged and every event is claimed.
	 */
	public int state;
	public RecyclerView recyclerView;
	public int viewHeight;
	public int viewWidth;
	/**
	 * The bars are painted only while this is nonzero; show starts a fade-in only from 0 or 3.
	 */
	public int animationState = 0;
	/**
	 * verticalThumbTop and horizontalThumbLeft hold the thumb centre, not its edge: hit tests and
	 * drawing both subtract half the thumb length from them.
	 */
	int verticalThumbTop;
	int verticalThumbHeight;
	int horizontalThumbLeft;
	/**
	 * verticalTouchOffset and horizontalTouchOffset hold the last accepted touch coordinate on the
	 * drag axis; each accepted move scrolls by the distance from there to the new position, then
	 * stores that position.
	 */
	float verticalTouchOffset;
	int horizontalThumbWidth;
	float horizontalTouchOffset;
	/**
	 * show animates this toward 1 from its current value, so an interrupted fade resumes from
	 * where it is.
	 */
	public final ValueAnimator showHideAnimator =
			ValueAnimator.ofFloat(0, 1);
	private final int verticalThumbWidth;
	private final int verticalTrackWidth;
	private final StateListDrawable horizontalThumbDrawable;
	private final Drawable horizontalTrackDrawable;
	private final int horizontalThumbHeight;
	private final int horizontalTrackHeight;
	private final int thumbPadding;
	/**
	 * scheduleHide posts this on the RecyclerView and cancelHide removes it, so scheduleHide
	 * leaves at most one pending hide.
	 */
	private final Runnable hideRunnable = new HideRunnable(this, 16, null);
	private final ky scrollListener = new ScrollListener(this);
	/**
	 * This records which thumb is being dragged: 2 vertical, 1 horizontal, 0 none. A press sets it
	 * and a release clears it.
	 */
	private int dragState = 0;
	/**
	 * These arrays are refilled on each move event to pass the clamped track span to
	 * computeScrollDelta without allocating.
	 */
	private final int[] verticalRange = new int[2];
	private final int[] horizontalRange = new int[2];

	public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
							 Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
							 Drawable horizontalTrackDrawable, int defaultWidth, int margin, int thumbPadding) {
		this.verticalThumbDrawable = verticalThumbDrawable;
		this.verticalTrackDrawable = verticalTrackDrawable;
		this.horizontalThumbDrawable = horizontalThumbDrawable;
		this.horizontalTrackDrawable = horizontalTrackDrawable;
		// Each size is the larger of defaultWidth and the drawable's intrinsic width, so a
		// drawable with no intrinsic size, which reports -1, still gets defaultWidth.
		this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
		this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
		this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
		this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
		this.margin = margin;
		this.thumbPadding = thumbPadding;

		verticalThumbDrawable.setAlpha(255);
		verticalTrackDrawable.setAlpha(255);

		this.showHideAnimator.addListener(new ShowHideListener(this));
		this.showHideAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));

		if (this.recyclerView != recyclerView) {
			if (this.recyclerView != null) {
				//remove decoration
				RecyclerView rv = this.recyclerView;
				RecyclerView.LayoutManager lm = rv.m;
				if (lm != null) {
					lm.assertNotInLayoutOrScroll("Cannot remove item decoration during a scroll  or layout");
				}

				rv.o.remove(this);
				if (rv.o.isEmpty()) {
					rv.setWillNotDraw(rv.getOverScrollMode() == View.OVER_SCROLL_NEVER);
				}

				rv.L();
				rv.requestLayout();

				//remove OnItemTouchListener
				rv = this.recyclerView;
				rv.p.remove(this);
				if (rv.q == this) {
					rv.q = null;
				}

				List scrollListeners = this.recyclerView.L;
				if (scrollListeners != null) {
					scrollListeners.remove(this.scrollListener);
				}

				this.cancelHide();
			}

			// The scroller itself is passed to aq and added to p, and scrollListener is passed to
			// ap; a null view skips all registration.
			this.recyclerView = recyclerView;
			if (this.recyclerView != null) {
				this.recyclerView.aq(this, -1);
				this.recyclerView.p.add(this);
				this.recyclerView.ap(this.scrollListener);
			}

		}
	}

	private void cancelHide() {
		this.recyclerView.removeCallbacks(hideRunnable);
	}

	/**
	 * Any pending hide is removed before posting, so repeated calls restart the delay instead of
	 * stacking hides.
	 */
	private void scheduleHide(int delay) {
		this.cancelHide();
		recyclerView.postDelayed(hideRunnable, delay);
	}

	private boolean isRtl() {
		return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	/**
	 * Calculates the change in position relative to the track, and then scales this up to calculate the change in position relative to the contents of the
	 * recyclerview. If this change would cause the user to scroll off the end of the content the change in position is set to 0.
	 */
	private static int computeScrollDelta(float oldPosition, float newPosition, int[] range,
																				int scrollRange, int scrollOffset, int viewSize) {
		// Example: range [8, 1072] gives 1064 track pixels, and scrollRange 5000 with viewSize
		// 1000 gives amountToScroll 4000. A 133 px drag then scrolls (int)(4000 × 133 / 1064) =
		// 500, which is returned if offset + 500 stays within [0, 4000). A zero-length track
		// returns 0 before the division.
		int positionChangeForScroller = range[1] - range[0];
		if (positionChangeForScroller == 0) {
			return 0;
		}

		// This is the content that can pass beyond the viewport; moving the thumb across the whole
		// track maps onto this full amount.
		int amountToScroll = scrollRange - viewSize;
		int positionChangeForContent = (int) ((float) amountToScroll
				* ((newPosition - oldPosition) / (float) positionChangeForScroller));
		int scrollTo = scrollOffset + positionChangeForContent;

		// If the user was to scroll off the end of the list, set no movement instead
		if (scrollTo >= amountToScroll || scrollTo < 0) {
			return 0;
		}
		return positionChangeForContent;
	}

	public void invalidate() {
		recyclerView.invalidate();
	}

	/**
	 * The checks compare the new state with the old this.state, so the field is written only after
	 * them. Entering 2 cancels any pending hide so the bars stay up during a drag.
	 */
	void setState(int state) {
		if (state == 2 && this.state != 2) {
			this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
			this.cancelHide();
		}

		if (state == 0) {
			this.invalidate();
		} else {
			this.show();
		}

		// Leaving 2 for any state schedules a hide after 1200 ms; otherwise, entering 1 schedules
		// one after 1500 ms.
		if (this.state == 2 && state != 2) {
			this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
			scheduleHide(1200);
		} else if (state == 1) {
			scheduleHide(1500);
		}

		this.state = state;
	}

	/**
	 * Transitions to visible scrollbars
	 */
	public void show() {
		// Only 0 or 3 starts a new fade-in, and 3 first cancels the running animation; any other
		// nonzero value returns with nothing changed.
		int animationState = this.animationState;
		if (animationState != 0) {
			if (animationState != 3) {
				return;
			}

			this.showHideAnimator.cancel();
		}

		this.animationState = 1;
		ValueAnimator animator = this.showHideAnimator;
		// The fade runs from the current animated value to 1 over 500 ms, so a show that
		// interrupts a fade continues from the partly faded value.
		animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()).floatValue(), 1.0F});
		this.showHideAnimator.setDuration(500);
		this.showHideAnimator.setStartDelay(0);
		this.showHideAnimator.start();
	}

	boolean isOnHorizontalThumb(float x, float y) {
		// A hit must lie in the bottom strip horizontalThumbHeight pixels tall and within half a
		// thumb width of horizontalThumbLeft.
		if (y >= (float) (viewHeight - horizontalThumbHeight)) {
			int left = horizontalThumbLeft;
			int offset = horizontalThumbWidth / 2;
			if (x >= (float) (left - offset) && x <= (float) (left + offset)) {
				return true;
			}
		}

		return false;
	}

	boolean isOnVerticalThumb(float x, float y) {
		// In RTL the vertical bar sits on the left edge, so the x test flips. Example with
		// viewWidth 1080 and verticalThumbWidth 24: LTR needs x ≥ 1056, RTL needs x ≤ 24.
		if (!isRtl() ? x >= (float) (viewWidth - verticalThumbWidth) : x <= (float) verticalThumbWidth) {
			int top = verticalThumbTop;
			int offset = verticalThumbHeight / 2;
			if (y >= (float) (top - offset) && y <= (float) (top + offset)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void i(Canvas canvas, RecyclerView parent) {
		// A size change only records the new size and calls setState(0), which invalidates; the
		// bars are drawn on the next pass at the new size.
		if (viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight()) {
			viewWidth = recyclerView.getWidth();
			viewHeight = recyclerView.getHeight();

			this.setState(0);
		} else if (this.animationState != 0) {
			if (verticalVisible) {
				// Here the local viewHeight holds verticalThumbWidth, and left is the bar's x at
				// the right edge. top moves from the thumb centre to its upper edge. Both
				// drawables get bounds at 0,0, and canvas translations place them.
				int viewWidth = this.viewWidth;
				int viewHeight = this.verticalThumbWidth;
				int left = viewWidth - viewHeight;
				int top = this.verticalThumbTop;
				int offsetY = this.verticalThumbHeight;
				top -= offsetY / 2;

				StateListDrawable thumb = this.verticalThumbDrawable;
				thumb.setBounds(0, 0, viewHeight, offsetY);
				Drawable track = this.verticalTrackDrawable;
				track.setBounds(0, 0, this.verticalTrackWidth, this.viewHeight);
				// RTL draws the track at x 0 and mirrors the thumb. Translating by the thumb
				// width, then scaling x by -1, lands the thumb flipped in the same left strip.
				// scale(1f / -1.0F) is another -1 flip that undoes it before translating back.
				if (this.isRtl()) {
					track.draw(canvas);
					canvas.translate(viewHeight, top);
					canvas.scale(-1.0F, 1.0F);
					thumb.draw(canvas);
					canvas.scale(1f / -1.0F, 1.0F);
					canvas.translate(-viewHeight, -top);
				} else {
					// LTR moves to the right-edge strip and draws the track, then moves down to
					// the thumb's upper edge. The last translate restores the canvas for the
					// horizontal bar.
					canvas.translate(left, 0.0F);
					track.draw(canvas);
					canvas.translate(0.0F, top);
					thumb.draw(canvas);
					canvas.translate(-left, -top);
				}
			}

			if (horizontalVisible) {
				// Here the local viewWidth holds the view height, so top is the upper edge of a
				// bottom strip horizontalThumbHeight tall; the track spans the full
				// this.viewWidth.
				int viewWidth = viewHeight;
				int viewHeight = horizontalThumbHeight;
				int top = viewWidth - viewHeight;
				int left = horizontalThumbLeft;
				int offsetX = horizontalThumbWidth;
				left -= offsetX / 2;
				StateListDrawable thumb = horizontalThumbDrawable;
				thumb.setBounds(0, 0, offsetX, viewHeight);
				Drawable track = horizontalTrackDrawable;
				track.setBounds(0, 0, this.viewWidth, horizontalTrackHeight);
				canvas.translate(0.0F, top);
				track.draw(canvas);
				canvas.translate(left, 0.0F);
				thumb.draw(canvas);
				canvas.translate(-left, -top);
			}
		}
	}

	@Override
	public boolean j(MotionEvent ev) {
		// This returns true for an ACTION_DOWN (0) on a thumb in state 1 and for every event while
		// state is 2; everything else returns false.
		int state = this.state;
		if (state == 1) {
			boolean aboveThumbs = this.isOnVerticalThumb(ev.getX(), ev.getY());
			boolean beforeThumbs = this.isOnHorizontalThumb(ev.getX(), ev.getY());
			if (ev.getAction() == 0) {
				// A press that hits both thumbs picks the horizontal drag; only a hit on the
				// vertical thumb alone starts a vertical drag.
				if (aboveThumbs) {
					if (!beforeThumbs) {
						this.dragState = 2;
						// The touch coordinate is truncated to whole pixels before it is stored as
						// the drag start.
						this.verticalTouchOffset = (float) ((int) ev.getY());
					} else {
						this.dragState = 1;
						this.horizontalTouchOffset = (float) ((int) ev.getX());
					}
				} else {
					if (!beforeThumbs) {
						return false;
					}

					this.dragState = 1;
					this.horizontalTouchOffset = (float) ((int) ev.getX());
				}

				this.setState(2);
				return true;
			}
		} else if (state == 2) {
			return true;
		}

		return false;
	}

	@Override
	public void k() {
	}

	@Override
	public void l(MotionEvent me) {
		// State 0 ignores every event. The action codes follow MotionEvent: 0 down, 1 up, 2 move.
		if (this.state != 0) {
			// The hit test and the tie rule are the same as in j; a press that misses both thumbs
			// leaves the state unchanged.
			if (me.getAction() == 0) {
				boolean aboveThumbs = this.isOnVerticalThumb(me.getX(), me.getY());
				boolean beforeThumbs = this.isOnHorizontalThumb(me.getX(), me.getY());
				if (aboveThumbs) {
					if (!beforeThumbs) {
						this.dragState = 2;
						this.verticalTouchOffset = (float) ((int) me.getY());
					} else {
						this.dragState = 1;
						this.horizontalTouchOffset = (float) ((int) me.getX());
					}
				} else {
					if (!beforeThumbs) {
						return;
					}

					this.dragState = 1;
					this.horizontalTouchOffset = (float) ((int) me.getX());
				}

				this.setState(2);
			} else if (me.getAction() == 1 && this.state == 2) {
				this.verticalTouchOffset = 0.0F;
				this.horizontalTouchOffset = 0.0F;
				this.setState(1);
				this.dragState = 0;
			} else if (me.getAction() == 2 && this.state == 2) {
				// Each move calls show, which restarts the fade-in if animationState has dropped
				// to 0 or 3.
				this.show();
				if (this.dragState == 1) {
					float location = me.getX();
					int[] horizontalRange = this.horizontalRange;
					int leftPadding = thumbPadding;
					horizontalRange[0] = leftPadding;
					// The track span is [thumbPadding, viewWidth - thumbPadding], and the touch is
					// clamped into it; with padding 8 and width 1080, x 1200 becomes 1072.
					horizontalRange[1] = viewWidth - leftPadding;
					location = Math.max((float) leftPadding, Math.min((float) horizontalRange[1], location));
					// A move landing within 2 px of the thumb centre is skipped and leaves
					// horizontalTouchOffset as it was.
					if (!(Math.abs(this.horizontalThumbLeft - location) < 2.0F)) {
						int scrollPixels = computeScrollDelta(this.horizontalTouchOffset, location, horizontalRange,
								recyclerView.computeHorizontalScrollRange(), recyclerView.computeHorizontalScrollOffset(), viewWidth);
						if (scrollPixels != 0) {

							recyclerView.scrollBy(scrollPixels, 0);
						}

						// The offset advances even when computeScrollDelta returned 0, so a step
						// refused at the content end is not replayed on the next move.
						this.horizontalTouchOffset = location;
					}
				}

				if (this.dragState == 2) {
					float location = me.getY();
					int[] verticalRange = this.verticalRange;
					int topPadding = thumbPadding;
					verticalRange[0] = topPadding;
					verticalRange[1] = viewHeight - topPadding;
					location = Math.max((float) topPadding, Math.min((float) verticalRange[1], location));
					// The vertical drag mirrors the horizontal case, using viewHeight,
					// verticalThumbTop and the vertical scroll metrics.
					if (!(Math.abs((float) this.verticalThumbTop - location) < 2.0F)) {
						int scrollPixels = computeScrollDelta(this.verticalTouchOffset, location, verticalRange,
								recyclerView.computeVerticalScrollRange(), recyclerView.computeVerticalScrollOffset(), viewHeight);
						if (scrollPixels != 0) {

							recyclerView.scrollBy(0, scrollPixels);
						}

						this.verticalTouchOffset = location;
					}

				}
			}

		}
	}
}
