package unnamed;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The application component's builder of service components. Hilt's ServiceComponentManager asks
 * for it as serviceComponentBuilder().
 */
public interface TaskSchedulerSource extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  ServiceHolder createTaskScheduler();

  @Override
  default ServiceComponentBuilder serviceComponentBuilder() {
    return createTaskScheduler();
  }
}
