/*
 * Lists three microphone states: not silenced, occupied, or permission denied.
 */
package unnamed;

public enum MicSilenceStatus {
    NOT_SILENCED,
    MIC_IS_OCCUPIED,
    PERMISSION_DENIED;

    MicSilenceStatus() {}
}
