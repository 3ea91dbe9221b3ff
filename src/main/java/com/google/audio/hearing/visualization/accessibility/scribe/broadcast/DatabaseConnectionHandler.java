package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthApiClient;
import unnamed.AuthCallback;
import unnamed.AuthRequest;
import unnamed.AuthResult;
import unnamed.ChildKey;
import unnamed.DataSnapshot;
import unnamed.DatabaseReference;
import unnamed.FailureListener;
import unnamed.FirebaseApp;
import unnamed.FirebaseUser;
import unnamed.FirebaseUserImpl;
import androidx.lifecycle.LiveData;
import com.google.common.flogger.GoogleLogger;
import unnamed.Path;
import unnamed.PushIdGenerator;
import unnamed.Query;
import unnamed.Repo;
import unnamed.SignInResult;
import unnamed.SignUpRequest;
import unnamed.SuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in to Firebase as an anonymous user and reads and writes nodes of a database. */
public class DatabaseConnectionHandler {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/DatabaseConnectionHandler");

  /**
   * Not final: setOnUpdateFailureListener replaces it, and each write reads the field when it is
   * called, so only later writes use the new listener.
   */
  private FailureListener onUpdateFailureListener =
      exception -> {
        logger
            .atSevere()
            .withCause(exception)
            .withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/DatabaseConnectionHandler",
                "<init>",
                38,
                "DatabaseConnectionHandler.java")
            .log("Failed to update database.");
      };

  private final FirebaseAuth auth;
  private final DatabaseReference database;
  private final FailureListener onSignInFailureListener;

  /** Stores the authentication, the database reference and the sign-in failure listener. */
  public DatabaseConnectionHandler(
      FirebaseAuth auth,
      DatabaseReference database,
      FailureListener onSignInFailureListener) {
    this.auth = auth;
    this.database = database;
    this.onSignInFailureListener = onSignInFailureListener;
  }

  /** Signs in as an anonymous user. */
  public void signIn(SuccessListener<String> listener) {
    if (auth.e != null) {
      signOut();
    }
    FirebaseUser currentUser = auth.e;
    Task signInTask;
    if (currentUser != null && currentUser.n()) {
      // Reuses the signed-in anonymous user.
      FirebaseUserImpl anonymousUser = (FirebaseUserImpl) auth.e;
      anonymousUser.newUser = false;
      signInTask = Tasks.forResult(new SignInResult(anonymousUser));
    } else {
      AuthApiClient apiClient = auth.j;
      FirebaseApp app = auth.a;
      AuthCallback callback = new AuthCallback(auth);
      AuthRequest request = new SignUpRequest(auth.f);
      request.app = app;
      request.callback = callback;
      signInTask = apiClient.execute(request);
    }
    // The listener receives auth.e.g() read when the task completes, not when sign-in started.
    signInTask.addOnSuccessListener(
        (SuccessListener<AuthResult>)
            authResult -> {
              listener.onSuccess(auth.e.g());
            });
    // A failed sign-in reports to onSignInFailureListener first and only then signs out.
    signInTask.addOnFailureListener(
        exception -> {
          onSignInFailureListener.onFailure(exception);
          signOut();
        });
  }

  /** Adds a new node to the database. */
  void addNewNode(String path, Object value) {
    addNewNode(path, value, null);
  }

  /** Adds a new node to the database and notifies the listener upon success. */
  public void addNewNode(String path, Object value, SuccessListener<String> listener) {
    DatabaseReference node = this.database.a(path);
    // Generates a new push key below the node.
    Repo repo = node.a;
    // The push key is generated on the client, so newKey is known before the write and can be
    // handed to the listener afterwards.
    ChildKey childKey = ChildKey.d(PushIdGenerator.a(repo.b.a()));
    Path nodePath = node.b;
    String newKey = new DatabaseReference(repo, nodePath.d(childKey)).b();
    // newKey is the map key, so the value is written as a new child of path.
    Map<String, Object> update = new HashMap<>();
    update.put(newKey, value);
    this.database
        .a(path)
        .c(update)
        .addOnSuccessListener((Void result) -> {
              // The listener is optional and hears only of success; failures go to
              // onUpdateFailureListener.
              if (listener != null) {
                listener.onSuccess(newKey);
              }
            })
        .addOnFailureListener(onUpdateFailureListener);
  }

  public void signOut() {
    // With no signed-in user nothing is attached, but auth.e() still runs.
    FirebaseUser currentUser = auth.e;
    if (currentUser != null) {
      currentUser.a().addOnFailureListener(onSignInFailureListener);
      currentUser.a().addOnFailureListener(onUpdateFailureListener);
    }
    auth.e();
  }

  /** Updates the node with the value provided. */
  public void updateNode(String path, Object value) {
    updateNode(path, value, null);
  }

  /** Updates the node with the value provided and calls onSuccessListener. */
  public void updateNode(String path, Object value, SuccessListener<Void> onSuccessListener) {
    // Unlike addNewNode, path is the map key on the root reference rather than a child reference,
    // and no key is generated.
    Map<String, Object> update = new HashMap<>();
    update.put(path, value);
    this.database
        .c(update)
        .addOnSuccessListener(onSuccessListener)
        .addOnFailureListener(onUpdateFailureListener);
  }

  /** Returns a LiveData of the DataSnapshot of the node specified in the queryReference. */
  public LiveData<DataSnapshot> getNodeLiveData(Query queryReference) {
    // Each call returns a new LiveData that keeps its own listener registered only while it has
    // active observers.
    return new DatabaseConnectionHandler$NodeLiveData(queryReference);
  }

  /**
   * Returns a LiveData observing the events happening in the node specified in the query. Which
   * events to notify are specified in the notifyFlags. You can observe multiple flags by combining
   * them.
   */
  public LiveData<DataSnapshot> getChildEventLiveData(
      Query query, int notifyFlags) {
    // notifyFlags is a bit set: 1 for added children, 2 for changed ones, 3 for both. Moves and
    // removals never notify.
    return new DatabaseConnectionHandler$ChildEventLiveData(query, notifyFlags);
  }

  /**
   * Affects only writes started after this call.
   */
  void setOnUpdateFailureListener(FailureListener onUpdateFailureListener) {
    this.onUpdateFailureListener = onUpdateFailureListener;
  }
}
