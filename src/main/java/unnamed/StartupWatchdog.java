/*
 * Posts TRUE to readyState when a persistPacks callback arrives while waiting is set. In that case
 * it first clears waiting and cancels the pending timeoutTask on the main-looper handler, then
 * logs SimpleAction 4. The other LanguagePackStore callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.MutableLiveData;

public final class StartupWatchdog implements LanguagePackStore {
    public static final Duration TIMEOUT = Duration.ofSeconds(5L);

    public final Context context;
    public final SwitchableSpeechSessionFactory sessionFactory;
    public final Runnable onReady;
    public final Handler mainHandler;
    /**
     * Kept in a field because removeCallbacks cancels only the same Runnable instance that was
     * scheduled.
     */
    public final Runnable timeoutTask = new DispatchTask(this, 15);
    private final AsrEventLogger eventLogger;
    /**
     * Starts as TRUE; postValue lets persistPacks update it from any thread.
     */
    public final MutableLiveData readyState = new MutableLiveData<>(Boolean.TRUE);
    public final AtomicBoolean waiting = new AtomicBoolean(false);
    public RecognitionSession sessionManager;
    public SpeechConfig recognizer;

    public StartupWatchdog(Context context, SwitchableSpeechSessionFactory sessionFactory, Runnable onReady) {
        this.context = context;
        this.sessionFactory = sessionFactory;
        this.onReady = onReady;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.eventLogger = AsrEventLogger.getInstance();
    }

    @Override
    public final void persistPacks(Map map) {
        if (this.waiting.get()) {
            // Cleared before cancelling, so only the first persistPacks after waiting is set has
            // any effect.
            this.waiting.set(false);
            this.mainHandler.removeCallbacks(this.timeoutTask);
            this.readyState.postValue(Boolean.TRUE);
            this.eventLogger.enqueueAction(new SimpleAction(4));
        }
    }

    @Override
    public final void setPackStatus(Locale locale, LanguagePackDownloadError languagePackDownloadErrorCode) {
    }

    @Override
    public final void resetPack(Locale locale) {
    }
}
