/*
 * Implements ScribeFlags by reading each value from one FlagGroup of eleven slots on
 * ScribeFlagStore's factory, passing the caller's Context to every lookup. Each getter asks for
 * its slot by index, with an empty name and a default, then unboxes the result.
 */
package unnamed;

import android.content.Context;

public final class ScribeFlagsImpl implements ScribeFlags {
	private static final FlagGroup flags = new FlagGroup(ScribeFlagStore.flagFactory, 11);
	public ScribeFlagsImpl() {
	}

	@Override
	public final long getInitialDelayMillis(Context context) {
		// The four delay and timeout getters in slots 4 to 7 all fall back to -1 when no other
		// value is supplied.
		return ((Long) flags.longFlag(4, "", -1L).get(context)).longValue();
	}

	@Override
	public final long getRetryDelayMillis(Context context) {
		return ((Long) flags.longFlag(5, "", -1L).get(context)).longValue();
	}

	@Override
	public final long getMaxRetryDelayMillis(Context context) {
		return ((Long) flags.longFlag(6, "", -1L).get(context)).longValue();
	}

	@Override
	public final long getIdleTimeoutMillis(Context context) {
		return ((Long) flags.longFlag(7, "", -1L).get(context)).longValue();
	}

	@Override
	public final long getPollIntervalMillis(Context context) {
		// The fallbacks here are 10000 and 300000, which as milliseconds are 10 seconds and 5
		// minutes.
		return ((Long) flags.longFlag(9, "", 10000L).get(context)).longValue();
	}


	@Override
	public final long getSessionTimeoutMillis(Context context) {
		return ((Long) flags.longFlag(10, "", 300000L).get(context)).longValue();
	}

	@Override
	public final boolean isDefaultEnabled(Context context) {
		return ((Boolean) flags.booleanFlag(0, "", true).get(context)).booleanValue();
	}

	@Override
	public final boolean isTestModeEnabled(Context context) {
		return ((Boolean) flags.booleanFlag(1, "", false).get(context)).booleanValue();
	}

	@Override
	public final boolean isDebugLoggingEnabled(Context context) {
		return ((Boolean) flags.booleanFlag(3, "", false).get(context)).booleanValue();
	}
}
