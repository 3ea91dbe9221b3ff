package com.google.audio.hearing.visualization.accessibility.asr.hybrid;

/**
 * Exception related to switching sessions.
 */
public class SessionSwitchingException extends Exception {
    /**
     * Carries only a message; no underlying cause is ever attached.
     */
    public SessionSwitchingException(String message) {
        super(message);
    }
}
