package unnamed;

import java.util.Locale;

/**
 * TypeBackViewController's switch of the TTS language on the TTS thread (kind 8), posted once the
 * language is known to be supported.
 */
public final class SetLanguageTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object locale;
    public final Object status;

    public SetLanguageTask(Object owner, Object locale, Object status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.locale = locale;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                ((TypeBackViewController) owner).ttsManager.setLanguage((Locale) locale);
                return;
            default:
                return;
        }
    }
}
