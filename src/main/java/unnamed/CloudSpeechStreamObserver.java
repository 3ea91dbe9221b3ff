/*
 * Converts each streaming recognition response into a RecognizedResult for the SessionConfig2
 * listener, and tracks whether the session is still usable. The constructor fixes a deadline 4
 * minutes 30 seconds ahead and builds the TranscriptFormatter from a single-utterance stream
 * config. onNext starts a segment on the first response after construction or after a final
 * result, gathers words with times, reports the joined transcript, and ends the segment on a final
 * result. The open flag is cleared by onError, by status 3, and by a final result past the
 * deadline; lastActivity is refreshed by every callback except a null onNext.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Splitter;

/**
 * Observes messages of a recognition session stream.
 */
public final class CloudSpeechStreamObserver
    implements io.grpc.stub.StreamObserver {

  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
      "com/google/audio/hearing/visualization/accessibility/asr/cloud/"
          + "CloudSpeechStreamObserver");
  public static final int INITIAL_STATE = 0;

  /**
   * Once a final result arrives after this much time since the session started,
   * the session is closed.
   */
  static final Duration SESSION_TIMEOUT = Duration.ofMinutes(4).plus(Duration.ofSeconds(30));

  /**
   * Checked only when a final result arrives, so a stream that gets no final result after the
   * deadline stays open.
   */
  private final Instant deadline;
  private final SessionConfig2 listener;
  private final int sessionId;
  private final TranscriptFormatter transcriptFormatter;
  /**
   * Supplies the base instant that server word offsets are added to, and the per-position arrival
   * times used when responses carry no word details; that list is cleared whenever a segment
   * starts.
   */
  private final EventRecord timestamps;

  /**
   * Whether the session is still open; cleared on error and on close.
   */
  public final AtomicBoolean open = new AtomicBoolean(true);

  /**
   * Time of the most recent activity on the stream.
   */
  public final AtomicReference<Instant> lastActivity = new AtomicReference<>();

  /**
   * Start of the current transcription segment, if one is running.
   */
  private SegmentTimer segmentTimer;

  public final SessionHandle pipeline;

  /**
   * Creates an observer for the given recognition session.
   *
   * @param pipeline the session handle
   */
  public CloudSpeechStreamObserver(
      RecognizerParams params,
      SessionConfig2 listener,
      int sessionId,
      SessionHandle pipeline) {
    this.sessionId = sessionId;
    this.listener = listener;
    this.pipeline = pipeline;

    Instant now = Instant.now();
    deadline = now.plus(SESSION_TIMEOUT);

    updateLastActivity();
    // Starts with the not-started timer so that the first onNext begins a segment.
    segmentTimer = NullSegmentTimerFactory.INSTANCE;
    timestamps = new EventRecord(now);
    MessageBuilder configBuilder = StreamConfig.DEFAULT_INSTANCE.createBuilder();
    configBuilder.copyOnWrite();
    StreamConfig config = (StreamConfig) configBuilder.instance;
    config.bitField0 |= 2;
    config.isSingleUtterance = true;
    AudioConfig defaultWindowConfig = AudioConfig.DEFAULT_INSTANCE;
    MessageBuilder windowBuilder = defaultWindowConfig.createBuilder();
    AudioConfig detectorConfig = params.detectorConfig;
    // The hop size comes from params.detectorConfig, or from the default AudioConfig when that is
    // null, and is stored one lower: 4 becomes 3, while 0 is first raised to 1 and so becomes 0,
    // the same as 1.
    int hopSize = TableInfoFormatter.toNumber(
        (detectorConfig != null ? detectorConfig : defaultWindowConfig).hopSize);
    // 0 is treated as 1 before the offset is applied
    if (hopSize == 0) {
      hopSize = 1;
    }
    windowBuilder.copyOnWrite();
    AudioConfig windowConfig = (AudioConfig) windowBuilder.instance;
    windowConfig.hopSize = hopSize - 1;
    windowConfig.bitField0 |= 1;
    configBuilder.copyOnWrite();
    StreamConfig configWithWindow = (StreamConfig) configBuilder.instance;
    configWithWindow.windowConfig = (AudioConfig) windowBuilder.build();
    configWithWindow.bitField0 |= 4;
    // The formatter keeps this config; onNext passes every non-empty transcript through it.
    transcriptFormatter = new TranscriptFormatter((StreamConfig) configBuilder.build());
  }

  /* *********************************************************************************************
   * OPEN                                                                                        *
   ***********************************************************************************************/

  private void deactivate() {
    open.set(false);
  }

  /* *********************************************************************************************
   * LAST ACTIVITY                                                                               *
   ***********************************************************************************************/

  private void updateLastActivity() {
    lastActivity.set(Instant.now());
  }

  /* *********************************************************************************************
   * INHERITED                                                                                   *
   ***********************************************************************************************/

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCompleted() {
    updateLastActivity();
    listener.onSessionCompleted(sessionId);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onError(Throwable throwable) {
    updateLastActivity();
    deactivate();
    listener.onError(sessionId, throwable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onNext(Object value) {
    // A null response is ignored entirely, without touching lastActivity or the segment.
    StreamingResponse response = (StreamingResponse) value;
    if (response == null) return;

    updateLastActivity();

    // Clearing wordTimes here makes approximate word times count from the new segment's first
    // word.
    if (!segmentTimer.isStarted()) {
      segmentTimer = SegmentTimer.start(Instant.now());
      ((ArrayList) timestamps.wordTimes).clear();
    }

    StringBuilder resultStringBuilder = new StringBuilder();
    // allFinal becomes true only when a result marked final is reached, which also stops the loop,
    // so results after it in the same response are dropped; stability is taken from the last
    // result read.
    boolean allFinal = false;
    String stability = "";
    RecognizedResult.Builder resultBuilder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
    for (ResultEntry result : (Iterable<ResultEntry>) response.results) {
      // Only the first alternative of each result is used, and its transcript is appended with no
      // separator.
      Alternative alternative = (Alternative) result.alternatives.get(0);
      resultStringBuilder.append(alternative.transcript);
      for (WordInfo remoteWord : (Iterable<WordInfo>) alternative.words) {
        MessageBuilder wordBuilder = RecognizedWord.DEFAULT_INSTANCE.createBuilder();
        String text = remoteWord.word;
        wordBuilder.copyOnWrite();
        RecognizedWord word = (RecognizedWord) wordBuilder.instance;
        word.bitField0 |= 1;
        word.text = text;
        DurationProto startOffset = remoteWord.startOffset;
        if (startOffset == null) {
          startOffset = DurationProto.DEFAULT_INSTANCE;
        }
        // Offsets become Durations at millisecond precision: seconds 2 and nanos 750,400,000 give
        // 2.750 s, and a missing offset gives zero.
        Duration start = Duration.ofSeconds(startOffset.seconds).plus(Duration
            .ofMillis(startOffset.nanos / 1000000));
        // Word times are timestamps.startTime plus the offset, not the segment timer's start.
        Instant segmentStart = (Instant) timestamps.startTime;
        TimestampProto startTime = TimestampConverter.toProto(segmentStart.plus(start));
        wordBuilder.copyOnWrite();
        RecognizedWord wordWithStart = (RecognizedWord) wordBuilder.instance;
        wordWithStart.startTime = startTime;
        wordWithStart.bitField0 |= 8;
        DurationProto endOffset = remoteWord.endOffset;
        if (endOffset == null) {
          endOffset = DurationProto.DEFAULT_INSTANCE;
        }
        Duration end = Duration.ofSeconds(endOffset.seconds).plus(Duration
            .ofMillis(endOffset.nanos / 1000000));
        TimestampProto endTime = TimestampConverter.toProto(segmentStart.plus(end));
        wordBuilder.copyOnWrite();
        RecognizedWord wordWithEnd = (RecognizedWord) wordBuilder.instance;
        wordWithEnd.endTime = endTime;
        wordWithEnd.bitField0 |= 0x10;
        // A missing or non-numeric speaker tag yields -1, which is stored in the SpeakerTag size
        // field.
        int id = -1;
        try {
          id = Integer.parseInt(remoteWord.speakerTag);
        } catch (NumberFormatException nfe) {
          // Speaker tag missing or not a number: keep -1
        }
        MessageBuilder tagBuilder = SpeakerTag.DEFAULT_INSTANCE.createBuilder();
        tagBuilder.copyOnWrite();
        SpeakerTag tag = (SpeakerTag) tagBuilder.instance;
        tag.bitField0 |= 1;
        tag.size = id;
        wordBuilder.copyOnWrite();
        RecognizedWord wordWithTag = (RecognizedWord) wordBuilder.instance;
        wordWithTag.result = (SpeakerTag) tagBuilder.build();
        wordWithTag.bitField0 |= 4;
        resultBuilder.copyOnWrite();
        RecognizedResult partial = (RecognizedResult) resultBuilder.instance;
        RecognizedWord builtWord = (RecognizedWord) wordBuilder.build();
        partial.ensureWordsMutable();
        partial.words.add(builtWord);
      }
      stability = result.stability;
      if (result.isFinal) {
        allFinal = true;
        break;
      }
    }
    // Taken only when no result in this response carried word details.
    if (((RecognizedResult) resultBuilder.instance).words.size() == 0) {
      // no word info present, approximate word times with arrival times
      EventRecord wt = timestamps;
      // Splits the joined transcript on whitespace and gives each word position the time it first
      // appeared in this segment: after "hello" at t1 and then "hello world" at t2, wordTimes is
      // [t1, t2], so "hello" keeps t1.
      List<String> lt = Splitter.onPattern("\\s+").splitToList(resultStringBuilder.toString().trim());
      ArrayList wordTimes = (ArrayList) wt.wordTimes;
      for (int i = wordTimes.size(); i < lt.size(); i++) {
        wordTimes.add(Instant.now());
      }
      List<RecognizedWord> recognizedWords = new ArrayList<>();
      for (int i = 0; i < lt.size(); i++) {
        Instant time = (Instant) wordTimes.get(i);
        MessageBuilder builder = RecognizedWord.DEFAULT_INSTANCE.createBuilder();
        String text = lt.get(i);
        builder.copyOnWrite();
        RecognizedWord word = (RecognizedWord) builder.instance;
        word.bitField0 |= 1;
        word.text = text;
        // Start and end are the same instant, since arrival time gives no duration.
        TimestampProto startTime = TimestampConverter.toProto(time);
        builder.copyOnWrite();
        RecognizedWord wordWithStart = (RecognizedWord) builder.instance;
        wordWithStart.startTime = startTime;
        wordWithStart.bitField0 |= 8;
        TimestampProto endTime = TimestampConverter.toProto(time);
        builder.copyOnWrite();
        RecognizedWord wordWithEnd = (RecognizedWord) builder.instance;
        wordWithEnd.endTime = endTime;
        wordWithEnd.bitField0 |= 0x10;
        recognizedWords.add((RecognizedWord) builder.build());
      }
      resultBuilder.addAllWords(recognizedWords);
    }
    // An empty transcript produces no result and no deadline check, but the status below is still
    // examined.
    if (resultStringBuilder.length() > 0) {
      // The formatted text goes into the language field, and the summary field receives the
      // stability string.
      String language = transcriptFormatter.format(resultStringBuilder.toString(), allFinal, stability);
      resultBuilder.copyOnWrite();
      RecognizedResult recognized = (RecognizedResult) resultBuilder.instance;
      recognized.bitField0 |= 1;
      recognized.language = language;
      // The result spans from the segment's start to now, so all interim results of one segment
      // share a start time.
      TimestampProto startTime = TimestampConverter.toProto((Instant) segmentTimer.getTime());
      resultBuilder.copyOnWrite();
      RecognizedResult withStart = (RecognizedResult) resultBuilder.instance;
      withStart.startTime = startTime;
      withStart.bitField0 |= 4;
      TimestampProto endTime = TimestampConverter.toProto(Instant.now());
      resultBuilder.copyOnWrite();
      RecognizedResult withEnd = (RecognizedResult) resultBuilder.instance;
      withEnd.endTime = endTime;
      withEnd.bitField0 |= 8;
      resultBuilder.copyOnWrite();
      RecognizedResult withSummary = (RecognizedResult) resultBuilder.instance;
      withSummary.bitField0 |= 0x20;
      withSummary.summary = stability;

      listener.onResult(sessionId, (RecognizedResult) resultBuilder.build(), allFinal);

      // Resetting to the not-started timer is what lets the next response restart the segment and
      // clear wordTimes.
      if (allFinal) {
        segmentTimer = NullSegmentTimerFactory.INSTANCE;
        // The deadline is tested only here, so a session past 4 minutes 30 seconds closes at its
        // next final result, with deactivate before listener.onSessionClosed.
        if (Instant.now().isAfter(deadline)) {
          // preemptively deactivate stream before it times out
          LOGGER.atInfo().log("Session #%d scheduled to close to avoid timeout.", sessionId);
          deactivate();
          listener.onSessionClosed(sessionId);
        }
      }
    }
    // Status 0, 1 and any unlisted value leave the session open; only 3 closes it, even right
    // after a result from the same response was reported.
    switch (TableInfoFormatter.responseStatus(response.status)) {
    case 0:
    case 1:
      break;
    case 3:
      deactivate();
      listener.onSessionClosed(sessionId);
      break;
    default:
      break;
    }
  }

}
