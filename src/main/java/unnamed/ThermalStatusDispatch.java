package unnamed;

import java.util.Objects;

/**
 * Delivers the initial thermal status on the main executor (kind 0). It acts only if the callback
 * is still the manager's current one, so a status queued before the callback changed or was
 * cleared is dropped.
 */
public final class ThermalStatusDispatch implements Runnable {
    private final int kind;
    public final Object argument;
    public final Object target;
    public final boolean flag;

    public ThermalStatusDispatch(Object argument, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object current = ((ThermalManager) argument).callback;
                if (Objects.equals(current, target)) {
                    ((ActivityCallback) target).setThrottled(flag);
                }
                return;
            }
            default:
                return;
        }
    }
}
