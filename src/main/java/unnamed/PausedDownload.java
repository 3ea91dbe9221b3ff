/*
 * Immutable record of a download stopped by a recoverable failure: its model id, failure reason
 * and total size. TtsModelManager keeps the latest one in a static field alongside the copy it
 * writes to SharedPreferences. Equality and hashing use all three fields.
 */
package unnamed;

import java.util.Objects;

public final class PausedDownload extends ClientConnector {
    public final String modelId;
    public final DownloadFailureReason reason;
    public final long totalSizeBytes;

    public PausedDownload(String str, DownloadFailureReason downloadFailureReason, long j) {
        this.modelId = str;
        this.reason = downloadFailureReason;
        this.totalSizeBytes = j;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PausedDownload)) {
            return false;
        }
        PausedDownload pausedDownload = (PausedDownload) obj;
        // The size is compared first as a cheap primitive check; Objects.equals also accepts null
        // ids and reasons.
        return this.totalSizeBytes == pausedDownload.totalSizeBytes && Objects.equals(this.modelId, pausedDownload.modelId) && Objects.equals(this.reason, pausedDownload.reason);
    }

    public final int hashCode() {
        return (((TableInfoFormatter.hashLong(this.totalSizeBytes) * 31) + Objects.hashCode(this.modelId)) * 31) + Objects.hashCode(this.reason);
    }

    public final String toString() {
        Object[] values = {this.modelId, this.reason, Long.valueOf(this.totalSizeBytes)};
        String[] names = "modelId;reason;totalSizeBytes".split(";");
        StringBuilder sb = new StringBuilder("fwu[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(values[i]);
            // No separator follows the last pair, e.g. fwu[modelId=m, reason=NO_INTERNET,
            // totalSizeBytes=0].
            if (i != names.length - 1) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }
}
