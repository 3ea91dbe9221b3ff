/*
 * Names a tag by a string. Equals and hashCode are inherited, so keys compare by identity.
 */
package unnamed;

public final class TagKey {
  private final String name;

  public TagKey(String str) {
    this.name = str;
  }

  @Override
  public final String toString() {
    return this.name;
  }
}
