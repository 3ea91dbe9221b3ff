// Stand-in for the speech service's language-pack side (GoogleAsrService, which LanguagePackRequester
// reaches over a binder channel in another app that isn't present here): an in-process gRPC server
// under the name the language_pack_service_target setting gives, with the same methods, request and
// response types. It keeps this device's packs: the languages it offers (the
// language_pack_service_languages setting) and those installed (in its own preferences file).
// CheckModelAvailability answers with the offered, installed and downloading languages; DownloadModel
// answers with progress updates, then installs the pack and ends with END_REASON_COMPLETE, or ends
// with END_REASON_MODEL_UNAVAILABLE for a language it doesn't offer.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LanguagePackService {
  private static final String SERVICE =
      "com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService";
  /** The download's progress updates, in percent. */
  private static final int[] PROGRESS = {0, 50, 100};
  /** The time between two progress updates. */
  private static final long STEP_MILLIS = 100;
  /** DownloadEndResult end reasons, as LanguagePackObserver reads them. */
  private static final int END_REASON_COMPLETE = 2;
  private static final int END_REASON_MODEL_UNAVAILABLE = 4;

  /** The running server of each name, and the application it keeps the packs of. */
  private static final Map<String, Server> servers = new HashMap<>();
  private static final Map<String, Context> applications = new HashMap<>();

  private final SharedPreferences store;
  private final List<String> offered;
  private final Set<String> downloading = new HashSet<>();
  /** Downloads run here one after another. */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();

  private LanguagePackService(Context context) {
    store = context.getSharedPreferences("language_pack_service", Context.MODE_PRIVATE);
    offered = Arrays.asList(context.getResources().getStringArray(R.array.language_pack_service_languages));
  }

  /** A channel to the service of this name, started on first use by an application. */
  public static synchronized ManagedChannel channel(Context context, String name) throws IOException {
    Context application = context.getApplicationContext();
    if (applications.get(name) != application) {
      Server previous = servers.remove(name);
      if (previous != null) {
        previous.shutdownNow();
      }
      applications.put(name, application);
      LanguagePackService service = new LanguagePackService(application);
      Server server = InProcessServerBuilder.forName(name)
          .addService(ServerServiceDefinition.builder(SERVICE)
              .addMethod(method(MethodDescriptor.MethodType.UNARY, "CheckModelAvailability",
                      CheckModelAvailabilityRequest.DEFAULT_INSTANCE,
                      CheckModelAvailabilityResponse.DEFAULT_INSTANCE),
                  ServerCalls.asyncUnaryCall(service::checkModelAvailability))
              .addMethod(method(MethodDescriptor.MethodType.SERVER_STREAMING, "DownloadModel",
                      DownloadModelRequest.DEFAULT_INSTANCE, DownloadModelResponse.DEFAULT_INSTANCE),
                  ServerCalls.asyncServerStreamingCall(service::downloadModel))
              .build())
          .build()
          .start();
      servers.put(name, server);
    }
    return InProcessChannelBuilder.forName(name).build();
  }

  private static <Q extends ProtoMessage, R extends ProtoMessage> MethodDescriptor<Q, R> method(
      MethodDescriptor.MethodType type, String name, Q request, R response) {
    return MethodDescriptor.<Q, R>newBuilder()
        .setType(type)
        .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name))
        .setRequestMarshaller(ProtoMessageMarshaller.of(request))
        .setResponseMarshaller(ProtoMessageMarshaller.of(response))
        .build();
  }

  private synchronized Set<String> installed() {
    return new HashSet<>(store.getStringSet("installed", new HashSet<>()));
  }

  private synchronized void install(String languageTag) {
    Set<String> installed = installed();
    installed.add(languageTag);
    store.edit().putStringSet("installed", installed).commit();
    downloading.remove(languageTag);
  }

  private void checkModelAvailability(
      CheckModelAvailabilityRequest request, StreamObserver<CheckModelAvailabilityResponse> responses) {
    Set<String> pending;
    synchronized (this) {
      pending = new HashSet<>(downloading);
    }
    ProtoBuilder builder = CheckModelAvailabilityResponse.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    CheckModelAvailabilityResponse response = (CheckModelAvailabilityResponse) builder.instance;
    response.installedLanguages = entries(installed());
    response.supportedLanguages = entries(offered);
    response.pendingLanguages = entries(pending);
    responses.onNext((CheckModelAvailabilityResponse) builder.build());
    responses.onCompleted();
  }

  private static ProtoList entries(Collection<String> languageTags) {
    ProtoList list = ProtoMessage.mutableCopy(ProtoLists.EMPTY);
    for (String languageTag : languageTags) {
      ProtoBuilder builder = LanguageEntry.DEFAULT_INSTANCE.createBuilder();
      builder.copyOnWrite();
      LanguageEntry entry = (LanguageEntry) builder.instance;
      entry.language = languageTag;
      entry.bitField |= 1;
      entry.priority = 1;
      entry.bitField |= 2;
      list.add(builder.build());
    }
    return list;
  }

  private void downloadModel(
      DownloadModelRequest request, StreamObserver<DownloadModelResponse> responses) {
    String languageTag = request.languageTag;
    if (!offered.contains(languageTag)) {
      responses.onNext(end(END_REASON_MODEL_UNAVAILABLE));
      responses.onCompleted();
      return;
    }
    synchronized (this) {
      downloading.add(languageTag);
    }
    worker.execute(() -> {
      try {
        for (int percent : PROGRESS) {
          responses.onNext(progress(percent));
          Thread.sleep(STEP_MILLIS);
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      install(languageTag);
      responses.onNext(end(END_REASON_COMPLETE));
      responses.onCompleted();
    });
  }

  /** Result case 2: the download goes on, with its progress in percent. */
  private static DownloadModelResponse progress(int percent) {
    ProtoBuilder builder = DownloadModelResponse.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    DownloadModelResponse response = (DownloadModelResponse) builder.instance;
    response.resultCase = 2;
    response.result = percent;
    return (DownloadModelResponse) builder.build();
  }

  /** Result case 1: the download ended for this reason. */
  private static DownloadModelResponse end(int endReason) {
    ProtoBuilder endBuilder = DownloadEndResult.DEFAULT_INSTANCE.createBuilder();
    endBuilder.copyOnWrite();
    ((DownloadEndResult) endBuilder.instance).endReason = endReason;
    ProtoBuilder builder = DownloadModelResponse.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    DownloadModelResponse response = (DownloadModelResponse) builder.instance;
    response.resultCase = 1;
    response.result = endBuilder.build();
    return (DownloadModelResponse) builder.build();
  }
}
