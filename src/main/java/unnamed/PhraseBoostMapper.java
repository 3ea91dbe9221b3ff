/*
 * Maps one phrase string to a FloatSample whose label is that string and whose score is the boost
 * fixed at construction, so every phrase SpeechRecognizer2 maps through it gets the same score.
 */
package unnamed;


import java.util.function.Function;

public final class PhraseBoostMapper implements Function {

  public final float boost;

  public PhraseBoostMapper(final float bias) {
    this.boost = bias;
  }

  @Override
  public final Function andThen(Function function) {
    return Function.super.andThen(function);
  }

  @Override
  public final Object apply(final Object phrase) {
    String label = (String) phrase;
    ifv sampleBuilder = FloatSample.DEFAULT_INSTANCE.k();
    sampleBuilder.p();
    FloatSample sample = (FloatSample) sampleBuilder.b;
    // A null phrase throws NullPointerException; a non-String one fails the cast.
    label.getClass();
    sample.level |= 1;
    sample.label = label;
    float score = this.boost;
    sampleBuilder.p();
    FloatSample sample2 = (FloatSample) sampleBuilder.b;
    sample2.level |= 2;
    sample2.score = score;
    return (FloatSample) sampleBuilder.m();
  }

  public final Function compose(Function function) {
    return Function.super.compose(function);
  }
}
