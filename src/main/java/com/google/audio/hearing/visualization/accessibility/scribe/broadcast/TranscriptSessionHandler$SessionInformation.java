/*
 * Holds a session record that is stored in the database. The getters marked DatabaseGetter expose
 * its name, its multiple-speaker flag and its timestamp.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import java.time.Instant;

import unnamed.DatabaseGetter;
import unnamed.DataSerializable;

/**
 * A session hosted by a user.
 */
@DataSerializable
class TranscriptSessionHandler$SessionInformation {
    public String name;
    public boolean allowingMultipleSpeaker = false;
    public long timestamp;

    public TranscriptSessionHandler$SessionInformation(String name, boolean allowingMultipleSpeaker) {
        this.name = name;
        this.allowingMultipleSpeaker = allowingMultipleSpeaker;
    }

    @DatabaseGetter
    public String getName() {
        return name;
    }

    /**
     * The timestamp is kept as raw epoch milliseconds. An unset value of 0 maps to Instant.EPOCH.
     */
    @DatabaseGetter
    public Instant getTimestamp() {
        return Instant.ofEpochMilli(timestamp);
    }

    @DatabaseGetter
    public boolean isAllowingMultipleSpeaker() {
        return allowingMultipleSpeaker;
    }

    /**
     * Leaves name null, the flag false and timestamp 0.
     */
    public TranscriptSessionHandler$SessionInformation() {}
}
