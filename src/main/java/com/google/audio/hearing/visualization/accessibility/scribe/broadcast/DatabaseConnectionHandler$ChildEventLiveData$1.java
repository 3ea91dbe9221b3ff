/*
 * Forwards snapshots from database child events into the owning ChildEventLiveData, but only for
 * event kinds whose bits are set in its notifyFlags: bit 1 for added children and bit 2 for
 * changed ones. Cancellations, moves and removals are ignored.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import unnamed.ChildEventListener;
import unnamed.DataSnapshot;
import unnamed.DatabaseError;

class DatabaseConnectionHandler$ChildEventLiveData$1
    implements ChildEventListener {

  public DatabaseConnectionHandler$ChildEventLiveData$1(
      DatabaseConnectionHandler$ChildEventLiveData liveData) {
    this.this$0 = liveData;
  }

  @Override
  public final void onCancelled(DatabaseError databaseError) {}

  @Override
  public final void onChildAdded(DataSnapshot dataSnapshot, String str) {
    // With notifyFlags 3, both added and changed children set the value; with 2, only changes do.
    if ((this.this$0.notifyFlags & 1) == 1) {
      this.this$0.setValue(dataSnapshot);
    }
  }

  @Override
  public final void onChildChanged(DataSnapshot dataSnapshot, String str) {
    if ((this.this$0.notifyFlags & 2) == 2) {
      this.this$0.setValue(dataSnapshot);
    }
  }

  @Override
  public final void onChildMoved(DataSnapshot dataSnapshot, String str) {}

  @Override
  public final void onChildRemoved(DataSnapshot dataSnapshot) {}

  final DatabaseConnectionHandler$ChildEventLiveData this$0;
}
