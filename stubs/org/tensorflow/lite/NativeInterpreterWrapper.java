// Stand-in for TensorFlow Lite's NativeInterpreterWrapper as SoundEventDetector calls it (handles,
// tensors, resize/allocate/run). TFLite's natives are Android-only, so no model is executed: the
// interpreter is a plain sound classifier (input: 15600 float samples, 0.975 s at 16 kHz; output:
// 1 x classes scores). The model file (assets/audio_set_960ms.tflite) holds only what it needs:
// one little-endian float32 per class, the class's centre frequency in Hz.
// The rule: a class's score is the share of the window's power that lies within a sixth of an
// octave of its frequency, times the window's loudness (0 at -70 dBFS and below, 1 at -20 dBFS
// and above). So a tone scores the class at its pitch, and silence scores 0 everywhere.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DataTypes;

public final class NativeInterpreterWrapper {
  static final int INPUT_SAMPLES = 15600;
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
  /** Each class's centre frequency in Hz, as the model file gives it. */
  private final float[] classHz;

  public NativeInterpreterWrapper(ByteBuffer model) {
    this.model = model;
    java.nio.FloatBuffer frequencies = model.duplicate().order(java.nio.ByteOrder.LITTLE_ENDIAN).asFloatBuffer();
    this.classHz = new float[frequencies.remaining()];
    frequencies.get(classHz);
    this.interpreterHandle = nextHandle.getAndIncrement();
    this.errorHandle = interpreterHandle;
    TensorImpl input = new TensorImpl("waveform", DataTypes.FLOAT32, new int[] {INPUT_SAMPLES});
    TensorImpl output = new TensorImpl("scores", DataTypes.FLOAT32, new int[] {1, classHz.length});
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
    float[] scores = classify(audio, wrapper.classHz);
    wrapper.outputTensors[0].buffer().asFloatBuffer().put(scores);
  }

  static float[] classify(float[] audio, float[] classHz) {
    float[] scores = new float[classHz.length];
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
    double total = 1e-12;
    for (double p : power) {
      total += p;
    }
    double binHz = (double) SAMPLE_RATE / FRAME;
    double halfBand = Math.pow(2, 1.0 / 6);
    for (int c = 0; c < classHz.length; c++) {
      double band = 0;
      for (int k = 0; k < power.length; k++) {
        double hz = k * binHz;
        if (hz >= classHz[c] / halfBand && hz <= classHz[c] * halfBand) {
          band += power[k];
        }
      }
      scores[c] = (float) (band / total * loudness);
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
