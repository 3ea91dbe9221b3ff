package unnamed;

/** Told when the work a loading indicator stands for has completed (see ScribeCallback). */
public interface IndicatorCallback {
  void onComplete();
}
