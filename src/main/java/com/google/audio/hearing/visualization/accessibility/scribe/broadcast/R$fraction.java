/*
 * Maps the single fraction resource name to its ID, under type byte 0x0a.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

public final class R$fraction {
    public static final int transcription_weight = 0x7f0a0002;
}
