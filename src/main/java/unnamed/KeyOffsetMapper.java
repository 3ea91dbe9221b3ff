/*
 * Shifts a range-keyed map entry by a fixed offset, as a java.util.function.Function over
 * Map.Entry objects.
 */
package unnamed;

import com.google.common.collect.Range;


import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Function;

public final class KeyOffsetMapper
implements Function {
  public final int offset;

  public KeyOffsetMapper(int offset) {
    this.offset = offset;
  }

  public final Function compose(Function function) {
    return Function.super.compose(function);
  }

  @Override
  public final Function andThen(Function function) {
    return Function.super.andThen(function);
  }

  /**
   * Both closed endpoints get the offset and the Label value is kept, so [10, 20] with offset 5
   * becomes [15, 25]. Keys must be bounded Integer ranges.
   */
  @Override
  public final Object apply(Object e) {
    Map.Entry entry = (Map.Entry)e;
    int defaultValue = RangeConfig.DEFAULT_VALUE;
    int n = this.offset;
    return new AbstractMap.SimpleEntry<Range, Label>(Range.closed(Integer.valueOf((Integer)((Range)entry.getKey()).lowerEndpoint() + n), Integer.valueOf((Integer)((Range)entry.getKey()).upperEndpoint() + n)), (Label)entry.getValue());
  }
}
