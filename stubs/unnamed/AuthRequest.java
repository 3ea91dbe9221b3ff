// Stand-in for a Firebase Auth backend request: app and callback are set by the caller before
// AuthApiClient.execute runs it.
package unnamed;

public abstract class AuthRequest {
  public FirebaseApp app;
  public AuthCallback callback;
}
