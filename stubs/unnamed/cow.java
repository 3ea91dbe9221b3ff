// Stand-in for SetupCompat's link from a FooterButton to the button shown for it: a is the button's
// view id, b the footer mixin that shows it.
package unnamed;

public final class cow {
  public final int a;
  public final cox b;

  public cow(int a, cox b) {
    this.a = a;
    this.b = b;
  }
}
