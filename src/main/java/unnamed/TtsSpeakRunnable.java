/*
 * Runs one speak request on the tts thread and doubles as pause and resume for the request already
 * speaking. With preserveState, repeating the running row stops the engine and stores a pause
 * record: the row, text, resume offset and request id. A later identical request finds that record
 * and speaks from the saved offset. Otherwise it stores the new utterance on the controller and
 * counts code points and words for the request record. It then registers a new request id and
 * hands the text to the engine, resetting state and posting a finish when the engine refuses.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import java.util.Objects;

import java.text.BreakIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.preference.PreferenceManager;

public final class TtsSpeakRunnable implements Runnable {
    public TtsSpeakRunnable(
            TtsController controller, boolean preserveState, int requestIndex, String text, int queue) {
        this.controller = controller;
        this.preserveState = preserveState;
        this.requestIndex = requestIndex;
        this.text = text;
        this.queue = queue;
    }

    @Override
    public final void run() {
        TtsController controller = this.controller;
        int requestIndex = this.requestIndex;
        String text = this.text;
        boolean preserveState = this.preserveState;
        TtsManager ttsEngine = controller.ttsEngine;
        if (preserveState) {
            if (ttsEngine.isSpeaking()) {
                // Interrupt the running utterance and remember where to resume it.
                if (!controller.speaking
                        && controller.currentText != null
                        && (controller.requestIndex == requestIndex
                                || requestIndex < 0 && controller.requestIndex < 0)) {
                    controller.speaking = true;
                    controller.startOffset = controller.requestIndex;
                    controller.spokenText = controller.currentText;
                    // lastOffset becomes the point where a later resume starts.
                    controller.resumeOffset = controller.lastOffset;
                    controller.pendingIndex = controller.currentRequestId;
                    // The record is removed before the engine stops, so the stopped utterance no
                    // longer has an entry in the map.
                    controller.pendingRequests.remove(Integer.valueOf(controller.currentRequestId));
                    AsrEventLogger scribeLogger = controller.scribeLogger;
                    if (scribeLogger != null) {
                        scribeLogger.logTtsPaused(String.valueOf(controller.currentRequestId));
                    }
                    ttsEngine.stop();
                    return;
                }
                // A different row or text while the engine is busy discards the pause record and
                // the current utterance before the engine is stopped.
                if (!controller.speaking
                        || requestIndex != controller.startOffset
                        || !Objects.equals(text, controller.spokenText)) {
                    controller.resetAll();
                }
                ttsEngine.stop();
            }
        }
        String textToSpeak;
        // Example: a paused "Hello world" with resumeOffset 6, requested again with the same row
        // and text, resumes and speaks "world". An offset at or past the text's end turns resuming
        // off, and the whole text is spoken.
        boolean isResuming =
                preserveState
                        && controller.speaking
                        && requestIndex == controller.startOffset
                        && Objects.equals(text, controller.spokenText)
                        && controller.resumeOffset >= 0
                        && controller.resumeOffset < text.length();
        if (isResuming && controller.resumeOffset > 0) {
            textToSpeak = text.substring(controller.resumeOffset);
        } else {
            textToSpeak = text;
        }
        int length = textToSpeak.length();
        // Both empty text and text at or above the engine's input limit skip speaking; the limit
        // check is strict.
        if (length > 0 && length < TextToSpeech.getMaxSpeechInputLength()) {
            controller.currentText = text;
            controller.requestIndex = requestIndex;
            // charOffset must be taken before resetSpeechState below clears resumeOffset.
            controller.charOffset = isResuming ? controller.resumeOffset : 0;
            controller.lastOffset = controller.charOffset;
            controller.currentSpeech = textToSpeak;
            controller.resetSpeechState();
            if (!isResuming) {
                // A fresh utterance posts the same layout task that pause posts and clears
                // pendingIndex; a resume skips both.
                controller.mainHandler.post(new ActionRunnable(controller.scrollLayout, 3));
                controller.pendingIndex = 0;
            }
            // Code points are counted rather than chars, so a surrogate pair counts once; for
            // example, an emoji followed by "a" gives 2 rather than 3.
            int codePointCount = Character.codePointCount(textToSpeak, 0, textToSpeak.length());
            // Locale of the active language, else of the saved voice, else the default one.
            Locale locale;
            if (controller.activeLocale != null) {
                locale = controller.activeLocale;
            } else if (controller.requestedLocale != null) {
                locale = controller.requestedLocale;
            } else {
                // -1 means no voice was requested, so the active voice id picks the preference key
                // instead.
                int requestedVoiceId = controller.requestedVoiceId;
                int voiceId = requestedVoiceId == -1 ? controller.activeVoiceId : requestedVoiceId;
                Context context = controller.context;
                String prefKey =
                        context.getApplicationContext().getString(2131952966, Integer.valueOf(voiceId));
                String voiceName =
                        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                                .getString(prefKey, null);
                Locale voiceLocale = null;
                if (!TextUtils.isEmpty(voiceName)) {
                    Voice voice = null;
                    for (Object item : ttsEngine.getVoices()) {
                        if (voiceName.equals(((Voice) item).getName())) {
                            voice = (Voice) item;
                            break;
                        }
                    }
                    if (voice == null) {
                        // A saved name that is not among the engine's voices falls back to the
                        // locale of the engine's default voice.
                        voice = ttsEngine.textToSpeech.getDefaultVoice();
                    }
                    if (voice != null) {
                        voiceLocale = voice.getLocale();
                    }
                }
                // A missing or empty saved name, or a voice without a locale, ends at the device's
                // default locale.
                locale = voiceLocale != null ? voiceLocale : Locale.getDefault();
            }
            // Counts the words that contain at least one letter or digit.
            int wordCount;
            if (TextUtils.isEmpty(textToSpeak)) {
                wordCount = 0;
            } else {
                BreakIterator wordIterator =
                        BreakIterator.getWordInstance(locale != null ? locale : Locale.getDefault());
                wordIterator.setText(textToSpeak);
                int start = wordIterator.first();
                wordCount = 0;
                // Example: "Hi, 42 !" splits into the segments "Hi", ",", " ", "42", " " and "!".
                // Only "Hi" and "42" contain a letter or digit, so wordCount is 2.
                for (int end = wordIterator.next(); end != BreakIterator.DONE; end = wordIterator.next()) {
                    int position = start;
                    while (position < end) {
                        int codePoint = Character.codePointAt(textToSpeak, position);
                        if (Character.isLetterOrDigit(codePoint)) {
                            wordCount++;
                            break;
                        }
                        position += Character.charCount(codePoint);
                    }
                    start = end;
                }
            }
            int queue = this.queue;
            AtomicInteger requestCounter = controller.requestCounter;
            String languageTag = locale.toLanguageTag();
            // The id is published as current before the engine is called, so progress and finish
            // callbacks for it already match.
            int requestId = requestCounter.incrementAndGet();
            controller.currentRequestId = requestId;
            Map pendingRequests = controller.pendingRequests;
            Integer key = requestId;
            pendingRequests.put(key, new SpeechRequest(queue, codePointCount, wordCount, languageTag));
            // The utterance id handed to the engine is the decimal request id, which parseId turns
            // back into an int; a return of -1 is the failure value checked here.
            if (ttsEngine.speak(textToSpeak, String.valueOf(requestId)) == -1) {
                TtsController.logger.atSevere()
                        .withInjectedLogSite(
                                "com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptTtsController",
                                "speak",
                                691,
                                "TranscriptTtsController.java")
                        .log("TTS failed to speak text.");
                // On failure the request record is removed, state is reset, and the finish is
                // posted with completed false, so the stop runnable also calls the layout's speak.
                pendingRequests.remove(key);
                controller.resetAll();
                controller.postFinish(false, requestId);
                return;
            }
        } else {
            controller.resetAll();
            Context context = controller.context;
            CharSequence msg;
            // Only over-long text shows a message; empty text ends silently after the reset.
            if (textToSpeak.length() >= TextToSpeech.getMaxSpeechInputLength()) {
                msg = context.getString(2131953469);
            } else {
                msg = "";
            }
            if (msg != null && msg.length() > 0) {
                controller.mainHandler.post(new SnoozeExpiryTask(controller, msg, 18));
            }
        }
    }

    public final TtsController controller;

    public final int requestIndex;

    public final String text;

    public final int queue;

    public final boolean preserveState;
}
