package unnamed;

/**
 * The small callback objects an owner hands out, built as (owner) or (owner, null): the layout
 * watcher and the back-key reference of SignboardController, RecognitionBarController's dispatcher,
 * the text-style holder of AudioTranscriptionController, the pending-item marker of
 * SoundEventController, the detection listener and recording source of DetectionFacade, the
 * speaking callback of ScribeAudioEngine, MainActivity's banner and microphone listeners, and the
 * snackbar manager callbacks.
 *
 * <p>These forms carry no kind, so the role follows from the owner's class. Their readers take the
 * owner back under the name they use for it (owner, value, activity, context, container, target,
 * token, controller); every one of these fields holds the same owner.
 */
public final class ActivityHolder {
    public final Object owner;
    public final Object value;
    public final Object activity;
    public final Object context;
    public final Object container;
    public final Object target;
    public final Object controller;
    /** The snackbar form: the object the snackbar handler's messages carry. */
    public final Object token;

    public ActivityHolder(Object owner) {
        this.owner = owner;
        this.value = owner;
        this.activity = owner;
        this.context = owner;
        this.container = owner;
        this.target = owner;
        this.controller = owner;
        this.token = owner;
    }

    public ActivityHolder(Object owner, Object unused) {
        this(owner);
    }

    /**
     * ScribeAudioEngine's speaking callback, set as the SpeechDetector's listener when a SCRIBE
     * session starts; the engine handles it. Other owners have no speaking role.
     */
    public final void setSpeaking(boolean speaking) {
        if (owner instanceof SpeakingListener) {
            ((SpeakingListener) owner).setSpeaking(speaking);
        }
    }
}
