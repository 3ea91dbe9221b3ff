/*
 * Commits the signboard edit field's text when clicked. While the field has focus it first counts
 * plain and signed words, then shows and resets the recognition bar. It can reflow sentence breaks
 * with a configured separator, and it sends the result as a finalized transcript to the main
 * listener and, when active, to the dual-display controller. It then may speak the text, logs a
 * commit event, clears the field and restarts input. All state lives on the shared
 * SignboardController, so order matters: everything reads the text before it is cleared, and
 * isSignLanguageInput is reset only after it has chosen the listener and the commit type.
 */
package unnamed;

import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LocaleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Objects;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class CommitClickListener implements View.OnClickListener {
    public final SignboardController presenter;

    public CommitClickListener(SignboardController presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs the whole commit in one pass on the click; nothing here is deferred except the TTS and
     * transcript work done inside the called controllers.
     */
    @Override
    public final void onClick(View view) {
        SignboardController presenter = this.presenter;
        TypebackEditText editText = presenter.editText;
        Editable text = editText.getText();
        // An empty or null field ends the click at once, so nothing is sent, logged or cleared.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Word statistics are gathered only when hasFocus holds exactly TRUE; a null or FALSE
        // value skips them but the commit still proceeds.
        if (Objects.equals(presenter.hasFocus.getValue(), Boolean.TRUE)) {
            int wordTotal;
            if (text == null || text.length() == 0) {
                wordTotal = 0;
            } else {
                // BreakIterator splits the text at word boundaries, and a segment counts only if
                // it holds at least one letter or digit. For example, "Hi, you" yields the
                // segments "Hi", ",", " " and "you", giving a total of 2.
                BreakIterator iterator = BreakIterator.getWordInstance();
                iterator.setText(text.toString());
                int start = iterator.first();
                int end = iterator.next();
                int wc = 0;
                while (end != BreakIterator.DONE) {
                    boolean isWord = false;
                    for (int i = start; i < end; i++) {
                        if (Character.isLetterOrDigit(text.charAt(i))) {
                            isWord = true;
                            break;
                        }
                    }
                    if (isWord) wc++;
                    start = end;
                    end = iterator.next();
                }
                wordTotal = wc;
            }
            // Words overlapping a locale span count as signed words.
            int signSpans = 0;
            List<LocaleSpan> localeSpans;
            // getSignLocaleSpans is only consulted for Spanned text, and each WORD_PATTERN match
            // is counted at most once thanks to the break, even when several sign spans cover it.
            if (text instanceof Spanned && !(localeSpans = SignboardController.getSignLocaleSpans(text, 0, text.length())).isEmpty()) {
                Matcher wordMatcher = SignboardController.WORD_PATTERN.matcher(text);
                while (wordMatcher.find()) {
                    int wordStart = wordMatcher.start();
                    int wordEnd = wordMatcher.end();
                    for (LocaleSpan span : localeSpans) {
                        // Half-open overlap test: a span [2,5) and a word [5,8) do not overlap,
                        // because 5 > 5 fails.
                        if ((text.getSpanStart(span) < wordEnd) && (text.getSpanEnd(span) > wordStart)) {
                            signSpans++;
                            break;
                        }
                    }
                }
            }
            int signWordCount = signSpans;
            // The two counts come from different tokenisers (BreakIterator and WORD_PATTERN), so
            // the signed count can exceed the total. The clamp keeps the plain count from going
            // negative; for example, a total of 3 and 4 signed words gives 0.
            int plainWordCount = Math.max(0, wordTotal - signWordCount);
            presenter.signSpanCount += signWordCount;
            presenter.wordCount += plainWordCount;
        }
        // The dispatcher's value is cast to RecognitionBarController, and setBarVisibility is
        // called with 0 before the bottom bar is reset; with no dispatcher this step is skipped.
        ActivityHolder activityHolder = presenter.dispatcher;
        if (activityHolder != null) {
            RecognitionBarController controller = (RecognitionBarController) activityHolder.value;
            controller.setBarVisibility(0);
            controller.resetBottomBar();
        }
        int separatorStyle = presenter.accessibilityHelper.separatorStyle;
        Editable formatted;
        // A separatorStyle of zero or below sends the text unchanged; a positive style picks the
        // separator string from SeparatorLookup.
        if (separatorStyle <= 0) {
            formatted = text;
        } else {
            String separator = SeparatorLookup.getSeparator(separatorStyle);
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            // A space is inserted after each SENTENCE_BOUNDARY_PATTERN match so the sentence
            // iterator sees a break there. Insertion runs from the last boundary backwards so
            // earlier offsets stay valid; for example, with ends 4 and 9 it inserts at 9 first and
            // then at 4.
            Matcher lcMatcher = SignboardController.SENTENCE_BOUNDARY_PATTERN.matcher(sb.toString());
            List<Integer> boundaries = new ArrayList<>();
            while (lcMatcher.find()) {
                boundaries.add(lcMatcher.end());
            }
            Iterator<Integer> it2 = Lists.reverse(boundaries).iterator();
            while (it2.hasNext()) {
                sb.insert((int) it2.next(), " ");
            }
            // The sentence locale is the first non-null LocaleSpan locale in the text, otherwise
            // the presenter locale, and Locale.US if both are null.
            Locale locale = presenter.locale;
            if (text instanceof Spanned) {
                LocaleSpan[] spans = text.getSpans(0, text.length(), LocaleSpan.class);
                for (LocaleSpan span : spans) {
                    Locale spanLocale = span.getLocale();
                    if (spanLocale != null) {
                        locale = spanLocale;
                        break;
                    }
                }
            }
            if (locale == null) locale = Locale.US;
            BreakIterator sentenceIterator = BreakIterator.getSentenceInstance(locale);
            sentenceIterator.setText(sb.toString());
            List<int[]> insertions = new ArrayList<>();
            int start2 = sentenceIterator.first();
            int end2 = sentenceIterator.next();
            while (end2 != BreakIterator.DONE) {
                // i is trimmed past trailing whitespace, so insertPosition sits right after the
                // sentence's last visible character.
                int i = end2 - start2;
                while (i > 0 && Character.isWhitespace(sb.charAt(start2 + i - 1))) {
                    i--;
                }
                int insertPosition = start2 + i;
                if (i > 0) {
                    // Only sentences ending in an ASCII or full-width question mark, exclamation
                    // mark or full stop are candidates for a separator.
                    if ("?!.\uff1f\uff01\u3002".indexOf(sb.charAt(i - 1 + start2)) >= 0) {
                        // Walks back over letters to isolate the word just before the final
                        // punctuation mark.
                        int wordStart = insertPosition - 1;
                        while (wordStart > start2 && Character.isLetter(sb.charAt(wordStart - 1))) {
                            wordStart--;
                        }
                        String word = sb.subSequence(wordStart, insertPosition - 1).toString();
                        char c = '{';
                        // Single letters and short capitalised words without vowels are abbreviations, not sentence ends.
                        boolean skip = word.length() == 1 && Character.isLetter(word.charAt(0));
                        if (!skip && (word.length() == 2 || word.length() == 3) && Character.isUpperCase(word.charAt(0))) {
                            // c keeps its initial value when a vowel is met and becomes 0 only
                            // after every letter has been checked. So "Dr." is skipped as an
                            // abbreviation, while "Ann." still ends a sentence.
                            int j = 0;
                            while (true) {
                                if (j >= word.length()) {
                                    c = 0;
                                    break;
                                }
                                char lc = Character.toLowerCase(word.charAt(j));
                                if (lc == 'a' || lc == 'e' || lc == 'i' || lc == 'o' || lc == 'u') {
                                    break;
                                }
                                j++;
                            }
                            skip = c == 0;
                        }
                        // The last sentence is never changed, because end2 must lie inside the
                        // text. For the others, the whitespace from insertPosition to end2 is
                        // replaced by the separator.
                        if (!skip && end2 < sb.length()) {
                            insertions.add(new int[]{insertPosition, end2});
                        }
                    }
                }
                start2 = end2;
                end2 = sentenceIterator.next();
            }
            // Replacements run last to first, so a separator of a different length does not shift
            // the offsets still waiting to be replaced.
            Iterator<int[]> it3 = Lists.reverse(insertions).iterator();
            while (it3.hasNext()) {
                int[] rep = (int[]) it3.next();
                sb.replace(rep[0], rep[1], separator);
            }
            formatted = sb;
        }
        // isSignLanguageInput chooses which direction listener receives the transcript and also
        // sets the logged commit type below.
        boolean isSignLanguageInput = presenter.isSignLanguageInput;
        AudioTranscriptionController transcriptionController = presenter.resultListener;
        transcriptionController.getDirectionListener(isSignLanguageInput).onTranscriptionUpdate(ImmutableList.of(new TextResult(new SpannableString((CharSequence) formatted))), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
        ScrollTextFlowLayout textFlowLayout = presenter.textFlowLayout;
        textFlowLayout.startAnimation();
        // Speech happens only when ErrorTypes.isActive reports true for the activity and a TTS
        // controller exists; the text flow index is passed along with the utterance.
        if (ErrorTypes.isActive(presenter.activity)) {
            int idx = textFlowLayout.getIndex();
            String ttsText = ((CharSequence) formatted).toString();
            TtsController ttsController = transcriptionController.transcriber;
            if (ttsController != null) {
                ttsController.speak(idx, ttsText, false, 3);
            }
        }
        DualDisplayController inputSource = presenter.inputSource;
        // When the dual-display source is active, its overlay scrolls and commits the
        // manual-typeback label, and then the same formatted text goes to that source's listener.
        // Each step is skipped if the objects it needs are null.
        if (inputSource != null && inputSource.isActive()) {
            DualDisplayController ovh = presenter.inputSource;
            DualDisplayView curOverlay = ovh.overlay;
            if (curOverlay != null && ovh.transcriptionController != null) {
                curOverlay.scrollTextFlow.startAnimation();
                ovh.transcriptionController.commitText(ovh.context.getString(R.string.typeback_manual), false);
            }
            AudioTranscriptionController tc = presenter.inputSource.getController();
            if (tc != null) {
                TranscriptionListener listener = tc.getDirectionListener(isSignLanguageInput);
                if (listener != null) {
                    listener.onTranscriptionUpdate(ImmutableList.of(new TextResult(new SpannableString((CharSequence) formatted))), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
                }
            }
        }
        // The length counts code points of the original text, so a surrogate pair counts once and
        // any separators inserted above are excluded.
        int length = Character.codePointCount(text, 0, text.length());
        AsrEventLogger metrics = presenter.metrics;
        // Typed input gives 2 and sign-language input gives 3, and the value is stored minus one
        // in CommitDetails.
        int commitType = (true != isSignLanguageInput) ? 2 : 3;
        // CommitDetails gets bit 0x1 for the code point count and 0x2 for the commit type. It is
        // then attached as the SettingsMessage extension, whose bitField0 is assigned outright
        // rather than OR-ed.
        MessageBuilder settingsBuilder = SettingsMessage.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder detailsBuilder = CommitDetails.DEFAULT_INSTANCE.newBuilder();
        detailsBuilder.makeMutable();
        CommitDetails details = (CommitDetails) detailsBuilder.message;
        details.bitField0 |= 1;
        details.codePointCount = length;
        detailsBuilder.makeMutable();
        CommitDetails commitDetails = (CommitDetails) detailsBuilder.message;
        commitDetails.commitType = commitType - 1;
        commitDetails.bitField0 |= 0x2;
        settingsBuilder.makeMutable();
        SettingsMessage extensions = (SettingsMessage) settingsBuilder.message;
        CommitDetails commitDetailsMessage = (CommitDetails) detailsBuilder.build();
        // getClass() throws NullPointerException if build() returned null, before anything is
        // attached to the message.
        commitDetailsMessage.getClass();
        extensions.extensions = commitDetailsMessage;
        extensions.bitField0 = (0x23);
        metrics.logEvent(settingsBuilder);
        // Clearing comes after every read of text above. restartInput then makes the input method
        // reload the now empty field.
        text.clear();
        InputMethodManager inputMethodManager = presenter.inputMethodManager;
        if (inputMethodManager != null && editText != null) {
            inputMethodManager.restartInput(editText);
        }
        // Reset so the next input counts as typed until InputTextWatcher finds sign spans again.
        presenter.isSignLanguageInput = false;
    }
}
