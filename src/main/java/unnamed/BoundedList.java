package unnamed;

import java.util.ArrayList;

/**
 * A list being built with an expected size (CameraUtils builds its output list in one with room
 * for 10 entries before CollectionUtil.build freezes it).
 */
public final class BoundedList extends ArrayList {
    public BoundedList(int expectedSize) {
        super(expectedSize);
    }
}
