package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import unnamed.TableInfoFormatter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import unnamed.ForegroundTracker;
import unnamed.ClientConnector;
import unnamed.ConnectionConfig;
import unnamed.SoundEventRegistry;
import unnamed.TranscriptUpdateType;
import unnamed.TranscriptionResultListener;
import unnamed.TextResult;
import unnamed.AudioSource;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import unnamed.SystemTimeSource;
import unnamed.TimeSource;
import unnamed.ForegroundListener;
import unnamed.FirebaseApp;
import unnamed.FirebaseOptions;
import unnamed.DataSnapshot;
import unnamed.DatabaseException;
import unnamed.Database;
import unnamed.DatabaseInstance;
import unnamed.ServerValues;
import unnamed.DatabaseConfig;
import com.google.common.base.Splitter;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch.Diff;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch.Operation;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch.Patch;
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch;
import unnamed.PatchGenerator;
import com.google.common.collect.Iterables;

/**
 * Handles transcription update from closed captioning to send it through database, and applies
 * the updates received from other users of the session.
 */
public class TranscriptSessionHandler implements TranscriptionResultListener {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/TranscriptSessionHandler");

  /**
   * Age after which the session host stops counting a joined user. If the heartbeat timestamp of a
   * user is older than this threshold, the user key is removed.
   */
  public static final Duration TIMESTAMP_REMOVER_THRESHOLD = Duration.ofSeconds(60);

  /**
   * Duration of periodic check of all joined users timestamp. The session host checks in this
   * interval if any user timestamp is more than {@code TIMESTAMP_REMOVER_THRESHOLD}.
   */
  public static final Duration TIMESTAMP_REMOVER_INTERVAL = Duration.ofSeconds(15);

  /**
   * Duration on every joined user time stamp is updated for their own keys. The timestamp is
   * compared against {@code TIMESTAMP_REMOVER_THRESHOLD} for removing user keys.
   */
  public static final Duration HEART_BEAT_UPDATE = Duration.ofSeconds(30);

  /**
   * Package-private so PeriodicTimestampRemover can report the connected user count through it.
   */
  final BroadcastSessionManager broadcastSessionManager;

  /**
   * Listeners are notified in the order they were added. A listener added twice is notified twice.
   */
  private final List<TranscriptionResultListener> transcriptionResultUpdatePublisherList;

  // Unique identifier of the session the user is currently in.
  private String sessionKey;
  // Individual user key for current session.
  private String userKey;

  /**
   * One generator serves both sides: it builds the outgoing patches and applies the incoming ones.
   */
  private final DiffMatchPatch patchGenerator = new DiffMatchPatch();

  /**
   * Stays empty until the first event on the session node arrives in applySessionOrUserUpdate, not
   * when joinSession is called. The guards in createSession, joinSession and onTranscriptionUpdate
   * rely on this.
   */
  private Optional<TranscriptSessionHandler$SessionInformation> session = Optional.empty();
  /**
   * Set in joinSession's sign-in callback, before session becomes present. onTranscriptionUpdate
   * reads it only after session is present.
   */
  private Optional<TranscriptSessionHandler$UserInformation> user = Optional.empty();
  private Optional<LiveData<DataSnapshot>> broadcastUpdateLiveData = Optional.empty();
  private Optional<LiveData<DataSnapshot>> sessionLiveData = Optional.empty();
  private Optional<LiveData<DataSnapshot>> userLiveData = Optional.empty();
  /**
   * Both observers are kept in fields so exitSession can pass the same instances to
   * removeObserver. A new method reference would be a different object and would not match.
   */
  private final Observer<DataSnapshot> updateObserver = this::applyTranscriptionUpdate;
  private final Observer<DataSnapshot> connectionObserver =
      this::applySessionOrUserUpdate;

  /**
   * Database keys of this user's update nodes for the current sentence. They are deleted when the
   * next sentence starts.
   */
  private final List<String> sharedTranscripts = new ArrayList<>();
  private Instant lastTranscriptionUpdateInstant = Instant.now();
  /**
   * Starts as "" with type TRANSCRIPT_FINALIZED, so the first update is diffed against empty text.
   */
  private String lastUpdateResult = "";
  private TranscriptUpdateType lastUpdateType = TranscriptUpdateType.TRANSCRIPT_FINALIZED;

  /**
   * Used in onTranscriptionUpdate to store current transcription string. This way we don't need to
   * query for the same.
   */
  private final Map<String, String> receivedUpdateResults = new HashMap<>();

  /**
   * Last update received from each sender, keyed by user key. Its type decides whether that
   * sender's next update starts from empty text.
   */
  private final Map<String, BroadcastUpdate> receivedTranscriptionUpdates = new LinkedHashMap<>();
  /**
   * Sender of the most recently applied remote update.
   */
  private Optional<String> receivedUpdateUserKey = Optional.empty();

  /**
   * Can be replaced through setTimeSource. PeriodicTimestampRemover reads it for its sweep.
   */
  TimeSource timeSource = SystemTimeSource.INSTANCE;

  /**
   * Only consecutive TRANSCRIPT_UPDATED sends are throttled. A TRANSCRIPT_FINALIZED update is
   * never dropped.
   */
  static final Duration MIN_UPDATE_DURATION = Duration.ofSeconds(1);

  private DatabaseConnectionHandler databaseConnectionHandler;

  private final TranscriptSessionHandler$PeriodicTimestampRemover periodicTimestampRemover;
  private final TranscriptSessionHandler$OnConnectionUpdateListener connectionUpdateListener;
  private final Database database;
  private final HandlerThread workerThread;
  private final Handler workerHandler;

  /** Handles logic for creating and joining session. */
  public TranscriptSessionHandler(
      Context context,
      TranscriptSessionHandler$OnConnectionUpdateListener connectionUpdateListener,
      ConnectionConfig config,
      BroadcastSessionManager broadcastSessionManager) {
    this.connectionUpdateListener = connectionUpdateListener;
    this.broadcastSessionManager = broadcastSessionManager;
    this.transcriptionResultUpdatePublisherList = new ArrayList<>();

    // Initializes the default Firebase app unless it already exists.
    Object lock = FirebaseApp.LOCK;
    // The existence check and the creation happen under one lock so the default app is created at
    // most once. The nested synchronized block below takes the same lock again, which Java allows.
    synchronized (lock) {
      Map instances = FirebaseApp.INSTANCES;
      if (instances.containsKey("[DEFAULT]")) {
        FirebaseApp.getInstance();
      } else {
        ClientConnector.checkNotNull(context);
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131951786);
        String applicationId =
            ClientConnector.readResourceString("google_app_id", resources, resourcePackageName);
        FirebaseOptions options;
        // An empty google_app_id leaves options null, so no default app is created here.
        if (TextUtils.isEmpty(applicationId)) {
          options = null;
        } else {
          options =
              new FirebaseOptions(
                  applicationId,
                  ClientConnector.readResourceString(
                      "google_api_key", resources, resourcePackageName),
                  ClientConnector.readResourceString(
                      "firebase_database_url", resources, resourcePackageName),
                  ClientConnector.readResourceString(
                      "ga_trackingId", resources, resourcePackageName),
                  ClientConnector.readResourceString(
                      "gcm_defaultSenderId", resources, resourcePackageName),
                  ClientConnector.readResourceString(
                      "google_storage_bucket", resources, resourcePackageName),
                  ClientConnector.readResourceString("project_id", resources, resourcePackageName));
        }
        if (options == null) {
          Log.w(
              "FirebaseApp",
              "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project.");
        } else {
          if (context.getApplicationContext() instanceof Application) {
            Application application = (Application) context.getApplicationContext();
            AtomicReference listenerRef = ForegroundListener.instanceRef;
            if (listenerRef.get() == null) {
              ForegroundListener listener = new ForegroundListener();
              // Only the first caller to set the reference registers the listener, so it is
              // registered at most once per process.
              if (TableInfoFormatter.setIfNull(listenerRef, listener)) {
                ForegroundTracker.initialize(application);
                ForegroundTracker.instance.addListener(listener);
              }
            }
          }
          // The application context is stored instead of a possibly shorter-lived caller context.
          if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
          }
          FirebaseApp defaultApp;
          synchronized (lock) {
            // The name is checked again under the lock just before it is inserted.
            ClientConnector.checkState(
                !instances.containsKey("[DEFAULT]"), "FirebaseApp name [DEFAULT] already exists!");
            ClientConnector.checkNotNull(context, "Application context cannot be null.");
            defaultApp = new FirebaseApp(context, "[DEFAULT]", options);
            instances.put("[DEFAULT]", defaultApp);
          }
          defaultApp.initializeAllApis();
        }
      }
    }

    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    String dbUrl = firebaseApp.getOptions().databaseUrl;
    if (dbUrl == null) {
      if (firebaseApp.getOptions().projectId != null) {
        dbUrl = "https://" + firebaseApp.getOptions().projectId + "-default-rtdb.firebaseio.com";
      } else {
        throw new DatabaseException(
            "Failed to get FirebaseDatabase instance: Can't determine Firebase"
                + " Database URL. Be sure to include a Project ID in your configuration.");
      }
    }
    DatabaseInstance databaseInstance =
        DatabaseInstance.getInstance(
            firebaseApp,
            dbUrl);
    databaseInstance.start();

    this.database = new Database(databaseInstance.repo, DatabaseConfig.DEFAULT);
    this.databaseConnectionHandler =
        new DatabaseConnectionHandler(
            FirebaseAuth.getInstance(),
            database,
            config);
    this.periodicTimestampRemover =
        new TranscriptSessionHandler$PeriodicTimestampRemover(
            this, TIMESTAMP_REMOVER_THRESHOLD, TIMESTAMP_REMOVER_INTERVAL);

    // Heartbeat writes run on this thread's looper. exitSession clears its pending callbacks.
    this.workerThread = new HandlerThread("broadcast");
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper());
  }

  /**
   * Adds a listener that receives the transcription updates of other users in the session.
   */
  public void addTranscriptionResultUpdatePublisher(TranscriptionResultListener publisher) {
    transcriptionResultUpdatePublisherList.add(publisher);
  }

  /**
   * Creates a new session in database and the session info listener is registered in
   * joinSession method.
   */
  public void createSession(String name, boolean allowMultipleSpeaker) {
    // session becomes present only after the session event arrives, so this rejects calls once a
    // session is connected.
    if (session.isPresent()) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/TranscriptSessionHandler",
              "createSession",
              279,
              "TranscriptSessionHandler.java")
          .log("Already created or joined a session.");
      return;
    }

    // Signs in first, then creates the session under a generated key and joins it as host.
    databaseConnectionHandler.signIn(userKey -> {
      this.databaseConnectionHandler.addNewNode(ALL_SESSIONS_PATH,
          new TranscriptSessionHandler$SessionInformation(name, allowMultipleSpeaker),
          newSessionKey -> joinSession(newSessionKey, true));
    });
  }

  /**
   * Creates a new session in database and the session info listener is registered in
   * joinSession method.
   */
  public void createSession(String sessionKey, String name, boolean allowMultipleSpeaker) {
    if (session.isPresent()) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/TranscriptSessionHandler",
              "createSession",
              295,
              "TranscriptSessionHandler.java")
          .log("Already created or joined a session.");
      return;
    }

    databaseConnectionHandler.signIn(userKey -> {
      // Writes the session under the caller's key instead of a generated one, then joins it as
      // host.
      this.databaseConnectionHandler.updateNode(String.format(SESSION_PATH, sessionKey),
          new TranscriptSessionHandler$SessionInformation(name, allowMultipleSpeaker),
          result -> {
            joinSession(sessionKey, true);
          });
    });
  }

  /** Exits any current session (hosted by me or otherwise). */
  public void exitSession() {
    // Unregisters all listeners
    if (sessionLiveData.isPresent()) {
      // Observers are detached before any node is deleted, so the resulting deletion events cannot
      // re-enter exitSession through applySessionOrUserUpdate.
      sessionLiveData.get().removeObserver(connectionObserver);
      sessionLiveData = Optional.empty();
    }
    if (userLiveData.isPresent()) {
      userLiveData.get().removeObserver(connectionObserver);
      userLiveData = Optional.empty();
    }
    if (broadcastUpdateLiveData.isPresent()) {
      broadcastUpdateLiveData.get().removeObserver(updateObserver);
      broadcastUpdateLiveData = Optional.empty();
    }

    // Only the host deletes the session and its updates, resets the connected count to 0 and stops
    // the sweep.
    if (user.isPresent() && user.get().isSessionHost()) {
      databaseConnectionHandler.updateNode(String.format(SESSION_PATH, sessionKey), null);
      databaseConnectionHandler.updateNode(String.format(SESSION_UPDATES_PATH, sessionKey), null);
      broadcastSessionManager.updateConnectedUserCount(0);
      periodicTimestampRemover.stop();
    }

    // Every user removes their own user node before signing out.
    databaseConnectionHandler.updateNode(String.format(USER_PATH, sessionKey, userKey), null);
    databaseConnectionHandler.signOut();
    // Sent and received transcription state belongs to this session only.
    sharedTranscripts.clear();
    lastUpdateResult = "";
    lastUpdateType = TranscriptUpdateType.TRANSCRIPT_FINALIZED;
    receivedUpdateResults.clear();
    receivedTranscriptionUpdates.clear();
    receivedUpdateUserKey = Optional.empty();
    // onDisconnect fires only if a session was connected. Clearing session allows createSession
    // and joinSession again.
    if (session.isPresent()) {
      connectionUpdateListener.onDisconnect();
      session = Optional.empty();
    }
    // Drops the pending heartbeat. The heartbeat also stops rescheduling itself once session is
    // empty.
    workerHandler.removeCallbacksAndMessages(null);
  }

  public TranscriptSessionHandler$PeriodicTimestampRemover getPeriodicTimestampRemover() {
    return this.periodicTimestampRemover;
  }

  protected String getSessionKey() {
    return sessionKey;
  }

  protected String getUserKey() {
    return userKey;
  }

  protected Handler getWorkerHandler() {
    return workerHandler;
  }

  @Override
  public void onTranscriptionUpdate(List<TextResult> results, TranscriptUpdateType updateType) {
    if (results == null || session.isEmpty()) {
      return;
    }

    // A user other than the host sends only when the session allows multiple speakers.
    if (!(session.get().isAllowingMultipleSpeaker() || user.get().isSessionHost())) {
      return;
    }

    // Throttles consecutive TRANSCRIPT_UPDATED updates arriving within MIN_UPDATE_DURATION.
    if (lastUpdateType == TranscriptUpdateType.TRANSCRIPT_UPDATED
        && updateType == TranscriptUpdateType.TRANSCRIPT_UPDATED
        && Duration.between(lastTranscriptionUpdateInstant, timeSource.now())
                .compareTo(MIN_UPDATE_DURATION)
            < 0) {
      return;
    }

    // Each users when sends first transcript update of new sentence, removes all the already
    // finalized transcripts.
    if (lastUpdateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
      // Each stored key is deleted in the database and removed from the list. The new sentence is
      // then diffed against "".
      sharedTranscripts.removeIf(s -> {
        databaseConnectionHandler.updateNode(String.format(UPDATE_PATH, sessionKey, s), null);
        return true;
      });
      lastUpdateResult = "";
    }

     String updatedTranscript = SoundEventRegistry.combine(results).toString();
     String uid = userKey;
    // Use {@link PatchGenerator} to generate patches between previous and current transcripts, and
    // send a broadcast update with them.
    DiffMatchPatch patchGenerator = this.patchGenerator;
    if (lastUpdateResult == null || updatedTranscript == null) {
      throw new IllegalArgumentException("Null inputs. (patch_make)");
    }
    LinkedList<Diff> diffs = patchGenerator.diffMain(lastUpdateResult, updatedTranscript, true);
    // With fewer than three diffs no equality can sit between two edits, so the cleanup is
    // skipped.
    if (diffs.size() > 2) {
      patchGenerator.diffCleanupSemantic(diffs);
      if (!diffs.isEmpty()) {
        // Removes short equalities surrounded by edits, which are cheaper to send as edits.
        Stack<Diff> equalities = new Stack<Diff>();
        boolean changes = false;
        boolean pre_ins = false;
        boolean pre_del = false;
        boolean post_ins = false;
        boolean post_del = false;
        String lastequality = null;
        ListIterator<Diff> pointer = diffs.listIterator();
        Diff thisDiff = pointer.next();
        Diff safeDiff = thisDiff;
        while (thisDiff != null) {
          if (thisDiff.operation == Operation.EQUAL) {
            // Equality found.
            if (thisDiff.text.length() < 4 && (post_ins || post_del)) {
              // Candidate found.
              equalities.push(thisDiff);
              pre_ins = post_ins;
              pre_del = post_del;
              lastequality = thisDiff.text;
            } else {
              // Not a candidate, and can never become one.
              equalities.clear();
              lastequality = null;
              safeDiff = thisDiff;
            }
            post_ins = post_del = false;
          } else {
            // An insertion or deletion.
            post_del |= (thisDiff.operation == Operation.DELETE);
            post_ins |= (thisDiff.operation != Operation.DELETE);

            // If lastequality is null, this case is not possible
            if (lastequality != null) {
              final boolean process_both_groups =
                  (pre_ins && pre_del && post_ins && post_del);
              final boolean three_flags_set =
                  (pre_ins ? 1 : 0) + (pre_del ? 1 : 0) + (post_ins ? 1 : 0) + (post_del ? 1 : 0)
                      == 3;
              final boolean short_equality = lastequality.length() < 2;
              // Converts when both sides hold an insert and a delete, or when three flags are set
              // and the equality is 1 character. Example: DEL "x", INS "y", EQ "ab", DEL "z", INS
              // "w" sets all four flags, so "ab" becomes DEL "ab", INS "ab".
              if ((process_both_groups
                  || (three_flags_set && short_equality))) {
                // Walk back to the offending equality.
                while (thisDiff != equalities.lastElement()) {
                  thisDiff = pointer.previous();
                }
                // Steps past the equality so that set() replaces the equality itself.
                pointer.next();
                // Replace the equality with a delete and a matching insert.
                pointer.set(new Diff(Operation.DELETE, lastequality));
                thisDiff = new Diff(Operation.INSERT, lastequality);
                pointer.add(thisDiff);
                // Throw away the equality we just deleted.
                equalities.pop();
                lastequality = null;
                if (pre_ins && pre_del) {
                  // No changes made which could affect previous entry, keep going.
                  post_ins = post_del = true;
                  equalities.clear();
                  safeDiff = thisDiff;
                } else {
                  if (!equalities.empty()) {
                    // Throw away the previous equality (it needs to be reevaluated).
                    equalities.pop();
                  }
                  if (equalities.empty()) {
                    thisDiff = safeDiff;
                  } else {
                    thisDiff = equalities.lastElement();
                  }
                  // Rewind the pointer to the diff to reevaluate.
                  while (thisDiff != pointer.previous()) {}
                  post_ins = post_del = false;
                }
                changes = true;
              }
            }
          }

          if (pointer.hasNext()) {
            thisDiff = pointer.next();
          } else {
            thisDiff = null;
          }
        }

        if (changes) {
          // Runs only if something was converted, to realign the boundaries of the merged edits.
          patchGenerator.diffCleanupSemanticLossless(diffs);
        }
      }
    }
    // start1 and length1 refer to the previous text, start2 and length2 to the new text.
    // text_current is rebuilt as each diff is applied.
    LinkedList<Patch> patchesToUpload = new LinkedList<Patch>();
    String text_current = lastUpdateResult;
    if (!diffs.isEmpty()) {
      Patch patch = new Patch();
      int char_count1 = 0;  // Number of characters into the text1 string.
      int char_count2 = 0;  // Number of characters into the text2 string.
      // Start with text1 (previous_state) and apply the diffs until we arrive at text2
      // (current_state).
      String prepatch_text = lastUpdateResult;

      for (Diff aDiff : diffs) {
        // A patch's start positions are taken at its first edit, never at a leading equality.
        if (patch.diffs.isEmpty() && aDiff.operation != Operation.EQUAL) {
          // A new patch starts here.
          patch.start1 = char_count1;
          patch.start2 = char_count2;
        }

        switch (aDiff.operation) {
          case INSERT:
            patch.diffs.add(aDiff);
            patch.length2 += aDiff.text.length();
            text_current = text_current.substring(0, char_count2)
                + aDiff.text +
                text_current.substring(char_count2);
            break;
          case DELETE:
            patch.length1 += aDiff.text.length();
            patch.diffs.add(aDiff);
            text_current = text_current.substring(0, char_count2) +
                text_current.substring(char_count2 + aDiff.text.length());
            break;
          case EQUAL:
            // Equalities of up to 8 characters stay inside an open patch, except the final diff.
            // An equality of exactly 8 characters is both kept and closes the patch.
            if (aDiff.text.length() <= 8
                && !patch.diffs.isEmpty() && aDiff != diffs.getLast()) {
              // Small equality inside a patch.
              patch.diffs.add(aDiff);
              patch.length1 += aDiff.text.length();
              patch.length2 += aDiff.text.length();
            }

            if (aDiff.text.length() >= 8
                    && !patch.diffs.isEmpty()) {
              // Time for a new patch.
              PatchGenerator.addContext(patch, prepatch_text);
              patchesToUpload.add(patch);
              patch = new Patch();
              // Unlike Unidiff, our patch lists have a rolling context.
              // Update prepatch text & pos to reflect the application of the
              // just completed patch.
              prepatch_text = text_current;
              char_count1 = char_count2;
            }
            break;
        }

        // Update the current character count.
        if (aDiff.operation != Operation.INSERT) {
          char_count1 += aDiff.text.length();
        }
        if (aDiff.operation != Operation.DELETE) {
          char_count2 += aDiff.text.length();
        }
      }

      // Pick up the leftover patch if not empty.
      if (!patch.diffs.isEmpty()) {
        PatchGenerator.addContext(patch, prepatch_text);
        patchesToUpload.add(patch);
      }
    }

    // Sent even with no patches, so the receivers still see the update type, such as a
    // finalization.
    BroadcastUpdate broadcastUpdate = new BroadcastUpdate(uid, updateType, patchesToUpload);
    this.databaseConnectionHandler.addNewNode(
        String.format(SESSION_UPDATES_PATH, sessionKey), broadcastUpdate, sharedTranscripts::add);
    // State advances only after the send, so the next diff is taken against what was sent.
    lastUpdateResult = updatedTranscript;
    lastUpdateType = updateType;
    lastTranscriptionUpdateInstant = timeSource.now();
  }

  /** The engine's results of any recognizer are this device's captions to send. */
  @Override
  public void onTranscriptionResult(
      AudioSource recognizerKind, List results, TranscriptUpdateType updateType) {
    onTranscriptionUpdate(results, updateType);
  }

  /** Removes the input {@link TranscriptionResultListener} that processes the updated results. */
  public void removeTranscriptionResultUpdatePublisher(TranscriptionResultListener publisher) {
    transcriptionResultUpdatePublisherList.remove(publisher);
  }

  protected void setDatabaseConnectionHandler(DatabaseConnectionHandler databaseConnectionHandler) {
    this.databaseConnectionHandler = databaseConnectionHandler;
  }

  void setTimeSource(TimeSource timeSource) {
    this.timeSource = timeSource;
  }

  /** Joins session identified by sessionKey. */
  public void joinSession(String sessionKey) {
    joinSession(sessionKey, false);
  }

  /**
   * Join a session if it exists in database. Represented by a directory node in database with
   * database given key {@code sessionKey}. Called by {@code createSession} when a new record is
   * created or called individually if a client joins a session. Updates timestamp for a joined
   * user in order to remain in database, and registers listeners on the session, its users and its
   * updates.
   */
  private void joinSession(String sessionKey, boolean isSessionHost) {
    if (session.isPresent()) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/broadcast/TranscriptSessionHandler",
              "joinSession",
              315,
              "TranscriptSessionHandler.java")
          .log("Already created or joined a session.");
      return;
    }

    databaseConnectionHandler.signIn(userKey -> {
      if (isSessionHost) {
        // The host writes a server timestamp on the session node before observing it.
        databaseConnectionHandler.updateNode(String.format(SESSION_TIMESTAMP_PATH, sessionKey),
            ServerValues.TIMESTAMP);
      }

      // The keys are set before any observer is registered, because the observers read them.
      this.sessionKey = sessionKey;
      this.userKey = userKey;
      this.user = Optional.of(new TranscriptSessionHandler$UserInformation(this.userKey, isSessionHost));

      // Observes the session node.
      sessionLiveData = Optional.of(databaseConnectionHandler.getNodeLiveData(
          database.getReference(String.format(SESSION_PATH, sessionKey))));
      // The first event on this node sets session and fires onConnect.
      sessionLiveData.get().observeForever(connectionObserver);

      // Link users to a particular session
      databaseConnectionHandler.updateNode(String.format(USER_PATH, sessionKey,
          this.userKey), this.user.get());
      // The heartbeat starts after the user node is written.
      updateHeartbeatPeriodically();

      // Session host maintains a list of all joined users.
      userLiveData = Optional.of(databaseConnectionHandler.getChildEventLiveData(
          database.getReference(String.format(ALL_USERS_PATH_WITH_SESSION_KEY, sessionKey)), 3));
      // Only the host observes the users node, to count joined users.
      if (isSessionHost) {
        userLiveData.get().observeForever(connectionObserver);
      }

      broadcastUpdateLiveData = Optional.of(databaseConnectionHandler.getChildEventLiveData(
          database.getReference(String.format(SESSION_UPDATES_PATH, sessionKey)), 1));
      // Every member observes the updates. Its own updates are filtered out in
      // applyTranscriptionUpdate.
      broadcastUpdateLiveData.get().observeForever(updateObserver);
    });
  }

  /** Updates timestamp periodically for the current user key every HEART_BEAT_UPDATE interval. */
  private void updateHeartbeatPeriodically() {
    // Each run writes a server timestamp and reschedules itself 30 s later. That is half the 60 s
    // removal threshold, so one missed beat is tolerated.
    Runnable runnable = () -> {
      if (session.isEmpty()) {
        return;
      }
      databaseConnectionHandler.updateNode(String.format(USER_TIMESTAMP_PATH,
          sessionKey, userKey), ServerValues.TIMESTAMP);
      workerHandler.postDelayed(
          this::updateHeartbeatPeriodically, HEART_BEAT_UPDATE.toMillis());
    };
    workerHandler.post(runnable);
  }

  /**
   * Handles session and user node events: tracks the current session, exits when the session or
   * the current user is removed, and records the heartbeat timestamps of other users for the host.
   */
  private void applySessionOrUserUpdate(DataSnapshot databaseEvent) {
    String updatePath = databaseEvent.reference.path.toString();
    // "/broadcast/sessions" and "/broadcast/users" are not prefixes of each other, so each event
    // takes at most one branch.
    if (updatePath.startsWith(ALL_SESSIONS_PATH)) {
      TranscriptSessionHandler$SessionInformation sessionInfo =
          databaseEvent.getValue(TranscriptSessionHandler$SessionInformation.class);
      // A null value means the session node is gone.
      if (sessionInfo == null) {
        // When session ceases to exist
        exitSession();
        return;
      }

      // onConnect and the host's sweep start only on the first session event. Later events only
      // refresh the session info.
      boolean sessionStarted = session.isEmpty();
      sessionKey = databaseEvent.key();
      session = Optional.of(sessionInfo);
      if (sessionStarted) {
        // The heartbeat posted by joinSession finds no session yet and stops, so it starts over
        // now that there is one.
        workerHandler.removeCallbacksAndMessages(null);
        updateHeartbeatPeriodically();
        this.connectionUpdateListener.onConnect(
            sessionKey, session.get().getName(), user.get().isSessionHost());
        if (user.get().isSessionHost()) {
          periodicTimestampRemover.start();
        }
      }
    } else if (updatePath.startsWith(ALL_USERS_PATH)) {
      TranscriptSessionHandler$UserInformation userInformation =
          databaseEvent.getValue(TranscriptSessionHandler$UserInformation.class);

      // A null value means a user node was removed. If it is our own node we leave. Otherwise that
      // user is dropped from the sweep.
      if (userInformation == null) {
        if (updatePath.contains(userKey)) {
          // When the current user can no more exist in the session
          exitSession();
          return;
        }
        // The user key is taken from the path after this session's users prefix.
        Pattern PATTERN =
            Pattern.compile(String.format(ALL_USERS_PATH_WITH_SESSION_KEY, sessionKey));
        String uid =
            ((String) Iterables.get(Splitter.on(PATTERN).split(updatePath), 1))
                .replace("/", "");
        periodicTimestampRemover.remove(uid);
        return;
      }
      // The host itself and entries with an empty key are not counted.
      if (!userInformation.isSessionHost) {
        if (!TextUtils.isEmpty(userInformation.userKey)) {
          periodicTimestampRemover.add(userInformation.userKey, userInformation.timestamp);
        }
      }
    }
  }

  /**
   * Applies transcription updates from all other users in the session and sends them to the
   * listeners. The patches of each update are applied to the last known transcription of its
   * sender.
   */
  private void applyTranscriptionUpdate(DataSnapshot databaseEvent) {
    BroadcastUpdate result =
        databaseEvent.getValue(BroadcastUpdate.class);
    // An event without a value is ignored.
    if (result == null) {
      return;
    }

    // Excludes self updates
    if (result.getUserKey().equals(userKey)) {
      return;
    }

    // When a finalized update is received from a different user while another user is editing,
    // finalizes all their transcription updates by sending the latest diffs to output.
    if (receivedUpdateUserKey.isPresent()
        && !receivedUpdateUserKey.get().equals(result.getUserKey())
        && receivedTranscriptionUpdates.get(receivedUpdateUserKey.get()).getUpdateType()
            == TranscriptUpdateType.TRANSCRIPT_UPDATED) {

      String userInEditMode = receivedUpdateUserKey.get();
      String transcriptionInEditMode = receivedUpdateResults.get(userInEditMode);
      SpannedString ss = new SpannedString(transcriptionInEditMode);
      TextResult answer = new TextResult(ss);
      for (TranscriptionResultListener listener : transcriptionResultUpdatePublisherList) {
        listener.onTranscriptionUpdate(
            ImmutableList.of(answer), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
      }
      // The sender's stored type is kept, so its next in-sentence patches still apply to its
      // cached text.
    }

    // Starts from an empty transcription for the first update of a user or the first update of
    // their next sentence.
    if (!receivedTranscriptionUpdates.containsKey(result.getUserKey())
        || receivedTranscriptionUpdates.get(result.getUserKey()).getUpdateType()
            == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
      receivedUpdateResults.put(result.getUserKey(), "");
    }

    // Use {@link PatchGenerator} to merge all the updates together.
    DiffMatchPatch patchGenerator = this.patchGenerator;
    LinkedList<Patch> receivedPatches = new LinkedList<Patch>(result.getPatches());
    String text = receivedUpdateResults.get(result.getUserKey());
    Object[] results;
    // With no patches the cached text is shown unchanged.
    if (receivedPatches.isEmpty()) {
      results = new Object[] {text, new boolean[0]};
    } else {
      // Deep copy the patches so that the received ones stay unchanged.
      LinkedList<Patch> patches = new LinkedList<Patch>();
      for (Patch aPatch : receivedPatches) {
        Patch patchCopy = new Patch();
        for (Diff aDiff : aPatch.diffs) {
          patchCopy.diffs.add(new Diff(aDiff.operation, aDiff.text));
        }
        patchCopy.start1 = aPatch.start1;
        patchCopy.start2 = aPatch.start2;
        patchCopy.length1 = aPatch.length1;
        patchCopy.length2 = aPatch.length2;
        patches.add(patchCopy);
      }

      // Pad both ends with 4 characters so that edits at the edges can be matched.
      String nullPadding = "";
      for (int x = 1; x <= 4; x++) {
        nullPadding = nullPadding.concat(String.valueOf((char) x));
      }
      for (Patch aPatch : patches) {
        aPatch.start1 += 4;
        aPatch.start2 += 4;
      }
      Patch firstPatch = patches.getFirst();
      LinkedList<Diff> firstDiffs = firstPatch.diffs;
      if (!firstDiffs.isEmpty() && firstDiffs.getFirst().operation == Operation.EQUAL) {
        if (firstDiffs.getFirst().text.length() < 4) {
          // Grow the first equality.
          Diff firstDiff = firstDiffs.getFirst();
          int extraLength = 4 - firstDiff.text.length();
          firstDiff.text = nullPadding.substring(firstDiff.text.length()) + firstDiff.text;
          firstPatch.start1 -= extraLength;
          firstPatch.start2 -= extraLength;
          firstPatch.length1 += extraLength;
          firstPatch.length2 += extraLength;
        }
      } else {
        // Add the padding as a leading equality.
        firstDiffs.addFirst(new Diff(Operation.EQUAL, nullPadding));
        firstPatch.start1 -= 4;
        firstPatch.start2 -= 4;
        firstPatch.length1 += 4;
        firstPatch.length2 += 4;
      }
      Patch lastPatch = patches.getLast();
      LinkedList<Diff> lastDiffs = lastPatch.diffs;
      if (!lastDiffs.isEmpty() && lastDiffs.getLast().operation == Operation.EQUAL) {
        if (lastDiffs.getLast().text.length() < 4) {
          // Grow the last equality.
          Diff lastDiff = lastDiffs.getLast();
          int extraLength = 4 - lastDiff.text.length();
          lastDiff.text = lastDiff.text + nullPadding.substring(0, extraLength);
          lastPatch.length1 += extraLength;
          lastPatch.length2 += extraLength;
        }
      } else {
        // Add the padding as a trailing equality.
        lastDiffs.addLast(new Diff(Operation.EQUAL, nullPadding));
        lastPatch.length1 += 4;
        lastPatch.length2 += 4;
      }
      text = nullPadding + text + nullPadding;

      // Split patches whose source is longer than 32 characters into smaller ones.
      ListIterator<Patch> pointer = patches.listIterator();
      Patch bigpatch = pointer.hasNext() ? pointer.next() : null;
      while (bigpatch != null) {
        if (bigpatch.length1 > 32) {
          pointer.remove();
          int start1 = bigpatch.start1;
          int start2 = bigpatch.start2;
          String precontext = "";
          while (!bigpatch.diffs.isEmpty()) {
            Patch smallPatch = new Patch();
            boolean empty = true;
            smallPatch.start1 = start1 - precontext.length();
            smallPatch.start2 = start2 - precontext.length();
            if (precontext.length() != 0) {
              smallPatch.length1 = smallPatch.length2 = precontext.length();
              smallPatch.diffs.add(new Diff(Operation.EQUAL, precontext));
            }
            while (!bigpatch.diffs.isEmpty() && smallPatch.length1 < 32 - 4) {
              Operation diffType = bigpatch.diffs.getFirst().operation;
              String diffText = bigpatch.diffs.getFirst().text;
              if (diffType == Operation.INSERT) {
                // Insertions are harmless.
                smallPatch.length2 += diffText.length();
                start2 += diffText.length();
                smallPatch.diffs.addLast(bigpatch.diffs.removeFirst());
                empty = false;
              } else if (diffType == Operation.DELETE && smallPatch.diffs.size() == 1
                  && smallPatch.diffs.getFirst().operation == Operation.EQUAL
                  && diffText.length() > 2 * 32) {
                // This is a large deletion. Let it pass in one chunk.
                smallPatch.length1 += diffText.length();
                start1 += diffText.length();
                empty = false;
                smallPatch.diffs.add(new Diff(diffType, diffText));
                bigpatch.diffs.removeFirst();
              } else {
                // Deletion or equality. Only take as much as we can stomach.
                diffText = diffText.substring(0,
                    Math.min(diffText.length(), 32 - 4 - smallPatch.length1));
                smallPatch.length1 += diffText.length();
                start1 += diffText.length();
                if (diffType == Operation.EQUAL) {
                  smallPatch.length2 += diffText.length();
                  start2 += diffText.length();
                } else {
                  empty = false;
                }
                smallPatch.diffs.add(new Diff(diffType, diffText));
                if (diffText.equals(bigpatch.diffs.getFirst().text)) {
                  bigpatch.diffs.removeFirst();
                } else {
                  bigpatch.diffs.getFirst().text =
                      bigpatch.diffs.getFirst().text.substring(diffText.length());
                }
              }
            }
            // Compute the head context for the next patch.
            precontext = patchGenerator.diffText2(smallPatch.diffs);
            precontext = precontext.substring(Math.max(0, precontext.length() - 4));
            // Append the end context for this patch.
            String postcontext;
            if (patchGenerator.diffText1(bigpatch.diffs).length() > 4) {
              postcontext = patchGenerator.diffText1(bigpatch.diffs).substring(0, 4);
            } else {
              postcontext = patchGenerator.diffText1(bigpatch.diffs);
            }
            if (postcontext.length() != 0) {
              smallPatch.length1 += postcontext.length();
              smallPatch.length2 += postcontext.length();
              if (!smallPatch.diffs.isEmpty()
                  && smallPatch.diffs.getLast().operation == Operation.EQUAL) {
                smallPatch.diffs.getLast().text = smallPatch.diffs.getLast().text + postcontext;
              } else {
                smallPatch.diffs.add(new Diff(Operation.EQUAL, postcontext));
              }
            }
            // Chunks holding only context are dropped.
            if (!empty) {
              pointer.add(smallPatch);
            }
          }
        }
        bigpatch = pointer.hasNext() ? pointer.next() : null;
      }

      // Apply each patch at its best matching location.
      boolean[] applied = new boolean[patches.size()];
      int delta = 0;
      int x = 0;
      for (Patch aPatch : patches) {
        // delta carries how far the previous matches drifted, so later patches are searched near
        // where the text actually moved.
        int expected_loc = aPatch.start2 + delta;
        String text1 = patchGenerator.diffText1(aPatch.diffs);
        int start_loc;
        int end_loc = -1;
        if (text1.length() > 32) {
          // Match the start and the end of a long patch separately.
          start_loc = patchGenerator.matchMain(text, text1.substring(0, 32), expected_loc);
          if (start_loc != -1) {
            end_loc = patchGenerator.matchMain(text, text1.substring(text1.length() - 32),
                expected_loc + text1.length() - 32);
            if (end_loc == -1 || start_loc >= end_loc) {
              // Can't find valid trailing context. Drop this patch.
              start_loc = -1;
            }
          }
        } else {
          start_loc = patchGenerator.matchMain(text, text1, expected_loc);
        }
        if (start_loc == -1) {
          // No match found.
          applied[x] = false;
          // Subtract the delta for this failed patch from subsequent patches.
          delta -= aPatch.length2 - aPatch.length1;
        } else {
          // Found a match.
          applied[x] = true;
          delta = start_loc - expected_loc;
          String text2;
          if (end_loc == -1) {
            text2 = text.substring(start_loc,
                Math.min(start_loc + text1.length(), text.length()));
          } else {
            text2 = text.substring(start_loc, Math.min(end_loc + 32, text.length()));
          }
          if (text1.equals(text2)) {
            // Perfect match, just shove the replacement text in.
            text = text.substring(0, start_loc) + patchGenerator.diffText2(aPatch.diffs)
                + text.substring(start_loc + text1.length());
          } else {
            // Imperfect match. Run a diff to get a framework of equivalent indices.
            LinkedList<Diff> matchDiffs = patchGenerator.diffMain(text1, text2, false);
            boolean tooDifferent = false;
            if (text1.length() > 32) {
              int insertions = 0;
              int deletions = 0;
              int levenshtein = 0;
              for (Diff aDiff : matchDiffs) {
                switch (aDiff.operation) {
                  case INSERT:
                    insertions += aDiff.text.length();
                    break;
                  case DELETE:
                    deletions += aDiff.text.length();
                    break;
                  case EQUAL:
                    levenshtein += Math.max(insertions, deletions);
                    insertions = 0;
                    deletions = 0;
                    break;
                }
              }
              levenshtein += Math.max(insertions, deletions);
              // Example: a 40-character source with 21 edits gives 0.525, so the patch is
              // rejected.
              if ((float) levenshtein / text1.length() > 0.5f) {
                // The end points match, but the content is unacceptably bad.
                applied[x] = false;
                tooDifferent = true;
              }
            }
            if (!tooDifferent) {
              patchGenerator.diffCleanupSemanticLossless(matchDiffs);
              int index1 = 0;
              // index1 walks the patch source. xIndex maps it onto the matched text so edits land
              // at equivalent positions.
              for (Diff aDiff : aPatch.diffs) {
                if (aDiff.operation != Operation.EQUAL) {
                  int index2 = patchGenerator.diffXIndex(matchDiffs, index1);
                  if (aDiff.operation == Operation.INSERT) {
                    text = text.substring(0, start_loc + index2) + aDiff.text
                        + text.substring(start_loc + index2);
                  } else if (aDiff.operation == Operation.DELETE) {
                    text = text.substring(0, start_loc + index2)
                        + text.substring(start_loc
                            + patchGenerator.diffXIndex(matchDiffs, index1 + aDiff.text.length()));
                  }
                }
                if (aDiff.operation != Operation.DELETE) {
                  index1 += aDiff.text.length();
                }
              }
            }
          }
        }
        x++;
      }
      // Strip the padding off.
      results = new Object[] {
          text.substring(nullPadding.length(), text.length() - nullPadding.length()), applied};
    }

    // Apply merged results to listeners.
    String transcriptToDisplay = results[0].toString();
    SpannedString ss = new SpannedString(transcriptToDisplay);
    TextResult answer = new TextResult(ss);
    for (TranscriptionResultListener listener : transcriptionResultUpdatePublisherList) {
      // Listeners receive the sender's update type with the merged text.
      listener.onTranscriptionUpdate(ImmutableList.of(answer), result.getUpdateType());
    }

    // Update the result in a string to quickly retrieve it everytime from cache.
    receivedUpdateResults.put(result.getUserKey(), answer.text.toString());
    receivedTranscriptionUpdates.put(result.getUserKey(), result);
    receivedUpdateUserKey = Optional.of(result.getUserKey());
  }

  /** Root node of all broadcast data. */
  static final String BROADCAST_PATH = "/broadcast";

  /** Models individual users in a broadcast session. */
  static final String ALL_USERS_PATH = BROADCAST_PATH+"/users";
  /**
   * Argument: session key.
   */
  static final String ALL_USERS_PATH_WITH_SESSION_KEY = BROADCAST_PATH+"/users/%s";
  /**
   * Arguments: session key, then user key.
   */
  static final String USER_PATH = BROADCAST_PATH+"/users/%s/%s";
  static final String USER_TIMESTAMP_PATH = BROADCAST_PATH+"/users/%s/%s/timestamp";

  /** Models individual broadcast session. */
  static final String ALL_SESSIONS_PATH = BROADCAST_PATH+"/sessions";
  static final String SESSION_PATH = BROADCAST_PATH+"/sessions/%s";
  static final String SESSION_TIMESTAMP_PATH = BROADCAST_PATH+"/sessions/%s/timestamp";

  /** Models transcriptions in a broadcast session. */
  static final String SESSION_UPDATES_PATH = BROADCAST_PATH+"/updates/%s";
  /**
   * Arguments: session key, then update node key.
   */
  static final String UPDATE_PATH = BROADCAST_PATH+"/updates/%s/%s";
}
