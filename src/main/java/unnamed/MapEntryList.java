/*
 * Adapts a map to ClientConnector; toList maps each entry through EntryFunction kind 7 into a new
 * list.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

final class MapEntryList extends ClientConnector {
    final Map entries;

    public MapEntryList(Map map) {
        entries = map;
    }

    @Override
    public final List toList() {
        return (List) ((Map) entries).entrySet().stream().map(new EntryFunction(7)).collect(Collectors.toList());
    }
}
