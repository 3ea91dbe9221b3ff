package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

/**
 * Executor over a Handler (kind 4, TtsController's TTS thread): each command is posted to the
 * handler.
 */
public final class HandlerExecutor implements Executor {
    private final int kind;
    public final Object handler;

    public HandlerExecutor(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        ((Handler) handler).post(command);
    }
}
