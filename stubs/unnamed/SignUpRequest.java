// Stand-in for Firebase Auth's anonymous sign-up request (signInAnonymously), for a tenant (null
// for the project's own users).
package unnamed;

public final class SignUpRequest extends AuthRequest {
  final String tenantId;

  public SignUpRequest(String tenantId) {
    this.tenantId = tenantId;
  }
}
