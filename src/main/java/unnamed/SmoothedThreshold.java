/*
 * Mutable state for StabilityTracker's latency average; the constructor takes the threshold before
 * the starting smoothed value.
 */
package unnamed;

public final class SmoothedThreshold {
    public float smoothingFactor;
    public float smoothedValue;
    public float threshold;

    public SmoothedThreshold(float smoothingFactor, float threshold, float smoothedValue) {
        super();
        this.smoothingFactor = smoothingFactor;
        this.smoothedValue = smoothedValue;
        this.threshold = threshold;
    }

}
