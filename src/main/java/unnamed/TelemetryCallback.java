package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * AdIdTelemetryLogger's completion listener for a telemetry request (kind 1). Its body is not in
 * the tree.
 */
public final class TelemetryCallback implements OnCompleteListener {
    private final int kind;
    public final Object owner;
    public final Object time;

    public TelemetryCallback(Object owner, Object time, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.time = time;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            default:
                // Kind 1: nothing in the build constructs it (its only caller, AdIdTelemetryLogger, is kept out).
                return;
        }
    }
}
