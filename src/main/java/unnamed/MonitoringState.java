package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The process-wide state of sound monitoring, which screens observe. OnboardingActivityV2 sets 2
 * once it has started the detection service; 0 means nothing was started yet.
 */
public final class MonitoringState {
  private static final MonitoringState INSTANCE = new MonitoringState();

  public final MutableLiveData<Integer> state = new MutableLiveData<>(0);

  private MonitoringState() {}

  public static MonitoringState getInstance() {
    return INSTANCE;
  }

  /** May be called from any thread. */
  public void setState(int value) {
    state.postValue(value);
  }

  public int getState() {
    Integer value = state.getValue();
    return value == null ? 0 : value;
  }
}
