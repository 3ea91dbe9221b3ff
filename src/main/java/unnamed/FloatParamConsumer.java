/*
 * Applies one float parameter to a TranscriptConfig: accept casts its argument, reads
 * AccessibilityMetrics.conversationTime, then calls setFloatParam with the id and value fixed at
 * construction.
 */
package unnamed;

public final class FloatParamConsumer implements ValueConsumer {
    public final int paramId;
    public final float value;

    public FloatParamConsumer(int paramId, float value) {
        this.paramId = paramId;
        this.value = value;
    }

    @Override
    public final void accept(Object config) {
        TranscriptConfig transcriptConfig = (TranscriptConfig) config;
        // Reading the field makes sure the metrics class is initialized.
        ConversationTime ignored = AccessibilityMetrics.conversationTime;
        transcriptConfig.setFloatParam(this.paramId, this.value);
    }
}
