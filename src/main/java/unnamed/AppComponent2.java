package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds the whole provider graph in its constructor and serves application-wide objects from it.
 */
public final class AppComponent2 implements Startable, LowBatteryReceiverInjector, NotificationReceiverInjector,
    SettingsProvider, HapticSource, ExecutorSource, DetectorSource, CustomSoundsSource, AppScope,
    TaskSchedulerSource, ChannelHelperSource, ComponentMarker {
  /**
   * Always this. It is passed to ServiceHolder and StabilityCheckerConfig as their parent.
   */
  private final AppComponent2 dcgInstance;

  public final ContextModule module;

  final Provider2 appContext;

  public final Provider2 settingsStoreProvider;

  final Provider2 ifvProvider;

  final Provider2 executorProvider;

  final Provider2 analyticsProvider;

  final Provider2 serviceConfig;

  final Provider2 configProvider;

  final Provider2 delegateProvider;

  final Provider2 dispatchProvider;

  final Provider2 recorderProvider;

  final Provider2 clientProvider;

  final Provider2 storageProvider;

  final Provider2 cacheProvider;

  final Provider2 repositoryProvider;

  final Provider2 sharedConfig;

  final Provider2 resolvedConfig;

  final Provider2 commonConfig;

  final Provider2 timerProvider;

  final Provider2 audioSourceProvider;

  final Provider2 listenerProvider;

  final Provider2 coreConfig;

  final Provider2 volumeProvider;

  final Provider2 baseCore;

  final Provider2 volumeStore;

  final Provider2 microphoneProvider;

  final Provider2 flowProvider;

  final Provider2 textFlowProvider;

  final Provider2 scribeProvider;

  final Provider2 surveyProvider;

  final Provider2 gateProvider;

  final Provider2 sessionProvider;

  final Provider2 consentProvider;

  final Provider2 recognizerProvider;

  final Provider2 layoutProvider;

  final Provider2 cacheHolder;

  final Provider2 reportingProvider;

  final Provider2 usageProvider;

  final Provider2 statsProvider;

  final Provider2 optInProvider;

  final Provider2 reporterProvider;

  final Provider2 notifierProvider;

  final Provider2 handlerProvider;

  final Provider2 dispatcherProvider;

  final Provider2 resultsProvider;

  final Provider2 pipelineProvider;

  final Provider2 queueProvider;

  final Provider2 transformProvider;

  public final Provider2 eventBus;

  final Provider2 busProvider;

  final Provider2 publisherProvider;

  final Provider2 eventStream;

  final Provider2 policyProvider;

  final Provider2 logProvider;

  final Provider2 loggerProvider;

  final Provider2 trackerProvider;

  final Provider2 alarmProvider;

  final Provider2 listenerHub;

  final Provider2 permissionProvider;

  final Provider2 scheduleProvider;

  final Provider2 timeoutProvider;

  final Provider2 widgetProvider;

  final Provider2 sinkProvider;

  public final Provider2 exportProvider;

  /**
   * Order matters: each provider must be assigned before a later factory receives it. Moving a
   * line above its inputs leaves that factory with an unassigned field.
   */
  public AppComponent2(ContextModule module) {
    dcgInstance = this;
    this.module = module;
    appContext = new InstanceProvider(this.module);
    settingsStoreProvider = ProviderUtils.scoped(new ProviderBoundFactory(appContext, 4));
    ifvProvider = ProviderUtils.scoped(MessageBuilderFactory.INSTANCE);
    executorProvider = ProviderUtils.scoped(ExecutorFactory.INSTANCE);
    analyticsProvider = LazyProviders.lazy(new LinkedFactory(EmptySources.INSTANCE, 12));
    // serviceConfig, sharedConfig, resolvedConfig, commonConfig, coreConfig, baseCore,
    // gateProvider, consentProvider, layoutProvider, cacheHolder, statsProvider, handlerProvider,
    // queueProvider, busProvider, logProvider and sinkProvider all end up as this one
    // Defaults.INSTANCE object.
    serviceConfig = Defaults.INSTANCE;
    configProvider = ProviderUtils.scoped(new SwitchFactory(serviceConfig, 4));
    delegateProvider = ProviderUtils.scoped(new LinkedFactory(appContext, 14));
    dispatchProvider = new DispatchFactory(delegateProvider);
    recorderProvider = LazyProviders.lazy(new ContextSwitchFactory(appContext, 20));
    clientProvider = new ClientFactory(appContext);
    storageProvider = LazyProviders.lazy(new SwitchFactory(appContext, 20));
    cacheProvider = LazyProviders.lazy(new SwitchFactory(appContext, 19));
    repositoryProvider = new CompositeProvider(clientProvider, storageProvider, cacheProvider);
    // Plain aliases capture the value at construction time. Reassigning an earlier field later
    // would not update them.
    sharedConfig = serviceConfig;
    resolvedConfig = sharedConfig;
    commonConfig = resolvedConfig;
    timerProvider = LazyProviders.lazy(new LinkedFactory(appContext, 6));
    // commonConfig fills three argument slots, so all three receive the same object.
    audioSourceProvider = ProviderUtils.scoped(new AudioSourceFactory(appContext, configProvider, dispatchProvider, recorderProvider, repositoryProvider, commonConfig, commonConfig, commonConfig, timerProvider, 1, null));
    listenerProvider = ProviderUtils.scoped(ListenerFactory.INSTANCE);
    coreConfig = commonConfig;
    volumeProvider = ProviderUtils.scoped(new SwitchFactory(coreConfig, 7));
    baseCore = coreConfig;
    volumeStore = new VolumeStoreFactory(baseCore);
    microphoneProvider = ProviderUtils.scoped(new PairFactory(volumeProvider, volumeStore, 2));
    flowProvider = LazyProviders.lazy(new SwitchFactory(appContext, 10));
    textFlowProvider = ProviderUtils.scoped(new LinkedFactory(flowProvider, 9));
    scribeProvider = ProviderUtils.scoped(new LinkedFactory(textFlowProvider, 10));
    surveyProvider = ProviderUtils.scoped(new PairFactory(appContext, scribeProvider, 4, null));
    gateProvider = baseCore;
    sessionProvider = ProviderUtils.scoped(new TripleFactory(microphoneProvider, surveyProvider, gateProvider, 1));
    consentProvider = gateProvider;
    recognizerProvider = ProviderUtils.scoped(new QuadFactory(sessionProvider, microphoneProvider, volumeProvider, consentProvider, 1, (byte[]) null));
    layoutProvider = consentProvider;
    cacheHolder = layoutProvider;
    reportingProvider = LazyProviders.lazy(new SwitchFactory(cacheHolder, 12));
    usageProvider = LazyProviders.lazy(new SwitchFactory(reportingProvider, 11));
    statsProvider = cacheHolder;
    optInProvider = ProviderUtils.scoped(new PairFactory(statsProvider, usageProvider, 16));
    reporterProvider = ProviderUtils.scoped(new ProviderBoundFactory(reportingProvider, 2));
    notifierProvider = ProviderUtils.scoped(new QuadFactory(statsProvider, usageProvider, optInProvider, reporterProvider, 3, (short[]) null));
    handlerProvider = statsProvider;
    dispatcherProvider = new PairFactory(reportingProvider, handlerProvider, 17, null);
    resultsProvider = new ResultsFactory(appContext, recognizerProvider, notifierProvider, (Provider2) EmptyResultProviders.INSTANCE, handlerProvider, dispatcherProvider, 4, (int[]) null);
    pipelineProvider = new PipelineFactory(analyticsProvider, audioSourceProvider, listenerProvider, resultsProvider, configProvider);
    queueProvider = handlerProvider;
    transformProvider = new SwitchFactory(queueProvider, 5);
    // A placeholder is created first because the controller set as its delegate below depends on
    // publisherProvider and listenerHub. Both of those already take eventBus as an input.
    eventBus = new DelegatingProvider();
    busProvider = queueProvider;
    publisherProvider = ProviderUtils.scoped(new TripleFactory(eventBus, busProvider, recognizerProvider, 0));
    eventStream = new EventStreamFactory(reportingProvider);
    policyProvider = LazyProviders.lazy(new ContextSwitchFactory(appContext, 0));
    logProvider = busProvider;
    loggerProvider = ProviderUtils.scoped(new LinkedFactory(logProvider, 19));
    trackerProvider = new TrackerFactory(loggerProvider, microphoneProvider);
    alarmProvider = LazyProviders.lazy(new ContextIndexedFactory(appContext, 2));
    // Also depends on eventBus, and it is one of the inputs to the controller that becomes its
    // delegate.
    listenerHub = new ListenerHubFactory(eventBus, loggerProvider);
    permissionProvider = LazyProviders.lazy(new ContextSwitchFactory(appContext, 1));
    scheduleProvider = LazyProviders.lazy(new SwitchFactory(reportingProvider, 13));
    timeoutProvider = ProviderUtils.scoped(new LinkedFactory(scheduleProvider, 15));
    widgetProvider = new WidgetFactory(appContext, permissionProvider, timeoutProvider, microphoneProvider, transformProvider);
    sinkProvider = logProvider;
    // Closes the cycle last. Any get on eventBus before this line finds no delegate set.
    DelegatingProvider.setDelegate((DelegatingProvider) eventBus, ProviderUtils.scoped(new ControllerFactory(pipelineProvider, appContext, surveyProvider, transformProvider, publisherProvider, eventStream, policyProvider, recognizerProvider, trackerProvider, alarmProvider, listenerHub, widgetProvider, sinkProvider)));
    exportProvider = ProviderUtils.scoped(new ProviderBoundFactory(appContext, 3));
  }

  @Override
  public final void start() {
  }

  @Override
  public final void inject(LowBatteryReceiver receiver) {
    // Each receiver gets its own new SoundNotificationManager. Nothing is shared between
    // receivers.
    receiver.notifier = createAudioConfig();
  }

  @Override
  public final void inject(NotificationBroadcastReceiver receiver) {
    receiver.soundEventManager = createAudioConfig();
  }

  @Override
  public final SettingsStore getSettingsStore() {
    return (SettingsStore) settingsStoreProvider.get();
  }

  public final SoundNotificationManager createAudioConfig() {
    // Creates a new instance on every call, using the module's application context.
    return new SoundNotificationManager((Context) module.applicationContext);
  }

  @Override
  public final HapticFeedback getEntry() {
    // A new HapticFeedback is built on each call. "vibrator" is the Android vibrator system
    // service name.
    return new HapticFeedback(VibrationSettings.createDefault(),
        (Vibrator) ((Context) module.applicationContext).getSystemService("vibrator"));
  }

  @Override
  public final CustomSoundsDetector getDetector() {
    // Reads the detector's static state before the detector is built.
    Object logger = CustomSoundsDetector.LOGGER;
    // Options for a single-channel stream read in chunks of 2048 samples, with beep detection
    // enabled and no model updates.
    DetectionOptionsBuilder builder = new DetectionOptionsBuilder();
    builder.setNumChannels(1);
    builder.setChunkSizeSamples(2048);
    builder.setDetectionMode(DetectionMode.BEEP_DETECTOR_ENABLED);
    builder.setTimeSource(DefaultTimeSource.INSTANCE);
    builder.setModelUpdates(FrozenSets.EMPTY);
    // Options are frozen here. Each call builds a new detector from them.
    DetectionOptions detectionOptions = builder.build();
    return new CustomSoundsDetector((Context) module.applicationContext, detectionOptions);
  }

  @Override
  public final CustomSoundsManager getModelManager() {
    return new CustomSoundsManager((Context) module.applicationContext);
  }

  @Override
  public final Set getSupportedFeatures() {
    // Always the same empty set, so no features are reported.
    return FrozenSets.EMPTY;
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    return (ScheduledExecutorService) executorProvider.get();
  }

  @Override
  public final CustomSoundsDataStorage getRecordingStore() {
    return new CustomSoundsDataStorage((Context) module.applicationContext);
  }

  @Override
  public final ServiceHolder createTaskScheduler() {
    return new ServiceHolder(dcgInstance);
  }

  @Override
  public final MessageBuilder getVibratorService() {
    return (MessageBuilder) ifvProvider.get();
  }

  @Override
  public final StabilityCheckerConfig createChannelHelper() {
    return new StabilityCheckerConfig(dcgInstance);
  }
}
