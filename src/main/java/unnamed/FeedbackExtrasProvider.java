/*
 * Holds the merged attachment map of a report and, when data is collected, maps each entry through
 * a function into a list; the map must be an ImmutableMap.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableMap;

final class FeedbackExtrasProvider extends FeedbackDataSource {
  final Map extras;

  public FeedbackExtrasProvider(Map map) {
    super();
    extras = map;
  }

  @Override
  public final List collectData() {
    return (List) ((ImmutableMap) extras).entrySet().stream()
        .map(new SwitchFunction(16))
        .collect(Collectors.toList());
  }
}
