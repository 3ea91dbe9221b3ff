/*
 * Keys for recognizer sessions: RecognizerPool maps DEVICE_DEFAULT and TOP.
 */
package unnamed;

public enum AudioSource {
    DEVICE_DEFAULT,
    TOP,
    NONE,
}
