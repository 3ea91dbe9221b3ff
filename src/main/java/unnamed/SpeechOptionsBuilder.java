/*
 * Collects SpeechRecognizer2 options in public fields, defaulting to 16000 Hz and one channel;
 * build checks that context, languageTag, engine and listener are non-null and sampleRate is
 * positive, then hands this builder to the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import com.google.common.base.Preconditions;

/**
 * Builds {@link SpeechRecognizer2} given the required and optional parameters.
 */
public final class SpeechOptionsBuilder {

    public SpeechConfig speechConfig;
    public int sampleRate = 16000;
    public int channelCount = 1;
    public boolean singleUtterance;
    public boolean interimResults;
    public String languageTag;

    public Context context;
    public SessionConfig2 listener;
    public RecognitionEngine engine;
    public ScheduledExecutor executor;

    public SpeechOptionsBuilder() {
    }

    public final SpeechRecognizer2 build() {
        // speechConfig and executor are not checked and may be null.
        Objects.requireNonNull(context);
        Objects.requireNonNull(languageTag);
        Objects.requireNonNull(engine);
        Objects.requireNonNull(listener);
        Preconditions.checkArgument(sampleRate > 0);

        return new SpeechRecognizer2(this);
    }
}
