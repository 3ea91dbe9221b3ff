package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import unnamed.ChildEventListener;
import unnamed.ChildEventRegistration;
import unnamed.DataSnapshot;
import androidx.lifecycle.LiveData;
import unnamed.Query;
import unnamed.QuerySpec;
import unnamed.Repo;

/** LiveData that is set to the children of the queried node on the events chosen by the flags. */
public class DatabaseConnectionHandler$ChildEventLiveData extends LiveData<DataSnapshot> {
  /**
   * Combine with |; FLAG_CHILD_ADDED | FLAG_CHILD_CHANGED is 3.
   */
  static final int FLAG_CHILD_ADDED = 1;
  static final int FLAG_CHILD_CHANGED = 1 << 1;
  final int notifyFlags;
  private final Query query;

  public DatabaseConnectionHandler$ChildEventLiveData(
      Query query,
      int notifyFlags) {
    this.query = query;
    this.notifyFlags = notifyFlags;
  }

  @Override
  protected final void onActive() {
    QuerySpec spec = this.query.d();
    Repo repo = this.query.a;
    this.query.e(new ChildEventRegistration(repo, this.listener, spec));
  }

  @Override
  protected final void onInactive() {
    if (this.listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    QuerySpec spec = this.query.d();
    Repo repo = this.query.a;
    // Removal builds a new registration from the same listener and spec as onActive, so the
    // listener instance must stay the same for this object's lifetime.
    this.query.f(new ChildEventRegistration(repo, this.listener, spec));
  }

  /**
   * Field initializers run before the constructor body, so listener is set before onActive can be
   * called.
   */
  private final ChildEventListener listener =
      new DatabaseConnectionHandler$ChildEventLiveData$1(this);

  // Widened from protected: the listener, an inner class in the original, stands beside this one.
  @Override
  public void setValue(DataSnapshot value) {
    super.setValue(value);
  }
}
