package unnamed;

import android.content.Context;

public final class ContextProvider implements iry {

    private final isa source;

    public ContextProvider(isa source) {
        this.source = source;
    }

    @Override
    public final AnswerState a() {
        // Expects an irz whose a is a Context; a new AnswerState is built per call.
        Context context = (Context) ((irz) source).a;
        return new AnswerState(context);
    }
}
