package unnamed;

import java.util.Locale;

/**
 * TtsController's locale steps: kind 13 sets up the requested language on the TTS thread when no
 * model check is made (the model then counts as not downloaded, as after a failed check); kind 12
 * tells the voice banner, which is not in the tree.
 */
public final class LocaleTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object locale;
    public final Object voiceId;

    public LocaleTask(Object owner, Object locale, Object voiceId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.locale = locale;
        this.voiceId = voiceId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                ((TtsController) owner).setupActiveLanguage((Locale) locale, (Integer) voiceId, false, false);
                return;
            default:
                return;
        }
    }
}
