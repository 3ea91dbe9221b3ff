package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;

/**
 * The connection's callbacks keep the tile service's stored binder in step with the binding.
 */
public final class TileServiceConnection implements ServiceConnection {

  final DolphinTileService tileService;

  public TileServiceConnection(DolphinTileService dolphinService) {
    this.tileService = dolphinService;
  }

  // Called when the connection with the service is established
  @Override
  public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
    // The cast throws ClassCastException for any binder that is not a ServiceBinder; a null binder
    // casts to null and skips registration.
    tileService.service = (ServiceBinder) serviceBinder;

    if (tileService.service != null) {
      // Registering calls the tile's listener at once with the current detecting state, so the
      // tile refreshes on connect.
      tileService.service.addStateListener(tileService.serviceBinder);
    }
  }

  // Called when the connection with the service disconnects
  @Override
  public void onServiceDisconnected(ComponentName className) {
    // The listener is removed before the binder reference is cleared, because removal goes through
    // that binder.
    if (tileService.service != null) {
      tileService.service.removeStateListener(tileService.serviceBinder);
      tileService.service = null;
    }
  }
}
