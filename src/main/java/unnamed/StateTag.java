/*
 * Pairs an int code with a value and offers two shared, value-less tags for codes 2 and 3.
 */
package unnamed;

public final class StateTag {

    private static final StateTag STATE_ENDED = new StateTag(3, null);

    private static final StateTag STATE_RUNNING = new StateTag(2, null);

    public final int code;

    public final Object value;

    public StateTag(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    public static StateTag fromCode(int code) {
        // Only code 2 yields the running tag; every other code, e.g. 0 or 7, yields the ended tag
        // with code 3.
        switch (code) {
            case 2: return STATE_RUNNING;
            default: return STATE_ENDED;
        }
    }
}
