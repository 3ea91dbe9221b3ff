/*
 * Pairs message text with an int duration that SnackbarManager2 also uses as a style kind. equals
 * and hashCode compare the text through toString together with the duration. A styled CharSequence
 * therefore equals a String with the same characters, which lets the manager's queue set drop
 * repeats.
 */
package unnamed;

import java.util.Objects;

public final class TextMessage {
    public final int duration;
    public final CharSequence text;

    public TextMessage(CharSequence charSequence, int i) {
        this.text = charSequence;
        this.duration = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) obj;
            if (this.duration == textMessage.duration) {
                CharSequence charSequence = this.text;
                // Null text is equal only to null text with the same duration.
                String charSequence2 = charSequence != null ? charSequence.toString() : null;
                CharSequence charSequence3 = textMessage.text;
                if (Objects.equals(charSequence2, charSequence3 != null ? charSequence3.toString() : null)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        CharSequence charSequence = this.text;
        return Objects.hash(charSequence != null ? charSequence.toString() : null, Integer.valueOf(this.duration));
    }
}
