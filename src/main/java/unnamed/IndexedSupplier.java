package unnamed;

import com.google.common.base.Supplier;

/**
 * Fallback refresh period FrameMetricsRecorder memoizes (kind 2). Its body is not in the tree.
 */
public final class IndexedSupplier implements Supplier {
    private final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                // Kind 2: nothing in the build constructs it (its only caller, FrameMetricsRecorder, is itself never constructed).
                return null;
        }
    }
}
