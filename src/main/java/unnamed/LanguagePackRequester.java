/*
 * Asks a speech service over gRPC which language models are available and requests model downloads
 * for a BCP 47 locale. The constructor opens one channel and stub that both RPCs share.
 * checkModelAvailability sends a unary request answered on the long-lived checkCallback. Each
 * requestDownload starts a server-streaming call answered on a fresh LanguagePackObserver for that
 * locale. Per-locale LocaleState records live in the inherited localeStates map, which
 * updateLocaleState replaces with a new immutable copy when a state changes. Activity-result
 * launchers play no part: one returns null and the other always throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;


import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.flogger.GoogleLogger;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCaller;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.binder.AndroidComponentAddress;
import io.grpc.binder.BinderChannelBuilder;
import io.grpc.binder.BinderChannelCredentials;
import io.grpc.stub.ClientCalls;

public final class LanguagePackRequester extends BaseLanguagePackRequester {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester");
    private final AsrServiceStub speechClient;
    private final ManagedChannel channel;
    /**
     * Replaced by each requestDownload; an earlier call keeps its own observer, since nothing here
     * cancels it.
     */
    ResultObserver downloadCallback;
    /**
     * One observer for every availability check, created first in the constructor and bound to
     * this instance.
     */
    final ResultObserver checkCallback;
    public CheckModelAvailabilityResponse lastResponse;

    public LanguagePackRequester(RequesterConfig config) {
        super();
        this.checkCallback = new LanguageMapObserver(this);
        // context and listener are inherited fields, taken here from the config.
        this.context = config.context;
        this.listener = config.listener;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
        Context ctx = this.context;
        ImmutableSet filter = ImmutableSet.of("com.google.android.tts");
        ContextCallback executorSupplier = new ContextCallback(ctx, 19);
        PackageManager pm = ctx.getPackageManager();
        PackageSecurityPolicy credentials = new PackageSecurityPolicy(executorSupplier, pm, filter, executor);
        AndroidComponentAddress componentKey = AndroidComponentAddress.forComponent(new ComponentName("com.google.android.tts", "com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService"));
        BinderChannelBuilder builder = BinderChannelBuilder.forAddress(componentKey, ctx, BinderChannelCredentials.forDefault());
        BinderChannelBuilder client = builder;
        client.securityPolicy(credentials);
        ScheduledExecutorService svcExecutor = Objects.requireNonNull(scheduler);
        client.scheduledExecutorService(svcExecutor);
        BinderChannelBuilder options = builder;
        if (scheduler != null) {
            options.executor(scheduler);
        } else {
            options.executor(null);
        }
        if (executor != null) {
            options.offloadExecutor(executor);
        } else {
            options.offloadExecutor(null);
        }
        // Every RPC from this instance goes through this one stub and channel. The speech service
        // the binder address names is not on this device: the channel goes to its stand-in
        // (LanguagePackService) under the name the setting gives.
        ManagedChannel channel;
        try {
            channel = LanguagePackService.channel(ctx, ctx.getString(R.string.language_pack_service_target));
        } catch (java.io.IOException e) {
            // A failure to open the channel aborts construction as an IllegalStateException that
            // wraps the IOException.
            throw new IllegalStateException(e);
        }
        this.channel = channel;
        // Both RPC methods build their calls from this stub's channel and call options.
        this.speechClient = AsrServiceStub.newStub(AsrStubFactory.INSTANCE, channel);
    }

    /**
     * True when any element satisfies the DispatchPredicate built for needle; an empty list gives
     * false. It is static and reads no instance state.
     */
    public static final boolean containsLanguage(List haystack, String needle) {
        return haystack.stream().anyMatch(new DispatchPredicate(needle, 0));
    }

    /**
     * Logs at fine and returns null, meaning there is no launcher; downloads are requested through
     * requestDownload instead.
     */
    @Override
    public final ActivityResultLauncher createDownloadLauncher(ActivityResultCaller activity) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atFine())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester", "createRequestDownloadLauncher", 121, "SbgLanguagePackRequester.java"))
                .log("No need to require the download request launcher in SBG 1p gRPC");
        return null;
    }

    /**
     * Replaces the LocaleState for bcp47 only when newState differs, and keeps its version. The
     * key must already be present: a missing one makes the state read throw NullPointerException.
     * For example, a locale at version 3, state 1, moving to state 4 is stored as
     * LocaleState(bcp47, 3, 4).
     */
    public final void updateLocaleState(String bcp47, int newState) {
        LocaleState currentState = (LocaleState) this.localeStates.get(bcp47);
        int current = currentState.state;
        if (newState != current) {
            int version = currentState.version;
            LocaleState updatedState = new LocaleState(bcp47, version, newState);

            // The map is copied, changed and rebuilt as a new ImmutableMap, so a reader holding
            // the old map never sees it change. The new map's order follows the HashMap's
            // iteration, not the previous order.
            HashMap m = new HashMap(this.localeStates);
            m.replace(bcp47, updatedState);

            ImmutableMap.Builder builder = new ImmutableMap.Builder();
            builder.putAll(m);
            this.localeStates = builder.build();
        }
    }

    @Override
    public final void release() {
        // The listener is dropped and the channel is shut down. The stub and executors stay as
        // they are.
        this.listener = null;
        // After shutdown the channel accepts no new calls, so RPCs made through the stub after
        // release fail.
        this.channel.shutdown();
    }

    /**
     * Sends one unary CheckModelAvailability request naming this app's package and modelType 4,
     * then returns at once; the response or error goes to checkCallback.
     */
    @Override
    public final void checkModelAvailability() {
        ProtoBuilder outerBuilder = CheckModelAvailabilityRequest.DEFAULT_INSTANCE.createBuilder();
        ProtoBuilder clientInfoBuilder = ClientInfo.DEFAULT_INSTANCE.createBuilder();
        Context ctx = this.context;
        String pkgName = ctx.getPackageName();
        if (!clientInfoBuilder.instance.isMutable()) {
            clientInfoBuilder.copyOnWrite();
        }
        ClientInfo serviceCap = (ClientInfo) clientInfoBuilder.instance;
        pkgName.getClass();
        serviceCap.bitField |= 1;
        serviceCap.packageName = pkgName;

        if (!outerBuilder.instance.isMutable()) {
            outerBuilder.copyOnWrite();
        }
        CheckModelAvailabilityRequest serviceProvider = (CheckModelAvailabilityRequest) outerBuilder.instance;

        ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.build();
        clientInfo.getClass();
        serviceProvider.clientInfo = clientInfo;
        serviceProvider.bitField |= 1;

        if (!outerBuilder.instance.isMutable()) {
            outerBuilder.copyOnWrite();
        }

        AsrServiceStub client = this.speechClient;
        CheckModelAvailabilityRequest serviceProvider1 = (CheckModelAvailabilityRequest) outerBuilder.instance;
        // modelType 4 is the same value that requestDownload sends.
        serviceProvider1.modelType = 4;
        serviceProvider1.bitField |= 2;

        CheckModelAvailabilityRequest request = (CheckModelAvailabilityRequest) outerBuilder.build();

        ResultObserver resultCallback = this.checkCallback;
        // The method descriptor is created lazily and shared.
        MethodDescriptor unaryMethod = ThemeUtils.checkModelAvailabilityMethod;
        if (unaryMethod == null) {
            synchronized (ThemeUtils.class) {
                unaryMethod = ThemeUtils.checkModelAvailabilityMethod;
                if (unaryMethod == null) {
                    MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    String fullMethodName = "com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService";
                    String methodName = "CheckModelAvailability";
                    // The full name is the service name and the method name joined by a slash, as
                    // generateFullMethodName builds it.
                    methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(fullMethodName, methodName));
                    methodBuilder.setSampledToLocalTracing(true);
                    CheckModelAvailabilityRequest requestDefault = CheckModelAvailabilityRequest.DEFAULT_INSTANCE;
                    ProtoExtensions extensions = ProtoExtensions.emptyRegistry();
                    // Requests and responses are marshalled by ProtoMessageMarshaller, built from
                    // the default instance of each message type.
                    ProtoMessageMarshaller marshaller = ProtoMessageMarshaller.of(requestDefault);
                    methodBuilder.setRequestMarshaller(marshaller);
                    CheckModelAvailabilityResponse responseDefault = CheckModelAvailabilityResponse.DEFAULT_INSTANCE;
                    ProtoMessageMarshaller first = ProtoMessageMarshaller.of(responseDefault);
                    methodBuilder.setResponseMarshaller(first);
                    unaryMethod = methodBuilder.build();
                    ThemeUtils.checkModelAvailabilityMethod = unaryMethod;
                }
            }
        }

        ClientCall call = client.getChannel().newCall(unaryMethod, client.getCallOptions());
        int callFlags = 0;
        resultCallback.getClass();
        // asyncUnaryCall starts the call without blocking and delivers one response or an error to
        // checkCallback.
        ClientCalls.asyncUnaryCall(call, request, resultCallback);
    }

    /**
     * Nothing to pause here; calls already in flight go on.
     */
    @Override
    public final void onPause() {
    }

    /**
     * A null or empty tag throws IllegalStateException before anything is sent. Otherwise it
     * starts a DownloadModel stream for that tag with modelType 4, wifiOnly false, userInitiated
     * true and this app's package as client info.
     */
    @Override
    public final void requestDownload(String bcp47) {
        if (TextUtils.isEmpty(bcp47)) {
            throw new IllegalStateException("The bcp47LocaleString to request download is not expected.");
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SbgLanguagePackRequester", "sendDownloadRequest", 102, "SbgLanguagePackRequester.java"))
                    .log("send download request for %s", bcp47);
            // A new observer per request holds the tag, so each response stream can be matched to
            // its locale.
            this.downloadCallback = new LanguagePackObserver(this, bcp47);
            AsrServiceStub client = this.speechClient;

            ProtoBuilder dataBuilder = DownloadModelRequest.DEFAULT_INSTANCE.createBuilder();
            if (!dataBuilder.instance.isMutable()) {
                dataBuilder.copyOnWrite();
            }
            ProtoMessage mainProp = dataBuilder.instance;
            DownloadModelRequest dataTemplate = (DownloadModelRequest) mainProp;
            dataTemplate.modelType = 4;
            dataTemplate.bitField |= 2;

            if (!dataBuilder.instance.isMutable()) {
                dataBuilder.copyOnWrite();
            }
            ProtoMessage requestType = dataBuilder.instance;
            DownloadModelRequest localeRequest = (DownloadModelRequest) requestType;
            bcp47.getClass();
            localeRequest.bitField |= 1;
            localeRequest.languageTag = bcp47;

            if (!dataBuilder.instance.isMutable()) {
                dataBuilder.copyOnWrite();
            }
            ProtoMessage nameTemplate = dataBuilder.instance;
            DownloadModelRequest optionRequest = (DownloadModelRequest) nameTemplate;
            optionRequest.bitField |= 4;
            optionRequest.wifiOnly = false;


            if (!dataBuilder.instance.isMutable()) {
                dataBuilder.copyOnWrite();
            }
            DownloadModelRequest templateProps = (DownloadModelRequest) dataBuilder.instance;
            templateProps.bitField |= 8;
            templateProps.userInitiated = true;


            ProtoBuilder clientCapBuilder = ClientInfo.DEFAULT_INSTANCE.createBuilder();
            Context ctx = this.context;
            String packageName = ctx.getPackageName();
            if (!clientCapBuilder.instance.isMutable()) {
                clientCapBuilder.copyOnWrite();
            }
            ClientInfo clientCapabilities = (ClientInfo) clientCapBuilder.instance;
            packageName.getClass();
            clientCapabilities.bitField |= 1;
            clientCapabilities.packageName = packageName;


            ClientInfo clientCap = (ClientInfo) clientCapBuilder.build();
            if (!dataBuilder.instance.isMutable()) {
                dataBuilder.copyOnWrite();
            }
            DownloadModelRequest templateProps1 = (DownloadModelRequest) dataBuilder.instance;
            clientCap.getClass();
            templateProps1.clientInfo = clientCap;
            templateProps1.bitField |= 16;

            DownloadModelRequest request = (DownloadModelRequest) dataBuilder.build();

            ResultObserver resultCallback = this.downloadCallback;
            Channel channel = client.getChannel();
            // The method descriptor is created lazily and shared.
            MethodDescriptor downloadMethod = ThemeUtils.downloadModelMethod;
            if (downloadMethod == null) {
                synchronized (ThemeUtils.class) {
                    downloadMethod = ThemeUtils.downloadModelMethod;
                    if (downloadMethod == null) {
                        MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
                        // Server streaming: the observer may receive several DownloadModelResponse
                        // messages before the stream completes.
                        methodBuilder.setType(MethodDescriptor.MethodType.SERVER_STREAMING);
                        String fullMethodName = "com.google.android.libraries.speech.transcription.recognition.grpc.GoogleAsrService";
                        String methodName = "DownloadModel";
                        methodBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName(fullMethodName, methodName));
                        methodBuilder.setSampledToLocalTracing(true);

                        DownloadModelRequest requestDefault = DownloadModelRequest.DEFAULT_INSTANCE;
                        ProtoExtensions extensions = ProtoExtensions.emptyRegistry();
                        ProtoMessageMarshaller marshaller = ProtoMessageMarshaller.of(requestDefault);
                        methodBuilder.setRequestMarshaller(marshaller);

                        DownloadModelResponse responseDefault = DownloadModelResponse.DEFAULT_INSTANCE;
                        ProtoMessageMarshaller first = ProtoMessageMarshaller.of(responseDefault);
                        methodBuilder.setResponseMarshaller(first);

                        downloadMethod = methodBuilder.build();
                        ThemeUtils.downloadModelMethod = downloadMethod;
                    }
                }
            }

            ClientCall call = channel.newCall(downloadMethod, client.getCallOptions());
            int callFlags = 0;
            resultCallback.getClass();
            // Returns without waiting; responses arrive on the observer created above.
            ClientCalls.asyncServerStreamingCall(call, request, resultCallback);

        }
    }

    /**
     * Always throws, because this requester has no launcher to set.
     */
    @Override
    public final void setDownloadResultLauncher(ActivityResultLauncher launcher) {

        throw new IllegalStateException("Unexpected to set download result launcher in SBG 1p gRPC");
    }

}
