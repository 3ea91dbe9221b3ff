// Stand-in for Primes' NoPiiString: a name known to hold no personal data (value).
package unnamed;

public final class NoPiiString {
  public final String value;

  public NoPiiString(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
