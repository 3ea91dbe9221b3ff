/*
 * One ServiceConnection class serves four kinds of owner, chosen by the event code given at
 * construction: 0 a settings fragment, 1 the accessibility service, 2 the main fragment, and any
 * other value a SoundsToVibro. On connect it casts the target and the binder to the types that
 * case expects and stores the binder in the owner's field. On disconnect it clears that field,
 * except for code 0. The target and the code must match, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.google.audio.hearing.visualization.accessibility.dolphin.DolphinAccessibilityService;

import java.util.Optional;
import androidx.lifecycle.LifecycleOwner;

/**
 * A ServiceConnection shared by several owners. The event code decides which owner the bound
 * service is handed to on connect and cleared from on disconnect.
 */
public final class BoundServiceConnection implements ServiceConnection {

  public final Object target;
  private final int eventCode;

  public BoundServiceConnection(Object target, int eventCode) {
    this.eventCode = eventCode;
    this.target = target;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    // Cases 0 and 1 ignore a null binder; case 2 stores it even when null.
    switch (eventCode) {
      case 0:
        if (service != null) {
          DolphinSettingsPreferenceFragment settingsFragment = (DolphinSettingsPreferenceFragment) target;
          settingsFragment.service = ((ServiceBinder) service);

          // The observer is registered with the fragment as lifecycle owner, so it is tied to the
          // fragment's lifecycle.
          settingsFragment.service.getModel().observe((LifecycleOwner) target, new ChangeObserver(this, 6));
        }
        break;

      case 1:
        if (service != null) {
          DolphinAccessibilityService dolphinService = (DolphinAccessibilityService) target;
          dolphinService.serviceController = ((ServiceBinder) service);
          // Detection is started before the service registers itself as the detection callback, so
          // the target must also implement DetectionChangeListener.
          dolphinService.serviceController.startDetection();
          dolphinService.serviceController.addDetectionCallback((DetectionChangeListener) target);
        }
        break;

      case 2:
        ServiceBinder serviceBinder = (ServiceBinder) service;
        MainContextFragment fragment = ((MainContextFragment) target);
        fragment.detectionController = serviceBinder;
        // Listeners and the observer are added only while the fragment still has an activity and a
        // non-null binder.
        if (fragment.getActivity() != null && fragment.detectionController != null) {
          fragment.detectionController.addStateListener((DndStateListener) target);
          fragment.detectionController.addDetectionCallback((DetectionChangeListener) target);
          fragment.detectionController.getSoundEvents().observe(((LifecycleOwner) target),
              fragment.detectionObserver);

          // selectedItem holds a start request made before the binder arrived. If it is true,
          // detection starts now and the flag becomes false, so a later reconnect does not start
          // detection again. If it is false or empty, nothing happens.
          if (fragment.selectedItem.isPresent()) {
            boolean isSoundDetectionOn = fragment.selectedItem.get();
            if (isSoundDetectionOn) {
              fragment.startSoundDetection(fragment.detectionController);
              fragment.selectedItem = Optional.of(false);
            }
          }
        }
        break;

      // Any other code treats the binder as a Messenger endpoint.
      default:
        Messenger labService = new Messenger(service);
        SoundsToVibro soundToviBro = (SoundsToVibro) target;
        soundToviBro.vibroMessenger = labService;
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    switch (eventCode) {
      case 0:
        // The settings fragment keeps the binder it has; it is dropped with the fragment.
        break;

      case 1:
        DolphinAccessibilityService service = (DolphinAccessibilityService) target;
        // Losing the bound service turns the accessibility service itself off before its
        // controller field is cleared.
        service.disableSelf();
        service.serviceController = null;
        break;

      case 2:
        ((MainContextFragment) target).detectionController = null;
        break;

      default:
        ((SoundsToVibro) target).vibroMessenger = null;
        break;
    }
  }
}
