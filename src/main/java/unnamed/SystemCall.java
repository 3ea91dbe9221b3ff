package unnamed;

/** A call into the system that AppUtils.callWithCallingIdentity may retry under the app's own identity. */
public interface SystemCall {
  Object call();
}
