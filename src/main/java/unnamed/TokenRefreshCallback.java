package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * TokenRefreshTask's completion listener for an access token (kind 2). Its body is not in the
 * tree.
 */
public final class TokenRefreshCallback implements OnCompleteListener {
    private final int kind;
    public final Object owner;

    public TokenRefreshCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            default:
                // Kind 2: nothing in the build constructs it (its only caller, TokenRefreshTask, is kept out).
                return;
        }
    }
}
