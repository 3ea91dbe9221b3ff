package unnamed;

import android.content.Context;
import com.google.common.base.Optional;
import java.util.Locale;

/**
 * Config of a startup recognition session (SessionConfigs.builder()): the recognizer, the context,
 * the store told when language packs are persisted, and the locale to use instead of the default.
 * build() returns the config itself.
 */
public final class SessionConfigBuilder {
  public SpeechConfig recognizer;
  public Context context;
  public LanguagePackStore languagePackStore;
  public Optional<Locale> localeOverride = Optional.absent();

  public void setRecognizer(SpeechConfig recognizer) {
    this.recognizer = recognizer;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public SessionConfigBuilder build() {
    return this;
  }
}
