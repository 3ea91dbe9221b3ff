// Stand-in for Firebase Auth's sign-in callback: makes the new user the current user of its
// FirebaseAuth before the sign-in task completes.
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthCallback {
  private final FirebaseAuth auth;

  public AuthCallback(FirebaseAuth auth) {
    this.auth = auth;
  }

  void onSignedIn(FirebaseUserImpl user) {
    auth.e = user;
  }
}
