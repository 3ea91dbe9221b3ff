/*
 * Ids of type 0x7f10 naming the package's two menu resources.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Menu resources
 */
public final class R$menu {
  public static final int bias_word_menu = 0x7f100001;

  public static final int settings_menu = 0x7f100005;
}
