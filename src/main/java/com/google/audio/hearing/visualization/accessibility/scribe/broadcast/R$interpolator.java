/*
 * Maps interpolator resource names of the package to int ids of type 0x7f0d that rise strictly and
 * so are distinct; each is a key from which the platform loads an interpolator, not a curve,
 * fraction or duration itself.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Interpolator resources
 */
public final class R$interpolator {
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0d0000;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0d0001;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0d0002;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0d0003;

  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0d0004;

  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0d0005;

  public static final int fast_out_slow_in = 0x7f0d0007;
}
