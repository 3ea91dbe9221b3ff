package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import java.util.Collections;
import java.util.List;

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

	/**
	 * The server-side flag values MainActivity reads. No flag service runs here, so they hold their
	 * defaults: no phrase-set languages, stable-text strategy number 0.
	 */
	Supplier<Values> INSTANCE = Suppliers.ofInstance(new Values());

	/** The flag values read through INSTANCE. */
	final class Values {
		private final PhraseSetConfig phraseSetConfig = new PhraseSetConfig();
		private final StableTextConfig stableTextConfig = new StableTextConfig();

		public PhraseSetConfig phraseSetConfig() {
			return phraseSetConfig;
		}

		public StableTextConfig stableTextConfig() {
			return stableTextConfig;
		}
	}

	/** Languages whose phrase set the cloud recognizer applies. */
	final class PhraseSetConfig {
		public List languages = Collections.emptyList();
	}

	/** The stable-text strategy number (see EnumNumbers). */
	final class StableTextConfig {
		public int strategy;
	}
}
