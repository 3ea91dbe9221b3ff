package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import unnamed.DataSnapshot;
import androidx.lifecycle.LiveData;
import unnamed.Query;
import unnamed.QuerySpec;
import unnamed.Repo;
import unnamed.ValueEventListener;
import unnamed.ValueEventRegistration;

/** LiveData that will store the data in the node specified in the query. */
class DatabaseConnectionHandler$NodeLiveData extends LiveData<DataSnapshot> {
  private final Query query;

  public DatabaseConnectionHandler$NodeLiveData(Query query) {
    this.query = query;
  }

  /**
   * Listening starts with the first active observer and stops in onInactive, so no updates arrive
   * while nothing observes.
   */
  @Override
  protected final void onActive() {
    QuerySpec spec = this.query.d();
    Repo repo = this.query.a;
    this.query.e(new ValueEventRegistration(repo, this.listener, spec));
  }

  @Override
  protected final void onInactive() {
    if (this.listener == null) {
      throw new NullPointerException("listener must not be null");
    }
    QuerySpec spec = this.query.d();
    Repo repo = this.query.a;
    // Matches the onActive registration by using the same listener and spec.
    this.query.f(new ValueEventRegistration(repo, this.listener, spec));
  }

  private final ValueEventListener listener =
      new DatabaseConnectionHandler$NodeLiveData$1(this);

  // Widened from protected: the listener, an inner class in the original, stands beside this one.
  @Override
  public void setValue(DataSnapshot value) {
    super.setValue(value);
  }
}
