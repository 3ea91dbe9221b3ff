package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import com.google.android.gms.feedback.FeedbackOptions;
import java.util.ArrayList;
import java.util.List;

/** Supplies extra data (the attachments) to a feedback report when it is built. */
public abstract class FeedbackDataSource {

  /** The data to attach, one element per attachment. */
  public abstract List collectData();

  /**
   * The options of one feedback report: the screenshot, the product data, the text the report
   * carries, its files (the given ones, then the source's data when there is a source) and the
   * session id.
   */
  public static FeedbackOptions createOptions(
      Bitmap screenshot,
      Bundle productData,
      String body,
      List files,
      FeedbackDataSource source,
      String sessionId) {
    List allFiles = new ArrayList(files == null ? new ArrayList() : files);
    if (source != null) {
      allFiles.addAll(source.collectData());
    }
    return new FeedbackOptions(screenshot, productData, body, allFiles, sessionId);
  }
}
