// Stand-in for the Android file-URI rules of the Phenotype flags client's storage (not served): a is
// the form a storage module name must have (lower-case words joined by '_').
package unnamed;

import java.util.regex.Pattern;

public final class czj {
  public static final Pattern a = Pattern.compile("[a-z]+(_[a-z]+)*");

  private czj() {}
}
