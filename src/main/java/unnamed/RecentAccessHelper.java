package unnamed;

/**
 * Numbers of the values logged with language pack events: a network connection (Region.of) as
 * its logged number, which starts at 1 (events store it less one).
 */
public final class RecentAccessHelper {
  private RecentAccessHelper() {}

  public static int toCode(Region.Connection connection) {
    return connection.ordinal() + 1;
  }

  /** The same as toCode. */
  public static int toIndex(Region.Connection connection) {
    return toCode(connection);
  }
}
