package unnamed;

import android.content.Context;

/**
 * A transcript export: who hears how it went (a TranscriptShareHandler), the context that gives
 * the export folder, and the file name (without extension) in fallback.
 */
public final class ExportRequest {
    public final Object owner;
    public final Context context;
    public final Object fallback;

    public ExportRequest(Object owner, Context context, Object fallback) {
        this.owner = owner;
        this.context = context;
        this.fallback = fallback;
    }
}
