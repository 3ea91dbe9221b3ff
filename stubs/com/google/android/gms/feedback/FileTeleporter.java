// Stand-in for Play services' com.google.android.gms.feedback.FileTeleporter: a file attachment of
// a feedback report (its bytes and name).
package com.google.android.gms.feedback;

public final class FileTeleporter {
  public final byte[] data;
  public final String name;

  public FileTeleporter(byte[] data, String name) {
    this.data = data;
    this.name = name;
  }
}
