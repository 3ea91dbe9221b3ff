/*
 * Holds one user's record in a session: its key, whether it hosts the session, and its heartbeat
 * time.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import java.time.Instant;

import unnamed.DatabaseGetter;
import unnamed.DataSerializable;

/**
 * A single user in a session.
 */
@DataSerializable
public class TranscriptSessionHandler$UserInformation {
    public String userKey;
    public boolean isSessionHost;

    // Heartbeat time in epoch milliseconds.
    public long timestamp;

    public TranscriptSessionHandler$UserInformation(String userKey, boolean isSessionHost) {
        this.userKey = userKey;
        this.isSessionHost = isSessionHost;
    }

    /**
     * Converts the stored milliseconds on each call. A timestamp of 0 gives Instant.EPOCH.
     */
    @DatabaseGetter
    public Instant getTimestamp() {
        return Instant.ofEpochMilli(timestamp);
    }

    @DatabaseGetter
    public boolean isSessionHost() {
        return isSessionHost;
    }

    /**
     * Leaves userKey null, isSessionHost false and timestamp 0.
     */
    public TranscriptSessionHandler$UserInformation() {}
}
