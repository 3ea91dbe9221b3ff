// The name the broadcast code gives Play services' OnFailureListener (served, play-services-tasks).
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {}
