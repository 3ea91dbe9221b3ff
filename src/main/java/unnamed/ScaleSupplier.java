/*
 * Returns one PtzBounds value chosen by mode: 0 gives minX, 1 gives maxY, 2 gives minY and any
 * other mode gives maxX. ScaleConfig builds these with the modes for default, step, minimum and
 * maximum.
 */
package unnamed;

import java.util.function.Supplier;

public final class ScaleSupplier implements Supplier {
    private final int mode;
    public final PtzBounds spec;

    public ScaleSupplier(PtzBounds ptzBounds, int i) {
        this.mode = i;
        this.spec = ptzBounds;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.mode;
        if (i == 0) {
            return this.spec.minX;
        }
        if (i == 1) {
            return this.spec.maxY;
        }
        PtzBounds ptzBounds = this.spec;
        if (i != 2) {
            return ptzBounds.maxX;
        }
        return ptzBounds.minY;
    }
}
