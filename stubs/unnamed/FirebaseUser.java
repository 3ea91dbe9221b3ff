// Stand-in for com.google.firebase.auth.FirebaseUser as the broadcast code calls it:
// n() is isAnonymous(), g() is getUid(), a() is delete() (its task only carries failures).
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
  public abstract boolean n();

  public abstract String g();

  public abstract Task<Void> a();
}
