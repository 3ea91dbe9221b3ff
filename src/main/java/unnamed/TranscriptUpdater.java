/*
 * Formats one transcription update and passes it through captions and keyword detection. The
 * caption buffer and display are updated first. A CaptionResult then goes through the segmenter's
 * mode check, which decides between closing the segment and passing the text to the output
 * listener. Next, the keyword detector searches the new text from its saved offset and messages
 * its handler on a hit. A finalized update clears the detector's offset and last transcript.
 */
package unnamed;

import android.os.VibrationEffect;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.Objects;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.ReadableDuration;

/** Applies a transcription update to the captions and keyword detection of the activity. */
public final class TranscriptUpdater implements Runnable {
  public final MainActivity owner;
  public final List transcript;
  public final TranscriptUpdateType updateType;

  public TranscriptUpdater(MainActivity owner, List transcript, TranscriptUpdateType updateType) {
    this.owner = owner;
    this.transcript = transcript;
    this.updateType = updateType;
  }

  @Override
  public final void run() {
    // Skips the whole update when the activity was destroyed before this task ran.
    if (owner.isDestroyed()) {
      return;
    }

    TranscriptUpdateType updateType = this.updateType;

    // Stuff to do on the UI thread.
    Spanned formattedResult = TranscriptUtils.formatTranscript(this.transcript);

    if (!Objects.equals(updateType, TranscriptUpdateType.TRANSCRIPT_CLEARED)) {
      owner.bannerManager.hideBanner(BannerMessageController.INFO);
    }

    // Update the caption.
    CaptionController captions = owner.captionController;
    // captionText is read back from the buffer after the update. It, not formattedResult, goes to
    // the display and the CaptionResult.
    captions.textBuffer.update(formattedResult, updateType);
    Spanned captionText = captions.textBuffer.getText();
    captions.display(captionText);

    ResultBuilder builder = new ResultBuilder();
    // The builder is filled with defaults first, and then the real text, type and duration
    // overwrite them.
    builder.formattedResult = new SpannableString("");
    builder.setUpdateType(TranscriptUpdateType.TRANSCRIPT_UPDATED);
    builder.updateConversationTimeConsumed = Duration.ZERO;
    builder.formattedResult = new SpannableString(captionText);
    ConversationSession session = captions.conversations.session;
    ConversationStore store = session.store;
    int index = session.currentIndex();
    // Throws if the session's current index lies outside the store, before the list lookup is
    // made.
    CommonUtils.checkElementIndex(index, store.size());
    // The average is totalDurationMillis divided by the entry count, e.g. 10000 ms over 3 entries
    // gives 3333 ms by integer division. An empty list gives 0 rather than dividing by zero.
    Conversation conversation = (Conversation) store.conversations.get(index);
    // Average time consumed per entry of the current conversation.
    builder.updateConversationTimeConsumed =
        Duration.millis(
            conversation.entries.isEmpty()
                ? 0L
                : conversation.totalDurationMillis / conversation.entries.size());
    builder.setUpdateType(updateType);
    if (builder.formattedResult == null
        || builder.updateType == null
        || builder.updateConversationTimeConsumed == null) {
      // Each missing name is appended with a leading space, e.g. only a null type yields "Missing
      // required properties: updateType".
      StringBuilder missing = new StringBuilder();
      if (builder.formattedResult == null) {
        missing.append(" formattedResult");
      }
      if (builder.updateType == null) {
        missing.append(" updateType");
      }
      if (builder.updateConversationTimeConsumed == null) {
        missing.append(" updateConversationTimeConsumed");
      }
      throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }
    CaptionResult result =
        new CaptionResult(
            (Spanned) builder.formattedResult,
            (TranscriptUpdateType) builder.updateType,
            (Duration) builder.updateConversationTimeConsumed);

    CaptionSegmenter segmenter = captions.segmenter;
    // The segment clock starts on the first update, when no segment start is recorded yet.
    if (segmenter.segmentStart == null) {
      segmenter.segmentStart = new Instant();
    }
    // Whether the result is passed on without closing the current segment.
    boolean passOn = false;
    // Mode and limits are read under the segmenter's lock, so a writer holding the same lock
    // cannot change them mid-check.
    synchronized (segmenter.lock) {
      int mode = segmenter.mode;
      // Mode 0 is rejected with NullPointerException, and modes 1 to 3 map to cases 0 to 2.
      if (mode == 0) {
        throw new NullPointerException();
      }
      // Mode 1 passes on text shorter than the length limit, e.g. 50 characters against 80. Mode 2
      // passes on when the average entry time exceeds the conversation limit, and mode 3 when the
      // segment has outlasted the elapsed limit. Other modes never pass on.
      switch (mode - 1) {
        case 0:
          passOn = result.formattedResult.length() < segmenter.limits.length;
          break;
        case 1:
          passOn =
              result.updateConversationTimeConsumed.isLongerThan(
                  (ReadableDuration) segmenter.limits.conversationTime);
          break;
        case 2:
          Instant start = segmenter.segmentStart;
          passOn =
              new Duration(start, new Instant())
                  .isLongerThan((ReadableDuration) segmenter.limits.elapsedTime);
          break;
        default:
          break;
      }
    }
    // Only a finalized result that was not passed on closes the segment and restarts the clock.
    // Everything else goes to the output listener with this update's formatted text, not the
    // buffered caption.
    if (!passOn && result.updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
      segmenter.segmentStart = new Instant();
      captions.finishSegment();
      SegmentListener listener = captions.segmentListener;
      if (listener != null) {
        // The listener is cast to LoadingIndicatorController, so any other implementation throws
        // ClassCastException here.
        LoadingIndicatorController indicator = (LoadingIndicatorController) listener;
        indicator.state.transcriptFinalized = true;
        indicator.updateIndicator();
      }
    } else {
      captions.outputListener.onCaption(formattedResult, updateType);
    }

    // Look for keywords in the new transcript.
    KeywordDetector detector = owner.keywordDetector;
    String text = formattedResult.toString();
    // Empty text skips detection, but the finalized reset at the end still applies.
    if (text.length() > 0) {
      CharSequence lastTranscript = detector.lastTranscript;
      // Text identical to the previous run is not searched again.
      if (lastTranscript == null || !lastTranscript.toString().contentEquals(text)) {
        detector.lastTranscript = formattedResult;
        int start = detector.searchStart;
        // An offset past the end of the text is reset to 0, e.g. offset 40 with 25 characters.
        if (text.length() < start) {
          detector.searchStart = 0;
          start = 0;
        }
        Matcher matcher = detector.nameMatcher;
        int end = -1;
        if (matcher != null) {
          matcher.reset(text);
          if (detector.nameMatcher.find(start)) {
            // Every character from the listed Hangul, CJK and kana blocks is removed from the
            // matched name before it is normalized.
            detector.matchedName =
                CommonUtils.normalizeName(
                    detector.nameMatcher.group()
                        .replaceAll(
                            "[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1}",
                            ""));
            end = detector.nameMatcher.end();
          }
        }
        boolean matched = true;
        if (end != -1) {
          detector.searchStart = end;
        } else {
          // Without a name match, names are tried before keywords, and each loop stops at the
          // first hit; only searchable text is tried.
          int position = -1;
          if (StringChecks.isSearchable(text)) {
            Iterator iterator = detector.names.iterator();
            while (position == -1 && iterator.hasNext()) {
              position = detector.findKeyword(detector.searchStart, text, (Keyword) iterator.next());
            }
            if (position == -1) {
              iterator = detector.keywords.iterator();
              while (position == -1 && iterator.hasNext()) {
                position =
                    detector.findKeyword(detector.searchStart, text, (Keyword) iterator.next());
              }
            }
          }
          if (position != -1) {
            detector.searchStart = position;
          } else {
            // With no hit, the start moves to 50 characters before the end but never backwards.
            // For example, 200 characters with start 10 give 150, while start 180 stays at 180.
            detector.searchStart = Math.max(detector.searchStart, text.length() - 50);
            matched = false;
          }
        }
        // Any name or keyword hit sends message 2. Vibration also requires a keyword that
        // satisfies the predicate.
        if (matched) {
          if (detector.keywords.stream()
              .anyMatch(new KeywordPredicate(detector, 0))) {
            detector.vibrator.vibrate(
                VibrationEffect.createOneShot(
                    KeywordDetector.VIBRATION_DURATION.toMillis(),
                    VibrationEffect.DEFAULT_AMPLITUDE));
          }
          detector.handler.sendEmptyMessage(2);
        }
      }
    }
    // Runs whether or not detection ran above, so the next utterance is searched from offset 0
    // with no previous text.
    if (updateType == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
      detector.searchStart = 0;
      detector.lastTranscript = null;
    }
  }
}
