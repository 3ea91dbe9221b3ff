package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** Provides the application context to the components built from it (a() is get()). */
public final class SessionHolder implements Provider<Context> {
    private final Context context;

    public SessionHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context a() {
        return context;
    }

    @Override
    public Context get() {
        return a();
    }
}
