/*
 * A supplier holding one TextToSpeechFlagImpl created in the constructor; get returns it cast to
 * TextToSpeechFlag, and INSTANCE is the provider callers share.
 */
package unnamed;
import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class TextToSpeechFlagProvider implements Supplier {
  public static final TextToSpeechFlagProvider INSTANCE =
      new TextToSpeechFlagProvider();
  private final Supplier delegate;

  public TextToSpeechFlagProvider() {
    this.delegate = Suppliers.ofInstance(new TextToSpeechFlagImpl());
  }

  @Override
  public TextToSpeechFlag get() {
    return (TextToSpeechFlag) delegate.get();
  }
}
