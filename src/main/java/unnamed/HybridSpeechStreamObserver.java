/*
 * Turns the response stream of a bidirectional gRPC recognition call into callbacks on a
 * SessionConfig2 listener, each tagged with the session id. onNext handles two response cases:
 * status messages, which can be reported as a SrsgRecognitionException, and recognition responses,
 * where payload case 2 is an interim result and case 1 a final one. Interim results must first
 * pass a timing gate based on the previous interim's microsecond offsets. Both kinds have their
 * leading text reconciled with the previous interim by dedupeOverlap, then emitResult builds and
 * delivers a RecognizedResult. A final result clears the interim state, and streamStartTime, fixed
 * by the first flagged recognition response, anchors every timestamp.
 */
package unnamed;

import android.text.TextUtils;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import com.google.common.flogger.GoogleLogger;
import io.grpc.stub.StreamObserver;
import com.google.common.base.Optional;

public final class HybridSpeechStreamObserver implements StreamObserver {

  /**
   * Matches a run of one or more sentence-ending marks, ASCII or full-width, at the very end of a
   * string; emitResult strips that run from each word, so 'done?!' becomes 'done'.
   */
  public static final Pattern SENTENCE_END_PATTERN = Pattern.compile("[?!.？！。]+$");

  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/hybrid/HybridSpeechStreamObserver");

  /**
   * One second in microseconds: the gate in onNext accepts an interim that starts at least this
   * long after the previous interim ended.
   */
  public static final long SILENCE_THRESHOLD_MICROS = 1000000L;

  /**
   * Ten seconds in microseconds: the gate also accepts an interim that starts no more than this
   * after the previous interim started.
   */
  public static final long MAX_SEGMENT_GAP_MICROS = 10000000L;

  private final SessionConfig2 listener;

  private final int sessionId;

  /**
   * Raw text of the last emitted interim, compared against by dedupeOverlap; a final result resets
   * it to its constructor value.
   */
  private Optional pendingText;

  /**
   * Start and end offsets, in microseconds, of the last emitted interim; -1 means no interim since
   * the last final result, which lets the next interim through the gate.
   */
  private long lastStartMicros = -1L;

  private long lastEndMicros = -1L;

  /**
   * Built from the session locale; supplies the prefix end offsets and the normalization that
   * dedupeOverlap compares.
   */
  private final EventRecord localeMatcher;

  /**
   * Set only once, when the first flagged recognition response arrives; every result timestamp is
   * derived from it and that response's microsecond offsets.
   */
  private Optional streamStartTime;

  public HybridSpeechStreamObserver(
      SessionConfig2 callback,
      int messageId,
      Locale locale) {
    this.pendingText = gms.a;
    this.listener = callback;
    this.sessionId = messageId;
    this.localeMatcher = new EventRecord(locale);
    this.streamStartTime = this.pendingText;
  }

  /**
   * Replaces the start of the text with the previous partial text where both normalize to the same
   * prefix.
   */
  private final String dedupeOverlap(String text) {
    String currentText = text;
    // Nothing is reconciled when there is no previous interim or when the new text literally
    // starts with it; the text then comes back as is.
    if (pendingText.isPresent()) {
      EventRecord localeMatcher = this.localeMatcher;
      String pendingText = (String) this.pendingText.get();
      if (!text.startsWith(pendingText)) {

        // Maps each non-empty prefix of the previous text, in normalized form, to its raw
        // spelling; if two prefixes normalize alike, the later offset in the list overwrites the
        // earlier entry.
        Map normalizedPrefixMap = new HashMap();
        List<Integer> previousNormalizedStopIndex =
            (List<Integer>) localeMatcher.prefixEndOffsets(pendingText);

        for (Integer index : previousNormalizedStopIndex) {
          String currentNormalizedSubstring = pendingText.substring(0, index.intValue());

          if (!currentNormalizedSubstring.isEmpty()) {
            String currentNormalizedString = localeMatcher.normalize(currentNormalizedSubstring);
            normalizedPrefixMap.put(currentNormalizedString, currentNormalizedSubstring);
          }
        }

        // Walks the current prefixes in offset order and stops at the first one whose normalized
        // form matches a previous prefix, swapping it for the previous raw spelling: if 'ab' and
        // 'aB' normalize alike, 'aBc' is returned as 'abc'.
        List<Integer> currentNormalizedPrefixStopIndex =
            (List<Integer>) localeMatcher.prefixEndOffsets(text);
        for (int i = 0; i < currentNormalizedPrefixStopIndex.size(); ++i) {

          Integer stopOffset = currentNormalizedPrefixStopIndex.get(i);
          String currentPrefix = text.substring(0, stopOffset.intValue());

          String normalizedCurrentPrefix = localeMatcher.normalize(currentPrefix);
          if (normalizedPrefixMap.containsKey(normalizedCurrentPrefix)) {
            String previousPrefix = (String) normalizedPrefixMap.get(normalizedCurrentPrefix);
            String currentSuffix = text.substring(stopOffset.intValue());

            return String.valueOf(previousPrefix).concat(String.valueOf(currentSuffix));
          }
        }
      }
    }
    return currentText;
  }

  private final void emitResult(
      String text,
      List details,
      String msg,
      Instant startTime,
      Instant endTime,
      boolean isFinal) {

    // Null or empty text produces no callback at all, even when details has entries.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    List collectedWords = new ArrayList();
    // Each Snapshot becomes one RecognizedWord; its first extras entry must exist and be a String.
    for (Snapshot phrase : (List<Snapshot>) details) {

      ifv wordBuilder = RecognizedWord.DEFAULT_INSTANCE.k();

      String filteredText = HybridSpeechStreamObserver.SENTENCE_END_PATTERN
              .matcher((String) phrase.extras.get(0))
              .replaceFirst("");
      wordBuilder.p();
      RecognizedWord recognizedWord1 = (RecognizedWord) wordBuilder.b;
      filteredText.getClass();
      // Status bits 1, 64 and 128 mark text, isFinal and isPartial as set.
      recognizedWord1.status |= 1;
      recognizedWord1.text = filteredText;
      ProfileSettings configuration = phrase.config;
      // A missing config reads as the default instance instead of failing.
      if (configuration == null) {
        configuration = ProfileSettings.DEFAULT_INSTANCE;
      }
      boolean isConfirmed = configuration.isFinal;

      wordBuilder.p();
      RecognizedWord recognizedWord5 = (RecognizedWord) wordBuilder.b;
      recognizedWord5.status |= 64;
      recognizedWord5.isFinal = isConfirmed;

      // Pattern.matches needs the whole string to match, so this is true only when the unstripped
      // text ends with one of the marks; the result is stored as isPartial.
      boolean containsSentenceEnding = Pattern.matches(
          ".*[?!.？！。]", (String) phrase.extras.get(0));

      wordBuilder.p();
      RecognizedWord recognizedWord7 = (RecognizedWord) wordBuilder.b;
      recognizedWord7.status |= 128;
      recognizedWord7.isPartial = containsSentenceEnding;
      collectedWords.add((RecognizedWord) wordBuilder.m());
    }

    RecognizedResult.Builder resultBuilder = RecognizedResult.DEFAULT_INSTANCE.k();

    resultBuilder.p();
    RecognizedResult recognizedResult1 = (RecognizedResult) resultBuilder.b;
    // The utterance text goes into the language field; each getClass() call throws
    // NullPointerException on a null value, so msg must be non-null too.
    text.getClass();
    // segmentCount gathers presence bits: 1 for language, 32 for summary, 4 for startTime and 8
    // for endTime.
    recognizedResult1.segmentCount |= 1;
    recognizedResult1.language = text;
    resultBuilder.N(collectedWords);

    resultBuilder.p();
    RecognizedResult recognizedResult5 = (RecognizedResult) resultBuilder.b;
    msg.getClass();
    recognizedResult5.segmentCount |= 32;
    recognizedResult5.summary = msg;
    ihu proto1 = TimestampConverter.toTimestamp(startTime);
    resultBuilder.p();
    RecognizedResult recognizedResult10 = (RecognizedResult) resultBuilder.b;
    proto1.getClass();
    recognizedResult10.startTime = proto1;
    recognizedResult10.segmentCount |= 4;
    ihu proto2 = TimestampConverter.toTimestamp(endTime);
    resultBuilder.p();
    RecognizedResult recognizedResult11 = (RecognizedResult) resultBuilder.b;
    proto2.getClass();
    recognizedResult11.endTime = proto2;
    recognizedResult11.segmentCount |= 8;
    RecognizedResult recognizedResult = (RecognizedResult) resultBuilder.m();
    listener.onResult(sessionId, recognizedResult, isFinal);
  }

  /**
   * A normal end of the response stream triggers no callback.
   */
  @Override
  public final void onCompleted() {}

  @Override
  public final void onError(Throwable t) {
    listener.onError(sessionId, t);
  }

  @Override
  public final void onNext(Object value) {
    // Every response must be a NullValue; responseCase 1 carries a status and 6 a recognition
    // response.
    NullValue nullValue = (NullValue) value;

    if (nullValue.responseCase == 1) {
      SessionStatus status;
      if (nullValue.responseCase == 1) {
        status = (SessionStatus) nullValue.response;
      } else {
        status = SessionStatus.DEFAULT_INSTANCE;
      }

      // Only status code 6 is acted on; any other code is ignored without logging.
      int grpcCode = TableInfoFormatter.forNumber(status.status);
      if (grpcCode != 0 && grpcCode == 6) {
        SessionStatus errorInfo;
        if (nullValue.responseCase == 1) {
          errorInfo = (SessionStatus) nullValue.response;
        } else {
          errorInfo = SessionStatus.DEFAULT_INSTANCE;
        }

        int sessionState = TableInfoFormatter.errorTypeForNumber(errorInfo.errorType);
        // Equivalent to sessionState != 3: error type 3 is neither logged nor reported.
        if (sessionState == 0 || sessionState != 3) {
          GoogleLogger.Api logApi = (GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
              .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/hybrid/HybridSpeechStreamObserver",
                  "onNext", 112, "HybridSpeechStreamObserver.java");
          SessionStatus errorInfo2;
          if (nullValue.responseCase == 1) {
            errorInfo2 = (SessionStatus) nullValue.response;
          } else {
            errorInfo2 = SessionStatus.DEFAULT_INSTANCE;
          }

          int errorType = TableInfoFormatter.errorTypeForNumber(errorInfo2.errorType);
          // An unset error type 0 is logged and reported as 1, so 0 yields
          // SrsgRecognitionException(1) while 4 yields SrsgRecognitionException(4).
          logApi.t("Recognition session status error type: %s",
              ErrorTypes.errorTypeName(errorType == 0 ? 1 : errorType));
          SessionStatus errorInfo1;
          if (nullValue.responseCase == 1) {
            errorInfo1 = (SessionStatus) nullValue.response;
          } else {
            errorInfo1 = SessionStatus.DEFAULT_INSTANCE;
          }

          int errorType1 = TableInfoFormatter.errorTypeForNumber(errorInfo1.errorType);
          listener.onError(sessionId, new SrsgRecognitionException(errorType1 == 0 ? 1 : errorType1));
        }
      }
    }

    if (nullValue.responseCase == 6) {
      ResponseWrapper responseWrapper = (ResponseWrapper) nullValue.response;

      // Unless bit 2 of the wrapper's bitField0 is set, the response is dropped and no state
      // changes.
      if ((responseWrapper.bitField0 & 2) != 0) {
        if (!streamStartTime.isPresent()) {
          streamStartTime = Optional.of(Instant.now());
        }

        Response response = responseWrapper.response;
        // A missing inner response reads as the default instance.
        if (response == null) {
          response = Response.DEFAULT_INSTANCE;
        }

        int payloadCase = response.code;

        if (payloadCase == 2) {
          BatchRequest batchRequest = (BatchRequest) response.payload;
          Stats stats = batchRequest.timing;
          long startTime = (stats == null ? Stats.DEFAULT_INSTANCE : stats).start;

          Stats stats1 = batchRequest.timing;
          long endTime = (stats1 == null ? Stats.DEFAULT_INSTANCE : stats1).end;

          // Partial results are only emitted when they continue the current segment or follow a pause
          if (lastStartMicros == -1L
              || startTime == lastStartMicros
              || startTime - lastStartMicros <= MAX_SEGMENT_GAP_MICROS
              || startTime - lastEndMicros >= SILENCE_THRESHOLD_MICROS) {

            // Gate trace: with lastStart 0 and lastEnd 10,600,000, a start of 11,000,000 is 11 s
            // after the last start and 0.4 s after its end, so it is skipped; a start of
            // 12,000,000 is 1.4 s after the end and passes.
            String currentText = dedupeOverlap((String) batchRequest.extras.get(0));

            List details = batchRequest.details;
            String msg = response.message;

            Instant baseStart = (Instant) streamStartTime.get();
            Instant absStart = baseStart.d(startTime, ChronoUnit.MICROS);

            Instant baseEnd = (Instant) streamStartTime.get();
            Instant absEnd = baseEnd.d(endTime, ChronoUnit.MICROS);

            // Interim results go out with isFinal false before the gate offsets are updated.
            emitResult(currentText, details, msg, absStart, absEnd, false);
            lastStartMicros = startTime;
            lastEndMicros = endTime;

            // The raw text is stored, not the deduplicated one, so the next comparison runs
            // against exactly what the response carried.
            pendingText = Optional.of((String) batchRequest.extras.get(0));
          }
        } else if (payloadCase == 1) {
          // Case 1 is a final result: it skips the gate and is emitted whenever its text is
          // non-empty.
          Payload segment = (Payload) response.payload;
          Stats stats = segment.timing;
          long startTime = (stats == null ? Stats.DEFAULT_INSTANCE : stats).start;

          Stats stats1 = segment.timing;
          long endTime = (stats1 == null ? Stats.DEFAULT_INSTANCE : stats1).end;

          String currentText = dedupeOverlap((String) segment.extras.get(0));
          List details = segment.details;
          String msg = response.message;

          Instant baseStart = (Instant) streamStartTime.get();
          Instant startTimestamp = baseStart.d(startTime, ChronoUnit.MICROS);

          Instant baseEnd = (Instant) streamStartTime.get();
          Instant endTimestamp = baseEnd.d(endTime, ChronoUnit.MICROS);

          emitResult(currentText, details, msg, startTimestamp, endTimestamp, true);

          // Resetting offsets to -1 and pendingText lets the next interim pass the gate and skip
          // comparison with the finished segment.
          lastStartMicros = -1L;
          lastEndMicros = -1L;
          pendingText = gms.a;
        }
      }
    }
  }
}
