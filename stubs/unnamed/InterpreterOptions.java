// Stand-in for TensorFlow Lite's Interpreter.Options: how many threads inference may use.
package unnamed;

public final class InterpreterOptions {
  public int numThreads = -1;
}
