package unnamed;

import android.content.pm.PackageManager;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import io.grpc.Status;
import io.grpc.binder.AsyncSecurityPolicy;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Stands in for the binder security policy (not served) that LanguagePackRequester puts on its
 * channel: a server is authorized when one of the packages of its uid is in the allowed set. The
 * check runs on the executor given. The supplier the callers pass (ContextCallback kind 19) is
 * kept; its use is not known from the tree, so the check rests on the package names alone.
 */
public final class PackageSecurityPolicy extends AsyncSecurityPolicy {

  final Object supplier;
  private final PackageManager packageManager;
  private final Set<?> allowedPackages;
  private final ListeningExecutorService executor;

  public PackageSecurityPolicy(
      Object supplier, PackageManager packageManager, Set<?> allowedPackages,
      ExecutorService executor) {
    this.supplier = supplier;
    this.packageManager = packageManager;
    this.allowedPackages = allowedPackages;
    this.executor = MoreExecutors.listeningDecorator(executor);
  }

  @Override
  public ListenableFuture<Status> checkAuthorizationAsync(int uid) {
    return executor.submit(() -> check(uid));
  }

  private Status check(int uid) {
    String[] packages = packageManager.getPackagesForUid(uid);
    if (packages != null) {
      for (String name : packages) {
        if (allowedPackages.contains(name)) {
          return Status.OK;
        }
      }
    }
    return Status.PERMISSION_DENIED.withDescription(
        "uid " + uid + " is not one of the allowed packages " + allowedPackages);
  }
}
