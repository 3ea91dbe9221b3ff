/*
 * Builds and holds the application-level Dagger Hilt dependency graph. The constructor creates
 * every provider wrapper once, in dependency order. The entry-point methods then either return a
 * memoized value from one of those providers or construct a fresh object from the application
 * context. DoubleCheck providers return one instance per component under locking, SingleCheck ones
 * cache without that guarantee, and factories left unwrapped are not memoized here. A
 * DelegateFactory breaks one dependency cycle and is filled in at the end of the constructor.
 * Child component builders receive this instance so they can reach its singletons.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.receiver.NotificationBroadcastReceiver;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.google.common.collect.ImmutableSet;

/**
 * Each interface method below is answered either from a provider field built in the constructor or
 * by constructing a new object on that call.
 */
public final class AppComponent2 implements Startable, LowBatteryReceiverInjector, NotificationReceiverInjector,
    ScribeEntryPoint, HapticSource, ExecutorSource, DetectorSource, CustomSoundsSource, AppScope,
    TaskSchedulerSource, ChannelHelperSource, GeneratedComponent {
  /**
   * Always this same object; it is handed to child builders in createTaskScheduler and
   * createChannelHelper.
   */
  private final AppComponent2 dcgInstance;

  /**
   * Source of the application context: read directly by the methods that build context-dependent
   * objects per call, and wrapped by appContext for the provider graph.
   */
  public final ApplicationContextModule module;

  /**
   * Unscoped factory over module; most context-dependent providers in the constructor take it as
   * input.
   */
  final Provider appContext;

  /**
   * Wrapped in DoubleCheck, so getSettingsStore returns the same SettingsStore for the life of
   * this component.
   */
  public final Provider settingsStoreProvider;

  final Provider ifvProvider;

  final Provider executorProvider;

  final Provider analyticsProvider;

  /**
   * Holds Defaults.defaultPolicy. sharedConfig, resolvedConfig, commonConfig, coreConfig,
   * baseCore, gateProvider, consentProvider, layoutProvider, cacheHolder, statsProvider,
   * handlerProvider, queueProvider, busProvider, logProvider and sinkProvider are all assigned
   * this same object through a chain of aliases. Changing its assignment therefore changes the
   * input of every provider built from any of them.
   */
  final Provider serviceConfig;

  final Provider configProvider;

  final Provider delegateProvider;

  final Provider dispatchProvider;

  final Provider recorderProvider;

  final Provider clientProvider;

  final Provider storageProvider;

  final Provider cacheProvider;

  final Provider repositoryProvider;

  final Provider sharedConfig;

  final Provider resolvedConfig;

  final Provider commonConfig;

  final Provider timerProvider;

  final Provider audioSourceProvider;

  final Provider listenerProvider;

  final Provider coreConfig;

  final Provider volumeProvider;

  final Provider baseCore;

  final Provider volumeStore;

  final Provider microphoneProvider;

  final Provider flowProvider;

  final Provider textFlowProvider;

  final Provider scribeProvider;

  final Provider surveyProvider;

  final Provider gateProvider;

  final Provider sessionProvider;

  final Provider consentProvider;

  final Provider recognizerProvider;

  final Provider layoutProvider;

  final Provider cacheHolder;

  final Provider reportingProvider;

  final Provider usageProvider;

  final Provider statsProvider;

  final Provider optInProvider;

  final Provider reporterProvider;

  final Provider notifierProvider;

  final Provider handlerProvider;

  final Provider dispatcherProvider;

  final Provider resultsProvider;

  final Provider pipelineProvider;

  final Provider queueProvider;

  final Provider transformProvider;

  /**
   * Starts as an empty DelegateFactory so that providers built before the controller can depend on
   * it; its delegate is set only at the end of the constructor, and get() before then throws.
   */
  public final Provider eventBus;

  final Provider busProvider;

  final Provider publisherProvider;

  final Provider eventStream;

  final Provider policyProvider;

  final Provider logProvider;

  final Provider loggerProvider;

  final Provider trackerProvider;

  final Provider alarmProvider;

  final Provider listenerHub;

  final Provider permissionProvider;

  final Provider scheduleProvider;

  final Provider timeoutProvider;

  final Provider widgetProvider;

  final Provider sinkProvider;

  public final Provider exportProvider;
  /** The language settings model of the language settings screen, a new one per injection. */
  public final Provider<LanguageSettingsModel> languageModelProvider = LanguageSettingsModel::new;
  /** The app-wide (@Singleton) audio effects holder of the main screen. */
  public final Provider<AudioEffectsController> audioEffectsProvider =
      DoubleCheck.provider((Provider<AudioEffectsController>) AudioEffectsController::new);
  /** The app-wide (@Singleton) performance trace logger. */
  public final Provider<MetricsLogger> metricsLoggerProvider =
      DoubleCheck.provider((Provider<MetricsLogger>) MetricsLogger::new);

  /**
   * Each field must be assigned before any factory that takes it is built, because a factory
   * captures the provider objects it is given; the compiler rejects reading a blank final field
   * earlier.
   */
  public AppComponent2(ApplicationContextModule module) {
    dcgInstance = this;
    this.module = module;
    // Created first because most providers below take appContext as input.
    appContext = new ApplicationContextModule_ProvideContextFactory(this.module);
    settingsStoreProvider = DoubleCheck.provider(new ProviderBoundFactory(appContext, 4));
    ifvProvider = DoubleCheck.provider(MessageBuilderFactory.INSTANCE);
    executorProvider = DoubleCheck.provider(ExecutorFactory.INSTANCE);
    // SingleCheck memoizes the first value but, unlike DoubleCheck, may run its factory more than
    // once if first called from several threads at once; this holds for every SingleCheck.provider
    // call below.
    analyticsProvider = SingleCheck.provider(new LinkedFactory(EmptySources.INSTANCE, 12));
    serviceConfig = Defaults.defaultPolicy;
    configProvider = DoubleCheck.provider(new SwitchFactory(serviceConfig, 4));
    delegateProvider = DoubleCheck.provider(new LinkedFactory(appContext, 14));
    dispatchProvider = new DispatchFactory(delegateProvider);
    recorderProvider = SingleCheck.provider(new ContextSwitchFactory(appContext, 20));
    clientProvider = new ClientManagerFactory(appContext);
    storageProvider = SingleCheck.provider(new SwitchFactory(appContext, 20));
    cacheProvider = SingleCheck.provider(new SwitchFactory(appContext, 19));
    repositoryProvider = new CompositeProvider(clientProvider, storageProvider, cacheProvider);
    sharedConfig = serviceConfig;
    resolvedConfig = sharedConfig;
    commonConfig = resolvedConfig;
    timerProvider = SingleCheck.provider(new LinkedFactory(appContext, 6));
    // The three commonConfig arguments are one and the same provider object, the serviceConfig
    // alias, while dispatchProvider and repositoryProvider are unscoped factories.
    audioSourceProvider = DoubleCheck.provider(new AudioSourceFactory(appContext, configProvider, dispatchProvider, recorderProvider, repositoryProvider, commonConfig, commonConfig, commonConfig, timerProvider, 1, null));
    listenerProvider = DoubleCheck.provider(ListenerFactory.INSTANCE);
    coreConfig = commonConfig;
    volumeProvider = DoubleCheck.provider(new SwitchFactory(coreConfig, 7));
    baseCore = coreConfig;
    volumeStore = new VolumeStoreFactory(baseCore);
    microphoneProvider = DoubleCheck.provider(new PairFactory(volumeProvider, volumeStore, 2));
    flowProvider = SingleCheck.provider(new SwitchFactory(appContext, 10));
    textFlowProvider = DoubleCheck.provider(new LinkedFactory(flowProvider, 9));
    scribeProvider = DoubleCheck.provider(new LinkedFactory(textFlowProvider, 10));
    surveyProvider = DoubleCheck.provider(new PairFactory(appContext, scribeProvider, 4, null));
    gateProvider = baseCore;
    sessionProvider = DoubleCheck.provider(new TripleFactory(microphoneProvider, surveyProvider, gateProvider, 1));
    consentProvider = gateProvider;
    recognizerProvider = DoubleCheck.provider(new QuadFactory(sessionProvider, microphoneProvider, volumeProvider, consentProvider, 1, (byte[]) null));
    layoutProvider = consentProvider;
    cacheHolder = layoutProvider;
    reportingProvider = SingleCheck.provider(new SwitchFactory(cacheHolder, 12));
    usageProvider = SingleCheck.provider(new SwitchFactory(reportingProvider, 11));
    statsProvider = cacheHolder;
    optInProvider = DoubleCheck.provider(new PairFactory(statsProvider, usageProvider, 16));
    reporterProvider = DoubleCheck.provider(new ProviderBoundFactory(reportingProvider, 2));
    notifierProvider = DoubleCheck.provider(new QuadFactory(statsProvider, usageProvider, optInProvider, reporterProvider, 3, (short[]) null));
    handlerProvider = statsProvider;
    dispatcherProvider = new PairFactory(reportingProvider, handlerProvider, 17, null);
    resultsProvider = new ResultsFactory(appContext, recognizerProvider, notifierProvider, (Provider) EmptyResultProviders.INSTANCE, handlerProvider, dispatcherProvider, 4, (int[]) null);
    pipelineProvider = new PipelineFactory(analyticsProvider, audioSourceProvider, listenerProvider, resultsProvider, configProvider);
    queueProvider = handlerProvider;
    transformProvider = new SwitchFactory(queueProvider, 5);
    // Created before publisherProvider and listenerHub, which capture it while it still has no
    // delegate.
    eventBus = new DelegateFactory();
    busProvider = queueProvider;
    publisherProvider = DoubleCheck.provider(new TripleFactory(eventBus, busProvider, recognizerProvider, 0));
    eventStream = new EventStreamFactory(reportingProvider);
    policyProvider = SingleCheck.provider(new ContextSwitchFactory(appContext, 0));
    logProvider = busProvider;
    loggerProvider = DoubleCheck.provider(new LinkedFactory(logProvider, 19));
    trackerProvider = new TrackerFactory(appContext);
    alarmProvider = SingleCheck.provider(new ContextIndexedFactory(appContext, 2));
    listenerHub = new ListenerHubFactory(eventBus, loggerProvider);
    permissionProvider = SingleCheck.provider(new ContextSwitchFactory(appContext, 1));
    scheduleProvider = SingleCheck.provider(new SwitchFactory(reportingProvider, 13));
    timeoutProvider = DoubleCheck.provider(new LinkedFactory(scheduleProvider, 15));
    widgetProvider = new WidgetFactory(appContext, permissionProvider, timeoutProvider, microphoneProvider, transformProvider);
    sinkProvider = logProvider;
    // Closes the cycle: the controller factory takes publisherProvider and listenerHub, which both
    // hold eventBus, so it can only be attached once they exist. A delegate can be set only once,
    // and from here on eventBus.get() returns one memoized controller.
    DelegateFactory.setDelegate((DelegateFactory) eventBus, DoubleCheck.provider(new ControllerFactory(pipelineProvider, appContext, surveyProvider, transformProvider, publisherProvider, eventStream, policyProvider, recognizerProvider, trackerProvider, alarmProvider, listenerHub, widgetProvider, sinkProvider)));
    exportProvider = DoubleCheck.provider(new ProviderBoundFactory(appContext, 3));
  }

  /**
   * Nothing to do at start-up; the constructor already built the provider wrappers, and their
   * values are created lazily on first get.
   */
  @Override
  public final void start() {
  }

  @Override
  public final void inject(LowBatteryReceiver receiver) {
    // createAudioConfig does not cache, so each injected receiver gets its own
    // SoundNotificationManager.
    receiver.notifier = createAudioConfig();
  }

  @Override
  public final void inject(NotificationBroadcastReceiver receiver) {
    // Built the same way as for LowBatteryReceiver, so the two receivers never share an instance.
    receiver.soundEventManager = createAudioConfig();
  }

  @Override
  public final SettingsStore getSettingsStore() {
    return (SettingsStore) settingsStoreProvider.get();
  }

  /**
   * Builds a new manager on each call from the module's application context; this component keeps
   * no reference to it.
   */
  public final SoundNotificationManager createAudioConfig() {
    return new SoundNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(module));
  }

  @Override
  public final HapticFeedback getEntry() {
    // A new HapticFeedback on every call, with default vibration settings and the system vibrator
    // service looked up through the application context.
    return new HapticFeedback(VibrationSettings.createDefault(),
        (Vibrator) (ApplicationContextModule_ProvideContextFactory.provideContext(module)).getSystemService("vibrator"));
  }

  @Override
  public final CustomSoundsDetector getDetector() {
    // Reads the detector's static state before the detector is built.
    Object logger = CustomSoundsDetector.LOGGER;
    // Options: one channel, 2048-sample chunks, beep-detector mode, the default time source and an
    // empty set of model updates; a new detector is built on each call.
    DetectionOptionsBuilder builder = new DetectionOptionsBuilder();
    builder.setNumChannels(1);
    builder.setChunkSizeSamples(2048);
    builder.setDetectionMode(DetectionMode.BEEP_DETECTOR_ENABLED);
    builder.setTimeSource(DefaultTimeSource.INSTANCE);
    builder.setModelUpdates(ImmutableSet.of());
    DetectionOptions detectionOptions = builder.build();
    return new CustomSoundsDetector(ApplicationContextModule_ProvideContextFactory.provideContext(module), detectionOptions);
  }

  @Override
  public final CustomSoundsModelUpdateManager getModelManager() {
    // Built fresh on each call from the application context, so two calls yield two distinct
    // managers.
    return new CustomSoundsModelUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(module));
  }

  @Override
  public final Set getSupportedFeatures() {
    // No feature flags are bound, so the set is always empty; Guava returns its shared empty
    // instance.
    return ImmutableSet.of();
  }

  /** Hilt's flag entry point for fragments: no @DisableFragmentGetContextFix is bound, as above. */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return getSupportedFeatures();
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    // DoubleCheck-backed, so every caller shares one executor for this component.
    return (ScheduledExecutorService) executorProvider.get();
  }

  @Override
  public final CustomSoundsDataStorage getRecordingStore() {
    // Fresh storage object over the application context on each call; nothing here caches it.
    return new CustomSoundsDataStorage(ApplicationContextModule_ProvideContextFactory.provideContext(module));
  }

  @Override
  public final ServiceHolder createTaskScheduler() {
    // Passes this component to a new ServiceHolder on every call.
    return new ServiceHolder(dcgInstance);
  }

  @Override
  public final MessageBuilder getVibratorService() {
    // Cached from ifvProvider, which wraps MessageBuilderFactory.INSTANCE in DoubleCheck, so one
    // MessageBuilder is shared.
    return (MessageBuilder) ifvProvider.get();
  }

  @Override
  public final RetainedComponentBuilder createChannelHelper() {
    // A new RetainedComponentBuilder on each call, given this component as its parent.
    return new RetainedComponentBuilder(dcgInstance);
  }
}
