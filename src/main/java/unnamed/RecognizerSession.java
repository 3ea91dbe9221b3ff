/*
 * Owns a platform SpeechRecognizer and a gRPC recognition engine for one configuration; both are
 * created in the constructor and released in close. The recognizer is chosen from the configured
 * service type. The engine runs on executors kept in fields, so close can shut them down.
 */
package unnamed;

import android.content.Context;
import android.speech.SpeechRecognizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class RecognizerSession implements SessionFactory, RecognitionSession {
   public RecognitionEngine grpcClient;
   public ScheduledExecutor options;
   public SpeechRecognizer recognizer;
   public final Context context;
   public AsrSettings config;
   private ScheduledExecutorService scheduledService;
   private ExecutorService executor;

   public RecognizerSession(LooperBuilder asrSessionConfig) {
      // context and config must be set before the init calls, since initRecognizer reads both and
      // initGrpcClient reads context.
      this.context = (Context)asrSessionConfig.looper;
      this.config = (AsrSettings)asrSessionConfig.dispatcher;
      this.initRecognizer();
      this.initGrpcClient();
   }

   public final void initGrpcClient() {
      // The executors are stored so close can shut them down; calling this again replaces the
      // stored ones.
      ScheduledExecutorService scheduledService = Executors.newScheduledThreadPool(5);
      ExecutorService executor = Executors.newSingleThreadExecutor();
      this.scheduledService = scheduledService;
      this.executor = executor;
      Context context = this.context;
      this.grpcClient = SpeechServiceClients.createRecognitionEngine(context, scheduledService, executor);
   }

   public final void initRecognizer() {
      SpeechConfig parsedConfig = SpeechConfig.fromNumber(this.config.serviceType);
      SpeechConfig speechConfig = parsedConfig;
      // fromNumber gives null for a service type it does not know, and SSBG_AGSA is used instead.
      if (parsedConfig == null) {
         speechConfig = SpeechConfig.SSBG_AGSA;
      }

      Context context = this.context;
      this.recognizer = SoundEventRegistry.createSpeechRecognizer(context, speechConfig);
   }

   /** The recognizer starts listening per session; there is nothing to start up front. */
   @Override
   public final void start() {
   }

   /** Frees the platform recognizer and the client's executors. */
   @Override
   public final void close() {
      // Each resource is checked for null so close works even if it was never created. shutdown
      // lets queued tasks finish rather than interrupting them.
      if (this.recognizer != null) {
         this.recognizer.destroy();
      }
      if (this.scheduledService != null) {
         this.scheduledService.shutdown();
      }
      if (this.executor != null) {
         this.executor.shutdown();
      }
   }

   @Override
   public final SessionHandler createSession(SessionConfig2 resultSink, int targetKind, int encoding) {
      throw null;
   }
}
