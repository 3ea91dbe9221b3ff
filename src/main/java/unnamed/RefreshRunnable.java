package unnamed;

import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.Observable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 11: a CameraX camera presence provider refreshes its camera list after a camera reported an
 * error: it fetches the current camera ids from its presence source and processes them again. The
 * provider keeps that state private, so it is reached by reflection.
 */
public final class RefreshRunnable implements Runnable {
  private final int kind;
  private final Object target;

  public RefreshRunnable(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  /** Whether the provider still monitors camera presence (false if that can't be read). */
  public static boolean isMonitoring(CameraPresenceProvider provider) {
    try {
      Field field = CameraPresenceProvider.class.getDeclaredField("isMonitoring");
      field.setAccessible(true);
      return ((AtomicBoolean) field.get(provider)).get();
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  @Override
  public void run() {
    CameraPresenceProvider provider = (CameraPresenceProvider) target;
    try {
      Field sourceField = CameraPresenceProvider.class.getDeclaredField("sourcePresenceObservable");
      sourceField.setAccessible(true);
      Observable source = (Observable) sourceField.get(provider);
      if (source == null) {
        return;
      }
      Method update = CameraPresenceProvider.class.getDeclaredMethod("processFilteredCameraIdUpdate", List.class);
      update.setAccessible(true);
      ListenableFuture ids = source.fetchData();
      ids.addListener(
          () -> {
            try {
              update.invoke(provider, (List) Futures.getDone(ids));
            } catch (Exception e) {
              // A failed fetch leaves the known cameras as they are.
            }
          },
          MoreExecutors.directExecutor());
    } catch (ReflectiveOperationException e) {
      // Another CameraX version: nothing to refresh.
    }
  }
}
