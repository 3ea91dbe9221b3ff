/*
 * Runnable with two modes, chosen by the integer given at construction. Mode 0 looks up a
 * FirebaseApp by its stored name, gets its FirebaseAuth, calls a(true) and attaches a variant 2
 * TokenRefreshCallback to the returned task. Any other mode waits on a stored future while holding
 * a TokenHolder's lock.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Future;

public final class TokenRefreshTask implements Runnable {
    public final Object mSource;
    private final int mToken;
    private final Object mType;

    public TokenRefreshTask(TokenRefresher tokenRefresher, String str, int i) {
        this.mToken = i;
        this.mSource = tokenRefresher;
        // The app name is checked at construction, so a bad name fails here rather than in run.
        ClientConnector.checkNotEmpty(str);
        this.mType = str;
    }

    public TokenRefreshTask(TokenHolder tokenHolder, TokenSource tokenSource, int i) {
        this.mToken = i;
        this.mSource = tokenHolder;
        this.mType = tokenSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mToken;
        if (i != 0) {
            TokenHolder tokenHolder = (TokenHolder) this.mSource;
            Object obj = this.mType;
            // Holding tokenHolder.lock serializes this wait with other code that locks the same
            // object.
            synchronized (tokenHolder.lock) {
                try {
                    tokenHolder.result = (TokenResult) Tasks.await((Future) obj);
                    throw null;
                } catch (Exception e) {
                    // The listener entry is cleared only when its key is this same future, so an
                    // entry registered for another future is kept.
                    ListenerEntry listenerEntry = tokenHolder.listener;
                    if (listenerEntry != null && listenerEntry.key == obj) {
                        tokenHolder.listener = null;
                    }
                } catch (Throwable th) {
                    // The same clearing happens before any Error or other Throwable is rethrown.
                    ListenerEntry listenerEntry2 = tokenHolder.listener;
                    if (listenerEntry2 != null && listenerEntry2.key == obj) {
                        tokenHolder.listener = null;
                    }
                    throw th;
                }
            }
        } else {
            FirebaseApp fromName = FirebaseApp.fromName((String) this.mType);
            Validators.checkApp(fromName);
            FirebaseAuth instance = FirebaseAuth.getInstance(fromName);
            // Only when the auth instance's field e is non-null is a(true) called and the callback
            // attached; otherwise run does nothing.
            if (instance.e != null) {
                Task accessToken = instance.a(true);
                TokenRefresher.logger.logVerbose("Token refreshing started");
                accessToken.addOnCompleteListener(new TokenRefreshCallback(this, 2));
            }
        }
    }
}
