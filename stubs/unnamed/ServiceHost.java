package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play Services measurement host: the application context, whether this is the
 * main process (worked out lazily by its callers), the persisted config and the logger.
 */
public class ServiceHost {
  public final Context context;
  public Boolean isMainProcess;
  public ConfigLogger logger;
  private ConfigStore config;
  private boolean initialized;

  public ServiceHost(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public ConfigLogger getLogger() {
    if (logger == null) {
      logger = new ConfigLogger(this);
    }
    return logger;
  }

  /** The logger, as the consent listener (PreferenceChangeListener kind 1) names it. */
  public ConfigLogger getMonitor() {
    return getLogger();
  }

  public synchronized ConfigStore getConfig() {
    if (config == null) {
      config = new ConfigStore(context);
    }
    return config;
  }

  public synchronized void initialize() {
    initialized = true;
  }

  public synchronized boolean isInitialized() {
    return initialized;
  }
}
