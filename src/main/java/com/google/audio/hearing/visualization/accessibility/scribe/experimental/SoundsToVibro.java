/*
 * Turns broadcast-mode changes into messages for another service, sent through the Messenger held
 * in vibroMessenger. onModeChanged keeps the last reported state so a repeated value sends
 * nothing, and passes what code 2 (enabled) or 3 (disabled) to sendMessage. sendMessage drops a
 * message while vibroMessenger is null and logs a warning when delivery fails. onStop unbinds the
 * service connection and stops observing the recycler view's sound events; the other lifecycle
 * callbacks do nothing.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.experimental;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import unnamed.BroadcastModeListener;
import unnamed.ConnectionHandler;
import androidx.lifecycle.Observer;
import unnamed.VibroObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.base.Optional;
import com.google.common.flogger.GoogleLogger;

/** Sends start and stop messages to the Vibro service through a bound {@link Messenger}. */
public class SoundsToVibro implements DefaultLifecycleObserver, BroadcastModeListener {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro");

  /**
   * The same connection object is passed to unbindService in onStop.
   */
  private final ServiceConnection connection = new ConnectionHandler(this, 4);

  /**
   * Removed from recyclerView.soundEvents in onStop.
   */
  private final Observer listener = new VibroObserver(this);

  public final Context context;
  public final SoundEventRecyclerView recyclerView;
  public Messenger vibroMessenger;
  /**
   * Absent until the first mode change, so the first call to onModeChanged always sends a message.
   */
  private Optional lastState = Optional.absent();

  public SoundsToVibro(Context context, SoundEventRecyclerView recyclerView) {
    this.context = context;
    this.recyclerView = recyclerView;
  }

  public void sendMessage(Message message) {
    // With no messenger the message is silently dropped; nothing is queued for later.
    if (vibroMessenger != null) {
      try {
        vibroMessenger.send(message);
      } catch (RemoteException e) {
        ((GoogleLogger.Api)
                ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e))
                    .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro",
                        "sendMessageToVibro",
                        110,
                        "SoundsToVibro.java"))
            .log("Cannot send message to Vibro.");
      }
    }
  }

  @Override
  public void onStart(LifecycleOwner lifecycleOwner) {}

  @Override
  public void onPause(LifecycleOwner owner) {}

  @Override
  public void onDestroy(LifecycleOwner owner) {}

  @Override
  public void onStop(LifecycleOwner lifecycleOwner) {
    try {
      // An IllegalStateException or IllegalArgumentException from either call is ignored, so
      // calling onStop when already unbound does not crash.
      context.unbindService(connection);
      recyclerView.soundEvents.removeObserver(listener);
    } catch (IllegalStateException | IllegalArgumentException alreadyUnbound) {
      // Ignored: the service may already be unbound.
    }
  }

  @Override
  public void onCreate(LifecycleOwner lifecycleOwner) {}

  @Override
  public void onModeChanged(boolean enabled) {
    // Example: onModeChanged(true) twice in a row sends message 2 once; the second call returns
    // here.
    if (lastState.isPresent() && ((Boolean) lastState.get()).booleanValue() == enabled) {
      return;
    }
    // The state is stored before sending, so a failed or dropped send is still recorded and the
    // same value will not be sent again.
    lastState = Optional.of(enabled);

    int msg;
    if (enabled) {
      msg = 2;
    } else {
      msg = 3;
    }
    // The message has no target handler; only its what field (2 or 3) carries the mode.
    sendMessage(Message.obtain(null, msg));
  }
}
