/*
 * Applies one stored value to a TranscriptConfig, chosen by kind: kind 0 passes it to setString as
 * a String, and any other kind passes it to setConversationTime as a ConversationTime.
 */
package unnamed;

public final class ValueApplier implements ValueConsumer {
    public final Object value;
    private final int kind;

    public ValueApplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object object) {
        // A value whose type does not match its kind fails with ClassCastException at the cast.
        if (this.kind != 0) {
            TranscriptConfig config = (TranscriptConfig) object;
            // Reading the field makes sure the metrics class is initialized.
            ConversationTime ignored = AccessibilityMetrics.conversationTime;
            config.setConversationTime((ConversationTime) this.value);
            return;
        }
        TranscriptConfig config = (TranscriptConfig) object;
        ConversationTime ignored = AccessibilityMetrics.conversationTime;
        config.setString((String) this.value);
    }
}
