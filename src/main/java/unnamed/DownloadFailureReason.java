/*
 * Reasons a model download ends unsuccessfully; only SCHEDULED and NO_INTERNET are recoverable.
 */
package unnamed;

public enum DownloadFailureReason {
    UNKNOWN,
    NO_INTERNET,
    SCHEDULED,
    MODEL_UNAVAILABLE,
    DOWNLOAD_ERROR;

    public final boolean isRecoverable() {
        return this == SCHEDULED || this == NO_INTERNET;
    }
}
