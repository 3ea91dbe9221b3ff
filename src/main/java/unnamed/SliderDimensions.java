package unnamed;

import com.google.android.material.slider.Slider;

/**
 * The custom dimensions a text size slider takes (TextSizeLinearLayout, under
 * ThemeUtils.useCustomSliderDimensions), under the short names the layout calls them by. The
 * served Material library sizes the tick marks (n and p: active and inactive tick radius); it has
 * no setters for the other dimensions (thumb and track sizes of later Material releases), so those
 * are only kept here.
 */
public final class SliderDimensions {
  public final Slider slider;
  public int s;
  public int t;
  public int u;
  public int m;
  public int j;
  public int i;
  public int k;
  public int l;

  public SliderDimensions(Slider slider) {
    this.slider = slider;
  }

  public void s(int size) {
    s = size;
  }

  public void t(int size) {
    t = size;
  }

  public void u(int size) {
    u = size;
  }

  public void m(int size) {
    m = size;
  }

  public void j(int size) {
    j = size;
  }

  public void i(int size) {
    i = size;
  }

  public void k(int size) {
    k = size;
  }

  public void l(int size) {
    l = size;
  }

  /** Active tick radius. */
  public void n(int radius) {
    slider.setTickActiveRadius(radius);
  }

  /** Inactive tick radius. */
  public void p(int radius) {
    slider.setTickInactiveRadius(radius);
  }
}
