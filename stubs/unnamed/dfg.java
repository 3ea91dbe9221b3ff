// Stand-in for the Play services Feedback option helpers: p() makes a feedback session id, t(...)
// builds the options of a report (screenshot, product data, category, files, session id).
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.feedback.FeedbackOptions;

import java.util.List;
import java.util.UUID;

public final class dfg {
  private dfg() {}

  public static String p() {
    return UUID.randomUUID().toString();
  }

  public static FeedbackOptions t(
      Bitmap screenshot,
      Bundle productData,
      String category,
      List<?> files,
      Object account,
      String sessionId,
      Object description) {
    return new FeedbackOptions(screenshot, productData, category, files, sessionId);
  }
}
