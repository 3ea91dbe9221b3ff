/*
 * Maps an index to a copy of the hypothesis at that position in the source's alternatives, with
 * its alternative replaced by the label at the same position in labels; both lists must reach that
 * index.
 */
package unnamed;

import java.time.Duration;

import java.util.List;
import java.util.function.IntFunction;

public final class TranscriptEntryMapper implements IntFunction {
    public final TranscriptionResult source;
    public final List labels;

    public TranscriptEntryMapper(TranscriptionResult source, List labels) {
        this.source = source;
        this.labels = labels;
    }

    @Override
    public final Object apply(int index) {
        Duration timeout = Constants.TIMEOUT;
        ProtoMessage hypothesis = (RecognitionHypothesis) source.alternativeStrings.get(index);
        ProtoBuilder builder = (ProtoBuilder) hypothesis.dispatch(5, null);
        builder.mergeFrom(hypothesis);
        LabelProto label = (LabelProto) labels.get(index);
        // The builder's instance is made mutable before its fields are written directly below.
        if (!builder.instance.isInitialized()) {
            builder.makeMutable();
        }
        RecognitionHypothesis target = (RecognitionHypothesis) builder.instance;
        RecognitionHypothesis defaultInstance = RecognitionHypothesis.DEFAULT_INSTANCE;
        // Forces a NullPointerException on a null label before it is stored.
        label.getClass();
        target.alternative = label;
        target.sequenceNumber |= 4;
        return (RecognitionHypothesis) builder.build();
    }
}
