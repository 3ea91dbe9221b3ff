// Stand-in for com.google.firebase.database.ValueEventListener.
package unnamed;

public interface ValueEventListener {
  void onDataChange(DataSnapshot dataSnapshot);

  void onCancelled(DatabaseError databaseError);
}
