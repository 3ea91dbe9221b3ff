// Stand-in for the app-health ("AppDoctor") library's treatment: the fix for one diagnosis. Its
// future gives true when it changed something.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Treatment {
  ListenableFuture<Boolean> treat(TreatmentRequest request);
}
