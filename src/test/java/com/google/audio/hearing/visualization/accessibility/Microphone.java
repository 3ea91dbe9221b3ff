package com.google.audio.hearing.visualization.accessibility;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * What the microphone hears (ShadowAudioRecord.setSource), delivered in real time as a microphone
 * does: 16-bit mono at 16 kHz.
 */
public final class Microphone implements ShadowAudioRecord.AudioRecordSource {
  private static final int SAMPLE_RATE = 16000;
  private final double hz;
  private final long startNanos = System.nanoTime();
  private long sample;

  private Microphone(double hz) {
    this.hz = hz;
  }

  /** A beeping tone, like a smoke alarm: 0.25 s of a sine at half of full scale, 0.25 s off. */
  public static Microphone beeping(double hz) {
    return new Microphone(hz);
  }

  /**
   * The app's audio engine is one instance a process, and Robolectric keeps the app's classes from
   * test to test: a test that listens starts with a new engine, as a new process does. The old
   * engine's microphone is stopped, as the old process's ends: left reading, it would take its
   * share of this source's samples from the new engine.
   */
  public static void newAudioEngine() throws ReflectiveOperationException {
    java.lang.reflect.Field shared = unnamed.ScribeAudioEngine.class.getDeclaredField("sharedInstance");
    shared.setAccessible(true);
    unnamed.ScribeAudioEngine old = (unnamed.ScribeAudioEngine) shared.get(null);
    if (old != null && old.audioSource != null) {
      old.audioSource.stop();
    }
    shared.set(null, null);
  }

  /** A quiet room. */
  public static Microphone silent() {
    return new Microphone(0);
  }

  @Override
  public synchronized int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
    for (int i = 0; i + 1 < size; i += 2, sample++) {
      boolean on = hz > 0 && (sample / (SAMPLE_RATE / 4)) % 2 == 0;
      short value = on ? (short) (16383 * Math.sin(2 * Math.PI * hz * sample / SAMPLE_RATE)) : 0;
      data[offset + i] = (byte) value;
      data[offset + i + 1] = (byte) (value >> 8);
    }
    long due = startNanos + sample * 1_000_000_000L / SAMPLE_RATE;
    long wait = due - System.nanoTime();
    if (wait > 0) {
      try {
        Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return size - size % 2;
  }
}
