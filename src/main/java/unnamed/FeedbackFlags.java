package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Server-set flags of the feedback reports. No flag service runs here, so they hold their default,
 * off: report and session ids come from the generated-id path.
 */
public final class FeedbackFlags {
  /** Whether a report id is the current time plus a random number (FeedbackDialog). */
  public static final Supplier<Boolean> useRandomReportId = Suppliers.ofInstance(false);

  /** The same choice for the product-specific session id (FeedbackDialogBuilder). */
  public static final Supplier<Boolean> sessionIdFlag = Suppliers.ofInstance(false);

  private FeedbackFlags() {}
}
