// Stand-in for the clearcut log context: the app context and options an event is logged with.
package unnamed;

import android.content.Context;

public final class LogContexts {
  public final Context context;
  public final LogOptions options;

  private LogContexts(Context context, LogOptions options) {
    this.context = context;
    this.options = options;
  }

  public static LogContexts create(Context context, LogOptions options) {
    return new LogContexts(context.getApplicationContext(), options);
  }
}
