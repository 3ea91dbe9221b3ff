// Stand-in for Firebase Auth's AuthResult implementation (zzz): holds the signed-in user.
package unnamed;

public final class SignInResult implements AuthResult {
  public final FirebaseUserImpl user;

  public SignInResult(FirebaseUserImpl user) {
    this.user = user;
  }
}
