/*
 * Holds one transcript entry: its text and translation, display and status fields, and
 * per-ActionMode2 span maps. The copy constructor copies the scalar fields but neither config nor
 * the span maps, so a copy starts with empty maps. setText, when the item has a resource, cancels
 * the hold task pending on the resource's AudioTranscriptionController and schedules a new one for
 * the new text after HOLD_TIMEOUT.
 */
package unnamed;

import java.time.Instant;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TranscriptItem {
    public int priority = 0;
    public String prefix = "";
    public ActivityHolder resource;
    public CharSequence text;
    public String translation;
    public boolean fixed;
    public int fixedLength;
    public PromptState state;
    public boolean pending;
    public int index = -1;
    /**
     * Stays at the epoch until a real time is assigned.
     */
    public Instant timestamp = Instant.EPOCH;
    public boolean visible = true;
    public boolean highlighted;
    public boolean active = false;
    public boolean dirty = false;
    public Float confidence = null;
    public String language;
    /** Display options a restored item takes (ObserverDispatch kind 8). */
    public Object config;
    /**
     * Background, foreground and underline spans, each grouped by ActionMode2.
     */
    public final Map<ActionMode2, Map<SpanRange, android.text.style.BackgroundColorSpan>> attributes = new LinkedHashMap<>();
    public final Map<ActionMode2, Map<Object, android.text.style.ForegroundColorSpan>> callbacks = new LinkedHashMap<>();
    public final Map<ActionMode2, Map<Object, android.text.style.UnderlineSpan>> extras = new LinkedHashMap<>();

    public TranscriptItem(CharSequence text, String translation) {
        state = PromptState.NONE;
        pending = false;
        this.text = text;
        this.translation = translation;
    }

    public TranscriptItem(TranscriptItem other) {
        this(other.text, other.translation);
        // fixedLength is copied only for a fixed item; otherwise it stays 0.
        if (other.fixed) {
            fixed = true;
            fixedLength = other.fixedLength;
        }
        this.state = other.state;
        this.pending = other.pending;
        this.language = other.language;
        this.index = other.index;
        this.timestamp = other.timestamp;
        this.visible = other.visible;
        this.highlighted = other.highlighted;
        this.priority = other.priority;
        this.prefix = other.prefix;
        this.resource = other.resource;
        this.active = other.active;
        this.confidence = other.confidence;
        this.dirty = other.dirty;
    }

    /**
     * An empty item with text and translation both "", marked fixed with the given length.
     */
    public TranscriptItem(int i) {
        this("", "");
        fixed = true;
        fixedLength = i;
    }

    public final void setText(CharSequence text) {
        if (text == null) {
            // After this, text is never null.
            text = "";
        }
        this.text = text;
        if (resource != null) {
            AudioTranscriptionController transcriber = (AudioTranscriptionController) resource.controller;
            // Cancelling the earlier task restarts the countdown: two calls one second apart leave
            // only the second task, due HOLD_TIMEOUT after that call.
            Runnable previousStop = transcriber.pendingStop;
            if (previousStop != null) {
                transcriber.mainHandler.removeCallbacks(previousStop);
            }
            // Replace any scheduled task with one for the new text.
            final String hold;
            if (text != null) {
                hold = text.toString();
            } else {
                hold = "";
            }
            // The new task is stored on the controller, so the next setText can cancel it.
            transcriber.pendingStop = new BackgroundTask(resource.controller, hold, 16);
            transcriber.mainHandler.postDelayed(
                    transcriber.pendingStop,
                    AudioTranscriptionController.HOLD_TIMEOUT.toMillis()
            );
        }
    }
}
