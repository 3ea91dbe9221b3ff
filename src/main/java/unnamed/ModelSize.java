/*
 * Immutable pair of a model id and its size, used by LocaleModelCheckCallback to carry the first
 * downloadable voice model it finds; equality compares both fields.
 */
package unnamed;

import java.util.Objects;

final class ModelSize {
    public final String modelId;
    public final long sizeBytes;

    public ModelSize(String str, long j) {
        this.modelId = str;
        this.sizeBytes = j;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ModelSize)) {
            return false;
        }
        ModelSize modelSize = (ModelSize) obj;
        return this.sizeBytes == modelSize.sizeBytes && Objects.equals(this.modelId, modelSize.modelId);
    }

    public final int hashCode() {
        // Combines the size's hash with the id's using the usual 31 multiplier; a null id hashes
        // as 0.
        return (TableInfoFormatter.hashLong(this.sizeBytes) * 31) + Objects.hashCode(this.modelId);
    }

    public final String toString() {
        Object[] values = {this.modelId, Long.valueOf(this.sizeBytes)};
        // Names and values are paired by index, so id m with size 5 prints as fwt[modelId=m,
        // sizeBytes=5].
        String[] names = "modelId;sizeBytes".split(";");
        StringBuilder sb = new StringBuilder("fwt[");
        for (int i = 0; i < names.length; i++) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(values[i]);
            if (i != names.length - 1) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }
}
