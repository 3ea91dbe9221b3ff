package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.preference.Preference;

import java.util.Objects;

import java.util.Locale;
import androidx.fragment.app.FragmentActivity;

public final class PreferenceUpdateTask implements Runnable {
    private final int switching_field;
    public final int index;
    public final Object locale;
    public final Object preference;
    public final Object owner;
    public final Object checked;
    public final Object context;

    public PreferenceUpdateTask(ConfigLogger configLogger, int level, String message, Object tag, Object throwableString, Object throwable, int i) {
        this.switching_field = i;
        this.index = level;
        this.locale = message;
        this.preference = tag;
        this.owner = throwableString;
        this.checked = throwable;
        this.context = configLogger;
    }

    public PreferenceUpdateTask(LocaleDownloadCallback localeDownloadCallback, FragmentActivity activity, Preference preference, int index, Locale locale, Boolean bool, int i) {
        this.switching_field = i;
        this.owner = localeDownloadCallback;
        this.context = activity;
        this.preference = preference;
        this.index = index;
        this.locale = locale;
        this.checked = bool;
    }

    @Override
    public final void run() {
        if (this.switching_field != 0) {
            Object loggerObject = this.context;
            ConfigLogger configLogger = (ConfigLogger) loggerObject;
            ConfigStore store = configLogger.configSource.getConfig();
            if (!store.isInitialized()) {
                ((ConfigLogger) this.context).log(6, "Persisted config not initialized. Not logging error/warn");
                return;
            }
            if (configLogger.logLevel == '\u0000') {
                ServiceHost serviceState = ((ServiceContext) loggerObject).getServiceState();
                if (serviceState.isMainProcess == null) {
                    synchronized (serviceState) {
                        if (serviceState.isMainProcess == null) {
                            ApplicationInfo appInfo = serviceState.getContext().getApplicationInfo();
                            String currentProcess = android.app.Application.getProcessName();
                            if (appInfo != null) {
                                String processName = appInfo.processName;
                                serviceState.isMainProcess = processName != null && processName.equals(currentProcess);
                            }
                            if (serviceState.isMainProcess == null) {
                                serviceState.isMainProcess = Boolean.TRUE;
                                serviceState.getLogger().warning.log("My process not in the list of running processes");
                            }
                        }
                    }
                }
                boolean isMain = serviceState.isMainProcess;
                Object serviceContext = this.context;
                if (isMain) {
                    ((ServiceContext) serviceContext).initialize();
                    ((ConfigLogger) serviceContext).logLevel = 'C';
                } else {
                    ((ServiceContext) serviceContext).initialize();
                    ((ConfigLogger) serviceContext).logLevel = 'c';
                }
            }
            Object timestampOwner = this.context;
            ConfigLogger logger = (ConfigLogger) timestampOwner;
            if (logger.baseTimestamp < 0L) {
                ((ServiceContext) timestampOwner).getServiceState().initialize();
                logger.baseTimestamp = 186001L;
            }
            String types = "01VDIWEA?";
            char type = types.charAt(this.index);
            char level = logger.logLevel;
            long baseTimestamp = logger.baseTimestamp;
            String format = (String) this.locale;
            String entryText = "2" + type + level + baseTimestamp + ":"
                    + ConfigLogger.formatMessage(true, format, this.preference, this.owner, this.checked);
            int maxLength = 1024;
            if (entryText.length() > maxLength) {
                entryText = entryText.substring(0, maxLength);
            }
            SampledEntry entry = store.entry;
            if (entry != null) {
                ConfigStore entryStore = entry.store;
                entryStore.ensureOpen();
                if (entry.getCount() == 0L) {
                    entry.reset();
                }
                if (entryText == null) {
                    entryText = "";
                }
                SharedPreferences prefs = entryStore.getPreferences();
                String key = entry.countKey;
                long count = prefs.getLong(key, 0L);
                if (count <= 0L) {
                    SharedPreferences.Editor editor = entryStore.getPreferences().edit();
                    editor.putString(entry.messageKey, entryText);
                    editor.putLong(key, 1L);
                    editor.apply();
                    return;
                }
                // Keeps a single message: each new one replaces it with probability 1 / (count + 1).
                long nextLong = entryStore.getRandom().getGenerator().nextLong() & 0x7fffffffffffffffL;
                long newCount = count + 1L;
                long threshold = Long.MAX_VALUE / newCount;
                SharedPreferences.Editor editor = entryStore.getPreferences().edit();
                if (nextLong < threshold) {
                    editor.putString(entry.messageKey, entryText);
                }
                editor.putLong(key, newCount);
                editor.apply();
            }
            return;
        }
        boolean boo = Objects.equals(this.checked, Boolean.TRUE);
        Object process = this.locale;
        ((LocaleDownloadCallback) this.owner).fragment.updateVoiceSummary((Context) this.context, (Preference) this.preference, this.index, (Locale) process, boo);
    }
}
