package unnamed;

import java.util.function.Function;

/**
 * Mappings of TranscriptObserver (kind 11, texts joined) and LanguageLocaleUtils' locale sort key
 * (kind 5). Kind 11 takes a transcript record's text; kind 5 takes a
 * language map entry's display name (its ProtoConfig value), which OrderedComparator's collator
 * orders.
 */
public final class SwitchingFunction implements Function {
    private final int kind;

    public SwitchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 11:
                // A saved transcript record of a segment group: its text.
                return ((Transcript) value).transcript;
            case 5:
                return ((ProtoConfig) ((java.util.Map.Entry) value).getValue()).value;
            default:
                return value;
        }
    }
}
