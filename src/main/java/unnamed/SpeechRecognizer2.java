/*
 * Runs one streaming speech recognition session over gRPC. onInitialize creates a pipe, grants the
 * recognition service's package read access to a content URI carrying the pipe's read descriptor
 * number, opens a bidirectional call whose responses go to a HybridSpeechStreamObserver, and sends
 * one setup request describing language, model, audio format, result options and optional contact
 * biasing. onProcessAudio writes raw audio into the pipe's write side, not onto the request
 * stream, and onClose closes that side and completes the request stream. The state field goes from
 * 0 to 1 in onInitialize and to 2 in onClose, so audio is written only between those two calls.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.Optional;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import com.google.common.flogger.GoogleLogger;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import com.google.common.collect.ImmutableList;
import unnamed.RecognitionConfig.EndpointerConfig;

public final class SpeechRecognizer2 extends SessionHandler {

  /**
   * Holds the pipe, the content URI and the output stream shared by onInitialize, onProcessAudio
   * and onClose.
   */
  protected final AudioFileDescriptorController audioFileController;

  protected final SessionConfig2 callback;

  /**
   * Copied from builder.interimResults and sent as the punctuation flag.
   */
  protected final boolean enablePunctuation;

  /**
   * Copied from builder.singleUtterance and sent as the word timing enabled flag.
   */
  protected final boolean enableWordTimes;

  protected final RecognitionEngine recognitionEngine;

  /**
   * Request side of the gRPC call, set in onInitialize; it carries only the setup request and is
   * completed in onClose.
   */
  protected StreamObserver requestObserver;

  /**
   * Receives responses for the call; built in onInitialize with the config's language tag.
   */
  protected StreamObserver responseObserver;

  protected final int sampleRate;

  protected final int channelCount;

  private final Context context;

  protected String languageTag;

  /**
   * 0 before onInitialize, 1 while audio is written, 2 after onClose.
   */
  protected int state = 0;

  /**
   * Package of the recognition service component; it is the grantee of the URI read permission.
   */
  private final String packageName;

  /**
   * May be null; when present, its reset() runs for every audio buffer handled while state is 1.
   */
  private final ScheduledExecutor watchdog;

  /**
   * Decides between the atypical speech model setup and the default path in onInitialize.
   */
  private final SpeechConfig modelType;

  private AudioConfig audioConfig;

  public SpeechRecognizer2(final SpeechOptionsBuilder builder) {
    this.context = builder.context;
    this.recognitionEngine = builder.engine;
    this.callback = builder.listener;
    this.sampleRate = builder.sampleRate;
    this.channelCount = builder.channelCount;
    this.enablePunctuation = builder.interimResults;
    this.enableWordTimes = builder.singleUtterance;
    this.watchdog = builder.executor;
    this.modelType = builder.speechConfig;
    // The controller's URI is parsed from builder.languageTag; onInitialize later appends the read
    // descriptor number to it.
    this.audioFileController =
        new AudioFileDescriptorController(this.context, Uri.parse(builder.languageTag));
    this.packageName =
        SoundEventRegistry.getServiceComponent(this.context, SpeechConfig.SSBG_GRPC).getPackageName();
  }

  private final boolean isAtypicalSpeechModel() {
    // Identity comparison with the constant; any other value takes the default path.
    return this.modelType == SpeechConfig.ATYPICAL_SPEECH_MODEL;
  }

  @Override
  protected final void onInitialize(AudioConfig config, int sampleRate) {
    // The observer must exist before the call is opened, since asyncBidiStreamingCall binds it as
    // the response listener; config.label serves as both language tag and locale.
    this.audioConfig = config;
    this.languageTag = config.label;
    responseObserver =
        new HybridSpeechStreamObserver(callback,
            sessionId,
            Locale.forLanguageTag(languageTag));

    String packageName = this.packageName;
    AudioFileDescriptorController controller = this.audioFileController;
    try {
      // createPipe returns the read end at index 0 and the write end at 1: the read descriptor's
      // number becomes the URI's last path segment, and audio is written through an auto-closing
      // stream over the write end.
      controller.pipe = ParcelFileDescriptor.createPipe();
      int fd = controller.pipe[0].getFd();
      controller.uri = ContentUris.withAppendedId(controller.uri, fd);
      ParcelFileDescriptor writeSide = controller.pipe[1];
      controller.outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(writeSide);
      // 1 grants read access to the recognition service
      controller.context.grantUriPermission(packageName, controller.uri, 1);
    } catch (IOException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) AudioFileDescriptorController.logger.atWarning()).withCause(e))
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "initFileDescriptorAndGrantUriPermission", 67, "AudioFileDescriptorController.java"))
          .log("Couldn't initialize file descriptors.");
    }
    // From here on onProcessAudio writes incoming audio.
    state = 1;

    // The stub is built from the engine together with element 0 of the pipe array.
    AbstractStub stub = StubProvider.createStub(recognitionEngine, AsrStubFactory.INSTANCE,
        (ParcelFileDescriptor) ImmutableList.p(this.audioFileController.pipe).get(0));
    Channel channel = stub.getChannel();
    MethodDescriptor method = ErrorTypes.recognitionSessionMethod;
    // Lazily builds the shared method descriptor; the second check inside the lock lets a caller
    // that waited reuse a descriptor another caller has just stored.
    if (method == null) {
      synchronized (ErrorTypes.class) {
        method = ErrorTypes.recognitionSessionMethod;
        if (method == null) {
          MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
          methodBuilder.setType(MethodDescriptor.MethodType.BIDI_STREAMING);
          methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService",
              "RecognitionSession"));
          methodBuilder.setSampledToLocalTracing(true);
          // Requests are marshalled as SessionRequest and responses parsed as NullValue, the type
          // HybridSpeechStreamObserver.onNext casts to.
          methodBuilder.setRequestMarshaller(ProtoMessageMarshaller.of(SessionRequest.DEFAULT_INSTANCE));
          methodBuilder.setResponseMarshaller(ProtoMessageMarshaller.of(NullValue.DEFAULT_INSTANCE));
          method = methodBuilder.build();
          ErrorTypes.recognitionSessionMethod = method;
        }
      }
    }
    // Opens the call; responses flow to responseObserver, and the returned observer is what sends
    // requests.
    requestObserver = ClientCalls.asyncBidiStreamingCall(channel.newCall(method, stub.getCallOptions()), responseObserver);

    ifv requestBuilder = SessionRequest.DEFAULT_INSTANCE.k();
    ifv setupBuilder = SessionSetup.DEFAULT_INSTANCE.k();
    setupBuilder.p();
    SessionSetup setup2 = (SessionSetup) setupBuilder.b;
    setup2.encoding = 4;
    setup2.bitField0 |= 2;

    // Stored minus one, so the field holds 4 for the atypical model and 1 otherwise.
    int modelVariant = isAtypicalSpeechModel() ? 5 : 2;
    setupBuilder.p();
    SessionSetup setup3 = (SessionSetup) setupBuilder.b;
    setup3.modelVariant = modelVariant - 1;
    setup3.bitField0 |= 8;

    // The atypical speech model only supports US English
    String languageTag = isAtypicalSpeechModel() ? "en-US" : this.languageTag;
    setupBuilder.p();
    SessionSetup setup4 = (SessionSetup) setupBuilder.b;
    languageTag.getClass();
    setup4.bitField0 |= 4;
    setup4.languageCode = languageTag;

    ifv embeddedSystemMessageBuilder = EmbeddedMessage.DEFAULT_INSTANCE.k();
    // The client info names this app by its own package name.
    String packageName1 = this.context.getPackageName();
    embeddedSystemMessageBuilder.p();
    EmbeddedMessage embeddedSystemMessage = (EmbeddedMessage) embeddedSystemMessageBuilder.b;
    packageName1.getClass();
    embeddedSystemMessage.bitField0 |= 1;
    embeddedSystemMessage.packageName = packageName1;

    EmbeddedMessage embeddedMessage = (EmbeddedMessage) embeddedSystemMessageBuilder.m();
    setupBuilder.p();
    SessionSetup setup5 = (SessionSetup) setupBuilder.b;
    embeddedMessage.getClass();
    setup5.clientInfo = embeddedMessage;
    setup5.bitField0 |= 1;

    ifv recognitionModeBuilder = ModeConfig.DEFAULT_INSTANCE.k();
    // A mode of 0 is treated as 1 and then stored minus one, so 0 and 1 both become 0 while 3
    // becomes 2.
    int recognitionMode = ErrorTypes.recognitionModeOf(this.audioConfig.flags);
    if (recognitionMode == 0) {
      recognitionMode = 1;
    }
    recognitionModeBuilder.p();
    ModeConfig recognitionMode1 = (ModeConfig) recognitionModeBuilder.b;
    int modeNumber = recognitionMode - 1;
    recognitionMode1.mode = modeNumber;
    recognitionMode1.bitField0 |= 1;
    int flag = ErrorTypes.recognitionModeOf(this.audioConfig.flags);
    // Mode 100 also sets extendedMode 2; the non-zero test adds nothing beyond the equality.
    if (flag != 0 && flag == 100) {
      recognitionModeBuilder.p();
      ModeConfig modeConfig = (ModeConfig) recognitionModeBuilder.b;
      modeConfig.extendedMode = 2;
      modeConfig.bitField0 |= 16;
    }

    ifx recognitionConfigBuilder = (ifx) RecognitionConfig.DEFAULT_INSTANCE.k();
    ifv audioConfigBuilder = AudioParams.DEFAULT_INSTANCE.k();
    // The audio format uses the channel count and sample rate captured from the builder.
    int i = this.channelCount;
    audioConfigBuilder.p();
    AudioParams audioParams = (AudioParams) audioConfigBuilder.b;
    audioParams.bitField0 |= 2;
    audioParams.channelCount = i;
    int i2 = this.sampleRate;
    audioConfigBuilder.p();
    AudioParams audioParams2 = (AudioParams) audioConfigBuilder.b;
    audioParams2.bitField0 |= 1;
    audioParams2.sampleRate = i2;
    AudioParams audioConfig3 = (AudioParams) audioConfigBuilder.m();
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig1 = (RecognitionConfig) recognitionConfigBuilder.b;
    audioConfig3.getClass();
    recognitionConfig1.audioParams = audioConfig3;
    recognitionConfig1.bitField0 |= 0x800;
    ModeConfig recognitionMode2 = (ModeConfig) recognitionModeBuilder.m();
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig2 = (RecognitionConfig) recognitionConfigBuilder.b;
    recognitionMode2.getClass();
    recognitionConfig2.modeConfig = recognitionMode2;
    recognitionConfig2.bitField0 |= 0x10000;
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig3 = (RecognitionConfig) recognitionConfigBuilder.b;
    recognitionConfig3.bitField0 |= 1;
    // Interim results are requested on every session regardless of the builder; punctuation
    // follows enablePunctuation.
    recognitionConfig3.resultMode = 1;
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig4 = (RecognitionConfig) recognitionConfigBuilder.b;
    recognitionConfig4.bitField0 |= 2;
    recognitionConfig4.interimResults = true;
    boolean isPublic = this.enablePunctuation;
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig5 = (RecognitionConfig) recognitionConfigBuilder.b;
    recognitionConfig5.bitField0 |= 8;
    recognitionConfig5.punctuation = isPublic;
    ifv embeddedProfileBuilder = BooleanOption.DEFAULT_INSTANCE.k();
    embeddedProfileBuilder.p();
    BooleanOption embeddedProfile = (BooleanOption) embeddedProfileBuilder.b;
    // valueCase 1 selects the boolean member, which is set to true.
    embeddedProfile.valueCase = 1;
    embeddedProfile.value = Boolean.TRUE;

    BooleanOption embeddedProfile2 = (BooleanOption) embeddedProfileBuilder.m();
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig6 = (RecognitionConfig) recognitionConfigBuilder.b;
    embeddedProfile2.getClass();
    recognitionConfig6.featureOption = embeddedProfile2;
    recognitionConfig6.bitField0 |= 0x10;
    ifv profileTriggerBuilder = WordTimingOptions.DEFAULT_INSTANCE.k();
    boolean onDevice = this.enableWordTimes;
    profileTriggerBuilder.p();
    WordTimingOptions profileTrigger5 = (WordTimingOptions) profileTriggerBuilder.b;
    profileTrigger5.bitField0 |= 1;
    profileTrigger5.enabled = onDevice;
    WordTimingOptions profileTrigger1 = (WordTimingOptions) profileTriggerBuilder.m();
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig7 = (RecognitionConfig) recognitionConfigBuilder.b;
    profileTrigger1.getClass();
    recognitionConfig7.wordTimingOptions = profileTrigger1;
    recognitionConfig7.bitField0 |= 0x20;

    // Both result options are enabled on every session.
    ifv profileSettingsBuilder = ResultOptions.DEFAULT_INSTANCE.k();
    profileSettingsBuilder.p();
    ResultOptions profileSettings = (ResultOptions) profileSettingsBuilder.b;
    profileSettings.bitField0 |= 2;
    profileSettings.secondaryEnabled = true;
    profileSettingsBuilder.p();
    ResultOptions profileSettings2 = (ResultOptions) profileSettingsBuilder.b;
    profileSettings2.bitField0 |= 1;
    profileSettings2.primaryEnabled = true;
    recognitionConfigBuilder.p();
    RecognitionConfig recognitionConfig8 = (RecognitionConfig) recognitionConfigBuilder.b;
    ResultOptions profileSettings3 = (ResultOptions) profileSettingsBuilder.m();
    profileSettings3.getClass();
    recognitionConfig8.resultOptions = profileSettings3;
    recognitionConfig8.bitField0 |= 0x40000;

    AudioConfig config1 = this.audioConfig;
    Optional optional;
    // Biasing is configured only when the config lists entries; with none, the recognition config
    // gets neither a biasing section nor biasing options.
    if (config1.entries.isEmpty()) {
      optional = Optional.empty();
    } else {
      ifv clientIdProfileBuilder = Group.DEFAULT_INSTANCE.k();
      ifv clientIdContainerBuilder = Container.DEFAULT_INSTANCE.k();

      // The client-id group holds the UTF-8 bytes of this fixed label as its single value.
      byte[] metadataValue = "ENHANCED_VOICE_DICTATION".getBytes(StandardCharsets.UTF_8);
      ifb metadataValue1 = new ifb(metadataValue);
      clientIdContainerBuilder.p();
      Container container = (Container) clientIdContainerBuilder.b;
      igl protoList = container.values;
      if (!protoList.c()) {
        container.values = iga.B(protoList);
      }
      container.values.add(metadataValue1);
      clientIdProfileBuilder.p();
      Group group = (Group) clientIdProfileBuilder.b;
      Container clientIdContainer = (Container) clientIdContainerBuilder.m();
      clientIdContainer.getClass();
      group.container = clientIdContainer;
      group.contentCase = 1;

      Group clientIdProfile = (Group) clientIdProfileBuilder.m();
      ifx clientSettingsBuilder = (ifx) Settings.DEFAULT_INSTANCE.k();

      ifv groupsMapBuilder = GroupMap.DEFAULT_INSTANCE.k();
      clientIdProfile.getClass();
      groupsMapBuilder.p();
      GroupMap groupMap = (GroupMap) groupsMapBuilder.b;
      igw groupEntries = groupMap.entries;
      if (!groupEntries.b) {
        groupMap.entries = groupEntries.a();
      }
      // The group is stored under the key 'client-id' in the group map.
      groupMap.entries.put("client-id", clientIdProfile);

      clientSettingsBuilder.p();
      Settings clientSettings = (Settings) clientSettingsBuilder.b;
      GroupMap groupsMap = (GroupMap) groupsMapBuilder.m();
      groupsMap.getClass();
      clientSettings.groups = groupsMap;
      clientSettings.bitField0 |= 1;
      igl entries = config1.entries;
      float threshold = config1.threshold;
      // Each entry becomes a FloatSample scored with config.threshold, so two entries with
      // threshold 2.5 yield two samples both scored 2.5.
      ImmutableList labels =
          (ImmutableList) entries
              .stream().map(new PhraseBoostMapper(threshold)).collect(ImmutableList.toImmutableList());

      ifv annotationBuilder = Annotation.DEFAULT_INSTANCE.k();
      annotationBuilder.p();
      Annotation annotation1 = (Annotation) annotationBuilder.b;
      annotation1.bitField0 |= 1;
      // The phrases sit under the annotation name '$CONTACTS' inside a record with a fixed id;
      // contentCase 3 marks the annotation member as set.
      annotation1.name = "$CONTACTS";
      annotationBuilder.p();
      Annotation annotation2 = (Annotation) annotationBuilder.b;
      protoList = annotation2.phrases;
      if (!protoList.c()) {
        annotation2.phrases = iga.B(protoList);
      }
      ien.e(labels, annotation2.phrases);

      Annotation annotation = (Annotation) annotationBuilder.m();
      ifv recordBuilder = Record.DEFAULT_INSTANCE.k();
      recordBuilder.p();
      Record record1 = (Record) recordBuilder.b;
      record1.bitField0 |= 1;
      record1.id = "enhanced-voice-dictation-contacts";
      recordBuilder.p();
      Record record2 = (Record) recordBuilder.b;
      annotation.getClass();
      record2.annotation = annotation;
      record2.contentCase = 3;
      Record record = (Record) recordBuilder.m();
      clientSettingsBuilder.p();
      Settings settings = (Settings) clientSettingsBuilder.b;
      record.getClass();
      protoList = settings.records;
      if (!protoList.c()) {
        settings.records = iga.B(protoList);
      }
      settings.records.add(record);
      ifv settingsContainerBuilder = BiasingConfig.DEFAULT_INSTANCE.k();
      settingsContainerBuilder.p();
      BiasingConfig settingsContainer = (BiasingConfig) settingsContainerBuilder.b;
      Settings settings2 = (Settings) clientSettingsBuilder.m();
      settings2.getClass();
      settingsContainer.settings = settings2;
      settingsContainer.bitField0 |= 1;
      optional = Optional.of((BiasingConfig) settingsContainerBuilder.m());
    }
    if (optional.isPresent()) {
      Object biasingConfig = optional.get();
      recognitionConfigBuilder.p();
      RecognitionConfig recognitionConfig9 = (RecognitionConfig) recognitionConfigBuilder.b;
      recognitionConfig9.biasingConfig = (BiasingConfig) biasingConfig;
      recognitionConfig9.bitField0 |= 0x20000;
      // Biasing options are added only when the lowest bit of frameSize is clear: 320 adds them,
      // 321 does not.
      if ((this.audioConfig.frameSize & 1) == 0) {
        ifv biasingOptionsBuilder = BiasingOptions.DEFAULT_INSTANCE.k();
        biasingOptionsBuilder.p();
        BiasingOptions biasingOptions1 = (BiasingOptions) biasingOptionsBuilder.b;
        biasingOptions1.bitField0 |= 1;
        biasingOptions1.primaryEnabled = true;
        biasingOptionsBuilder.p();
        BiasingOptions biasingOptions2 = (BiasingOptions) biasingOptionsBuilder.b;
        biasingOptions2.bitField0 |= 8;
        biasingOptions2.secondaryEnabled = true;
        BiasingOptions biasingOptions = (BiasingOptions) biasingOptionsBuilder.m();
        recognitionConfigBuilder.p();
        RecognitionConfig recognitionConfig10 = (RecognitionConfig) recognitionConfigBuilder.b;
        biasingOptions.getClass();
        recognitionConfig10.biasingOptions = biasingOptions;
        recognitionConfig10.bitField0 |= 0x80;
      }
    }
    // An endpointer config with mode 1, threshold 0 and enabled true is added only when
    // bufferCount maps to 2.
    int bufferCount = TableInfoFormatter.forNumber(this.audioConfig.bufferCount);
    if (bufferCount != 0 && bufferCount == 2) {
      ifv noiseConfigBuilder = EndpointerConfig.DEFAULT_INSTANCE.k();
      noiseConfigBuilder.p();
      EndpointerConfig noiseConfig1 = (EndpointerConfig) noiseConfigBuilder.b;
      noiseConfig1.mode = 1;
      noiseConfig1.bitField0 |= 2;
      noiseConfigBuilder.p();
      EndpointerConfig noiseConfig2 = (EndpointerConfig) noiseConfigBuilder.b;
      noiseConfig2.threshold = 0;
      noiseConfig2.bitField0 |= 0x10;
      noiseConfigBuilder.p();
      EndpointerConfig noiseConfig3 = (EndpointerConfig) noiseConfigBuilder.b;
      noiseConfig3.bitField0 |= 1;
      noiseConfig3.enabled = true;
      recognitionConfigBuilder.p();
      RecognitionConfig recognitionConfig11 = (RecognitionConfig) recognitionConfigBuilder.b;
      EndpointerConfig noiseConfig = (EndpointerConfig) noiseConfigBuilder.m();
      noiseConfig.getClass();
      recognitionConfig11.endpointerConfig = noiseConfig;
      recognitionConfig11.bitField0 |= 0x400;
    }
    // The atypical model also selects a dedicated API name.
    if (isAtypicalSpeechModel()) {
      ifv api = ApiSelection.DEFAULT_INSTANCE.k();
      api.p();
      ApiSelection apiSelection = (ApiSelection) api.b;
      apiSelection.bitField0 |= 2;
      apiSelection.apiName = "atypical-api";
      ApiSelection apiSelection1 = (ApiSelection) api.m();
      recognitionConfigBuilder.p();
      RecognitionConfig recognitionConfig12 = (RecognitionConfig) recognitionConfigBuilder.b;
      apiSelection1.getClass();
      recognitionConfig12.apiSelection = apiSelection1;
      recognitionConfig12.bitField0 |= 0x80000;
    }
    RecognitionConfig recognitionConfig = (RecognitionConfig) recognitionConfigBuilder.m();
    setupBuilder.p();
    SessionSetup setup6 = (SessionSetup) setupBuilder.b;
    recognitionConfig.getClass();
    setup6.recognitionConfig = recognitionConfig;
    setup6.bitField0 |= 0x10;
    SessionSetup sessionSetup = (SessionSetup) setupBuilder.m();
    requestBuilder.p();
    SessionRequest sessionRequest = (SessionRequest) requestBuilder.b;
    sessionSetup.getClass();
    sessionRequest.setup = sessionSetup;
    // requestCase 1 marks the setup member; this is the only message sent on the request stream.
    sessionRequest.requestCase = 1;

    requestObserver.onNext((SessionRequest) requestBuilder.m());
  }

  @Override
  protected final void onClose() {
    // The listener is notified on every call, repeated ones included; only the cleanup below is
    // guarded by state.
    callback.onSessionClosed(sessionId);
    if (state == 2) {
      return;
    }
    state = 2;
    AudioFileDescriptorController controller = this.audioFileController;
    try {
      // Closing the write end gives the reading side end of file; a failure here is logged and the
      // request stream is still completed.
      controller.outputStream.close();
    } catch (IOException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) AudioFileDescriptorController.logger.atWarning()).withCause(e))
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "close", 106, "AudioFileDescriptorController.java"))
          .log("Couldn't close audio output stream which is used for written audio raw data.");
    }
    // Relies on onInitialize having run, since requestObserver is set there.
    requestObserver.onCompleted();
  }

  @Override
  public final boolean isActive() {
    return false;
  }

  @Override
  protected final boolean onProcessAudio(byte[] audioData, int frameCount) {
    // Before onInitialize or after onClose, audio is dropped but reported as handled.
    if (state != 1) {
      return true;
    }

    if (watchdog != null) {
      watchdog.reset();
    }

    AudioFileDescriptorController controller = this.audioFileController;
    // Without an output stream, nothing is written and false is returned.
    if (controller.outputStream == null) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) AudioFileDescriptorController.logger.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "writeAudioBytes", 78, "AudioFileDescriptorController.java"))
          .log("Couldn't write audio bytes, the output stream is null.");
      return false;
    }
    try {
      ByteBuffer.allocateDirect(frameCount).put(audioData, 0, frameCount);
      // frameCount counts bytes: that many bytes from the start of audioData are written and
      // flushed, and a frameCount above audioData.length throws IndexOutOfBoundsException, which
      // is not caught here.
      controller.outputStream.write(audioData, 0, frameCount);
      controller.outputStream.flush();
      return true;
    } catch (IOException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) AudioFileDescriptorController.logger.atWarning()).withCause(e))
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "writeAudioBytes", 88, "AudioFileDescriptorController.java"))
          .log("Couldn't write audio bytes in output stream.");
      // After a failed write the stream is closed and false returned; close errors are only
      // logged.
      try {
        controller.outputStream.close();
      } catch (Exception closeError) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) AudioFileDescriptorController.logger.atWarning()).withCause(closeError))
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
                "writeAudioBytes", 92, "AudioFileDescriptorController.java"))
            .log("Couldn't close output stream.");
      }
      return false;
    }
  }
}
