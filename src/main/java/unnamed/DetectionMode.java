/*
 * Detection modes; configure loads the embedding graph for both BEEP_DETECTOR_DISABLED modes.
 */
package unnamed;

public enum DetectionMode {

    BEEP_DETECTOR_ENABLED,

    INFERENCE_BEEP_DETECTOR_DISABLED,

    RECORDING_AND_INFERENCE_BEEP_DETECTOR_DISABLED
}
