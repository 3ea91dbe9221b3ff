/*
 * Dagger factory that builds a new AnswerState from a Context on each get. Its source must be an
 * InstanceFactory, or get throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class ContextProvider implements Factory {

    private final Provider source;

    public ContextProvider(Provider source) {
        this.source = source;
    }

    @Override
    public final AnswerState get() {
        Context context = (Context) ((InstanceFactory) source).get();
        return new AnswerState(context);
    }
}
