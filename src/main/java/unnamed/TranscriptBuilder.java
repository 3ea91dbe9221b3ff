package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * A transcript session's text: its finalized segments followed by the live (not yet final) text,
 * separated by spaces.
 * A finalized update ends the live text, a correction replaces the last finalized segment, and a
 * clear empties everything.
 */
public final class TranscriptBuilder {
    private final List<Spanned> finalized = new ArrayList<>();
    private Spanned live;

    public final synchronized void update(Spanned text, TranscriptUpdateType updateType) {
        switch (updateType) {
            case TRANSCRIPT_UPDATED:
                live = text;
                break;
            case TRANSCRIPT_FINALIZED:
                finalized.add(text);
                live = null;
                break;
            case FINALIZED_TRANSCRIPT_CORRECTED:
                if (!finalized.isEmpty()) {
                    finalized.set(finalized.size() - 1, text);
                } else {
                    finalized.add(text);
                }
                break;
            case TRANSCRIPT_CLEARED:
                reset();
                break;
        }
    }

    public final synchronized Spanned build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Spanned segment : finalized) {
            appendSegment(builder, segment);
        }
        if (live != null) {
            appendSegment(builder, live);
        }
        return builder;
    }

    /** Appends a segment, with a space between it and the text before when neither side has one. */
    private static void appendSegment(SpannableStringBuilder builder, Spanned segment) {
        int length = builder.length();
        if (length > 0 && segment.length() > 0 && !Character.isWhitespace(builder.charAt(length - 1))
                && !Character.isWhitespace(segment.charAt(0))) {
            builder.append(' ');
        }
        builder.append(segment);
    }

    /**
     * Appends another builder's text: the live text here is finalized, and the other's segments and
     * live text follow.
     */
    public final synchronized void append(TranscriptBuilder other) {
        if (live != null) {
            finalized.add(live);
        }
        synchronized (other) {
            finalized.addAll(other.finalized);
            live = other.live;
        }
    }

    public final synchronized void reset() {
        finalized.clear();
        live = null;
    }
}
