// The Firebase app (see FirebaseApp) under the name Firebase Auth's internals give it.
package unnamed;

import android.content.Context;

public class hpt extends FirebaseApp {
  public hpt(Context applicationContext, String name, FirebaseOptions options) {
    super(applicationContext, name, options);
  }
}
