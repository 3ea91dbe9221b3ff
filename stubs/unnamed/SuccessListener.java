// The name the broadcast code gives Play services' OnSuccessListener (served, play-services-tasks).
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener<T> extends OnSuccessListener<T> {}
