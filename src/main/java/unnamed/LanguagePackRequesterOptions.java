package unnamed;

import android.content.Context;

/** What an OfflineLanguagePackRequester is made with: its context and the pack store it reports to. */
public final class LanguagePackRequesterOptions {
  public final Context context;
  public final LanguagePackStore packStore;

  public LanguagePackRequesterOptions(Context context, LanguagePackStore packStore) {
    this.context = context;
    this.packStore = packStore;
  }
}
