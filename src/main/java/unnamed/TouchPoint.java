/*
 * A PointF that reports whether it lies at least the slop away from another point on either axis;
 * for example, 8 pixels on x with a slop of 8 counts.
 */
package unnamed;

import android.graphics.PointF;

final class TouchPoint extends PointF {
	public TouchPoint() {
	}

	public TouchPoint(float x, float y) {
		super(x, y);
	}

	final boolean exceedsSlop(PointF point, int slop) {
		float xDist = Math.abs(this.x - point.x);
		float yDist = Math.abs(this.y - point.y);
		return xDist >= slop || yDist >= slop;
	}
}
