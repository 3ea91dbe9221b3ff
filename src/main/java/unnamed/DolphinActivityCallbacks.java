/*
 * Forwards the demo's permission result to the main activity: a grant lets the visualizer fragment
 * react, while a denial does nothing here.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;

import java.util.Set;

public final class DolphinActivityCallbacks implements DemoStateListener {
    public final DolphinMainActivity activity;

    public DolphinActivityCallbacks(DolphinMainActivity dolphinMainActivity) {
        this.activity = dolphinMainActivity;
    }

    @Override
    public final void onPermissionsGranted() {
        this.activity.visualizerFragment.onPermissionsGranted();
    }

    @Override
    public final void onPermissionsDenied(Set set) {
    }
}
