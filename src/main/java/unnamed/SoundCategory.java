/*
 * Four sound categories; ordinal() runs from EMERGENCY at 0 to CUSTOM_SOUNDS at 3.
 */
package unnamed;

public enum SoundCategory implements SoundCategory2 {
    EMERGENCY,
    PRIORITY,
    APPLIANCES_AND_OTHERS,
    CUSTOM_SOUNDS
}
