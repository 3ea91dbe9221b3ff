/*
 * Extends NetworkConnectionChecker with a second LiveData holding a SessionConfig. That value
 * pairs the current Options snapshot with wasConnected, which is recorded once at construction.
 * Each start() and setState() call rebuilds the pair and posts it only when the connected flag or
 * wasConnected differs from what is stored. A StabilityTracker is built from the config's
 * thresholds and latency listener, and stopChecking cancels the stored tasks, stops polling and
 * unregisters the network callback.
 */
package unnamed;

import org.joda.time.Duration;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.MutableLiveData;

public final class NetworkStabilityChecker extends NetworkConnectionChecker {

  public final static GoogleLogger logger2 =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/network/NetworkStabilityChecker");
  public static final Duration interval = Duration.standardSeconds(2L);
  public static final Duration debounce = Duration.millis(500L);
  public final MutableLiveData stabilityState;
  public final ScheduledExecutorService executor2 = Executors.newSingleThreadScheduledExecutor();
  public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  public final StabilityTracker tracker;
  /**
   * Field initializers run after the superclass constructor, so state already holds its first
   * snapshot here; they also run before the constructor body, so createStabilityStatus sees this
   * value.
   */
  public boolean wasConnected = isNetworkConnected();
  public Future checkTask;
  public Future retryTask;
  // The names the audio engine and the transcription screen use for the stability state.
  public final MutableLiveData stabilityData;
  public final MutableLiveData networkLiveData;

  public NetworkStabilityChecker(StabilityCheckerConfig args){

    super((Context) args.context);

    tracker = new StabilityTracker((SmoothedThreshold) args.thresholds);
    tracker.listener = (LatencyListener) args.latencyListener;
    stabilityState = new MutableLiveData(createStabilityStatus());
    // All three fields hold the same LiveData object, so a post through one is seen through the
    // others.
    stabilityData = stabilityState;
    networkLiveData = stabilityState;
  }

  private SessionConfig createStabilityStatus() {
    MessageBuilder builder = SessionConfig.DEFAULT_INSTANCE.createBuilder();
    Options options = createNetworkState();
    builder.copyOnWrite();
    SessionConfig config = (SessionConfig) builder.instance;
    options.getClass();
    config.options = options;
    config.bitField0 |= 1;
    boolean enabled = this.wasConnected;
    builder.copyOnWrite();
    config = (SessionConfig) builder.instance;
    config.bitField0 |= 2;
    config.enabled = enabled;
    return (SessionConfig) builder.build();
  }

  @Override
  public final void start() {
    super.start();

    // stabilityState stays null until this class's constructor assigns it, so any call before then
    // skips publishing.
    if(stabilityState != null){
      publishStability();
    }
  }

  @Override
  public final void setState(Options newState) {
    super.setState(newState);

    if(stabilityState != null){
      publishStability();
    }
  }

  public final void publishStability() {
    MutableLiveData stabilityState = this.stabilityState;
    SessionConfig newStability = createStabilityStatus();

    Options currentOptions = ((SessionConfig) stabilityState.getValue()).options;
    boolean currentFlagOne =
        (currentOptions == null ? Options.DEFAULT_INSTANCE : currentOptions).flagOne;
    Options newOptions = newStability.options;

    // Only flagOne and enabled are compared, so a change in the metered flag alone is not posted;
    // a null options field compares as the default instance.
    if(currentFlagOne != (newOptions == null ? Options.DEFAULT_INSTANCE : newOptions).flagOne
     || ((SessionConfig) stabilityState.getValue()).enabled != newStability.enabled){
      stabilityState.postValue(newStability);
    }
  }

  public final void cancelTasks() {

    if (checkTask != null)
      checkTask.cancel(false);

    if (retryTask != null)
      retryTask.cancel(false);

  }

  /** Stops following the network: no more checks, and the network callback goes. */
  public final void stopChecking() {
    cancelTasks();
    stopPolling();
    unregisterCallback();
  }

  /** Not connected, though the active network says it reaches the internet. */
  public final boolean hasLimitedConnectivity() {
    return !isConnected() && hasInternetCapability();
  }

  public final boolean isStable() {
    return isNetworkConnected() && wasConnected;
  }

}
