// Stand-in for the Feedback client's Phenotype flag holder as ScribeUtils.showFeedback reads it:
// a.a() tells whether a feedback session id is made from the clock and a random number rather
// than by the Feedback helper. Nothing is fetched from Phenotype here, so the flag reads its
// default, off.
package unnamed;

public final class dgo {
  public static final dgo a = new dgo(false);

  private final boolean defaultValue;

  private dgo(boolean defaultValue) {
    this.defaultValue = defaultValue;
  }

  public Object a() {
    return Boolean.valueOf(defaultValue);
  }
}
