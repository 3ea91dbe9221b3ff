package com.google.audio.hearing.visualization.accessibility.scribe.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.Tile;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.EntryPoint;
import unnamed.HiltTileService;

/**
 * The Quick Settings tile of Live Transcribe: a tap opens the transcription screen, the way the
 * accessibility button does, with the tile as the entry point. ScribeApplication enables it.
 */
public class ScribeTileService extends HiltTileService {

    /** The application context; HiltTileService sets it before onCreate runs. */
    public Context context;

    /**
     * NEW_TASK is required when starting an activity from a service context. SINGLE_TOP and
     * CLEAR_TOP reuse a transcription screen that is already open.
     */
    private Intent createMainIntent() {
        Intent intent = new Intent();
        intent.setClassName(
                context.getPackageName(),
                "com.google.audio.hearing.visualization.accessibility.scribe.MainActivity");
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", EntryPoint.QUICK_SETTINGS_TILE);
        return intent;
    }

    public final void updateTile() {
        Tile tile = getQsTile();
        // No tile is bound yet, so there is nothing to update.
        if (tile == null) {
            return;
        }
        tile.setLabel(context.getString(R.string.app_name));
        tile.setState(Tile.STATE_INACTIVE);
        tile.updateTile();
    }

    @Override
    public final void onClick() {
        super.onClick();
        Intent intent = createMainIntent();
        // From Android 14 a tile may only start an activity through a PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            startActivityAndCollapse(pendingIntent);
        } else {
            startActivityAndCollapse(intent);
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        updateTile();
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        updateTile();
    }
}
