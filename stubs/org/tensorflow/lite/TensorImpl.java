// Stand-in for TensorFlow Lite's TensorImpl (a tensor of the interpreter, reached through native
// handles), as SoundEventDetector calls it. TFLite's natives are Android-only, so the tensor's
// data is held here in a ByteBuffer (native order) and handles are keys to this registry.
package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DataTypes;

/**
 * Keeps each tensor's data in a direct, native-order ByteBuffer and gives out handles counted up
 * from 1. These handles are keys into a static registry, whereas TensorFlow Lite's handles point
 * at native tensors and its reads and writes run in native code. The constructor registers a
 * tensor, of() looks it up by handle, and release() removes it; the copy routines here walk nested
 * Java arrays in row-major order.
 */
public final class TensorImpl {
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, TensorImpl> tensors = new ConcurrentHashMap<>();

  public final long nativeHandle;
  public final int dtype;
  public int[] shapeCopy;
  private final String name;
  private ByteBuffer data;

  TensorImpl(String name, int dtype, int[] shape) {
    this.nativeHandle = nextHandle.getAndIncrement();
    this.name = name;
    this.dtype = dtype;
    this.shapeCopy = shape.clone();
    this.data = ByteBuffer.allocateDirect(elementCount(shape) * DataTypes.byteSize(dtype))
        .order(ByteOrder.nativeOrder());
    tensors.put(nativeHandle, this);
  }

  static TensorImpl of(long handle) {
    TensorImpl tensor = tensors.get(handle);
    if (tensor == null) {
      throw new IllegalArgumentException("Invalid tensor handle: " + handle);
    }
    return tensor;
  }

  void release() {
    tensors.remove(nativeHandle);
  }

  /** Reshapes the tensor (its data is cleared). */
  void resize(int[] shape) {
    shapeCopy = shape.clone();
    data = ByteBuffer.allocateDirect(elementCount(shape) * DataTypes.byteSize(dtype))
        .order(ByteOrder.nativeOrder());
  }

  private static int elementCount(int[] shape) {
    int count = 1;
    for (int dim : shape) {
      count *= dim;
    }
    return count;
  }

  public String name() {
    return name;
  }

  public int numBytes() {
    return data.capacity();
  }

  /** The tensor's data, from its start. */
  public ByteBuffer buffer() {
    ByteBuffer view = data.duplicate().order(ByteOrder.nativeOrder());
    view.rewind();
    return view;
  }

  /** The shape is kept here, so there is nothing to fetch again. */
  public void refreshShape() {}

  public static boolean hasDelegateBufferHandle(long handle) {
    // This stub always returns false, whereas TensorFlow Lite asks its native runtime whether the
    // tensor has a delegate buffer handle.
    return false;
  }

  public static TensorImpl fromIndex(long interpreterHandle, int tensorIndex) {
    return NativeInterpreterWrapper.of(interpreterHandle).tensor(tensorIndex);
  }

  public void throwIfTypeIsIncompatible(Object o) {
    Class<?> type = o.getClass();
    while (type.isArray()) {
      type = type.getComponentType();
    }
    int found = dataTypeOf(type, o);
    if (found != dtype) {
      throw new IllegalArgumentException(
          "Cannot convert between a TensorFlowLite tensor with type "
              + DataTypes.name(dtype)
              + " and a Java object of type "
              + o.getClass().getName()
              + " (which is compatible with the TensorFlowLite type "
              + DataTypes.name(found)
              + ").");
    }
  }

  private static int dataTypeOf(Class<?> type, Object o) {
    if (type == float.class || o instanceof FloatBuffer) {
      return DataTypes.FLOAT32;
    } else if (type == int.class || o instanceof IntBuffer) {
      return DataTypes.INT32;
    } else if (type == byte.class || o instanceof ByteBuffer) {
      return DataTypes.UINT8;
    } else if (type == long.class || o instanceof LongBuffer) {
      return DataTypes.INT64;
    } else if (type == short.class || o instanceof ShortBuffer) {
      return DataTypes.INT16;
    } else if (type == String.class) {
      return DataTypes.STRING;
    }
    throw new IllegalArgumentException(
        "DataType error: cannot resolve DataType of " + o.getClass().getName());
  }

  public int[] computeShapeOf(Object o) {
    List<Integer> dims = new ArrayList<>();
    Object level = o;
    while (level != null && level.getClass().isArray()) {
      int length = Array.getLength(level);
      dims.add(length);
      level = length > 0 ? Array.get(level, 0) : null;
    }
    int[] shape = new int[dims.size()];
    for (int i = 0; i < shape.length; i++) {
      shape[i] = dims.get(i);
    }
    return shape;
  }

  public void writeDirectBuffer(long handle, Buffer src) {
    ByteBuffer target = of(handle).buffer();
    if (src instanceof ByteBuffer) {
      target.put(((ByteBuffer) src).duplicate());
    } else if (src instanceof FloatBuffer) {
      target.asFloatBuffer().put(((FloatBuffer) src).duplicate());
    } else if (src instanceof IntBuffer) {
      target.asIntBuffer().put(((IntBuffer) src).duplicate());
    } else if (src instanceof LongBuffer) {
      target.asLongBuffer().put(((LongBuffer) src).duplicate());
    } else if (src instanceof ShortBuffer) {
      target.asShortBuffer().put(((ShortBuffer) src).duplicate());
    }
  }

  public void writeScalar(long handle, Object value) {
    Object array = Array.newInstance(value.getClass() == Float.class ? float.class
        : value.getClass() == Integer.class ? int.class
        : value.getClass() == Long.class ? long.class
        : value.getClass() == Short.class ? short.class : byte.class, 1);
    Array.set(array, 0, value);
    writeMultiDimensionalArray(handle, array);
  }

  /** Copies a (nested) Java array into the tensor, in row-major order. */
  public void writeMultiDimensionalArray(long handle, Object array) {
    ByteBuffer target = of(handle).buffer();
    copy(array, target, true);
  }

  /** Copies the tensor into a (nested) Java array of its shape, in row-major order. */
  public static void readMultiDimensionalArray(long handle, Object array) {
    ByteBuffer source = of(handle).buffer();
    copy(array, source, false);
  }

  private static void copy(Object array, ByteBuffer buffer, boolean write) {
    Class<?> component = array.getClass().getComponentType();
    if (component.isArray()) {
      for (int i = 0; i < Array.getLength(array); i++) {
        copy(Array.get(array, i), buffer, write);
      }
      return;
    }
    if (component == float.class) {
      float[] values = (float[]) array;
      for (int i = 0; i < values.length; i++) {
        if (write) {
          buffer.putFloat(values[i]);
        } else {
          values[i] = buffer.getFloat();
        }
      }
    } else if (component == int.class) {
      int[] values = (int[]) array;
      for (int i = 0; i < values.length; i++) {
        if (write) {
          buffer.putInt(values[i]);
        } else {
          values[i] = buffer.getInt();
        }
      }
    } else if (component == long.class) {
      long[] values = (long[]) array;
      for (int i = 0; i < values.length; i++) {
        if (write) {
          buffer.putLong(values[i]);
        } else {
          values[i] = buffer.getLong();
        }
      }
    } else if (component == short.class) {
      short[] values = (short[]) array;
      for (int i = 0; i < values.length; i++) {
        if (write) {
          buffer.putShort(values[i]);
        } else {
          values[i] = buffer.getShort();
        }
      }
    } else if (component == byte.class) {
      byte[] values = (byte[]) array;
      if (write) {
        buffer.put(values);
      } else {
        buffer.get(values);
      }
    } else {
      // String arrays land here and throw, whereas TensorFlow Lite's native copy fills and reads
      // string tensors from them.
      throw new IllegalArgumentException("Unsupported array type " + array.getClass().getName());
    }
  }

  @Override
  public String toString() {
    return name + Arrays.toString(shapeCopy);
  }
}
