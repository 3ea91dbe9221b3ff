// Stand-in for Play services' com.google.android.gms.feedback.ErrorReport: a feedback report made
// from options, with the cache directory its files would be written to; X names who sends it.
// Nothing is sent from here.
package com.google.android.gms.feedback;

import java.io.File;

public final class ErrorReport {
  public final FeedbackOptions options;
  public final File cacheDir;
  public String X;

  public ErrorReport() {
    this(null, null);
  }

  public ErrorReport(FeedbackOptions options, File cacheDir) {
    this.options = options;
    this.cacheDir = cacheDir;
  }
}
