/*
 * Declares a single callback, onStopClicked, for implementers to supply.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

public interface StopBroadcastDelegateCallback {

  public abstract void onStopClicked();
}
