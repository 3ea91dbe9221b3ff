/*
 * Checked exception holding a numeric error code, also appended to the message, as in "failed
 * (errorCode=3)".
 */
package com.google.audio.hearing.visualization.accessibility.asr.offline;

public class SodaRecognizerException extends Exception {
  public final int errorCode;

  public SodaRecognizerException(final String errorMessage, final int errorCode) {
    super(errorMessage + " (errorCode=" + errorCode + ")");
    this.errorCode = errorCode;
  }
}
