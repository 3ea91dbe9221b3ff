/*
 * Callback that receives a Throwable through its single onError method.
 */
package unnamed;

public interface ErrorListener {
  public void onError(Throwable throwable);
}
