/*
 * DND state listener that holds the tile service only weakly, so registering it does not keep the
 * tile service reachable. On any change it refreshes the tile and ignores the boolean; once the
 * service has been collected it does nothing.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;

import java.lang.ref.WeakReference;

public final class TileDndListener implements DndStateListener {
    private final WeakReference serviceRef;

    public TileDndListener(final DolphinTileService dolphinTileService) {
        final WeakReference serviceRef = new WeakReference(dolphinTileService);
        this.serviceRef = serviceRef;
    }

    @Override
    public final void onDndChanged(final boolean b) {
        final DolphinTileService dolphinTileService = (DolphinTileService)this.serviceRef.get();
        if (dolphinTileService == null) {
            return;
        }
        dolphinTileService.updateTile();
    }
}
