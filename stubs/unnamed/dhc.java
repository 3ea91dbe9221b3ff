// Stand-in for the Play services Help client (GoogleHelpApi): a(request) starts in-product help.
// Help is not served here: the request is taken and kept as the last one; nothing is sent.
package unnamed;

import com.google.android.gms.googlehelp.InProductHelp;

public final class dhc {
  public volatile InProductHelp lastRequest;

  public void a(InProductHelp request) {
    lastRequest = request;
  }
}
