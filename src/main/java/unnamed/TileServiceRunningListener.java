package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;

import java.lang.ref.WeakReference;

/** Refreshes the tile on running changes, holding a weak reference to the service. */
public final class TileServiceRunningListener implements RunningStateListener {
  /**
   * Weak, so a registered listener does not keep the tile service alive; once it is collected,
   * callbacks do nothing.
   */
  private final WeakReference<DolphinTileService> serviceRef;

  public TileServiceRunningListener(DolphinTileService service) {
    serviceRef = new WeakReference<>(service);
  }

  @Override
  public final void onRunningChanged(boolean running) {
    DolphinTileService service = serviceRef.get();
    if (service == null) {
      return;
    }
    service.updateTile();
  }
}
