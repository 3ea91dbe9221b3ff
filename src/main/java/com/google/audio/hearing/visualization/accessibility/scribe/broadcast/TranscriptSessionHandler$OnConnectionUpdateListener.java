package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/**
 * Callback interface that notifies joining and exiting the session.
 */
public interface TranscriptSessionHandler$OnConnectionUpdateListener {
        /**
         * Invoked when the user is disconnected from a broadcast session.
         */
        default void onDisconnect() {}

        /**
         * Invoked when the user is successfully connected to an existing broadcast session or creates a
         * new session.
         */
        default void onConnect(String sessionKey, String sessionName, boolean isSessionHost) {}
    }
