// Stand-in for Firebase Auth's list of a user's sign-in provider infos (items).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderInfoList {
  public final List<Object> items = new ArrayList<>();

  public ProviderInfoList(char[] unused, byte[] unused2) {}
}
