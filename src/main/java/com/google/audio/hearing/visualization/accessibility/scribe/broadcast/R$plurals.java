/*
 * Ids of type 0x7f11 for plurals resources, each resolved together with a count to pick a
 * quantity-specific string.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Plurals resources
 */
public final class R$plurals {
  public static final int bias_custom_name_summary = 0x7f110000;

  public static final int bias_custom_word_summary = 0x7f110001;
}
