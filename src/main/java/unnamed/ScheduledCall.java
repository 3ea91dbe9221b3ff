package unnamed;

/**
 * The kind of item SwitchPredicate kind 15 picks out of a mixed list (a filter by type: null and
 * items of other kinds are dropped).
 */
public interface ScheduledCall {
}
