/*
 * Callback that receives one boolean saying whether something is available.
 */
package unnamed;

public interface AvailabilityCallback {
    void onResult(boolean available);
}
