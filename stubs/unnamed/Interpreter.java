// Stand-in for TensorFlow Lite's Interpreter as SoundEventDetector calls it (it runs inference
// through wrapper itself). The model is not executed here: see NativeInterpreterWrapper.
package unnamed;

import java.nio.ByteBuffer;

import org.tensorflow.lite.NativeInterpreterWrapper;

public final class Interpreter implements AutoCloseable {
  public NativeInterpreterWrapper wrapper;

  public Interpreter(ByteBuffer model, InterpreterOptions options) {
    this.wrapper = new NativeInterpreterWrapper(model);
  }

  public void checkNotClosed() {
    if (wrapper == null) {
      throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
    }
  }

  @Override
  public void close() {
    if (wrapper != null) {
      wrapper.close();
      wrapper = null;
    }
  }
}
