// Stand-in for com.google.firebase.auth.FirebaseAuth as the broadcast code calls it: a is the app,
// e the signed-in user (null when signed out), f the tenant id, j the backend client; e() signs out.
// Sign-in is local (see AuthApiClient).
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthApiClient;
import unnamed.FirebaseApp;
import unnamed.FirebaseUser;

public final class FirebaseAuth {
  private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

  public final FirebaseApp a;
  public volatile FirebaseUser e;
  public final String f;
  public final AuthApiClient j;

  private FirebaseAuth(FirebaseApp app) {
    this.a = app;
    this.f = null;
    this.j = new AuthApiClient();
  }

  public static FirebaseAuth getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    synchronized (INSTANCES) {
      FirebaseAuth auth = INSTANCES.get(app.getName());
      if (auth == null) {
        auth = new FirebaseAuth(app);
        INSTANCES.put(app.getName(), auth);
      }
      return auth;
    }
  }

  /** Signs out: there is no current user afterwards. */
  public void e() {
    e = null;
  }
}
