package unnamed;

import android.content.Context;

public interface ScribeFlags {
	long getInitialDelayMillis(Context context);

	long getRetryDelayMillis(Context context);

	long getMaxRetryDelayMillis(Context context);

	long getIdleTimeoutMillis(Context context);

	boolean isDefaultEnabled(Context context);

	boolean isTestModeEnabled(Context context);

	long getPollIntervalMillis(Context context);

	long getSessionTimeoutMillis(Context context);

	boolean isDebugLoggingEnabled(Context context);
}
