package com.google.audio.hearing.visualization.accessibility.scribe.experimental;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import unnamed.BroadcastModeListener;
import unnamed.ConnectionHandler;
import unnamed.Observer;
import unnamed.VibroObserver;
import unnamed.agj;
import unnamed.agt;
import unnamed.dmv;
import unnamed.dnp;
import unnamed.drh;
import unnamed.drj;

/** Sends start and stop messages to the Vibro service through a bound {@link Messenger}. */
public class SoundsToVibro implements agj, BroadcastModeListener {
  private static final drj logger =
      drj.h("com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro");

  private final ServiceConnection connection = new ConnectionHandler(this, 4);

  private final Observer listener = new VibroObserver(this);

  public final Context context;
  public final SoundEventRecyclerView recyclerView;
  public Messenger vibroMessenger;
  private dnp lastState = dmv.a;

  public SoundsToVibro(Context context, SoundEventRecyclerView recyclerView) {
    this.context = context;
    this.recyclerView = recyclerView;
  }

  /**
   * Does nothing while vibroMessenger is null. A RemoteException from send is logged and not
   * rethrown, so callers never see a failed send.
   */
  public void sendMessage(Message message) {
    if (vibroMessenger != null) {
      try {
        vibroMessenger.send(message);
      } catch (RemoteException e) {
        ((drh)
                ((drh) ((drh) logger.c()).g(e))
                    .h(
                        "com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro",
                        "sendMessageToVibro",
                        110,
                        "SoundsToVibro.java"))
            .n("Cannot send message to Vibro.");
      }
    }
  }

  @Override
  public void cN(agt lifecycleOwner) {}

  @Override
  public void cQ() {}

  @Override
  public void cP() {}

  @Override
  public void cR(agt lifecycleOwner) {
    // An IllegalStateException or IllegalArgumentException from either call is swallowed, so
    // calling this again does not throw.
    try {
      context.unbindService(connection);
      recyclerView.soundEvents.removeObserver(listener);
    } catch (IllegalStateException | IllegalArgumentException alreadyUnbound) {
      // Ignored: the service may already be unbound.
    }
  }

  @Override
  public void b(agt lifecycleOwner) {}

  @Override
  public void onModeChanged(boolean enabled) {
    // Only a repeat of the last recorded mode is suppressed, so repeated notifications of the same
    // mode send one message.
    if (lastState.e() && ((Boolean) lastState.b()).booleanValue() == enabled) {
      return;
    }
    // Recorded before sending, so a send dropped for a null messenger is not retried by a later
    // identical call.
    lastState = dnp.g(enabled);

    int msg;
    if (enabled) {
      // Enabled sends code 2 and disabled sends code 3; the receiving service must agree on these
      // codes.
      msg = 2;
    } else {
      msg = 3;
    }
    sendMessage(Message.obtain(null, msg));
  }
}
