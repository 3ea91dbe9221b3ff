package unnamed;

import java.util.function.ToDoubleFunction;
import com.google.common.flogger.GoogleLogger;

/** Converts a boxed value to a double; selector 0 expects a Float, any other selector a Long. */
public final class NumberToDoubleFunction implements ToDoubleFunction {
  private final int switching_field;

  public NumberToDoubleFunction(int i) {
    switching_field = i;
  }

  @Override
  public final double applyAsDouble(Object obj) {
    // Any non-zero selector casts to Long. A wrong boxed type throws ClassCastException, and null
    // throws NullPointerException.
    if (switching_field != 0) {
      return ((Long)obj).longValue();
    }
    Float f = (Float) obj;
    GoogleLogger logger = ScribeAudioEngine.logger;
    return f.floatValue();
  }
}
