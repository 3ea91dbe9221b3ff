/*
 * Sets up the process when the application starts and tears down audio and settings resources on
 * terminate. onCreate applies theme and preference defaults and configures the flogger backend
 * once per process. It wires the usage and ASR loggers, derives the first transcription language
 * from the system locale when the stored one is unavailable, records startup timing and schedules
 * work. It then runs health diagnoses and their treatments. onTerminate detaches the listeners and
 * releases the wake lock, recorder and open resources held by the TranscriptionManager and
 * SettingsStore kept from onCreate.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService;

import java.util.Optional;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.FirebaseEventLogger;
import unnamed.AppDoctor;
import unnamed.BaseScribeApplication;
import unnamed.ComponentUtils;
import unnamed.Diagnosis;
import unnamed.EarlyInitializer;
import unnamed.ElapsedTime;
import unnamed.FailureReason;
import unnamed.FlagsWrapper;
import unnamed.FlagDefaults;
import unnamed.HealthReporter;
import unnamed.HealthTrigger;
import unnamed.LanguageLocaleUtils;
import unnamed.LanguagePreferencesManager;
import unnamed.NoOpEventListener;
import unnamed.UsageTracker;
import unnamed.MainThread;
import unnamed.ResourceCleanup;
import unnamed.SchedulerSetup;
import unnamed.ScribeEntryPoint;
import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem;
import unnamed.ScribeLocalLogger;
import unnamed.FirebaseEventLogger2;
import unnamed.SessionFingerprint;
import unnamed.AsrEventLogger;
import unnamed.SettingsStore;
import unnamed.StartupActivityCallbacks;
import unnamed.StartupInitializer;
import unnamed.StartupMeasure;
import unnamed.StartupTask;
import unnamed.StaticUtils;
import unnamed.TaskScheduler;
import unnamed.ThemePreferences;
import unnamed.TranscriptionManager;
import unnamed.Treatment;
import unnamed.TreatmentRequest;
import unnamed.TreatmentRequestBuilder;
import unnamed.TreatmentResult;
import unnamed.TreatmentRunner;
import unnamed.TreatmentSettings;
import unnamed.TreatmentTask;
import unnamed.WakeLockHolder;
import java.util.concurrent.Executors;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.backend.system.SimpleBackendFactory;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.hsu;
import dagger.hilt.EntryPoints;
import com.google.common.base.Objects;

/** The Scribe application. */
public class ScribeApplication extends BaseScribeApplication implements Configuration.Provider {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ScribeApplication");

  /**
   * Both flags are static, so they hold for the whole process rather than for one Application
   * instance.
   */
  private static final AtomicBoolean setupDone = new AtomicBoolean(false);
  private static final AtomicBoolean loggerConfigured = new AtomicBoolean(false);

  static {
    // Records when this class was loaded, keeping any value already stored.
    StartupMeasure startupMeasure = StartupMeasure.instance;
    if (startupMeasure.appClassLoadedAt == null) {
      startupMeasure.appClassLoadedAt = ElapsedTime.now();
    }
  }

  /**
   * Both are filled in onCreate and used by onTerminate to remove listeners and release resources.
   */
  private TranscriptionManager manager;
  private SettingsStore component;

  @Override
  public final Configuration getWorkManagerConfiguration() {
    Configuration.Builder connoisseur = new Configuration.Builder();
    // WorkManager runs its jobs on a fixed pool of two threads.
    connoisseur.setExecutor(Executors.newFixedThreadPool(2));
    return connoisseur.build();
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    AppCompatDelegate.setDefaultNightMode(ThemePreferences.fromContext(this));
    // With readAgain false, the defaults are applied only if they were not applied before, so
    // values the user already saved are kept.
    PreferenceManager.setDefaultValues(this, 2132213788, false);
    PreferenceManager.setDefaultValues(this, 2132213761, false);

    // getAndSet lets only the first onCreate in a process run this block.
    if (!setupDone.getAndSet(true)) {
      if (!loggerConfigured.compareAndSet(false, true)) {
        throw new IllegalStateException("Logger backend configuration may only occur once.");
      }

      Context context = getApplicationContext();
      ServiceInfo serviceInfo = null;
      try {
        // MATCH_DISABLED_COMPONENTS lets the lookup return the service's meta-data even when that
        // component is disabled.
        serviceInfo =
            context
                .getPackageManager()
                .getServiceInfo(
                    new ComponentName(context, "com.google.common.flogger.android.ConfigService"),
                    PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);

      } catch (PackageManager.NameNotFoundException ignored) {
        // Leave service Info as null as the service cannot be found.
      }

      // Falls back to Bundle.EMPTY when no meta-data is found.
      Bundle metaData = serviceInfo != null && serviceInfo.metaData != null ? serviceInfo.metaData : Bundle.EMPTY;

      String backendFactory = null;
      // Only the BACKEND_FACTORY entry is used; every other key is read and ignored.
      for (String key : metaData.keySet()) {
        String value = metaData.getString(key);
        if ("BACKEND_FACTORY".equals(key)) {
          if (backendFactory != null) {
            throw new IllegalStateException(
                "Only one BACKEND_FACTORY can be set in the manifest.");
          }
          backendFactory = value;
        }
      }
      // Without a manifest entry, the simple system backend factory is used.
      backendFactory = backendFactory == null ? SimpleBackendFactory.class.getName() : backendFactory;

      // The property's default is the chosen name itself, so an unset property passes, while one
      // already set to a different factory throws instead of being overwritten. Example: no
      // meta-data and no property gives SimpleBackendFactory, which is then written.
      if (!backendFactory.equals(System.getProperty("flogger.backend_factory", backendFactory))) {
        throw new IllegalStateException("Logger backends can only be configured once.");
      }

      System.setProperty("flogger.backend_factory", backendFactory);

      hsu.c(this);
      StartupInitializer.initialize(this);
    }

    ScribeLocalLogger callbackLogger = new ScribeLocalLogger();
    // The local logger becomes a callback of the ASR logger, whose lifecycle callbacks and
    // settings listener are attached below and detached in onTerminate.
    AsrEventLogger.initialize(this).register(callbackLogger);
    // The metrics singleton that dialogs and bars read through getInstance().
    unnamed.AccessibilityMetrics.initializeInstance(this);

    registerActivityLifecycleCallbacks(AsrEventLogger.getInstance().lifecycleCallbacks);

    EarlyInitializer.init(this);

    // Fetched through the Hilt entry point and kept in a field so onTerminate can unregister and
    // release it.
    component = ((ScribeEntryPoint) EntryPoints.get(this, ScribeEntryPoint.class)).getSettingsStore();

    // Language slots are numbered from 1, and the slot number is formatted into the key pattern
    // with ENGLISH so the digit stays ASCII whatever the device locale is.
    int firstLanguage = 1;
    String primaryLocale =
        PreferenceManager.getDefaultSharedPreferences(this)
            .getString(
                String.format(
                    Locale.ENGLISH, getString(2131952870), firstLanguage),
                null);

    // When the stored first language is not available, a replacement is derived from the system
    // locale.
    if (!LanguagePreferencesManager.getInstance(this).isLanguageAvailable(primaryLocale)) {
      Locale locale = Locale.getDefault();
      ((GoogleLogger.Api) ((GoogleLogger.Api) LanguageLocaleUtils.logger.atInfo())
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/scribe/common/language/LanguageLocaleUtils",
                  "setupPrimaryLanguageByLocale",
                  134,
                  "LanguageLocaleUtils.java"))
          .log("systemLocale: %s", locale.toLanguageTag());

      String language;
      try {
        LanguagePreferencesManager lm = LanguagePreferencesManager.getInstance(this);

        // For zh with script Hant, HK gives yue-Hant-HK and any other country keeps cmn-Hant-TW;
        // script Hans gives cmn-Hans-CN; any other zh script, including none, throws and falls
        // back to en-US. Other languages try the string joined from country and language.
        String candidate = "cmn-Hant-TW";
        language = locale.getLanguage();
        String country = locale.getCountry();
        String languageCountry = StaticUtils.joinLocaleParts(country, language, "-");
        if (Objects.equal("zh", language)) {
          String script = locale.getScript();
          if ("Hant".equalsIgnoreCase(script)) {
            if (Objects.equal("HK", country)) {
              candidate = "yue-Hant-HK";
            }
          } else {
            if (!"Hans".equalsIgnoreCase(script)) {
              throw new IllegalArgumentException("Script is not supported.");
            }
            candidate = "cmn-Hans-CN";
          }
        } else {
          candidate = languageCountry;
        }
        // If the candidate is unavailable, the bare language code is used when that is available;
        // otherwise the exception leads to the en-US fallback.
        if (lm.isLanguageAvailable(candidate)) {
          language = candidate;
        } else if (!lm.isLanguageAvailable(language)) {
          throw new IllegalArgumentException("Can't find specific locale.");
        }
      } catch (IllegalArgumentException iae) {
        // For an unsupported script or no available locale, slot 1 gets en-US and language is
        // cleared so the update below is skipped.
        LanguagePreferencesManager.getInstance(this).updateNthLanguage(firstLanguage, "en-US");
        language = null;
      } catch (Throwable t) {
        // Any other failure also writes en-US to slot 1 before the error propagates.
        LanguagePreferencesManager.getInstance(this).updateNthLanguage(firstLanguage, "en-US");
        throw t;
      }

      if (language != null) {
        LanguagePreferencesManager.getInstance(this).updateNthLanguage(firstLanguage, language);
      }
    }

    StartupMeasure startupMeasure = StartupMeasure.instance;
    // Startup timing is captured only on the main thread and only once; the posted task and the
    // activity callbacks share the same measure object.
    if (MainThread.isMainThread() && startupMeasure.appOnCreateAt == null) {
      startupMeasure.appOnCreateAt = ElapsedTime.now();
      MainThread.post(new StartupTask(startupMeasure, 11));
      registerActivityLifecycleCallbacks(new StartupActivityCallbacks(startupMeasure, this));
    }

    TaskScheduler dexter = new SchedulerSetup(this).config.scheduler;
    dexter.initialize();
    dexter.schedule();

    ComponentUtils.setComponentEnabled(this, new ComponentName(this, ScribeTileService.class), true);

    component.addListener(AsrEventLogger.getInstance().settingsListener);

    UsageTracker.initializeInstance(this).addListener(new NoOpEventListener());

    // The stores the screens and services read through getInstance(): transcripts, and dolphin's
    // sound events.
    unnamed.TranscriptRepository.initialize(this);
    unnamed.DolphinRepository.initialize2(this);

    // Skips emulator hardware.
    if (!Build.HARDWARE.equals("goldfish")
        && !Build.HARDWARE.equals("ranchu")
        && !Build.HARDWARE.equals("cutf_cvm")
        && !Build.HARDWARE.equals("starfish"))
    {
      FirebaseEventLogger2 firebaseLogger = new FirebaseEventLogger2(this);

      AsrEventLogger.getInstance().register(firebaseLogger);

      Optional flagOverrides = FlagsWrapper.overrides;
      int flagVersion = FlagDefaults.MODE_DEFAULT;
      // When this flag check passes, a ClearcutLoggerSystem becomes the ASR logger's session and
      // is also registered as its proto sink.
      if (FlagsWrapper.asBoolean(true)) {
        AsrEventLogger.getInstance().session = new ClearcutLoggerSystem(this);
        AsrEventLogger.getInstance().registerProtoSink(AsrEventLogger.getInstance().session);
      }

      FirebaseEventLogger firebaseLogger2 = new FirebaseEventLogger(this);
      UsageTracker.getInstance().addListener(firebaseLogger2);
    }

    UsageTracker.getInstance().logSimpleString("OFF");

    manager = TranscriptionManager.getInstance(this);

    // When this boolean resource is false, the launcher entry is disabled.
    if (!getResources().getBoolean(2131034116)) {
      ComponentUtils.setLauncherEnabled(this, false);
    }

    TreatmentRunner emptyOptions = new TreatmentRunner((char[]) null);
    AppDoctor appDoctor = new AppDoctor(emptyOptions);
    HealthTrigger trigger = HealthTrigger.STARTUP;
    // recorded and the diagnoses decide together whether the closing log line is written.
    boolean recorded = appDoctor.recordHealthEvents(this, trigger);
    ImmutableSet diagnoses = (ImmutableSet) appDoctor.diagnoses;
    // With no diagnoses, the method returns early only if nothing was recorded.
    if (diagnoses.isEmpty()) {
      if (!recorded) {
        return;
      }
    } else {
      TreatmentRequestBuilder requestBuilder = new TreatmentRequestBuilder();
      requestBuilder.context = this;
      requestBuilder.trigger = trigger;
      requestBuilder.reporter = (HealthReporter) appDoctor.reporter;
      TreatmentRequest request = requestBuilder.build();
      ImmutableMap treatmentClasses = appDoctor.treatmentClasses();
      TreatmentRunner runner = new TreatmentRunner((TreatmentSettings) null);
      Iterator iterator = diagnoses.iterator();
      while (iterator.hasNext()) {
        Diagnosis diagnosis = (Diagnosis) iterator.next();
        // A diagnosis without a treatment class, or whose treatment cannot be created, is reported
        // and skipped; the others become tasks named "startup_" plus the diagnosis id.
        if (!treatmentClasses.containsKey(diagnosis)) {
          appDoctor.reportMissingTreatment(request.context, diagnosis, request.trigger);
          continue;
        }
        com.google.common.base.Optional treatment = AppDoctor.instantiate((Class) treatmentClasses.get(diagnosis));
        if (!treatment.isPresent()) {
          appDoctor.reportTreatmentCreationFailure(request.context, diagnosis, request.trigger);
          continue;
        }
        Object unusedTags = TreatmentTask.DEFAULT_TAGS;
        String taskName = "startup_" + diagnosis.getId();
        Object instance = treatment.get();
        ImmutableSet tags = TreatmentTask.DEFAULT_TAGS;
        Treatment treatmentInstance = (Treatment) instance;
        runner.add(new TreatmentTask(taskName, diagnosis, null, treatmentInstance, tags));
      }
      // Blocks onCreate until the treatments finish; any failure, including interruption, is
      // reported as a treatment failure instead of being thrown.
      TreatmentResult result = runner.execute(request);
      try {
        ((ListenableFuture) result.future).get();
      } catch (ExecutionException | InterruptedException | RuntimeException e) {
        appDoctor.reportFailure(this, FailureReason.TREATMENT_FAILURE, HealthTrigger.STARTUP);
      }
      // The log line is skipped only when nothing was recorded and no fix ran.
      if (!recorded && !result.ranFixes) {
        return;
      }
    }
    Log.i("AppDoctor", "Ran some fixes.");
  }

  @Override
  public final void onTerminate() {
    super.onTerminate();
    unregisterActivityLifecycleCallbacks(AsrEventLogger.getInstance().lifecycleCallbacks);

    if (manager.audioSource != null) {
      // The recognizer is detached first; the caption listener and its sinks are cleaned up only
      // while listening, and the level and state listeners are removed afterwards.
      manager.speechRecognizer.detach(manager.audioSource);

      if (manager.isListening()) {
        manager.audioSource.removeListener(manager.captionListener);
        manager.captionListener.sinks.forEach(new ResourceCleanup(6));
      }

      manager.audioSource.removeListener(manager.levelListener);

      WakeLockHolder wakeLockAcquisition = manager.wakeLock;
      if (wakeLockAcquisition != null) {
        wakeLockAcquisition.handle.lock.release();
      }

      Optional flagOverrides = FlagsWrapper.overrides;
      int flagVersion = FlagDefaults.MODE_DEFAULT;
      manager.audioSource.removeListener(manager.stateListener);
    }

    // Removes the settings listener added in onCreate, resets the session fingerprint, releases
    // the recorder, then cleans up every open resource before clearing the map.
    if (component != null) {
      component.removeListener(AsrEventLogger.getInstance().settingsListener);

      SettingsStore component = this.component;
      ((SessionFingerprint) component.fingerprintRef.value).reset();

      component.recorder.release();

      Map openResources = component.openResources;
      openResources.values().forEach(new ResourceCleanup(7));
      openResources.clear();
    }
  }
}
