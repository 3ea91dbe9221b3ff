/*
 * Forwards sound-event activity to an external service through a Messenger while its lifecycle
 * owner is started. onStart binds the service and registers an adapter observer on the sound event
 * list, but only when ResponseStoreHolder reports it enabled, and onStop undoes both. Inserted
 * list items reach sendMessage through SoundEventItemListener, and onChanged reports on/off
 * changes. Every outgoing message goes through sendMessage and is dropped while vibroMessenger is
 * null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import androidx.recyclerview.widget.RecyclerView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Optional;

/**
 * (Experimental) Helper class to send the sound events to vibro
 */
public final class SoundsToVibro implements DefaultLifecycleObserver, BooleanListener {

  /**
   * (Experimental) The messenger to vibro
   */
  public Messenger vibroMessenger;
  /**
   * Last state sent by onChanged. It is absent until the first call, so the first call always
   * sends.
   */
  private Optional enabledState;
  public final Context context;
  private final ServiceConnection connection;
  public final SoundEventRecyclerView recyclerView;
  private final RecyclerView.AdapterDataObserver adapterObserver;
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro");

  public SoundsToVibro(Context context, SoundEventRecyclerView recyclerView) {
    this.enabledState = Optional.absent();
    this.connection = new BoundServiceConnection(this, 3);
    this.context = context;
    this.recyclerView = recyclerView;
    this.adapterObserver = new SoundEventItemListener(this);
  }

  /**
   * Sends a {@code message} to vibro
   */
  public final void sendMessage(Message message) {
    Messenger messenger = this.vibroMessenger;
    // While vibroMessenger is null the message is dropped without logging, and a RemoteException
    // is logged and also drops it.
    if (messenger != null) {
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/experimental/SoundsToVibro", "sendMessageToVibro", 110, "SoundsToVibro.java").log("Cannot send message to Vibro.");
        }
    }
  }

  @Override
  public final void onChanged(boolean response) {
    Optional orNull = enabledState;
    if (orNull.isPresent()) {
      boolean flag = ((Boolean)orNull.get()).booleanValue();
      // Repeated values are ignored, so the service only sees transitions.
      if (flag == response) {
        return;
      }
    }

    this.enabledState = Optional.of(response);
    // Message code 2 means on and 3 means off, so onChanged(true) after false sends 2.
    sendMessage(Message.obtain(null, !response ? 3 : 2));
  }

  @Override
  public final void onCreate(LifecycleOwner lifecycleOwner) {}
  @Override
  public final void onDestroy(LifecycleOwner lifecycleOwner) {}
  @Override
  public final void onPause(LifecycleOwner lifecycleOwner) {}
  @Override
  public final void onResume(LifecycleOwner lifecycleOwner) {}

  @Override
  public final void onStart(LifecycleOwner lifecycleOwner) {
    Context context = this.context;
    if (!ResponseStoreHolder.isEnabled(context)) {
        return;
    }
    Intent intent = new Intent();
    intent.setComponent(new ComponentName("com.google.audio_to_tactile", "com.google.audio_to_tactile.SoundEventReceiverService"));
    // Flag 1 is Context.BIND_AUTO_CREATE, so binding starts the service if it is not running.
    context.bindService(intent, connection, 1);
    RecyclerView recyclerView = this.recyclerView;
    RecyclerView.AdapterDataObserver adapterObserver = this.adapterObserver;
    // The list must already have an adapter when the owner starts.
    recyclerView.getAdapter().registerAdapterDataObserver(adapterObserver);
  }

  @Override
  public final void onStop(LifecycleOwner lifecycleOwner) {
    // Unbinding a connection that was never bound throws IllegalArgumentException, which happens
    // when onStart returned early. That exception and IllegalStateException are swallowed.
    try {
      this.context.unbindService(this.connection);
      this.recyclerView.getAdapter().unregisterAdapterDataObserver(this.adapterObserver);
    } catch (IllegalArgumentException | IllegalStateException e) {
      // ignored.
    }
  }
}
