/*
 * Pushes every snapshot of the watched node into the owning NodeLiveData through setValue.
 * Cancellation does nothing, so the last value stays in place.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import unnamed.DataSnapshot;
import unnamed.DatabaseError;
import unnamed.ValueEventListener;

class DatabaseConnectionHandler$NodeLiveData$1
    implements ValueEventListener {

  public DatabaseConnectionHandler$NodeLiveData$1(
      DatabaseConnectionHandler$NodeLiveData liveData) {
    this.this$0 = liveData;
  }

  @Override
  public final void onCancelled(DatabaseError databaseError) {}

  @Override
  public final void onDataChange(DataSnapshot dataSnapshot) {
    this.this$0.setValue(dataSnapshot);
  }

  final DatabaseConnectionHandler$NodeLiveData this$0;
}
