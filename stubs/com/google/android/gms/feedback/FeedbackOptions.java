// Stand-in for Play services' com.google.android.gms.feedback.FeedbackOptions: what a feedback
// report carries (screenshot, product data, category, files, session id u). Play services
// Feedback is not served; reports are kept on the device, never sent.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackOptions {
  public final Bitmap screenshot;
  public final Bundle productData;
  public final String category;
  public final List<Object> files;
  public final String u;

  public FeedbackOptions(
      Bitmap screenshot, Bundle productData, String category, List<?> files, String sessionId) {
    this.screenshot = screenshot;
    this.productData = productData == null ? new Bundle() : productData;
    this.category = category;
    this.files = files == null ? new ArrayList<>() : new ArrayList<>(files);
    this.u = sessionId;
  }
}
