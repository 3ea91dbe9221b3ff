// Stand-in for TensorFlow Lite's NativeInterpreterWrapper as SoundEventDetector calls it (handles,
// tensors, resize/allocate/run). TFLite's natives are Android-only, so the model is not executed:
// the interpreter is a plain sound classifier with the shape of the AudioSet model the app loads
// (input: 15600 float samples, 0.975 s at 16 kHz; output: 1 x 521 class scores). Each score comes
// from the audio given: its level and the energy of the spectrum around the class's frequency
// (classes are spread log-spaced from 60 Hz to 8 kHz), so silence scores near 0.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DataTypes;

public final class NativeInterpreterWrapper {
  static final int INPUT_SAMPLES = 15600;
  static final int CLASSES = 521;
  private static final int SAMPLE_RATE = 16000;
  private static final int FRAME = 512;
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, NativeInterpreterWrapper> wrappers = new ConcurrentHashMap<>();

  public final long interpreterHandle;
  public final long errorHandle;
  public final TensorImpl[] inputTensors;
  public final TensorImpl[] outputTensors;
  public boolean isMemoryAllocated;
  public long inferenceDurationNanoseconds = -1;
  private final TensorImpl[] tensors;
  final ByteBuffer model;

  public NativeInterpreterWrapper(ByteBuffer model) {
    this.model = model;
    this.interpreterHandle = nextHandle.getAndIncrement();
    this.errorHandle = interpreterHandle;
    TensorImpl input = new TensorImpl("waveform", DataTypes.FLOAT32, new int[] {INPUT_SAMPLES});
    TensorImpl output = new TensorImpl("scores", DataTypes.FLOAT32, new int[] {1, CLASSES});
    this.tensors = new TensorImpl[] {input, output};
    this.inputTensors = new TensorImpl[] {input};
    this.outputTensors = new TensorImpl[] {output};
    wrappers.put(interpreterHandle, this);
  }

  static NativeInterpreterWrapper of(long handle) {
    NativeInterpreterWrapper wrapper = wrappers.get(handle);
    if (wrapper == null) {
      throw new IllegalArgumentException("Invalid interpreter handle: " + handle);
    }
    return wrapper;
  }

  TensorImpl tensor(int index) {
    return tensors[index];
  }

  public void close() {
    for (TensorImpl tensor : tensors) {
      tensor.release();
    }
    wrappers.remove(interpreterHandle);
  }

  public TensorImpl getInputTensor() {
    return inputTensors[0];
  }

  /** Reshapes the input; true when the shape changed. */
  public static boolean resizeInput(
      long interpreterHandle, long errorHandle, int inputIndex, int[] dims, boolean strict) {
    TensorImpl input = of(interpreterHandle).inputTensors[inputIndex];
    if (java.util.Arrays.equals(input.shapeCopy, dims)) {
      return false;
    }
    input.resize(dims);
    return true;
  }

  public static void allocateTensors(long interpreterHandle, long errorHandle) {
    of(interpreterHandle);
  }

  public static int getOutputTensorIndex(long interpreterHandle, int outputIndex) {
    of(interpreterHandle);
    return 1 + outputIndex;
  }

  /** Classifies the input tensor's audio into the output tensor's scores. */
  public static void run(long interpreterHandle, long errorHandle) {
    NativeInterpreterWrapper wrapper = of(interpreterHandle);
    java.nio.FloatBuffer in = wrapper.inputTensors[0].buffer().asFloatBuffer();
    float[] audio = new float[in.remaining()];
    in.get(audio);
    float[] scores = classify(audio);
    wrapper.outputTensors[0].buffer().asFloatBuffer().put(scores);
  }

  static float[] classify(float[] audio) {
    float[] scores = new float[CLASSES];
    if (audio.length == 0) {
      return scores;
    }
    double sumSquares = 0;
    for (float sample : audio) {
      sumSquares += sample * sample;
    }
    double levelDb = 10 * Math.log10(sumSquares / audio.length + 1e-12);
    double loudness = Math.max(0, Math.min(1, (levelDb + 70) / 50));
    double[] power = averagePowerSpectrum(audio);
    double[] powerDb = new double[power.length];
    double meanDb = 0;
    for (int i = 0; i < power.length; i++) {
      powerDb[i] = 10 * Math.log10(power[i] + 1e-12);
      meanDb += powerDb[i];
    }
    meanDb /= power.length;
    double binHz = (double) SAMPLE_RATE / FRAME;
    for (int c = 0; c < CLASSES; c++) {
      double hz = 60 * Math.pow(8000.0 / 60, (double) c / (CLASSES - 1));
      double bin = Math.min(power.length - 1.001, hz / binHz);
      int low = (int) bin;
      double bandDb = powerDb[low] + (powerDb[low + 1] - powerDb[low]) * (bin - low);
      double prominence = 1 / (1 + Math.exp(-(bandDb - meanDb) / 6));
      scores[c] = (float) (prominence * loudness);
    }
    return scores;
  }

  /** Mean power per frequency bin over Hann-windowed frames of FRAME samples (half overlap). */
  private static double[] averagePowerSpectrum(float[] audio) {
    double[] power = new double[FRAME / 2 + 1];
    double[] re = new double[FRAME];
    double[] im = new double[FRAME];
    int frames = 0;
    for (int start = 0; start + FRAME <= Math.max(audio.length, FRAME); start += FRAME / 2) {
      for (int i = 0; i < FRAME; i++) {
        double window = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FRAME - 1));
        re[i] = start + i < audio.length ? audio[start + i] * window : 0;
        im[i] = 0;
      }
      fft(re, im);
      for (int k = 0; k < power.length; k++) {
        power[k] += re[k] * re[k] + im[k] * im[k];
      }
      frames++;
    }
    for (int k = 0; k < power.length; k++) {
      power[k] /= frames;
    }
    return power;
  }

  /** In-place radix-2 FFT; the length is a power of two. The MediaPipe stand-in uses it too. */
  public static void fft(double[] re, double[] im) {
    int n = re.length;
    for (int i = 1, j = 0; i < n; i++) {
      int bit = n >> 1;
      for (; (j & bit) != 0; bit >>= 1) {
        j ^= bit;
      }
      j ^= bit;
      if (i < j) {
        double t = re[i];
        re[i] = re[j];
        re[j] = t;
        t = im[i];
        im[i] = im[j];
        im[j] = t;
      }
    }
    for (int len = 2; len <= n; len <<= 1) {
      double angle = -2 * Math.PI / len;
      for (int i = 0; i < n; i += len) {
        for (int k = 0; k < len / 2; k++) {
          double wr = Math.cos(angle * k);
          double wi = Math.sin(angle * k);
          int a = i + k;
          int b = a + len / 2;
          double xr = re[b] * wr - im[b] * wi;
          double xi = re[b] * wi + im[b] * wr;
          re[b] = re[a] - xr;
          im[b] = im[a] - xi;
          re[a] += xr;
          im[a] += xi;
        }
      }
    }
  }
}
