package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

/** Told by the session host's TranscriptSessionHandler how many joined users are connected. */
public interface BroadcastSessionManager {
  void updateConnectedUserCount(int count);
}
