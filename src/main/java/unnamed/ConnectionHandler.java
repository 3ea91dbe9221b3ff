package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.audio.hearing.visualization.accessibility.scribe.experimental.SoundsToVibro;

/**
 * Service connections picked by kind. Kind 4 is SoundsToVibro's connection to the Vibro service:
 * the binder is wrapped in a Messenger while connected and dropped on disconnect (as in kind 4 of
 * DolphinServiceConnection, the same lambda for the other SoundsToVibro).
 */
public final class ConnectionHandler implements ServiceConnection {
    private final int kind;
    public final Object owner;

    public ConnectionHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 4:
                ((SoundsToVibro) owner).vibroMessenger = new Messenger(service);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 4:
                ((SoundsToVibro) owner).vibroMessenger = null;
                return;
            default:
                return;
        }
    }
}
