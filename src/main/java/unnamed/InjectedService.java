/*
 * Service base that lazily builds one component manager per instance and fills a field from the
 * generated component before LifecycleService.onCreate runs. On the first onCreate it casts itself
 * to DolphinForegroundService and sets soundNotificationManager from the component's
 * appComponent.createAudioConfig(). That cast throws ClassCastException for any instance that is
 * not a DolphinForegroundService.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import androidx.lifecycle.LifecycleService;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class InjectedService extends LifecycleService implements GeneratedComponentManagerHolder {
  private boolean injected = false;
  private volatile ServiceComponentManager componentManager;
  private final Object lock = new Object();

  public InjectedService() {
    super();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so the field is already set when the lifecycle
    // callbacks start.
    if (!injected) {
      injected = true;
      Object ci = generatedComponent();
      ((DolphinForegroundService) this).soundNotificationManager = ((ScopeHolder) ci).appComponent.createAudioConfig();
    }

    super.onCreate();
  }
}
