// Stand-in for MediaPipe's com.google.mediapipe.framework.Graph as the custom-sounds detector
// calls it: e(path) loads the graph file, i(header) sets the audio header, f(map) the side
// packets, b(stream, callback) listens to an output stream, g() starts, c(stream, packet, ts) adds
// an input packet, d() closes the inputs, h() tears down; a() is its context handle.
// MediaPipe is not served, so of the graph file (a binary CalculatorGraphConfig) only its
// input_stream (10) and output_stream (15) names are read, and the graph is a plain sound
// classifier: the audio is cut into 0.975 s windows, and for each window it sends, at the
// window's last timestamp,
//  - to streams whose name holds "embedding": a matrix of 64 band levels (log-spaced 60 Hz-8 kHz,
//    dB relative to the window's mean) of the window's spectrum;
//  - to the other streams: a serialized result { repeated Sound sounds = 1 { string label = 1; }
//    int64 timestamp = 2; } holding the beep model's label when its score (from the window's
//    level and how tonal its 500 Hz-4 kHz spectrum is) reaches DETECTION_SCORE, and the label of
//    the stored custom sound nearest to the window's embedding when their cosine similarity reaches
//    MATCH_SIMILARITY. The stored sounds come from the side packet initial_ref_embeddings, a
//    serialized feature update { labels = 1 { repeated entry { string name = 2; } = 1; }
//    table = 2 { int32 columns = 1; repeated float values = 4; } } (row i: label i's embedding);
//    a repeated element may come wrapped as the app's protobuf runtime writes it, { 3: value }.
package com.google.mediapipe.framework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Graph {
  private static final AtomicLong nextContext = new AtomicLong(1);
  private static final String BEEP_LABEL = "[MODEL] BEEP";
  private static final int WINDOW = 15600;
  private static final int FRAME = 512;
  private static final int BANDS = 64;
  private static final float DETECTION_SCORE = 0.5f;
  private static final double MATCH_SIMILARITY = 0.95;

  private final long context = nextContext.getAndIncrement();
  private final Map<String, List<PacketCallback>> callbacks = new LinkedHashMap<>();
  private Map<String, Packet> sidePackets = new LinkedHashMap<>();
  private String configPath;
  private final List<String> inputStreams = new ArrayList<>();
  private final List<String> outputStreams = new ArrayList<>();
  private double sampleRate = 16000;
  private boolean running;
  private boolean closed;
  private final float[] window = new float[WINDOW];
  private final Map<String, float[]> references = new LinkedHashMap<>();
  private int filled;

  public long a() {
    return context;
  }

  public synchronized void e(String path) {
    byte[] config;
    try {
      config = Files.readAllBytes(new File(String.valueOf(path)).toPath());
    } catch (IOException e) {
      throw new MediaPipeException("Cannot read graph config: " + path);
    }
    // Each tag and each length is read as a single byte, unlike a protobuf reader, which reads
    // them as varints. So a name longer than 127 bytes, or any varint or fixed-width field, makes
    // the load fail, and a field numbered above 15 is misread.
    for (int at = 0; at < config.length; ) {
      int tag = config[at++];
      int length = at < config.length ? config[at++] : -1;
      if ((tag & 7) != 2 || length < 0 || at + length > config.length) {
        throw new MediaPipeException("Graph config holds more than stream names: " + path);
      }
      String name = new String(config, at, length, StandardCharsets.UTF_8);
      if (tag >> 3 == 10) {
        inputStreams.add(name);
      } else if (tag >> 3 == 15) {
        outputStreams.add(name);
      }
      at += length;
    }
    configPath = path;
  }

  public synchronized void i(Packet header) {
    if (header.value instanceof PacketCreator.TimeSeriesHeader) {
      sampleRate = ((PacketCreator.TimeSeriesHeader) header.value).sampleRate;
    }
  }

  @SuppressWarnings("unchecked")
  public synchronized void f(Map sidePackets) {
    if (running) {
      throw new MediaPipeException("Side packets must be set before the graph starts");
    }
    this.sidePackets = new LinkedHashMap<>((Map<String, Packet>) sidePackets);
  }

  public synchronized void b(String stream, PacketCallback callback) {
    if (!outputStreams.contains(stream)) {
      throw new MediaPipeException("The graph has no output stream " + stream);
    }
    callbacks.computeIfAbsent(stream, s -> new ArrayList<>()).add(callback);
  }

  public synchronized void g() {
    if (configPath == null) {
      throw new MediaPipeException("No graph config loaded");
    }
    Packet embeddings = sidePackets.get("initial_ref_embeddings");
    // Stored sounds are read only when the graph starts. A side packet that does not hold bytes is
    // ignored rather than rejected.
    if (embeddings != null && embeddings.value instanceof byte[]) {
      readReferences((byte[]) embeddings.value);
    }
    running = true;
  }

  public void c(String stream, Packet packet, long timestamp) {
    List<Runnable> deliveries = new ArrayList<>();
    synchronized (this) {
      if (!running || closed) {
        throw new MediaPipeException("Graph is not running");
      }
      // Input packets must be audio made by nativeCreateAudioPacket, unlike MediaPipe, where the
      // calculators fed by the stream decide what a packet may hold.
      if (!inputStreams.contains(stream) || !(packet.value instanceof PacketCreator.Audio)) {
        throw new MediaPipeException("Stream " + stream + " is no audio input of the graph");
      }
      PacketCreator.Audio audio = (PacketCreator.Audio) packet.value;
      // Only the first channel of each interleaved frame is kept, scaled from 16-bit to [-1, 1).
      // One packet may fill no window or several, and every result from it takes this packet's
      // timestamp.
      for (int i = 0; i < audio.samples.length; i += audio.channels) {
        window[filled++] = audio.samples[i] / 32768f;
        if (filled == WINDOW) {
          deliveries.addAll(outputs(timestamp));
          filled = 0;
        }
      }
    }
    // Callbacks run on the calling thread once the lock is released, not on graph threads as in
    // MediaPipe, so they finish before c returns and may call back into the graph.
    for (Runnable delivery : deliveries) {
      delivery.run();
    }
  }

  public synchronized void d() {
    // Samples short of a full window stay buffered and are never emitted; only h clears them.
    closed = true;
  }

  public synchronized void h() {
    running = false;
    closed = true;
    callbacks.clear();
    sidePackets.clear();
    references.clear();
    filled = 0;
  }

  private List<Runnable> outputs(long timestamp) {
    double[] power = powerSpectrum(window);
    double sumSquares = 0;
    for (float sample : window) {
      sumSquares += sample * sample;
    }
    double levelDb = 10 * Math.log10(sumSquares / WINDOW + 1e-12);
    double loudness = Math.max(0, Math.min(1, (levelDb + 70) / 50));
    // At the default 16 kHz a bin is 31.25 Hz wide, so the tonal band spans bins 16 to 128 and the
    // 64 bands run from bin 2 to bin 256.
    double binHz = sampleRate / FRAME;
    double meanDb = 0;
    double[] powerDb = new double[power.length];
    for (int k = 0; k < power.length; k++) {
      powerDb[k] = 10 * Math.log10(power[k] + 1e-12);
      meanDb += powerDb[k];
    }
    meanDb /= power.length;
    float[] embedding = new float[BANDS];
    for (int b = 0; b < BANDS; b++) {
      double hz = 60 * Math.pow(8000.0 / 60, (double) b / (BANDS - 1));
      int bin = (int) Math.min(power.length - 1, Math.round(hz / binHz));
      embedding[b] = (float) (powerDb[bin] - meanDb);
    }
    double peakDb = -Double.MAX_VALUE;
    double bandMeanDb = 0;
    int bandBins = 0;
    for (int k = (int) (500 / binHz); k <= Math.min(power.length - 1, (int) (4000 / binHz)); k++) {
      peakDb = Math.max(peakDb, powerDb[k]);
      bandMeanDb += powerDb[k];
      bandBins++;
    }
    bandMeanDb /= Math.max(1, bandBins);
    double tonality = Math.max(0, Math.min(1, (peakDb - bandMeanDb - 10) / 20));
    float beepScore = (float) (tonality * loudness);
    List<String> labels = new ArrayList<>();
    if (beepScore >= DETECTION_SCORE) {
      labels.add(BEEP_LABEL);
    }
    String nearest = null;
    double best = MATCH_SIMILARITY;
    for (Map.Entry<String, float[]> reference : references.entrySet()) {
      double similarity = cosine(embedding, reference.getValue());
      if (similarity >= best) {
        nearest = reference.getKey();
        best = similarity;
      }
    }
    if (nearest != null) {
      labels.add(nearest);
    }
    byte[] result = soundSensing(labels, timestamp);

    List<Runnable> deliveries = new ArrayList<>();
    for (Map.Entry<String, List<PacketCallback>> entry : callbacks.entrySet()) {
      Object value = entry.getKey().contains("embedding") ? embedding.clone() : result.clone();
      for (PacketCallback callback : entry.getValue()) {
        deliveries.add(
            () -> {
              Packet out = Packet.emit(value, timestamp);
              try {
                callback.process(out);
              } finally {
                out.release();
              }
            });
      }
    }
    return deliveries;
  }

  private static byte[] soundSensing(List<String> labels, long timestamp) {
    ByteArrayOutputStream result = new ByteArrayOutputStream();
    for (String label : labels) {
      byte[] labelBytes = label.getBytes(StandardCharsets.UTF_8);
      ByteArrayOutputStream sound = new ByteArrayOutputStream();
      sound.write(0x0A);
      varint(sound, labelBytes.length);
      sound.write(labelBytes, 0, labelBytes.length);
      result.write(0x0A);
      varint(result, sound.size());
      result.write(sound.toByteArray(), 0, sound.size());
    }
    result.write(0x10);
    varint(result, timestamp);
    return result.toByteArray();
  }

  private static double cosine(float[] a, float[] b) {
    if (a.length != b.length) {
      return 0;
    }
    double dot = 0;
    double normA = 0;
    double normB = 0;
    for (int i = 0; i < a.length; i++) {
      dot += a[i] * b[i];
      normA += a[i] * a[i];
      normB += b[i] * b[i];
    }
    return normA == 0 || normB == 0 ? 0 : dot / Math.sqrt(normA * normB);
  }

  private void readReferences(byte[] update) {
    List<String> names = new ArrayList<>();
    List<Float> values = new ArrayList<>();
    int[] columns = {0};
    fields(update, 0, update.length, (number, type, value, start, end) -> {
      if (number == 1 && type == 2) {
        fields(update, start, end, (n, t, v, s, e) -> element(update, t, v, s, e, (n3, t3, v3, s3, e3) -> {
          if (n3 == 2 && t3 == 2) {
            names.add(new String(update, s3, e3 - s3, StandardCharsets.UTF_8));
          }
        }));
      } else if (number == 2 && type == 2) {
        fields(update, start, end, (n, t, v, s, e) -> {
          if (n == 1 && t == 0) {
            columns[0] = (int) v;
          } else if (n == 4) {
            element(update, t, v, s, e, (n3, t3, v3, s3, e3) -> {
              if (t3 == 5) {
                values.add(Float.intBitsToFloat((int) v3));
              }
            });
          }
        });
      }
    });
    for (int row = 0; columns[0] > 0 && (row + 1) * columns[0] <= values.size() && row < names.size(); row++) {
      float[] embedding = new float[columns[0]];
      for (int column = 0; column < embedding.length; column++) {
        embedding[column] = values.get(row * columns[0] + column);
      }
      references.put(names.get(row), embedding);
    }
  }

  private interface FieldVisitor {
    void visit(int number, int type, long value, int start, int end);
  }

  /** A repeated element: a wrapped one ({ 1: kind, 2: class, 3: value }) gives its value field. */
  private static void element(byte[] bytes, int type, long value, int start, int end, FieldVisitor visitor) {
    if (type == 2 && start < end && bytes[start] == 0x08) {
      fields(bytes, start, end, (n, t, v, s, e) -> {
        if (n == 3) {
          element(bytes, t, v, s, e, visitor);
        }
      });
    } else if (type == 2) {
      fields(bytes, start, end, visitor);
    } else {
      visitor.visit(0, type, value, start, end);
    }
  }

  private static void fields(byte[] bytes, int from, int to, FieldVisitor visitor) {
    int[] at = {from};
    while (at[0] < to) {
      long tag = readVarint(bytes, at);
      int type = (int) (tag & 7);
      long value = 0;
      int start = at[0];
      if (type == 0) {
        value = readVarint(bytes, at);
      } else if (type == 5) {
        for (int i = 3; i >= 0; i--) {
          value = value << 8 | (bytes[start + i] & 0xFF);
        }
        at[0] += 4;
      } else if (type == 1) {
        at[0] += 8;
      } else if (type == 2) {
        int length = (int) readVarint(bytes, at);
        start = at[0];
        at[0] += length;
      } else {
        throw new MediaPipeException("Unreadable side packet initial_ref_embeddings");
      }
      if (at[0] > to) {
        throw new MediaPipeException("Unreadable side packet initial_ref_embeddings");
      }
      visitor.visit((int) (tag >>> 3), type, value, start, at[0]);
    }
  }

  private static long readVarint(byte[] bytes, int[] at) {
    long value = 0;
    for (int shift = 0; at[0] < bytes.length; shift += 7) {
      byte b = bytes[at[0]++];
      value |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return value;
      }
    }
    throw new MediaPipeException("Unreadable side packet initial_ref_embeddings");
  }

  private static void varint(ByteArrayOutputStream out, long value) {
    while ((value & ~0x7FL) != 0) {
      out.write((int) ((value & 0x7F) | 0x80));
      value >>>= 7;
    }
    out.write((int) value);
  }

  /** Mean power per bin over Hann-windowed frames of FRAME samples (half overlap). */
  private static double[] powerSpectrum(float[] audio) {
    double[] power = new double[FRAME / 2 + 1];
    double[] re = new double[FRAME];
    double[] im = new double[FRAME];
    int frames = 0;
    for (int start = 0; start + FRAME <= audio.length; start += FRAME / 2) {
      for (int i = 0; i < FRAME; i++) {
        re[i] = audio[start + i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FRAME - 1)));
        im[i] = 0;
      }
      org.tensorflow.lite.NativeInterpreterWrapper.fft(re, im);
      for (int k = 0; k < power.length; k++) {
        power[k] += re[k] * re[k] + im[k] * im[k];
      }
      frames++;
    }
    for (int k = 0; k < power.length; k++) {
      power[k] /= Math.max(1, frames);
    }
    return power;
  }
}
