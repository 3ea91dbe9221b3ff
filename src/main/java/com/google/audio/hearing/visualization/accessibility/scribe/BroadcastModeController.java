package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastSessionManager;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastToolbarViewConfigCallback;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastUtils;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.TranscriptSessionHandler;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.TranscriptSessionHandler$OnConnectionUpdateListener;
import com.google.common.flogger.GoogleLogger;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import unnamed.BroadcastModeCallbacks;
import unnamed.BroadcastModeSettings;
import unnamed.HostSetupFragment;
import unnamed.TranscriptionListener;
import unnamed.TranscriptionResultListener;

/**
 * Runs shared captions for one MainActivity: hosts a session (from the host set-up page's name) or
 * joins one (from the link the host shares), through a TranscriptSessionHandler. It shows the
 * session on the broadcast toolbar and tells its listeners when broadcast mode starts and stops.
 */
public class BroadcastModeController
    implements BroadcastModeCallbacks,
        DefaultLifecycleObserver,
        TranscriptSessionHandler$OnConnectionUpdateListener,
        BroadcastSessionManager {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/BroadcastModeController");

  /** Extra of the host set-up page's intent: the name of the session to host. */
  public static final String EXTRA_NEW_SESSION_NAME = "new_session_name";

  /** Query parameter of the shared link that holds the session key. */
  public static final String SESSION_LINK_KEY = "session";

  private final Context context;
  private final Set<BroadcastModeChangedListener> listeners = new CopyOnWriteArraySet<>();
  /** The screen's transcription listeners, each with the form the session handler calls. */
  private final Map<TranscriptionListener, TranscriptionResultListener> publishers =
      new ConcurrentHashMap<>();
  /**
   * Nothing is done on network changes: the database stand-in is local to this process. One per
   * controller, as each screen observes the shared engine with its own.
   */
  private final Observer networkStateObserver =
      new Observer() {
        @Override
        public void onChanged(Object state) {}
      };
  private BroadcastToolbarViewConfigCallback toolbarCallback;
  private TranscriptSessionHandler sessionHandler;
  private String sessionKey;
  private boolean sessionHost;

  public BroadcastModeController(Context context) {
    this.context = context;
  }

  public final void setBroadcastToolBarCallback(BroadcastToolbarViewConfigCallback callback) {
    toolbarCallback = callback;
  }

  public final void addBroadcastModeChangedListener(BroadcastModeChangedListener listener) {
    if (listener != null) listeners.add(listener);
  }

  public final void removeBroadcastModeChangedListener(BroadcastModeChangedListener listener) {
    if (listener != null) listeners.remove(listener);
  }

  /** Other users' captions of the session go to this listener, as the session handler gives them. */
  public final void addTranscriptionResultUpdatePublisher(TranscriptionListener publisher) {
    if (publisher == null || publishers.containsKey(publisher)) {
      return;
    }
    TranscriptionResultListener resultListener =
        (recognizerKind, results, updateType) -> publisher.onTranscriptionUpdate(results, updateType);
    publishers.put(publisher, resultListener);
    if (sessionHandler != null) {
      sessionHandler.addTranscriptionResultUpdatePublisher(resultListener);
    }
  }

  public final void removeTranscriptionResultUpdatePublisher(TranscriptionListener publisher) {
    if (publisher == null) {
      return;
    }
    TranscriptionResultListener resultListener = publishers.remove(publisher);
    if (resultListener != null && sessionHandler != null) {
      sessionHandler.removeTranscriptionResultUpdatePublisher(resultListener);
    }
  }

  public final Observer getNetworkStateObserver() {
    return networkStateObserver;
  }

  /** The session handler, which takes this device's captions while it hosts; null before. */
  public final Object getUpdatesPublisher() {
    return sessionHandler;
  }

  /** Whether this device is in a session, as host or as joined user. */
  public final boolean isEnabled() {
    return sessionKey != null;
  }

  public final boolean isSessionHost() {
    return isEnabled() && sessionHost;
  }

  /** Leaves the session; a host's leaving ends it for every joined user. */
  public final void reset() {
    if (sessionHandler != null) {
      sessionHandler.exitSession();
    }
  }

  /** Opens the host set-up page, where the host names the session to start. */
  public final void startBroadcastModeAsHost() {
    if (!(context instanceof FragmentActivity)) {
      return;
    }
    ((FragmentActivity) context)
        .getSupportFragmentManager()
        .beginTransaction()
        .add(android.R.id.content, new HostSetupFragment(), HostSetupFragment.class.getSimpleName())
        .addToBackStack(null)
        .commit();
  }

  /**
   * Takes the intent that brings a session: the host set-up page's name starts hosting one; the
   * shared link joins one. Returns whether the intent started client mode.
   */
  public final boolean tryToEnableClientBroadcastMode(Intent intent) {
    if (intent == null || isEnabled()) {
      return false;
    }
    if (intent.hasExtra(EXTRA_NEW_SESSION_NAME)) {
      closeHostSetup();
      getSessionHandler().createSession(intent.getStringExtra(EXTRA_NEW_SESSION_NAME), false);
      return false;
    }
    Uri link = intent.getData();
    if (link == null
        || !link.toString().startsWith(context.getString(R.string.broadcast_join_url))
        || link.getQueryParameter(SESSION_LINK_KEY) == null) {
      return false;
    }
    getSessionHandler().joinSession(link.getQueryParameter(SESSION_LINK_KEY));
    return true;
  }

  /** The link a joining user opens: the join URL with the session key. */
  public final String getSessionLink(String key) {
    return Uri.parse(context.getString(R.string.broadcast_join_url))
        .buildUpon()
        .appendQueryParameter(SESSION_LINK_KEY, key)
        .build()
        .toString();
  }

  @Override
  public final void onConnect(String sessionKey, String sessionName, boolean isSessionHost) {
    this.sessionKey = sessionKey;
    this.sessionHost = isSessionHost;
    if (toolbarCallback != null) {
      // Both toolbars take the session's link with its QR code, which they share (the joiner's
      // through its Share button), and the session's name (the host's stop dialog names it); the
      // host's then turns to host mode.
      toolbarCallback.setHostViewAttributes(getSessionLink(sessionKey));
      toolbarCallback.setClientViewAttributes(sessionName);
      if (isSessionHost) {
        toolbarCallback.setHostViewAttributes(null);
      }
      toolbarCallback.setStopBroadcastDelegateCallback(this::reset);
      toolbarCallback.setToolbarVisible(true);
    }
    if (isSessionHost) {
      BroadcastUtils.setBroadcastHostSessionKey(context, sessionKey);
    }
    for (BroadcastModeChangedListener listener : listeners) {
      listener.onBroadcastModeStarted(context.getPackageName(), isSessionHost);
    }
  }

  @Override
  public final void onDisconnect() {
    boolean wasHost = sessionHost;
    sessionKey = null;
    sessionHost = false;
    if (toolbarCallback != null) {
      toolbarCallback.setToolbarVisible(false);
    }
    for (BroadcastModeChangedListener listener : listeners) {
      listener.onBroadcastModeStopped(wasHost);
    }
  }

  @Override
  public final void updateConnectedUserCount(int count) {
    if (toolbarCallback != null) {
      toolbarCallback.updateConnectedUserCount(count);
    }
  }

  /** A session can't outlive its screen: the screen's end leaves it. */
  @Override
  public final void onDestroy(LifecycleOwner owner) {
    reset();
  }

  private TranscriptSessionHandler getSessionHandler() {
    if (sessionHandler == null) {
      sessionHandler =
          new TranscriptSessionHandler(
              context,
              this,
              exception ->
                  logger.atWarning().withCause(exception).log("Broadcast sign-in failed."),
              this);
      for (TranscriptionResultListener publisher : publishers.values()) {
        sessionHandler.addTranscriptionResultUpdatePublisher(publisher);
      }
    }
    return sessionHandler;
  }

  private void closeHostSetup() {
    if (context instanceof FragmentActivity) {
      androidx.fragment.app.FragmentManager manager =
          ((FragmentActivity) context).getSupportFragmentManager();
      androidx.fragment.app.Fragment setup =
          manager.findFragmentByTag(HostSetupFragment.class.getSimpleName());
      if (setup != null && !manager.isStateSaved()) {
        manager.beginTransaction().remove(setup).commit();
      }
    }
  }

  /**
   * These handlers are final, so subclasses cannot override the empty callbacks or the throwing
   * error callback.
   */
  @Override
  public final void onBroadcastModeEvent(BroadcastModeSettings broadcastModeSettings) {}

  @Override
  public final void onBroadcastModeStarted(BroadcastModeSettings broadcastModeSettings) {}

  @Override
  public final void onBroadcastModeStopped() {}

  @Override
  public final void onBroadcastModeResumed() {}

  /**
   * Throws whatever settings are passed, null included.
   */
  @Override
  public final void onBroadcastModeError(BroadcastModeSettings broadcastModeSettings) {
    // Always fails with a NullPointerException.
    throw null;
  }
}
