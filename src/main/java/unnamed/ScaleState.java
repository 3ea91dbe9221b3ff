package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The current text scale of one ScaleRegistry, its bounds and its listeners. */
public final class ScaleState {
    public float min = 0f;
    public float max = Float.MAX_VALUE;
    public float current = 1.0f;
    public final CopyOnWriteArrayList<ScaleCallback> callbacks = new CopyOnWriteArrayList<>();

    /** Sets the scale (kept within min and max) and tells every listener. */
    public final void apply(float scale, boolean finished, int mode) {
        this.current = Math.max(this.min, Math.min(this.max, scale));
        for (ScaleCallback callback : this.callbacks) {
            callback.onScaleChanged(this.current, finished, mode);
        }
    }
}
