package unnamed;

/**
 * The kind of a custom entry counted in AccessibilityMetrics (LogUtils.toMetricType): a custom
 * word or a custom name. number is the value written into CustomEntryEvent.
 */
public enum MetricType {
  CUSTOM_WORD(1),
  CUSTOM_NAME(2);

  public final int number;

  MetricType(int number) {
    this.number = number;
  }
}
