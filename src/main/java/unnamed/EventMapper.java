package unnamed;

import java.util.function.Function;

/**
 * DolphinForegroundService's mapping from a matching sound policy to the detection it triggers
 * (kind 3). It is the same lambda as DispatchFunction kind 2, so each call is handed to it.
 */
public final class EventMapper implements Function {
    private final Function delegate;

    public EventMapper(Object events, int kind) {
        // Kind 3 here is kind 2 there.
        this.delegate = new DispatchFunction(events, kind == 3 ? 2 : kind);
    }

    @Override
    public final Object apply(Object value) {
        return delegate.apply(value);
    }
}
