/*
 * Holds the id, of type 0x7f12, of one raw resource.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Raw resources
 */
public final class R$raw {
  public static final int live_transcribe_animation = 0x7f120015;
}
