package unnamed;

import android.content.Context;

/** What a LanguagePackRequester is made with: its context and whom it reports to. */
public final class RequesterConfig {
  public final Context context;
  public final LocaleStateListener listener;

  public RequesterConfig(Context context, LocaleStateListener listener) {
    this.context = context;
    this.listener = listener;
  }
}
