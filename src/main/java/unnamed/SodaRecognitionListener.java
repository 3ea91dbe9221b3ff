/*
 * Turns platform speech-recognizer result Bundles into RecognizedResult messages and sends them to
 * resultSink under requestId. handleRecognitionResults picks one of two paths by state. In states
 * 2 and 3 it parses a structured event from the Bundle and builds per-word results with speaker
 * tags and timestamps; otherwise it formats the top text hypothesis. Both paths anchor their times
 * to startTime, which is set by the first result that finds it invalid. The event path keeps
 * speakerId across calls, so speaker changes carry from one result to the next. All
 * RecognitionListener callbacks here are empty, so subclasses decide when results are handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognitionListener;

import com.google.protobuf.contrib.android.ProtoParsers;

import java.time.Duration;
import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import com.google.common.flogger.GoogleLogger;

abstract class SodaRecognitionListener implements RecognitionListener {
   private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/offline/SodaRecognitionListener");
   protected final String localeTag;
   protected final int requestId;
   protected final SessionConfig2 resultSink;
   protected final TranscriptFormatter textProcessor;
   /**
    * Current speaker for the event path. It starts at 1, persists across calls and changes only on
    * speaker-change markers.
    */
   protected int speakerId;
   /**
    * Selects the parsing path in handleRecognitionResults: 2 or 3 use the event path, and any
    * other value, including the initial 1, uses the plain-hypothesis path.
    */
   protected int state;
   /**
    * Anchor for all result and word times. It starts as a placeholder, is replaced by
    * Instant.now() the first time a result finds it invalid, and is then kept.
    */
   protected SegmentTimer startTime;

   protected SodaRecognitionListener(int requestId, SessionConfig2 resultSink, String localeTag, int encoding) {
      this.speakerId = 1;
      this.state = 1;
      this.requestId = requestId;
      this.resultSink = resultSink;
      this.localeTag = localeTag;
      this.startTime = NullSegmentTimerFactory.INSTANCE;
      // Builds the formatter's stream config: formatting on (bit 2) and an audio config (bit 4)
      // whose value comes from encoding.
      ProtoBuilder streamConfigBuilder = StreamConfig.DEFAULT_INSTANCE.createBuilder();
      streamConfigBuilder.copyOnWrite();
      ((StreamConfig)streamConfigBuilder.instance).presenceBits = ((StreamConfig)streamConfigBuilder.instance).presenceBits | 2;
      ((StreamConfig)streamConfigBuilder.instance).formattingEnabled = true;
      ProtoBuilder audioConfigBuilder = AudioConfig.DEFAULT_INSTANCE.createBuilder();
      audioConfigBuilder.copyOnWrite();
      AudioConfig audioConfigMessage = (AudioConfig)audioConfigBuilder.instance;
      // encoding counts from 1: 0 throws NullPointerException through throw null, and any other
      // value has 1 taken off before it is stored, so encoding 1 stores 0 and encoding 3 stores 2.
      if (encoding == 0) {
         throw null;
      } else {
         int audioEncoding = encoding - 1;
         audioConfigMessage.hopSize = audioEncoding;
         audioConfigMessage.windowSize = audioConfigMessage.windowSize | 1;
         streamConfigBuilder.copyOnWrite();
         StreamConfig streamConfigWithAudio = (StreamConfig)streamConfigBuilder.instance;
         AudioConfig audioConfig = (AudioConfig)audioConfigBuilder.build();
         audioConfig.getClass();
         streamConfigWithAudio.audioConfig = audioConfig;
         streamConfigWithAudio.presenceBits = streamConfigWithAudio.presenceBits | 4;
         StreamConfig builtConfig = (StreamConfig)streamConfigBuilder.build();
         // The formatter is fixed at construction; every transcript in both paths goes through it
         // with the finality flag and localeTag.
         this.textProcessor = new TranscriptFormatter(builtConfig);
      }
   }

   protected final void handleRecognitionResults(Bundle results, boolean isFinal) {
      // States 2 and 3 go to the event branch below; this branch reads only the hypotheses list.
      if (this.state != 2 && this.state != 3) {
         ArrayList<String> hypotheses = results.getStringArrayList("results_recognition");
         // A missing or empty list sends nothing and leaves startTime untouched.
         if (hypotheses != null && !hypotheses.isEmpty()) {
            // Only the first hypothesis is used; later alternatives are dropped.
            String bestHyp = hypotheses.get(0);
            // The anchor is set only once, so the first result's arrival time stays the start of
            // every later result.
            if (!this.startTime.isValid()) {
               this.startTime = SegmentTimer.of(Instant.now());
            }

            // Each result field sets a bit in segmentCount: text 1, start 4, end 8, locale 32. The
            // end is the current time, so a plain result spans from the anchor to now.
            ProtoBuilder resultBuilder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
            String formattedText = this.textProcessor.format(bestHyp, isFinal, this.localeTag);
            resultBuilder.copyOnWrite();
            RecognizedResult resultWithText = (RecognizedResult)resultBuilder.instance;
            formattedText.getClass();
            resultWithText.segmentCount |= 1;
            resultWithText.language = formattedText;
            String resultLocale = this.localeTag;
            resultBuilder.copyOnWrite();
            RecognizedResult resultWithLocale = (RecognizedResult)resultBuilder.instance;
            resultLocale.getClass();
            resultWithLocale.segmentCount |= 32;
            resultWithLocale.summary = resultLocale;
            ProtoTimestamp recognizedResultStartTime = TimestampConverter.toTimestamp((Instant)this.startTime.get());
            resultBuilder.copyOnWrite();
            RecognizedResult resultWithStart = (RecognizedResult)resultBuilder.instance;
            recognizedResultStartTime.getClass();
            resultWithStart.startTime = recognizedResultStartTime;
            resultWithStart.segmentCount = resultWithStart.segmentCount | 4;
            Instant instant = Instant.now();
            ProtoTimestamp recognizedResultEndTime = TimestampConverter.toTimestamp(instant);
            resultBuilder.copyOnWrite();
            RecognizedResult resultWithEnd = (RecognizedResult)resultBuilder.instance;
            recognizedResultEndTime.getClass();
            resultWithEnd.endTime = recognizedResultEndTime;
            resultWithEnd.segmentCount |= 8;
            RecognizedResult result = (RecognizedResult)resultBuilder.build();
            // isFinal is passed through unchanged, both to the formatter and to the sink.
            this.resultSink.onResult(this.requestId, result, isFinal);
         }
      } else {
         // builder collects the words for the event path; nothing is sent if the Bundle lacks the
         // event key.
         StringBuilder transcript = new StringBuilder();
         RecognizedResult.Builder builder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
         if (results.containsKey("soda_event")) {
            SodaEvent event;
            try {
               SodaEvent defaultEvent = SodaEvent.DEFAULT_INSTANCE;
               ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmpty();
               Parcelable parcelable = results.getParcelable("soda_event");
               ProtoParsers.InternalDontUse parsedParcelable;
               // The event may arrive wrapped in a Bundle under "protoparsers".
               if (parcelable instanceof Bundle) {
                  Bundle wrapper = (Bundle)parcelable;
                  // The wrapper's class loader is set so getParcelable can rebuild the
                  // ProtoParsers type rather than failing to find the class.
                  wrapper.setClassLoader(ProtoParsers.InternalDontUse.class.getClassLoader());
                  parsedParcelable = (ProtoParsers.InternalDontUse)wrapper.getParcelable("protoparsers");
               } else {
                  parsedParcelable = (ProtoParsers.InternalDontUse)parcelable;
               }
               // Any failure in this block, including a Parcelable of the wrong type in the casts,
               // is caught below. It is logged and the result is dropped, with nothing sent.
               event = (SodaEvent)TimestampConverter.parseParcelable(parsedParcelable, defaultEvent, registry);
            } catch (Exception e) {
               logger
                  .atInfo()
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SodaRecognitionListener", "handleRecognitionResultsFromRawSodaEvent", 207, "SodaRecognitionListener.java")
                  .log("Unable to read SODA proto");
               return;
            }

            // When this flag bit is set, the event is handled only as speaker-labelled words, and
            // the timed transcript branch below is skipped.
            if ((event.version & 268435456) != 0) {
               // Speaker-labelled words: each word carries the parsed speaker label.
               Link targetCursor = event.cursor;
               if (targetCursor == null) {
                  targetCursor = Link.DEFAULT_INSTANCE;
               }

               // An absent cursor is read as its default instance, and each snapshot in its target
               // list is a candidate word.
               List<Snapshot> extrasList = targetCursor.target;
               RecognizedResult.Builder snapshotBuilder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();

               for (int i = 0; i < extrasList.size(); i++) {
                  Snapshot snapshot = extrasList.get(i);
                  ProfileSettings recordSettings = snapshot.config;
                  if (recordSettings == null) {
                     recordSettings = ProfileSettings.DEFAULT_INSTANCE;
                  }

                  // Only snapshots with a non-empty integer label become words. Label "2" gives
                  // speaker 2, while "A" fails to parse, leaves -1 and is skipped, as is a label
                  // of "-1".
                  if (!recordSettings.speakerLabel.isEmpty()) {
                     // This local hides the field, so this path never changes the speaker carried
                     // between calls.
                     int speakerId = -1;

                     try {
                        speakerId = Integer.parseInt(recordSettings.speakerLabel);
                     } catch (NumberFormatException ignored) {
                     }

                     if (speakerId != -1) {
                        ProtoBuilder subBuilder = RecognizedWord.DEFAULT_INSTANCE.createBuilder();
                        String word = (String)snapshot.extras.get(0);
                        subBuilder.copyOnWrite();
                        RecognizedWord wordWithText = (RecognizedWord)subBuilder.instance;
                        word.getClass();
                        wordWithText.status |= 1;
                        wordWithText.text = word;
                        ProtoBuilder speakerTagBuilder = SpeakerTag.DEFAULT_INSTANCE.createBuilder();
                        int taggedSpeaker = speakerId;
                        speakerTagBuilder.copyOnWrite();
                        SpeakerTag tag = (SpeakerTag)speakerTagBuilder.instance;
                        tag.kind |= 1;
                        tag.size = taggedSpeaker;
                        subBuilder.copyOnWrite();
                        RecognizedWord wordWithSpeaker = (RecognizedWord)subBuilder.instance;
                        SpeakerTag diag = (SpeakerTag)speakerTagBuilder.build();
                        diag.getClass();
                        wordWithSpeaker.result = diag;
                        wordWithSpeaker.status |= 4;
                        subBuilder.copyOnWrite();
                        RecognizedWord wordWithConfidence = (RecognizedWord)subBuilder.instance;
                        wordWithConfidence.status |= 2;
                        // Confidence is fixed at 1.0, and the word gets only a timestamp (bit 32),
                        // with no start or end time.
                        float recognizedWordConfidence = 1.0F;
                        wordWithConfidence.confidence = recognizedWordConfidence;
                        long recognizedWordTimestamp = snapshot.timestamp;
                        subBuilder.copyOnWrite();
                        RecognizedWord wordWithTimestamp = (RecognizedWord)subBuilder.instance;
                        wordWithTimestamp.status |= 32;
                        wordWithTimestamp.timestampMs = recognizedWordTimestamp;
                        RecognizedWord recognizedWord = (RecognizedWord)subBuilder.build();
                        snapshotBuilder.addWord(recognizedWord);
                     }
                  }
               }

               SessionConfig2 csr = this.resultSink;
               int sessionKey = this.requestId;
               RecognizedResult resultx = (RecognizedResult)snapshotBuilder.build();
               // Speaker-labelled words go out as a result event of type 6 rather than through
               // onResult. That result holds only the words: no text, times or locale.
               ResultEventBuilder sttResultBuilder = new ResultEventBuilder();
               sttResultBuilder.setRequestId(sessionKey);
               sttResultBuilder.eventType = 6;
               sttResultBuilder.setResult(resultx, true);
               csr.onResultEvent(new ResultEvent(sttResultBuilder));
            } else {
               // Both offsets default to 0 ms and stay 0 when the stats or their bits are missing;
               // times then fall back to the anchor itself.
               long timeOffset = 0L;
               long matrixOffset = 0L;
               boolean isFinalResult;
               List<Snapshot> wordList;
               // Without the response bit (2) the event is ignored and nothing is sent.
               if ((event.version & 2) != 0) {
                  Response response = event.response;
                  if (response == null) {
                     response = Response.DEFAULT_INSTANCE;
                  }

                  int responseCase = response.code;
                  // Response code 2 carries interim words and gives a non-final result, and code 1
                  // carries final words; any other code returns without sending.
                  if (responseCase == 2) {
                     BatchRequest batchRecognitionRequest = (BatchRequest)response.payload;
                     wordList = batchRecognitionRequest.details;
                     // Header bit 2 says stats are present; within them, bit 4 gives the start and
                     // bit 16 the end.
                     if ((batchRecognitionRequest.count & 2) != 0) {
                        Stats recognitionStats = batchRecognitionRequest.header;
                        if (recognitionStats == null) {
                           recognitionStats = Stats.DEFAULT_INSTANCE;
                        }

                        if ((recognitionStats.size & 4) != 0) {
                           recognitionStats = batchRecognitionRequest.header;
                           if (recognitionStats == null) {
                              recognitionStats = Stats.DEFAULT_INSTANCE;
                           }

                           long audioStart = recognitionStats.start;
                           // Dividing by 1000 gives the count later passed to Duration.ofMillis;
                           // for example, a start of 2,500,000 gives a 2500 ms offset.
                           matrixOffset = audioStart / 1000L;
                        }

                        recognitionStats = batchRecognitionRequest.header;
                        if (recognitionStats == null) {
                           recognitionStats = Stats.DEFAULT_INSTANCE;
                        }

                        if ((recognitionStats.size & 16) != 0) {
                           long audioEnd = recognitionStats.end;
                           timeOffset = audioEnd / 1000L;
                        }
                     }

                     isFinalResult = false;
                  } else {
                     if (responseCase != 1) {
                        return;
                     }

                     Payload asrPayload = (Payload)response.payload;
                     wordList = asrPayload.words;
                     // Same stats reading as the interim branch, gated here by payload bit 128.
                     if ((asrPayload.presenceBits & 128) != 0) {
                        Stats asrStats = asrPayload.stats;
                        if (asrStats == null) {
                           asrStats = Stats.DEFAULT_INSTANCE;
                        }

                        if ((asrStats.size & 4) != 0) {
                           asrStats = asrPayload.stats;
                           if (asrStats == null) {
                              asrStats = Stats.DEFAULT_INSTANCE;
                           }

                           long sodaStart = asrStats.start;
                           matrixOffset = sodaStart / 1000L;
                        }

                        asrStats = asrPayload.stats;
                        if (asrStats == null) {
                           asrStats = Stats.DEFAULT_INSTANCE;
                        }

                        if ((asrStats.size & 16) != 0) {
                           long sodaEnd = asrStats.end;
                           timeOffset = sodaEnd / 1000L;
                        }
                     }

                     isFinalResult = true;
                  }

                  // The anchor may already be set by an earlier result, and offsets from this
                  // event are then added to that earlier instant.
                  if (!this.startTime.isValid()) {
                     this.startTime = SegmentTimer.of(Instant.now());
                  }

                  int snapshotIndex = 0;

                  while (snapshotIndex < wordList.size()) {
                     int nextIndex = snapshotIndex + 1;
                     Snapshot snapshot = wordList.get(snapshotIndex);
                     // Speaker changes are read from every snapshot, even one with no word text.
                     // They apply to this snapshot's word and all that follow, across later calls
                     // too.
                     if ((snapshot.count & 2) != 0) {
                        ProfileSettings recordSettings = snapshot.config;
                        if (recordSettings == null) {
                           recordSettings = ProfileSettings.DEFAULT_INSTANCE;
                        }

                        int settingsBits = recordSettings.presenceBits;
                        if ((settingsBits & 2) != 0 && recordSettings.speakerChanged) {
                           // A labelled change takes the label, or -1 if the label is not an
                           // integer.
                           if ((settingsBits & 1) != 0) {
                              try {
                                 this.speakerId = Integer.parseInt(recordSettings.speakerLabel);
                              } catch (NumberFormatException e) {
                                 this.speakerId = -1;
                              }
                           } else {
                              // Without a label, alternate between speakers 1 and 2.
                              int nextSpeaker = this.speakerId + 1;
                              this.speakerId = nextSpeaker;
                              // Example: speaker 2 becomes 3, which wraps to 1. After a failed
                              // label (-1), an unlabelled change gives 0, which stays because it
                              // is not above 2.
                              if (nextSpeaker > 2) {
                                 this.speakerId = 1;
                              }
                           }
                        }
                     }

                     // Only snapshots with text become words; the others still serve as the next
                     // word's start when end times are computed.
                     if (snapshot.extras.size() > 0) {
                        int wordBits = snapshot.count;
                        // A space goes before the word only when bit 4 and enabled are both set;
                        // other words join the previous text directly.
                        if ((wordBits & 4) != 0 && snapshot.enabled) {
                           transcript.append(" ");
                        }

                        // Word start in ms from the anchor is the snapshot timestamp plus the
                        // result's start offset. Example: matrixOffset 2500 and timestamp 400 give
                        // 2900, so the word starts 2.9 s after the anchor.
                        long startTime = snapshot.timestamp + matrixOffset;
                        transcript.append((String)snapshot.extras.get(0));
                        ProtoBuilder speakerTagBuilder = RecognizedWord.DEFAULT_INSTANCE.createBuilder();
                        String word = (String)snapshot.extras.get(0);
                        speakerTagBuilder.copyOnWrite();
                        RecognizedWord wordWithText = (RecognizedWord)speakerTagBuilder.instance;
                        word.getClass();
                        wordWithText.status |= 1;
                        wordWithText.text = word;
                        ProtoBuilder subBuilder = SpeakerTag.DEFAULT_INSTANCE.createBuilder();
                        int currentSpeaker = this.speakerId;
                        subBuilder.copyOnWrite();
                        SpeakerTag tag = (SpeakerTag)subBuilder.instance;
                        tag.kind |= 1;
                        tag.size = currentSpeaker;
                        speakerTagBuilder.copyOnWrite();
                        RecognizedWord wordWithSpeaker = (RecognizedWord)speakerTagBuilder.instance;
                        SpeakerTag speakerTag = (SpeakerTag)subBuilder.build();
                        speakerTag.getClass();
                        wordWithSpeaker.result = speakerTag;
                        wordWithSpeaker.status |= 4;
                        // Start time (bit 8) is the anchor plus the offset, while timestampMs (bit
                        // 32) keeps the bare offset sum.
                        Object wordStart = this.startTime.get();
                        Duration wordOffset = Duration.ofMillis(startTime);
                        ProtoTimestamp recognizedWordStartTime = TimestampConverter.toTimestamp(((Instant)wordStart).plus(wordOffset));
                        speakerTagBuilder.copyOnWrite();
                        RecognizedWord wordWithStart = (RecognizedWord)speakerTagBuilder.instance;
                        recognizedWordStartTime.getClass();
                        wordWithStart.startTime = recognizedWordStartTime;
                        wordWithStart.status |= 8;
                        speakerTagBuilder.copyOnWrite();
                        RecognizedWord wordWithTimestamp = (RecognizedWord)speakerTagBuilder.instance;
                        wordWithTimestamp.status |= 32;
                        wordWithTimestamp.timestampMs = startTime;
                        // A word ends where the next one starts, the last one at the result's end.
                        if (nextIndex < wordList.size()) {
                           // Example: with matrixOffset 2500, a word at 400 followed by a snapshot
                           // at 700 ends 3.2 s after the anchor, even when that next snapshot has
                           // no text.
                           Snapshot nextSnapshot = wordList.get(nextIndex);
                           Object nextWordStart = this.startTime.get();
                           Duration nextWordOffset = Duration.ofMillis(nextSnapshot.timestamp + matrixOffset);
                           ProtoTimestamp wordTimestamp = TimestampConverter.toTimestamp(((Instant)nextWordStart).plus(nextWordOffset));
                           speakerTagBuilder.copyOnWrite();
                           RecognizedWord wordWithEnd = (RecognizedWord)speakerTagBuilder.instance;
                           wordTimestamp.getClass();
                           wordWithEnd.endTime = wordTimestamp;
                           wordWithEnd.status |= 16;
                        } else {
                           // The last word ends at the anchor plus timeOffset, which is the anchor
                           // itself when the end stat was absent.
                           Object lastWordStart = this.startTime.get();
                           Duration lastWordEnd = Duration.ofMillis(timeOffset);
                           ProtoTimestamp lastWordEndTime = TimestampConverter.toTimestamp(((Instant)lastWordStart).plus(lastWordEnd));
                           speakerTagBuilder.copyOnWrite();
                           RecognizedWord lastWordWithEnd = (RecognizedWord)speakerTagBuilder.instance;
                           lastWordEndTime.getClass();
                           lastWordWithEnd.endTime = lastWordEndTime;
                           lastWordWithEnd.status |= 16;
                        }

                        builder.addWord((RecognizedWord)speakerTagBuilder.build());
                     }

                     snapshotIndex = nextIndex;
                  }

                  // The joined words are formatted with isFinalResult, so code 2 events are
                  // formatted as interim text and code 1 events as final.
                  TranscriptFormatter transcriptFormatter = this.textProcessor;
                  String transcripts = transcript.toString();
                  String localeTag = this.localeTag;
                  String formattedText = transcriptFormatter.format(transcripts, isFinalResult, localeTag);
                  builder.copyOnWrite();
                  RecognizedResult resultWithText = (RecognizedResult)builder.instance;
                  formattedText.getClass();
                  resultWithText.segmentCount |= 1;
                  resultWithText.language = formattedText;
                  // The result spans from anchor + matrixOffset to anchor + timeOffset. For
                  // example, stats with start 2,500,000 and end 4,000,000 give 2.5 s to 4.0 s
                  // after the anchor.
                  Object transcriptStart = this.startTime.get();
                  Duration startOffset = Duration.ofMillis(matrixOffset);
                  Instant resultStartInstant = ((Instant)transcriptStart).plus(startOffset);
                  ProtoTimestamp recognizedResultStartTime = TimestampConverter.toTimestamp(resultStartInstant);
                  builder.copyOnWrite();
                  RecognizedResult resultWithStart = (RecognizedResult)builder.instance;
                  recognizedResultStartTime.getClass();
                  resultWithStart.startTime = recognizedResultStartTime;
                  resultWithStart.segmentCount |= 4;
                  Object transcriptEnd = this.startTime.get();
                  long bestHypLength = timeOffset;
                  Duration endOffset = Duration.ofMillis(bestHypLength);
                  Instant bestHypCreateTime = ((Instant)transcriptEnd).plus(endOffset);
                  ProtoTimestamp endTime = TimestampConverter.toTimestamp(bestHypCreateTime);
                  builder.copyOnWrite();
                  RecognizedResult resultWithEnd = (RecognizedResult)builder.instance;
                  endTime.getClass();
                  resultWithEnd.endTime = endTime;
                  resultWithEnd.segmentCount |= 8;
                  String costCenter = this.localeTag;
                  builder.copyOnWrite();
                  RecognizedResult resultWithLocale = (RecognizedResult)builder.instance;
                  costCenter.getClass();
                  resultWithLocale.segmentCount = resultWithLocale.segmentCount | 32;
                  resultWithLocale.summary = costCenter;
                  RecognizedResult finalResult = (RecognizedResult)builder.build();
                  // Sent through onResult with the finality set by the response code, unlike the
                  // speaker-labelled path's result event.
                  this.resultSink.onResult(this.requestId, finalResult, isFinalResult);
               }
            }
         }
      }
   }

   /**
    * Like every callback here, this does nothing; Bundles are processed only when a subclass calls
    * handleRecognitionResults.
    */
   @Override
   public void onBeginningOfSpeech() {
   }

   @Override
   public void onBufferReceived(byte[] buffer) {
   }

   @Override
   public void onEndOfSpeech() {
   }

   /**
    * Errors are ignored here, and state, speakerId and startTime keep their values.
    */
   @Override
   public void onError(int error) {
   }

   @Override
   public void onEvent(int eventType, Bundle params) {
   }

   @Override
   public void onReadyForSpeech(Bundle params) {
   }

   /**
    * Final results are not processed by default; a subclass override has to pass the Bundle to
    * handleRecognitionResults with the isFinal flag it wants.
    */
   @Override
   public void onResults(Bundle results) {
   }

   @Override
   public void onRmsChanged(float rmsdB) {
   }
}
