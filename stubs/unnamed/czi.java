// Stand-in for the Phenotype flags client's builder of a file URI in the app's storage (not served):
// <files dir>/<module>/<relative path>; b() puts it in device-protected (direct boot) storage.
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public final class czi {
  private final Context context;
  private String module = "";
  private String relativePath = "";
  private boolean directBoot;

  public czi(Context context) {
    this.context = context;
  }

  public czi c(String module) {
    if (!czj.a.matcher(module).matches()) {
      throw new IllegalArgumentException("Invalid module name: " + module);
    }
    this.module = module;
    return this;
  }

  public czi d(String relativePath) {
    this.relativePath = relativePath;
    return this;
  }

  public czi b() {
    this.directBoot = true;
    return this;
  }

  public Uri a() {
    Context storage = directBoot ? context.createDeviceProtectedStorageContext() : context;
    return Uri.fromFile(new File(new File(storage.getFilesDir(), module), relativePath));
  }
}
