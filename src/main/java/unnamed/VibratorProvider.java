/*
 * Hilt entry point from which FontScaleSetting.register obtains HapticFeedback.
 */
package unnamed;

interface VibratorProvider {
    HapticFeedback getEntry();
}
