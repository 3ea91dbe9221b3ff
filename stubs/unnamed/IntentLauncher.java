// Stands in for androidx.browser's CustomTabsIntent (not on the class path): intent opens a page in
// a Custom Tab; launch(context, uri) starts it for the page.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentLauncher {
  public final Intent intent;

  IntentLauncher(Intent intent) {
    this.intent = intent;
  }

  public void launch(Context context, Uri uri) {
    intent.setData(uri);
    context.startActivity(intent);
  }
}
