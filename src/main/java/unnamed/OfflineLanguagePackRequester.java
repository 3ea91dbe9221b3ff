/*
 * Drives language-pack downloads and feature-info queries over a gRPC recognition engine instead
 * of an activity result launcher. Each download call builds a config message holding the locale
 * and the silent flag. It passes that message to the engine together with a fresh
 * LanguagePackDownloadObserver, which is kept in pendingCallback. That observer later writes
 * results back through packStore, setLocaleStatus and requestFeatureInfo. All feature-info
 * requests share one observer. setLocaleStatus replaces packStates with a new ImmutableMap rather
 * than editing it.
 */
package unnamed;

import android.text.TextUtils;


import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.flogger.GoogleLogger;
import io.grpc.stub.StreamObserver;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import com.google.common.collect.ImmutableMap;

public final class OfflineLanguagePackRequester extends BaseLanguagePackRequester {
   public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester");
   public TripleItemsMessage listener;
   /**
    * Observer of the latest download request; each send replaces it.
    */
   StreamObserver pendingCallback;
   private final RecognitionEngine grpcClient;
   /**
    * One observer instance receives every feature-info response, whichever call sent the request.
    */
   final StreamObserver sharedCallback = new FeatureInfoObserver(this);

   public OfflineLanguagePackRequester(LanguagePackRequesterOptions options) {
      this.context = options.context;
      this.packStore = options.packStore;
      // The engine is created once here, with its own single-thread executor and a five-thread
      // scheduled pool.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(5);
      this.grpcClient = SpeechServiceClients.createRecognitionEngine(this.context, scheduledExecutorService, executor);
   }

   /**
    * True when any item passes the SoundEventFilter built from item; an empty list gives false.
    */
   public static final boolean listContains(List items, String item) {
      return items.stream().anyMatch(new SoundEventFilter(item, 4));
   }

   @Override
   public final ActivityResultLauncher createRequestDownloadLauncher(ActivityResultContract contract) {
      LOGGER
         .atWarning()
         .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester",
            "createRequestDownloadLauncher",
            116,
            "OfflineLanguagePackRequester.java"
         )
         .log("No need to require the download request launcher in SRSG 1p gRPC");
      // Downloads go through the engine here, so no launcher is created and callers get null.
      return null;
   }

   final void sendDownloadRequestInternal(String localeTag, boolean isSilentDownload) {
      // TextUtils.isEmpty treats null and the empty string alike, so both throw before any
      // observer or message is made.
      if (TextUtils.isEmpty(localeTag)) {
         throw new IllegalStateException("The bcp47LocaleString to request download is not expected.");
      } else {
         LOGGER
            .atInfo()
            .withInjectedLogSite(
               "com/google/audio/hearing/visualization/accessibility/asr/offline/OfflineLanguagePackRequester",
               "sendDownloadRequestInternal",
               150,
               "OfflineLanguagePackRequester.java"
            )
            .log("send download request for %s and silent request is %b", localeTag, isSilentDownload);
         // A new observer for each request gives each download its own successReported flag, bound
         // to this tag.
         this.pendingCallback = new LanguagePackDownloadObserver(this, localeTag);
         RecognitionEngine client = this.grpcClient;
         // Each setter below follows one pattern: copyOnWrite on the builder, then set the field
         // and OR in its presence bit (2 client type, 1 locale, 4 silent, 8 enabled, 16 client
         // info). The getClass calls throw NullPointerException on null before a field is set.
         RequestProtoBuilder builder = (RequestProtoBuilder)ConfigMessage.DEFAULT_INSTANCE.createBuilder();
         builder.copyOnWrite();
         ConfigMessage configWithType = (ConfigMessage)builder.instance;
         configWithType.clientType = 4;
         configWithType.presenceBits |= 2;
         builder.copyOnWrite();
         ConfigMessage configWithLocale = (ConfigMessage)builder.instance;
         localeTag.getClass();
         configWithLocale.presenceBits |= 1;
         configWithLocale.localeTag = localeTag;
         builder.copyOnWrite();
         ConfigMessage configWithSilent = (ConfigMessage)builder.instance;
         configWithSilent.presenceBits |= 4;
         configWithSilent.silent = isSilentDownload;
         builder.copyOnWrite();
         ConfigMessage configWithFlag = (ConfigMessage)builder.instance;
         configWithFlag.presenceBits |= 8;
         configWithFlag.enabled = true;
         // The client info carries this app's package name and is built in full before being
         // attached to the config.
         ProtoBuilder embeddedBuilder = EmbeddedMessage.DEFAULT_INSTANCE.createBuilder();
         String packageName = this.context.getPackageName();
         embeddedBuilder.copyOnWrite();
         EmbeddedMessage clientInfo = (EmbeddedMessage)embeddedBuilder.instance;
         packageName.getClass();
         clientInfo.presenceBits |= 1;
         clientInfo.packageName = packageName;
         EmbeddedMessage embedded = (EmbeddedMessage)embeddedBuilder.build();
         builder.copyOnWrite();
         ConfigMessage configWithClient = (ConfigMessage)builder.instance;
         embedded.getClass();
         configWithClient.clientInfo = embedded;
         configWithClient.presenceBits |= 16;
         ConfigMessage config = (ConfigMessage)builder.build();
         client.sendDownloadRequest(config, this.pendingCallback);
      }
   }

   @Override
   public final void clearResultLauncher() {
      this.packStore = null;
   }

   public final void setLocaleStatus(String localeTag, int status) {
      // Precondition: localeTag must be a key in packStates, or prevState is null and reading its
      // status throws. Passing the same status is a no-op, so repeated calls do not rebuild the
      // map.
      LanguagePackState prevState = (LanguagePackState)this.packStates.get(localeTag);
      if (status != prevState.status) {
         // The new state keeps the old version but comes from the three-argument constructor, so
         // its feature list starts empty.
         LanguagePackState newState = new LanguagePackState(localeTag, prevState.version, status);
         // The map is copied into a HashMap, the entry is replaced, and a new ImmutableMap is
         // built; anyone holding the old map keeps seeing the old values. replace only changes an
         // existing key, so the key set stays the same and buildOrThrow finds no duplicates.
         HashMap<String, LanguagePackState> newInstalledEntries = new HashMap<>(this.packStates);
         newInstalledEntries.replace(localeTag, newState);
         ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
         builder.putAll(newInstalledEntries);
         this.packStates = builder.buildOrThrow();
      }
   }

   @Override
   public final void requestFeatureInfo() {
      // Builds a sync request with client info (the package name, bit 1), client type 4 (bit 2)
      // and a single feature number, the diarization feature's.
      RequestProtoBuilder requestBuilder = (RequestProtoBuilder)SyncRequestMessage.DEFAULT_INSTANCE.createBuilder();
      ProtoBuilder builder = EmbeddedMessage.DEFAULT_INSTANCE.createBuilder();
      String packageName = this.context.getPackageName();
      builder.copyOnWrite();
      EmbeddedMessage clientInfo = (EmbeddedMessage)builder.instance;
      packageName.getClass();
      clientInfo.presenceBits = clientInfo.presenceBits | 1;
      clientInfo.packageName = packageName;
      requestBuilder.copyOnWrite();
      SyncRequestMessage requestWithClient = (SyncRequestMessage)requestBuilder.instance;
      EmbeddedMessage builtClientInfo = (EmbeddedMessage)builder.build();
      builtClientInfo.getClass();
      requestWithClient.clientInfo = builtClientInfo;
      requestWithClient.presenceBits = requestWithClient.presenceBits | 1;
      requestBuilder.copyOnWrite();
      SyncRequestMessage requestWithType = (SyncRequestMessage)requestBuilder.instance;
      requestWithType.clientType = 4;
      requestWithType.presenceBits = requestWithType.presenceBits | 2;
      SpeechFeature feature = SpeechFeature.FEATURE_DIARIZATION;
      requestBuilder.copyOnWrite();
      SyncRequestMessage requestWithFeatures = (SyncRequestMessage)requestBuilder.instance;
      ProtoIntList tmpVar = requestWithFeatures.features;
      // The features list may be an unmodifiable default list, so it is copied before addInt
      // writes to it.
      if (!tmpVar.isModifiable()) {
         requestWithFeatures.features = ProtoBase.mutableCopy(tmpVar);
      }
      RecognitionEngine client = this.grpcClient;
      requestWithFeatures.features.addInt(feature.number);
      SyncRequestMessage request = (SyncRequestMessage)requestBuilder.build();
      StreamObserver observer = this.sharedCallback;
      // Responses go to sharedCallback; the download observer calls this method after end reason
      // 3.
      client.sendSyncRequest(request, observer);
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void requestDownload(String localeTag) {
      this.sendDownloadRequestInternal(localeTag, false);
   }

   @Override
   public final void requestSilentDownload(String localeTag) {
      // Same request path as requestDownload, but with the silent field set to true.
      this.sendDownloadRequestInternal(localeTag, true);
   }

   @Override
   public final void setDownloadResultLauncher(ActivityResultLauncher launcher) {
      // Setting a launcher is rejected outright, since downloads in this class go through the
      // engine.
      throw new IllegalStateException("Unexpected to set download result launcher in SRSG 1p gRPC");
   }
}
