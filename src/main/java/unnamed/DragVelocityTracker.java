package unnamed;

import org.joda.time.Duration;
import org.joda.time.Instant;

import android.graphics.PointF;

// Tracks finger velocity and direction from drag samples.
public final class DragVelocityTracker {
    // Vertical direction states.
    private static final int V_DIRECTION_IDLE = 1;
    private static final int V_DIRECTION_UP = 2;
    private static final int V_DIRECTION_DOWN = 3;

    // Horizontal direction states.
    private static final int H_DIRECTION_IDLE = 1;
    private static final int H_DIRECTION_LEFT = 2;
    private static final int H_DIRECTION_RIGHT = 3;

    /**
     * Distance of the last move divided by the elapsed seconds. A delta of (30, 40) is 50; over 20
     * ms that gives 50 / 0.02 = 2500 units per second.
     */
    public double speed;

    // Direction and movement state.
    private int verticalDirection;
    private int horizontalDirection;

    // Down point, last point and last movement delta.
    private final PointF downPoint = new PointF();
    private final PointF lastPoint = new PointF();
    private final PointF deltaPoint = new PointF();

    // velocity state.
    private Instant previousSample;
    private Instant currentSample;

    // Gesture thresholds.
    private int threshold = 5;

    // Copies the state of another tracker.
    public DragVelocityTracker(DragVelocityTracker x) {
        // Copies the points and directions. The two samples are shared with the source tracker,
        // not copied.
        verticalDirection = x.verticalDirection;
        horizontalDirection = x.horizontalDirection;
        downPoint.set(x.downPoint.x, x.downPoint.y);
        lastPoint.set(x.lastPoint.x, x.lastPoint.y);
        deltaPoint.set(x.deltaPoint.x, x.deltaPoint.y);
        speed = x.speed;
        previousSample = x.previousSample;
        currentSample = x.currentSample;
        threshold = x.threshold;
    }

    /**
     * Call start before move; otherwise lastPoint is (0, 0), the first delta is measured from the
     * origin, and no samples exist.
     */
    public DragVelocityTracker() {}

    // Track velocity after movement.
    public PointF move(float x, float y) {
        // Move current sample to old sample.
        previousSample = currentSample;

        // Update sample point.
        currentSample = new Instant();

        // Update movement direction.
        deltaPoint.x = (lastPoint.x - x);
        // Deltas are last minus new, so a finger moving up (smaller y) gives a positive y delta,
        // and one moving left a positive x delta.
        deltaPoint.y = (lastPoint.y - y);
        lastPoint.set(x, y);

        // Update vertical direction.
        if (deltaPoint.y > threshold) {
            // A direction needs more than the threshold of 5; a delta of exactly 5 counts as idle.
            verticalDirection = V_DIRECTION_UP;
        } else if (deltaPoint.y < -threshold) {
            verticalDirection = V_DIRECTION_DOWN;
        } else {
            verticalDirection = V_DIRECTION_IDLE;
        }

        // Update horizontal direction.
        if (deltaPoint.x > threshold) {
            horizontalDirection = H_DIRECTION_LEFT;
        } else if (deltaPoint.x < -threshold) {
            horizontalDirection = H_DIRECTION_RIGHT;
        } else {
            horizontalDirection = H_DIRECTION_IDLE;
        }

        // Move has been updated. Calculate velocity from old sample to current sample.
        final Duration elapsed = new Duration(previousSample, new Instant());

        // Update speed. Avoid division by zero.
        speed = Math.hypot(deltaPoint.x, deltaPoint.y) / (Math.max(elapsed.getMillis(), 1L) / 1000f);

        // Expose raw delta in a point.
        return new PointF(deltaPoint.x, deltaPoint.y);
    }

    /**
     * Starts a gesture: both samples are one fresh sample and the delta is zero. The directions
     * and speed keep their last values until the next move.
     */
    public void start(float x, float y) {
        // Reset velocity tracker.
        previousSample = currentSample = new Instant();

        // Reset last movement tracker.
        downPoint.set(x, y);
        lastPoint.set(x, y);
        deltaPoint.set(0, 0);
    }

    /**
     * Moves the last point without changing the delta, directions or speed, so the next move
     * measures from here. No new current sample is taken.
     */
    public void update(float x, float y) {
        // Move current to old sample.
        previousSample = currentSample;

        // Update movement state.
        lastPoint.set(x, y);
    }

    // Direction state property.
    public boolean isDown() {
        return verticalDirection == V_DIRECTION_DOWN;
    }

    public boolean isUp() {
        return verticalDirection == V_DIRECTION_UP;
    }
}
