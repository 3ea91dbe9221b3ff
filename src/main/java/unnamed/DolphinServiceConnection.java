/*
 * One ServiceConnection class serves five kinds of clients, chosen by the constructor's type: 0 a
 * tile service, 1 an accessibility service, 2 a settings fragment, 3 the main fragment, and any
 * other value a SoundsToVibro holding a Messenger. On connect it stores the binder in the target
 * and registers the target's listeners or observers; on disconnect it drops that reference again.
 * The type must match the target's class, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.audio.hearing.visualization.accessibility.dolphin.DolphinAccessibilityService;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

public final class DolphinServiceConnection implements ServiceConnection {
  final Object target;
  private final int type;

  public DolphinServiceConnection(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    switch (this.type) {
      case 0:
        DolphinServiceBinder tileBinder = (DolphinServiceBinder) service;
        DolphinTileService tileService = (DolphinTileService) this.target;
        tileService.binder = tileBinder;
        if (tileService.binder != null) {
          // addStateListener tells the tile's running listener the current state immediately.
          tileService.binder.addStateListener(tileService.runningListener);
        }
        return;
      case 1:
        if (service == null) {
          return;
        }
        DolphinServiceBinder accessibilityBinder = (DolphinServiceBinder) service;
        DolphinAccessibilityService accessibilityService = (DolphinAccessibilityService) this.target;
        accessibilityService.serviceBinder = accessibilityBinder;
        // The accessibility service starts recording as soon as it is bound, and only then is
        // added as an event listener.
        accessibilityService.serviceBinder.startRecording();
        ((DolphinAccessibilityService) this.target).serviceBinder.addEventListener((DolphinEventListener) this.target);
        return;
      case 2:
        if (service == null) {
          return;
        }
        DolphinServiceBinder settingsBinder = (DolphinServiceBinder) service;
        DolphinSettingsPreferenceFragment settingsFragment = (DolphinSettingsPreferenceFragment) this.target;
        settingsFragment.audioPreferences = settingsBinder;
        // The observer is tied to the fragment's lifecycle, so LiveData stops delivering updates
        // once that lifecycle is destroyed.
        settingsFragment.audioPreferences.getRecordingState().observe((LifecycleOwner) this.target, new SwitchObserver(this, 4));
        return;
      case 3:
        DolphinServiceBinder mainBinder = (DolphinServiceBinder) service;
        MainContextFragment mainFragment = (MainContextFragment) this.target;
        mainFragment.serviceController = mainBinder;
        // The controller is stored even when the fragment has no activity; listeners and the
        // status observer are added only while it is attached.
        if (((Fragment) this.target).getActivity() == null) {
          return;
        }
        DolphinServiceBinder ctrl = ((MainContextFragment) this.target).serviceController;
        if (ctrl == null) {
          return;
        }
        ctrl.addStateListener((RunningStateListener) this.target);
        ((MainContextFragment) this.target).serviceController.addEventListener((DolphinEventListener) this.target);
        ((MainContextFragment) this.target).serviceController.getRecordingStatus().observe((LifecycleOwner) this.target, ((MainContextFragment) this.target).stateObserver);
        return;
      default:
        // Every type above 3 is handled as a Messenger-based binding that wraps the raw IBinder.
        Messenger messenger = new Messenger(service);
        ((SoundsToVibro) this.target).messenger = messenger;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    switch (this.type) {
      case 0:
        DolphinTileService tileService = (DolphinTileService) this.target;
        DolphinServiceBinder binder = tileService.binder;
        if (binder == null) {
          return;
        }
        binder.removeStateListener(tileService.runningListener);
        ((DolphinTileService) this.target).binder = null;
        return;
      // Losing the service makes the accessibility service turn itself off before it drops the
      // binder.
      case 1:
        ((DolphinAccessibilityService) this.target).disableSelf();
        ((DolphinAccessibilityService) this.target).serviceBinder = null;
        return;
      case 2:
        // The settings fragment keeps its binder reference on disconnect.
        return;
      case 3:
        ((MainContextFragment) this.target).serviceController = null;
        return;
      default:
        ((SoundsToVibro) this.target).messenger = null;
    }
  }
}
