/*
 * Callbacks delivering byte chunks with a count, two-int changes and readiness.
 */
package unnamed;

public interface BufferListener {
  void onData(byte[] micInputResource, int bytesRead);

  void onChanged(int i, int i2);

  void onReady();
}
