/*
 * Creates one native resampler through init(16000.0, 16000.0) and keeps its handle in nativePtr,
 * the value destroy takes.
 */
package com.google.audio.hearing.common.resample;

import com.google.common.flogger.GoogleLogger;

public class QResampler {
  public static final GoogleLogger logger;
  // Handle of the native resampler instance.
  public long nativePtr;

  static {
    logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/resample/QResampler");
    // Runs before any constructor, so the native code behind init is loaded by the time it is
    // called.
    System.loadLibrary("resampler");
  }

  public QResampler() {
    super();
    this.nativePtr = 0;
    this.nativePtr = this.init(16000.0, 16000.0);
  }

  private native long init(final double p0, final double p1);

  public native void destroy(final long p0);
}
