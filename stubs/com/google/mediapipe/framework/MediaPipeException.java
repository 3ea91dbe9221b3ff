// Stand-in for MediaPipe's com.google.mediapipe.framework.MediaPipeException.
package com.google.mediapipe.framework;

/**
 * Holds only a message; MediaPipe's own exception also carries a status code.
 */
public class MediaPipeException extends RuntimeException {
  public MediaPipeException(String message) {
    super(message);
  }
}
