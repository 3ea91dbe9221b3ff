/*
 * Provides a Quick Settings tile that shows and toggles sound detection. onCreate binds to
 * DolphinForegroundService with auto-create, and the tile reads detection state through service,
 * which counts as not running while it is null. updateTile is called whenever the tile is added or
 * starts listening. A click opens onboarding if the launch flag is set, stops detection if it is
 * running, or otherwise opens the main activity with a request to start detection.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.quicksettings.Tile;

import unnamed.AppUtils;
import unnamed.InjectedTileService;
import unnamed.LaunchUtils;
import unnamed.PendingIntents;
import unnamed.SdkUtils;
import unnamed.ServiceBinder;
import unnamed.TileDndListener;
import unnamed.TileServiceConnection;
import unnamed.UsageTracker;

public class DolphinTileService extends InjectedTileService {

    public Context appContext;
    public ServiceBinder service;
    public TileDndListener serviceBinder;

    private final ServiceConnection serviceConnection = new TileServiceConnection(this);

    /**
     * Targets a class in this package; NEW_TASK is needed when starting from a service, and the
     * other flags reuse an existing instance at the top.
     */
    private Intent createLaunchIntent(String targetClassName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(appContext.getPackageName(), targetClassName);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * False until a binder is present, so the tile shows inactive before binding completes.
     */
    private boolean isServiceRunning() {
        ServiceBinder binder = this.service;
        return binder != null && binder.isDetecting();
    }

    /**
     * getQsTile returns null when the tile is not available, so the method returns early. With the
     * launch flag set, the tile stays inactive with the default subtitle; otherwise the subtitle
     * and state follow isServiceRunning.
     */
    public final void updateTile() {
        Tile tile = this.getQsTile();
        if (tile == null) {
            return;
        }

        String summary = this.appContext.getString(2131952148);
        int state = Tile.STATE_INACTIVE;
        if (!LaunchUtils.getLaunchFlag(this.appContext)) {
            boolean running = this.isServiceRunning();
            Context context = this.appContext;

            if (running) {
                summary = context.getString(2131952150);
                state = Tile.STATE_ACTIVE;
            } else {
                summary = context.getString(2131952149);
            }
        }

        tile.setLabel(this.appContext.getString(2131952099));
        tile.setState(state);
        tile.setSubtitle(summary);
        tile.updateTile();
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The three branches are mutually exclusive: onboarding, then stop, then open.
        if (LaunchUtils.getLaunchFlag(this.appContext)) {
            UsageTracker.getInstance().logCode(99);
            Intent onboardingIntent = this.createLaunchIntent("com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity");
            Bundle extras = new Bundle();
            extras.putString("from", AppUtils.getEntryPointName(5));
            onboardingIntent.putExtras(extras);
            // On API 34 and later, the intent is wrapped in an immutable PendingIntent. Older versions
            // pass the intent itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Context appContext = this;
                int flags = PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntents.getActivity(appContext, 0, onboardingIntent, flags);
                this.startActivityAndCollapse(pendingIntent);
            } else {
                this.startActivityAndCollapse(onboardingIntent);
            }
        } else if (this.isServiceRunning()) {
            UsageTracker.getInstance().logCode(98);
            ServiceBinder binder = this.service;
            if (binder != null) {
                binder.stopDetection();
            }
        } else {
            UsageTracker.getInstance().logCode(97);
            Intent i = this.createLaunchIntent("com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity");
            // Asks the main activity to start detection on launch.
            i.putExtra("sound_detection_enabled_on_start", true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Context appContext = this;
                int flags = PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pi = PendingIntents.getActivity(appContext, 0, i, flags);
                this.startActivityAndCollapse(pi);
            } else {
                this.startActivityAndCollapse(i);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.serviceBinder = new TileDndListener(this);
        Intent i = new Intent(this.appContext, DolphinForegroundService.class);
        this.appContext.bindService(i, this.serviceConnection, Context.BIND_AUTO_CREATE);
        Context ctx = this.appContext;

        PackageManager pm = ctx.getPackageManager();
        ComponentName resolver = new ComponentName(ctx, DolphinTileServiceReceiver.class);
        if (pm.getComponentEnabledSetting(resolver) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(resolver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinds the connection bound in onCreate, whether or not a binder has arrived.
        this.appContext.unbindService(this.serviceConnection);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        this.updateTile();
    }

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        this.updateTile();
    }

}
