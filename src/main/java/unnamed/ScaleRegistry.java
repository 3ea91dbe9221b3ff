package unnamed;

import android.view.View;
import java.util.HashMap;
import java.util.Map;

/**
 * One text scale per index (FontScaleSetting.index): its state, the view whose pinches change it
 * and the touch handler reading those pinches.
 */
public final class ScaleRegistry {
    private static final Map<Integer, ScaleRegistry> REGISTRIES = new HashMap<>();

    public final ScaleState state = new ScaleState();
    /** Passes the start and end of a pinch on to the state's listeners. */
    public final ScaleCallback holder = new ScaleCallback() {
        @Override
        public void onStart() {
            for (ScaleCallback callback : state.callbacks) {
                callback.onStart();
            }
        }

        @Override
        public void onStop() {
            for (ScaleCallback callback : state.callbacks) {
                callback.onStop();
            }
        }

        @Override
        public void onScaleChanged(float scale, boolean finished, int mode) {
            state.apply(scale, finished, mode);
        }
    };
    public View view;
    public TouchHandler touchHandler;

    public static synchronized ScaleRegistry forIndex(int index) {
        ScaleRegistry registry = REGISTRIES.get(index);
        if (registry == null) {
            registry = new ScaleRegistry();
            REGISTRIES.put(index, registry);
        }
        return registry;
    }

    public final void setScale(float scale, boolean finished) {
        this.state.apply(scale, finished, 3);
    }

    public final void addCallback(ScaleCallback callback) {
        if (!this.state.callbacks.contains(callback)) {
            this.state.callbacks.add(callback);
        }
    }

    public final void removeCallback(ScaleCallback callback) {
        this.state.callbacks.remove(callback);
    }
}
