// Stand-in for Google Play services' GoogleApi.Settings (its constructor is not public): the
// exception mapper and the looper an API client delivers its results on. LooperBuilder makes it.
package unnamed;

import android.os.Looper;

public final class ApiSettings {
  /** Settings with the default mapper and the main looper. */
  public static final ApiSettings DEFAULT = new LooperBuilder().build();

  public final ClientConnector mapper;
  public final Looper looper;

  public ApiSettings(ClientConnector mapper, Looper looper) {
    this.mapper = mapper;
    this.looper = looper;
  }
}
