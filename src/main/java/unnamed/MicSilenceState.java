/*
 * The outcomes MicSilenceDetector publishes, starting from NOT_SILENCED.
 */
package unnamed;

public enum MicSilenceState {
    NOT_SILENCED,
    MIC_IS_OCCUPIED,
    PERMISSION_DENIED;
}
