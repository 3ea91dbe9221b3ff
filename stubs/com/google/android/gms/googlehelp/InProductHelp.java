// Stand-in for Play services' com.google.android.gms.googlehelp.InProductHelp: a help request (a)
// for one help article (content URL c).
package com.google.android.gms.googlehelp;

public final class InProductHelp {
  public final GoogleHelp a;
  public String c;

  public InProductHelp(
      GoogleHelp googleHelp,
      String searchQuery,
      String contentUrl,
      int searchType,
      String sessionId,
      int flags,
      String entryPoint) {
    this.a = googleHelp;
    this.c = contentUrl;
  }
}
