/*
 * Tracks connectivity as an Options value in a LiveData, where flagOne means the active network is
 * connected or connecting and flagTwo means it is metered, alongside a separate connected flag.
 * start() registers NetworkAvailabilityCallback as the default-network callback and posts a first
 * snapshot. From then on the callback sets the flag, starts or stops the polling task on a
 * single-thread scheduler, and posts disconnected states through setState. canReachGoogle is a
 * blocking HTTPS probe.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.time.Duration;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NetworkConnectionChecker {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/network/NetworkConnectionChecker");

  /**
   * Used for both the connect and read timeouts of the probe, as 5000 ms.
   */
  private static final Duration timeout = Duration.ofSeconds(5);
  private final ScheduledExecutorService executor;

  public final MutableLiveData state;
  public final AtomicBoolean connected = new AtomicBoolean(false);

  public final AtomicInteger retryCount = new AtomicInteger(0);
  public final ConnectivityManager connectivityManager;
  private final ConnectivityManager.NetworkCallback networkCallback =
      new NetworkAvailabilityCallback(this);
  private Future scheduledTask;

  public NetworkConnectionChecker(Context context) {

    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    // The receiver is created but never registered.
    new NetworkChangeReceiver(this);

    // getClass() on a null context throws NullPointerException here, before the executor is
    // stored.
    context.getClass();
    this.executor = executor;

    connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // The MutableLiveData(value) constructor sets the value synchronously, so getValue() returns
    // this snapshot as soon as construction finishes.
    state = new MutableLiveData(createNetworkState());
  }

  public static final boolean canReachGoogle() {
    HttpURLConnection urlConnection = null;
    try {
      urlConnection =
          (HttpURLConnection) new URL("https://www.gstatic.com/generate_204").openConnection();
      urlConnection.setRequestProperty("Connection", "close");
      urlConnection.setConnectTimeout((int) timeout.toMillis());
      urlConnection.setReadTimeout((int) timeout.toMillis());
      urlConnection.connect();
      int responseCode = urlConnection.getResponseCode();
      // Any HTTP response counts as reachable, and a code other than 204 is only logged; an
      // unknown host or any other IOException returns false.
      if (responseCode != HttpURLConnection.HTTP_NO_CONTENT) {
        logger.atWarning()
            .withInjectedLogSite("com/google/audio/hearing/common/network/NetworkConnectionChecker",
                "canReachGoogle", 281, "NetworkConnectionChecker.java")
            .log("Unexpected response code: %d", responseCode);
      }
      return true;
    } catch (UnknownHostException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/common/network/NetworkConnectionChecker",
              "canReachGoogle", 286, "NetworkConnectionChecker.java")
          .log("Unknown host google.com");
    } catch (IOException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/common/network/NetworkConnectionChecker",
              "canReachGoogle", 288, "NetworkConnectionChecker.java")
          .log("Unable to reach google.com");
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }
    }
    return false;
  }

  protected final Options createNetworkState() {
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A null NetworkInfo, meaning no active network, counts as not connected; a network that is
    // still connecting counts as connected.
    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

    MessageBuilder builder = Options.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    Options state = (Options) builder.instance;
    state.bitField0 |= 1;
    state.flagOne = isConnected;
    boolean metered = connectivityManager.isActiveNetworkMetered();
    builder.copyOnWrite();
    state = (Options) builder.instance;
    state.bitField0 |= 2;
    state.flagTwo = metered;
    return (Options) builder.build();
  }

  final void startPolling() {
    // Cancelling first keeps successive callbacks from leaving two polling tasks scheduled through
    // this field.
    stopPolling();
    // The task runs at once, then again 1000 ms after each run finishes, always on the single
    // executor thread.
    scheduledTask =
        executor.scheduleWithFixedDelay(
            new CheckerRunnable(this, 10),
            0,
            1000,
            TimeUnit.MILLISECONDS);
  }

  public void start() {
    connectivityManager.registerDefaultNetworkCallback(networkCallback);
    Options status = createNetworkState();
    // The snapshot is posted, so observers see it later on the main thread, while connected is set
    // at once.
    state.postValue(status);
    connected.set(status.flagOne);
  }

  public final void stopPolling() {
    retryCount.set(0);
    if (scheduledTask != null) {
      // cancel(false) lets a check that is already running finish; only its future runs are
      // dropped.
      scheduledTask.cancel(false);
    }
  }

  public void setState(Options newState) {
    // postValue may be called from any thread and delivers later on the main thread; a second post
    // before delivery replaces the first.
    state.postValue(newState);
  }

  public final void unregisterCallback() {
    try {
      // Unregistering a callback that is not registered throws IllegalArgumentException, which is
      // logged and swallowed so repeated calls do no harm.
      connectivityManager.unregisterNetworkCallback(networkCallback);
    } catch (IllegalArgumentException e) {
      logger.atWarning()
          .withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/common/network/NetworkConnectionChecker",
              "unregisterNetworkCallback", 232, "NetworkConnectionChecker.java")
          .log("Tried to unregister network callback already unregistered.");
    }
  }

  public final boolean isNetworkConnected() {
    LiveData state = this.state;
    synchronized (state) {
      return ((Options) state.getValue()).flagOne;
    }
  }

  public final boolean isConnected() {
    return connected.get();
  }

  public final boolean hasInternetCapability() {
    Network activeNetwork = connectivityManager.getActiveNetwork();

    if (activeNetwork == null) {
      return false;
    }

    NetworkCapabilities networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork);
    // True only for a Wi-Fi network that has the internet capability and has been validated; any
    // other transport returns false.
    return (networkCapabilities != null
        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)));
  }
}
