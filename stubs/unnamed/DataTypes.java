// Stand-in for TensorFlow Lite's DataType codes and sizes, as SoundEventDetector calls them.
package unnamed;

/**
 * The library also defines BOOL (6) and INT8 (9); this stub has no such codes, so byteSize throws
 * for them.
 */
public final class DataTypes {
  public static final int FLOAT32 = 1;
  public static final int INT32 = 2;
  public static final int UINT8 = 3;
  public static final int INT64 = 4;
  public static final int STRING = 5;
  public static final int INT16 = 7;

  private DataTypes() {}

  /** Bytes per element; -1 for strings. */
  public static int byteSize(int dtype) {
    switch (dtype) {
      case FLOAT32:
      case INT32:
        return 4;
      case INT64:
        return 8;
      case INT16:
        return 2;
      case UINT8:
        return 1;
      case STRING:
        return -1;
      default:
        throw new IllegalArgumentException("DataType error: DataType " + dtype + " is not supported");
    }
  }

  public static String name(int dtype) {
    switch (dtype) {
      case FLOAT32:
        return "FLOAT32";
      case INT32:
        return "INT32";
      case UINT8:
        return "UINT8";
      case INT64:
        return "INT64";
      case STRING:
        return "STRING";
      case INT16:
        return "INT16";
      default:
        return "UNKNOWN(" + dtype + ")";
    }
  }
}
