/*
 * Marker interface that adds no members to VibratorProvider.
 */
package unnamed;

public interface HapticVibratorProvider extends VibratorProvider {

}
