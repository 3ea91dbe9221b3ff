/*
 * Exposes an iea made by idv.v for "ParcelFileDescriptor" and, through getLogger, whatever
 * loggerSupplier.a() yields; from SDK 35 on, class loading calls getLogger once.
 */
package unnamed;

import android.os.Build;

public final class LoggerProvider {

  public static final iea logger = idv.v("ParcelFileDescriptor");

  private static final jtk loggerSupplier = new jtr(
      new bzz(15));

  static {
    idv.v("");
    if (Build.VERSION.SDK_INT >= 35) {
      getLogger();
    }
  }

  public static final iea getLogger() {
    return (iea) loggerSupplier.a();
  }
}
