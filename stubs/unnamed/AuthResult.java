// Stand-in for com.google.firebase.auth.AuthResult: the outcome of a sign-in.
package unnamed;

public interface AuthResult {}
