// Stand-in for Firebase Auth's backend client. Nothing is sent: an anonymous sign-up makes a new
// local user with a random 28-character uid, hands it to the request's callback and answers it.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class AuthApiClient {
  private static final String UID_CHARS =
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  private final SecureRandom random = new SecureRandom();
  private final Map<String, FirebaseUserImpl> users = new HashMap<>();

  public Task<AuthResult> execute(AuthRequest request) {
    if (!(request instanceof SignUpRequest)) {
      return Tasks.forException(new UnsupportedOperationException("Only anonymous sign-up"));
    }
    FirebaseUserImpl user;
    synchronized (users) {
      StringBuilder uid = new StringBuilder(28);
      for (int i = 0; i < 28; i++) {
        uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
      }
      user = new FirebaseUserImpl(this, uid.toString(), true, ((SignUpRequest) request).tenantId);
      user.newUser = true;
      users.put(user.uid, user);
    }
    if (request.callback != null) {
      request.callback.onSignedIn(user);
    }
    return Tasks.forResult(new SignInResult(user));
  }

  void deleteUser(String uid) {
    synchronized (users) {
      users.remove(uid);
    }
  }
}
