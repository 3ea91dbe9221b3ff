// Stand-in for the Cloud Speech service, which can't be had here: an in-process gRPC server under
// the name the cloud_speech_target setting gives. It collects each stream's 16-bit PCM audio, ends an
// utterance at about a second of trailing silence (by level) or at the stream's half-close, writes
// the utterance as a WAV file and has Debian's pocketsphinx_continuous recognise it (its US English
// model, whatever language the config asks for), and answers a final StreamingResponse with the
// words it printed.
package unnamed;

import io.grpc.ManagedChannel;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudSpeechServer {
  /** Audio below this RMS level (of 32768) counts as silence. */
  private static final double SILENCE_LEVEL = 300;
  /** Trailing silence that ends an utterance, in seconds. */
  private static final double UTTERANCE_END_SECONDS = 1.0;

  private static final Set<String> started = new HashSet<>();

  private CloudSpeechServer() {}

  /** A channel to the server of this name, started on first use. */
  public static synchronized ManagedChannel channel(String name) throws IOException {
    if (started.add(name)) {
      InProcessServerBuilder.forName(name)
          .addService(ServerServiceDefinition.builder(
                  CloudSpeechSessionFactory.STREAMING_RECOGNIZE.getServiceName())
              .addMethod(CloudSpeechSessionFactory.STREAMING_RECOGNIZE,
                  ServerCalls.asyncBidiStreamingCall(Stream::new))
              .build())
          .build()
          .start();
    }
    return InProcessChannelBuilder.forName(name).build();
  }

  /** One recognition stream: its config, the utterance being collected and its silence so far. */
  private static final class Stream implements StreamObserver<StreamingRequest> {
    private final StreamObserver<StreamingResponse> responses;
    /** Recognition and answers run here one after another, in the order the utterances ended. */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ByteArrayOutputStream utterance = new ByteArrayOutputStream();
    private int sampleRate = 16000;
    private boolean heardSound;
    private long silentSamples;

    Stream(StreamObserver<StreamingResponse> responses) {
      this.responses = responses;
    }

    @Override
    public void onNext(StreamingRequest request) {
      if (request.sampleRateHertz > 0) {
        sampleRate = request.sampleRateHertz;
      }
      byte[] audio = request.audioContent;
      if (audio.length == 0) {
        return;
      }
      // Before any sound, at most a second of silence is kept as the utterance's lead-in.
      if (!heardSound && utterance.size() >= 2 * sampleRate) {
        utterance.reset();
      }
      utterance.write(audio, 0, audio.length);
      int samples = audio.length / 2;
      double sum = 0;
      for (int i = 0; i + 1 < audio.length; i += 2) {
        int sample = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
        sum += (double) sample * sample;
      }
      if (samples > 0 && Math.sqrt(sum / samples) >= SILENCE_LEVEL) {
        heardSound = true;
        silentSamples = 0;
      } else {
        silentSamples += samples;
      }
      if (heardSound && silentSamples >= UTTERANCE_END_SECONDS * sampleRate) {
        endUtterance();
      }
    }

    @Override
    public void onError(Throwable t) {
      worker.shutdownNow();
    }

    @Override
    public void onCompleted() {
      if (heardSound) {
        endUtterance();
      }
      worker.execute(responses::onCompleted);
      worker.shutdown();
    }

    private void endUtterance() {
      byte[] pcm = utterance.toByteArray();
      int rate = sampleRate;
      utterance.reset();
      heardSound = false;
      silentSamples = 0;
      worker.execute(() -> {
        try {
          String transcript = recognize(pcm, rate);
          if (!transcript.isEmpty()) {
            responses.onNext(finalResponse(transcript));
          }
        } catch (IOException | InterruptedException e) {
          responses.onError(Status.INTERNAL.withDescription("Recognition failed.").withCause(e)
              .asRuntimeException());
          worker.shutdownNow();
        }
      });
    }
  }

  /** The words pocketsphinx_continuous prints for 16-bit mono PCM, joined by spaces. */
  static String recognize(byte[] pcm, int sampleRate) throws IOException, InterruptedException {
    File wav = File.createTempFile("utterance", ".wav");
    try {
      writeWav(wav, pcm, sampleRate);
      Process process = new ProcessBuilder("pocketsphinx_continuous", "-infile", wav.getPath(),
              "-samprate", Integer.toString(sampleRate))
          .redirectError(ProcessBuilder.Redirect.DISCARD)
          .start();
      String output;
      try (InputStream in = process.getInputStream()) {
        output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      if (process.waitFor() != 0) {
        throw new IOException("pocketsphinx_continuous exited with " + process.exitValue());
      }
      return String.join(" ", output.trim().split("\\s+")).trim();
    } finally {
      wav.delete();
    }
  }

  private static void writeWav(File file, byte[] pcm, int sampleRate) throws IOException {
    try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
      out.writeBytes("RIFF");
      out.writeInt(Integer.reverseBytes(36 + pcm.length));
      out.writeBytes("WAVEfmt ");
      out.writeInt(Integer.reverseBytes(16));
      out.writeShort(Short.reverseBytes((short) 1));
      out.writeShort(Short.reverseBytes((short) 1));
      out.writeInt(Integer.reverseBytes(sampleRate));
      out.writeInt(Integer.reverseBytes(sampleRate * 2));
      out.writeShort(Short.reverseBytes((short) 2));
      out.writeShort(Short.reverseBytes((short) 16));
      out.writeBytes("data");
      out.writeInt(Integer.reverseBytes(pcm.length));
      out.write(pcm);
    }
  }

  /** A response with one final result whose one alternative is the transcript. */
  private static StreamingResponse finalResponse(String transcript) {
    MessageBuilder alternativeBuilder = Alternative.DEFAULT_INSTANCE.createBuilder();
    alternativeBuilder.copyOnWrite();
    Alternative alternative = (Alternative) alternativeBuilder.instance;
    alternative.transcript = transcript;
    alternative.bitField0 |= 1;
    MessageBuilder resultBuilder = ResultEntry.DEFAULT_INSTANCE.createBuilder();
    resultBuilder.copyOnWrite();
    ResultEntry result = (ResultEntry) resultBuilder.instance;
    result.alternatives = result.alternatives.mutableCopyWithCapacity(1);
    result.alternatives.add(alternativeBuilder.build());
    result.isFinal = true;
    result.bitField0 |= 4;
    MessageBuilder responseBuilder = StreamingResponse.DEFAULT_INSTANCE.createBuilder();
    responseBuilder.copyOnWrite();
    StreamingResponse response = (StreamingResponse) responseBuilder.instance;
    response.results = response.results.mutableCopyWithCapacity(1);
    response.results.add(resultBuilder.build());
    return (StreamingResponse) responseBuilder.build();
  }
}
