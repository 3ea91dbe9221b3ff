// Stand-in for Firebase Auth's user record (zzaf): a user of the local auth stand-in. newUser says
// whether the last sign-in created it.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUserImpl extends FirebaseUser {
  final AuthApiClient client;
  final String uid;
  final boolean anonymous;
  final String tenantId;
  public boolean newUser;

  FirebaseUserImpl(AuthApiClient client, String uid, boolean anonymous, String tenantId) {
    this.client = client;
    this.uid = uid;
    this.anonymous = anonymous;
    this.tenantId = tenantId;
  }

  @Override
  public boolean n() {
    return anonymous;
  }

  @Override
  public String g() {
    return uid;
  }

  /** Deletes the account from the local auth backend; deleting it again also succeeds. */
  @Override
  public Task<Void> a() {
    client.deleteUser(uid);
    return Tasks.forResult(null);
  }
}
