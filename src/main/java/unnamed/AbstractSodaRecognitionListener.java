/*
 * Turns speech-recognizer result bundles into TranscriptionResult messages and hands them, tagged
 * with sessionId, to a TranscriptionSink. The constructor builds a RecognitionConfig whose
 * SilenceTimeouts come from the flag argument, and wraps it in a TranscriptFormatter that formats
 * every transcript. handleRecognitionResults picks its path by mode. One path reads the first
 * string hypothesis. The other parses a proto from the "soda_event" bundle entry and emits either
 * a speaker batch event or a word-timed result. Both paths share startTime, fixed at the first
 * result with content, and the event path also carries speakerTag from one call to the next.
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
import com.google.common.base.Optional;

abstract class AbstractSodaRecognitionListener implements RecognitionListener {
    /**
     * Written to only when the event proto in a bundle cannot be parsed.
     */
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/offline/SodaRecognitionListener");
    protected final TranscriptionSink resultSink;
    protected final String localeTag;
    protected final int sessionId;
    /**
     * Absent until the first result with content, then fixed; every timestamp sent is this instant
     * plus an offset, and nothing in this class resets it.
     */
    protected Optional startTime;
    protected final TranscriptFormatter textProcessor;
    /**
     * Selects the path in handleRecognitionResults: 2 or 3 parse the raw event proto, any other
     * value reads the plain string list. It starts at 1, the plain path.
     */
    protected int mode;
    /**
     * Speaker number stamped on each word in the event path. It starts at 1 and toggles between 1
     * and 2 on unlabelled speaker changes. It takes a parsed label when one is given, and becomes
     * -1 if that label is not an integer. It is kept between calls.
     */
    protected int speakerTag;

    /**
     * flag must be non-zero: zero throws a NullPointerException before any timeout field is
     * written. maxDurationMs becomes flag minus one, so flag 3 gives 2.
     */
    protected AbstractSodaRecognitionListener(int sessionId, TranscriptionSink resultSink, String localeTag, int flag) {
        super();
        int kind = CollectionFactory.DEFAULT_KIND;
        this.mode = 1;
        this.speakerTag = 1;
        this.sessionId = sessionId;
        this.resultSink = resultSink;
        this.localeTag = localeTag;
        this.startTime = Optional.absent();
        // Every direct write to a builder's instance in this file is preceded by the same
        // isMutable check, which calls copyOnWrite first when the instance can't be changed in
        // place.
        ProtoBuilder saveBuilder = RecognitionConfig.DEFAULT_INSTANCE.createBuilder();
        if (!saveBuilder.instance.isMutable()) {
            saveBuilder.copyOnWrite();
        }
        RecognitionConfig.applyDefaults((RecognitionConfig) saveBuilder.instance);
        ProtoBuilder subBuilder = SilenceTimeouts.DEFAULT_INSTANCE.createBuilder();
        if (!subBuilder.instance.isMutable()) {
            subBuilder.copyOnWrite();
        }
        SilenceTimeouts timeouts = (SilenceTimeouts) subBuilder.instance;
        if (flag == 0) {
            throw null;
        }

        timeouts.maxDurationMs = flag + -1;
        timeouts.endpointSilenceMs |= 1;

        if (!saveBuilder.instance.isMutable()) {
            saveBuilder.copyOnWrite();
        }
        RecognitionConfig config = (RecognitionConfig) saveBuilder.instance;
        SilenceTimeouts builtTimeouts = (SilenceTimeouts) subBuilder.build();
        // The getClass() calls in this file act only as null checks: they throw
        // NullPointerException on a null value before it is stored in a message.
        builtTimeouts.getClass();
        config.silenceTimeouts = builtTimeouts;
        config.bitField |= 4;

        RecognitionConfig builtConfig = (RecognitionConfig) saveBuilder.build();
        // This one formatter, built from the finished config, formats the transcript on both
        // paths.
        this.textProcessor = new TranscriptFormatter(builtConfig);
    }

    /**
     * Converts one result bundle into output for resultSink, choosing the path by mode. Some
     * bundles cause no call to the sink: an empty list, no soda_event entry, an unparsable proto,
     * an unknown envelope kind, or neither revision bit set. isFinal is read only by the plain
     * path; the event path takes finality from the envelope kind instead.
     */
    protected final void handleRecognitionResults(Bundle results, boolean isFinal) {
        int mode = this.mode;
        if (mode != 2 && mode != 3) {
            // Only the first string of the list is used and later entries are ignored; a null or
            // empty list sends nothing.
            ArrayList stringList = results.getStringArrayList("results_recognition");
            if (stringList != null && !stringList.isEmpty()) {
                String str = (String) stringList.get(0);
                // The first result with text fixes startTime; later results reuse it.
                if (!this.startTime.isPresent()) {
                    Instant timestamp = Instant.now();
                    this.startTime = Optional.of(timestamp);
                }

                ProtoBuilder textBuilder = TranscriptionResult.DEFAULT_INSTANCE.createBuilder();
                String localeTag = this.localeTag;
                // The raw text is passed through the formatter together with isFinal and the
                // locale tag before it goes into the message.
                String processedText = this.textProcessor.format(str, isFinal, localeTag);
                if (!textBuilder.instance.isMutable()) {
                    textBuilder.copyOnWrite();
                }

                TranscriptionResult transcriptResult = (TranscriptionResult) textBuilder.instance;
                processedText.getClass();
                // Each |= sets a bit of resultType together with the field written next to it: 1
                // with transcript, 32 with language, 4 with hypotheses, 8 with words.
                transcriptResult.resultType |= 1;
                transcriptResult.transcript = processedText;

                String languageTag = this.localeTag;
                if (!textBuilder.instance.isMutable()) {
                    textBuilder.copyOnWrite();
                }

                TranscriptionResult languageResult = (TranscriptionResult) textBuilder.instance;
                languageTag.getClass();
                languageResult.resultType |= 32;
                languageResult.language = languageTag;

                // hypotheses holds the fixed start time and words the current time, so the pair
                // spans from the first result to this one.
                TimestampMessage startTimestamp = HiltUtils.toTimestamp((Instant) this.startTime.get());
                if (!textBuilder.instance.isMutable()) {
                    textBuilder.copyOnWrite();
                }

                TranscriptionResult hypotheses = (TranscriptionResult) textBuilder.instance;
                startTimestamp.getClass();
                hypotheses.hypotheses = startTimestamp;
                hypotheses.resultType |= 4;

                Instant nowTimestamp = Instant.now();
                TimestampMessage nowValue = HiltUtils.toTimestamp(nowTimestamp);
                if (!textBuilder.instance.isMutable()) {
                    textBuilder.copyOnWrite();
                }

                TranscriptionResult words = (TranscriptionResult) textBuilder.instance;
                nowValue.getClass();
                words.words = nowValue;
                words.resultType |= 8;

                TranscriptionResult resultWrapper = (TranscriptionResult) textBuilder.build();
                TranscriptionSink sink = this.resultSink;
                int sessionId = this.sessionId;
                // Sent through onResult with the caller's isFinal flag unchanged.
                sink.onResult(sessionId, resultWrapper, isFinal);
            }
        } else {
            // textBuilder collects the words of the transcript and resultsBuilder the per-word
            // hypotheses; both are only filled on the revision bit 2 path below.
            StringBuilder textBuilder = new StringBuilder();
            ProtoBuilder resultsBuilder = TranscriptionResult.DEFAULT_INSTANCE.createBuilder();
            // A bundle without a soda_event entry is ignored on this path.
            if (results.containsKey("soda_event")) {
                RootDocument rootDocument;
                try {
                    RootDocument dataWrapper = RootDocument.defaultInstance;
                    ProtoExtensions extensions = ProtoExtensions.empty();
                    Parcelable resultParcelable = results.getParcelable("soda_event");
                    ProtoParsers.InternalDontUse wrapperObj;
                    // The event comes either as a Bundle that wraps the parcelable under
                    // "protoparsers", or as the parcelable itself. The wrapping Bundle needs its
                    // class loader set so that Android can unparcel that class.
                    if (resultParcelable instanceof Bundle) {
                        Bundle dataBundle = (Bundle) resultParcelable;
                        dataBundle.setClassLoader(ProtoParsers.InternalDontUse.class.getClassLoader());
                        wrapperObj = (ProtoParsers.InternalDontUse) dataBundle.getParcelable("protoparsers");
                    } else {
                        wrapperObj = (ProtoParsers.InternalDontUse) resultParcelable;
                    }

                    // Parsed against RootDocument's default instance with an empty extension
                    // registry.
                    rootDocument = (RootDocument) ProtoParserUtil.parseParcelable(wrapperObj, dataWrapper, extensions);
                } catch (Exception e) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/SodaRecognitionListener", "handleRecognitionResultsFromRawSodaEvent", 207, "SodaRecognitionListener.java"))
                            .log("Unable to read SODA proto");
                    // Any exception is logged at info and the bundle is dropped, including a
                    // ClassCastException from the casts above.
                    return;
                }

                // revision is tested as flags. The 67108864 bit is checked first and selects the
                // batch path, so a document with both bits set takes only that path. Otherwise bit
                // 2 selects the word-timed path. With neither bit set, nothing is sent.
                int finalControlCount = rootDocument.revision;
                int batchFilterFlag = 67108864;
                if ((finalControlCount & batchFilterFlag) != 0) {
                    ListEnvelope batchData = rootDocument.batch;
                    if (batchData == null) {
                        batchData = ListEnvelope.defaultInstance;
                    }

                    List items = batchData.items;
                    ProtoBuilder batchBuilder = TranscriptionResult.DEFAULT_INSTANCE.createBuilder();

                    // A record becomes a hypothesis only when it has at least one tag and its
                    // status label parses to an integer other than -1. An empty label, a
                    // non-numeric label or the label "-1" all skip the record.
                    for (int numOfItems = 0; numOfItems < items.size(); ++numOfItems) {
                        TimedRecord timedRecord = (TimedRecord) items.get(numOfItems);
                        StatusFlag status = timedRecord.status;
                        if (status == null) {
                            status = StatusFlag.defaultInstance;
                        }

                        if (!status.label.isEmpty()) {
                            int speaker = -1;

                            try {
                                speaker = Integer.parseInt(status.label);
                            } catch (NumberFormatException e) {
                            }
                            if (speaker != -1 && !timedRecord.tags.isEmpty()) {
                                ProtoBuilder labelBuilder = RecognitionHypothesis.DEFAULT_INSTANCE.createBuilder();
                                // Records with an empty tag list are skipped above.
                                String labelText = (String) timedRecord.tags.get(0);
                                if (!labelBuilder.instance.isMutable()) {
                                    labelBuilder.copyOnWrite();
                                }

                                RecognitionHypothesis hypothesis = (RecognitionHypothesis) labelBuilder.instance;
                                labelText.getClass();
                                hypothesis.sequenceNumber |= 1;
                                // The hypothesis text is the record's first tag, and the parsed
                                // speaker goes into the kind of its alternative label.
                                hypothesis.text = labelText;

                                ProtoBuilder kindBuilder = LabelProto.DEFAULT_INSTANCE.createBuilder();
                                if (!kindBuilder.instance.isMutable()) {
                                    kindBuilder.copyOnWrite();
                                }

                                LabelProto labelProto = (LabelProto) kindBuilder.instance;
                                labelProto.bitField |= 1;
                                labelProto.kind = speaker;

                                if (!labelBuilder.instance.isMutable()) {
                                    labelBuilder.copyOnWrite();
                                }

                                RecognitionHypothesis labelHypothesis = (RecognitionHypothesis) labelBuilder.instance;
                                LabelProto builtLabel = (LabelProto) kindBuilder.build();
                                builtLabel.getClass();
                                labelHypothesis.alternative = builtLabel;
                                labelHypothesis.sequenceNumber |= 4;

                                if (!labelBuilder.instance.isMutable()) {
                                    labelBuilder.copyOnWrite();
                                }

                                ProtoMessage confidenceInstance = labelBuilder.instance;
                                RecognitionHypothesis confidenceHypothesis = (RecognitionHypothesis) confidenceInstance;
                                confidenceHypothesis.sequenceNumber |= 2;
                                // Every batch hypothesis gets confidence 1.0.
                                confidenceHypothesis.confidence = 1.0F;

                                long recordTimestampMs = timedRecord.timestampMs;
                                if (!confidenceInstance.isMutable()) {
                                    labelBuilder.copyOnWrite();
                                }

                                RecognitionHypothesis durationHypothesis = (RecognitionHypothesis) labelBuilder.instance;
                                durationHypothesis.sequenceNumber |= 32;
                                // durationMillis takes the record's timestampMs unchanged; no
                                // start offset is added on this path.
                                durationHypothesis.durationMillis = recordTimestampMs;

                                batchBuilder.addElement((RecognitionHypothesis) labelBuilder.build());
                            }
                        }
                    }

                    TranscriptionSink sink = this.resultSink;
                    int sessionId = this.sessionId;
                    TranscriptionResult resultWrapper = (TranscriptionResult) batchBuilder.build();
                    TranscriptEventBuilder result = new TranscriptEventBuilder();
                    result.setSessionId(sessionId);
                    // The batch goes out through onEvent as an event of type 6, built with
                    // setResult(..., true), not through onResult. startTime is neither read nor
                    // set on this path.
                    result.eventType = 6;
                    result.setResult(resultWrapper, true);
                    TranscriptEvent resultData = new TranscriptEvent(result);
                    sink.onEvent(resultData);
                    return;
                }

                if ((finalControlCount & 2) != 0) {
                    ServiceEnvelope resultEnvelope = rootDocument.envelope;
                    if (resultEnvelope == null) {
                        resultEnvelope = ServiceEnvelope.defaultInstance;
                    }

                    // Envelope kind 2 holds a ContainerBatch and gives a non-final result. Kind 1
                    // holds a ContainerSpec and gives a final one. Any other kind returns without
                    // output. Both kinds read their offsets by the same rules.
                    int kind = resultEnvelope.kind;
                    long endOffsetMs = 0L;
                    List batchItems;
                    long startOffsetMs;
                    boolean isFinalResult;
                    if (kind == 2) {
                        ContainerBatch dataContainer = (ContainerBatch) resultEnvelope.payload;
                        batchItems = dataContainer.items;

                        // Offsets come from the header only when count bit 2 is set. Then startMs
                        // needs flags bit 4 and endMs needs flags bit 16, and each is divided by
                        // 1000 with truncation. For example, startMs 2500999 gives a startOffsetMs
                        // of 2500. A missing bit leaves that offset at 0.
                        if ((dataContainer.count & 2) != 0) {
                            Timestamp timestampData = dataContainer.header;
                            if (timestampData == null) {
                                timestampData = Timestamp.defaultInstance;
                            }

                            if ((timestampData.flags & 4) != 0) {
                                Timestamp startTimestamp = dataContainer.header;
                                if (startTimestamp == null) {
                                    startTimestamp = Timestamp.defaultInstance;
                                }

                                startOffsetMs = startTimestamp.startMs / 1000L;
                            } else {
                                startOffsetMs = 0L;
                            }

                            Timestamp endTimestamp = dataContainer.header;
                            if (endTimestamp == null) {
                                endTimestamp = Timestamp.defaultInstance;
                            }

                            if ((endTimestamp.flags & 16) != 0) {
                                endOffsetMs = endTimestamp.endMs / 1000L;
                            }
                        } else {
                            startOffsetMs = 0L;
                        }

                        isFinalResult = false;
                    } else {
                        if (kind != 1) {
                            return;
                        }

                        ContainerSpec dataSpec = (ContainerSpec) resultEnvelope.payload;
                        batchItems = dataSpec.entries;

                        // Same offset rules as the kind 2 case, here gated by revision bit 128 and
                        // read from metadata.
                        if ((dataSpec.revision & 128) != 0) {
                            Timestamp startData = dataSpec.metadata;
                            if (startData == null) {
                                startData = Timestamp.defaultInstance;
                            }

                            if ((startData.flags & 4) != 0) {
                                Timestamp startTimestamp = dataSpec.metadata;
                                if (startTimestamp == null) {
                                    startTimestamp = Timestamp.defaultInstance;
                                }

                                startOffsetMs = startTimestamp.startMs / 1000L;
                            } else {
                                startOffsetMs = 0L;
                            }

                            Timestamp endData = dataSpec.metadata;
                            if (endData == null) {
                                endData = Timestamp.defaultInstance;
                            }

                            if ((endData.flags & 16) != 0) {
                                endOffsetMs = endData.endMs / 1000L;
                            }
                        } else {
                            startOffsetMs = 0L;
                        }

                        isFinalResult = true;
                    }

                    // Set here as well when no earlier result did, so every timestamp below shares
                    // one base.
                    if (!this.startTime.isPresent()) {
                        Instant instant = Instant.now();
                        this.startTime = Optional.of(instant);
                    }

                    // The index is advanced by hand in both branches; nextIndex also lets a word
                    // look ahead at the following record for its end time.
                    int numOfItems = 0;
                    while (numOfItems < batchItems.size()) {
                        int nextIndex = numOfItems + 1;
                        TimedRecord timedRecord = (TimedRecord) batchItems.get(numOfItems);
                        // A record changes the speaker only when its count bit 2 is set and its
                        // status has count bit 2 and enabled. With status count bit 1 set, the
                        // label is parsed, and a non-numeric label gives -1. Without that bit the
                        // tag toggles: 1 becomes 2, while 2 becomes 3 and wraps to 1. A -1 from a
                        // bad label becomes 0 on the next toggle.
                        if ((timedRecord.count & 2) != 0) {
                            StatusFlag timeTemplate = timedRecord.status;
                            if (timeTemplate == null) {
                                timeTemplate = StatusFlag.defaultInstance;
                            }

                            int countValue = timeTemplate.count;
                            if ((countValue & 2) != 0 && timeTemplate.enabled) {
                                if ((countValue & 1) != 0) {
                                    try {
                                        this.speakerTag = Integer.parseInt(timeTemplate.label);
                                    } catch (NumberFormatException e) {
                                        this.speakerTag = -1;
                                    }
                                } else {
                                    this.speakerTag++;
                                    if (this.speakerTag > 2) {
                                        this.speakerTag = 1;
                                    }
                                }
                            }
                        }

                        // Records without tags add no text and no hypothesis, but they can still
                        // change the speaker and still give the previous word its end time.
                        if (timedRecord.tags.size() > 0) {
                            // A space goes in before a word only when the record has count bit 4
                            // and active set, so spacing comes entirely from the records; the
                            // first word can get a leading space as well.
                            if ((timedRecord.count & 4) != 0 && timedRecord.active) {
                                textBuilder.append(" ");
                            }

                            // A word starts at startTime plus timestampMs plus startOffsetMs. For
                            // example, startOffsetMs 1000 and timestampMs 400 put the word 1.4 s
                            // after startTime.
                            long wordOffsetMs = timedRecord.timestampMs + startOffsetMs;
                            textBuilder.append((String) timedRecord.tags.get(0));
                            ProtoBuilder hypothesisBuilder = RecognitionHypothesis.DEFAULT_INSTANCE.createBuilder();
                            String word = (String) timedRecord.tags.get(0);
                            if (!hypothesisBuilder.instance.isMutable()) {
                                hypothesisBuilder.copyOnWrite();
                            }

                            RecognitionHypothesis textHypothesis = (RecognitionHypothesis) hypothesisBuilder.instance;
                            word.getClass();
                            textHypothesis.sequenceNumber |= 1;
                            textHypothesis.text = word;

                            ProtoBuilder speakerBuilder = LabelProto.DEFAULT_INSTANCE.createBuilder();
                            // The word carries the speakerTag that is in force after this record's
                            // own speaker update.
                            int speaker = this.speakerTag;
                            if (!speakerBuilder.instance.isMutable()) {
                                speakerBuilder.copyOnWrite();
                            }

                            LabelProto speakerLabel = (LabelProto) speakerBuilder.instance;
                            speakerLabel.bitField |= 1;
                            speakerLabel.kind = speaker;

                            if (!hypothesisBuilder.instance.isMutable()) {
                                hypothesisBuilder.copyOnWrite();
                            }

                            RecognitionHypothesis speakerHypothesis = (RecognitionHypothesis) hypothesisBuilder.instance;
                            LabelProto builtSpeaker = (LabelProto) speakerBuilder.build();
                            builtSpeaker.getClass();
                            speakerHypothesis.alternative = builtSpeaker;
                            speakerHypothesis.sequenceNumber |= 4;
                            Instant sessionStart = (Instant) this.startTime.get();
                            Duration wordOffset = Duration.ofMillis(wordOffsetMs);
                            TimestampMessage wordStart = HiltUtils.toTimestamp(sessionStart.plus(wordOffset));
                            if (!hypothesisBuilder.instance.isMutable()) {
                                hypothesisBuilder.copyOnWrite();
                            }

                            ProtoMessage startInstance = hypothesisBuilder.instance;
                            RecognitionHypothesis startHypothesis = (RecognitionHypothesis) startInstance;
                            wordStart.getClass();
                            startHypothesis.startTimes = wordStart;
                            startHypothesis.sequenceNumber |= 8;

                            if (!startInstance.isMutable()) {
                                hypothesisBuilder.copyOnWrite();
                            }

                            RecognitionHypothesis durationHypothesis = (RecognitionHypothesis) hypothesisBuilder.instance;
                            durationHypothesis.sequenceNumber |= 32;
                            // durationMillis holds the same offset as the word's start time.
                            durationHypothesis.durationMillis = wordOffsetMs;
                            int size = batchItems.size();
                            numOfItems = nextIndex;
                            // A word ends where the next one starts, the last one at the result's end.
                            if (numOfItems < size) {
                                // The next word's start includes startOffsetMs, but the last
                                // word's end below uses endOffsetMs alone. For example, with
                                // startOffsetMs 1000, records at 0 and 400, and endOffsetMs 2000,
                                // the first word spans +1000 to +1400 and the second spans +1400
                                // to +2000.
                                TimedRecord nextRecord = (TimedRecord) batchItems.get(numOfItems);
                                Instant nextStart = (Instant) this.startTime.get();
                                Duration nextOffset = Duration.ofMillis(nextRecord.timestampMs + startOffsetMs);
                                TimestampMessage wordEnd = HiltUtils.toTimestamp(nextStart.plus(nextOffset));
                                if (!hypothesisBuilder.instance.isMutable()) {
                                    hypothesisBuilder.copyOnWrite();
                                }

                                RecognitionHypothesis endHypothesis = (RecognitionHypothesis) hypothesisBuilder.instance;
                                wordEnd.getClass();
                                endHypothesis.endTimes = wordEnd;
                                endHypothesis.sequenceNumber |= 16;
                            } else {
                                Instant resultStart = (Instant) this.startTime.get();
                                Duration endOffset = Duration.ofMillis(endOffsetMs);
                                TimestampMessage wordEnd = HiltUtils.toTimestamp(resultStart.plus(endOffset));
                                if (!hypothesisBuilder.instance.isMutable()) {
                                    hypothesisBuilder.copyOnWrite();
                                }

                                RecognitionHypothesis endHypothesis = (RecognitionHypothesis) hypothesisBuilder.instance;
                                wordEnd.getClass();
                                endHypothesis.endTimes = wordEnd;
                                endHypothesis.sequenceNumber |= 16;
                            }

                            resultsBuilder.addElement((RecognitionHypothesis) hypothesisBuilder.build());
                        } else {
                            numOfItems = nextIndex;
                        }
                    }

                    // The joined words are formatted with the finality taken from the envelope
                    // kind, not with the isFinal argument.
                    String transcript = this.textProcessor.format(textBuilder.toString(), isFinalResult, this.localeTag);
                    if (!resultsBuilder.instance.isMutable()) {
                        resultsBuilder.copyOnWrite();
                    }

                    TranscriptionResult transcriptResult = (TranscriptionResult) resultsBuilder.instance;
                    transcript.getClass();
                    transcriptResult.resultType |= 1;
                    transcriptResult.transcript = transcript;

                    Instant startInstant = (Instant) this.startTime.get();
                    Duration startOffset = Duration.ofMillis(startOffsetMs);
                    // hypotheses gets startTime plus startOffsetMs and words gets startTime plus
                    // endOffsetMs; with no end offset, words is startTime itself.
                    TimestampMessage resultStart = HiltUtils.toTimestamp(startInstant.plus(startOffset));
                    if (!resultsBuilder.instance.isMutable()) {
                        resultsBuilder.copyOnWrite();
                    }

                    TranscriptionResult startResult = (TranscriptionResult) resultsBuilder.instance;
                    resultStart.getClass();
                    startResult.hypotheses = resultStart;
                    startResult.resultType |= 4;

                    Instant endInstant = (Instant) this.startTime.get();
                    Duration endOffset = Duration.ofMillis(endOffsetMs);
                    TimestampMessage resultEnd = HiltUtils.toTimestamp(endInstant.plus(endOffset));
                    if (!resultsBuilder.instance.isMutable()) {
                        resultsBuilder.copyOnWrite();
                    }

                    ProtoMessage endInstance = resultsBuilder.instance;
                    TranscriptionResult endResult = (TranscriptionResult) endInstance;
                    resultEnd.getClass();
                    endResult.words = resultEnd;
                    endResult.resultType |= 8;

                    String languageTag = this.localeTag;
                    if (!endInstance.isMutable()) {
                        resultsBuilder.copyOnWrite();
                    }

                    TranscriptionResult languageResult = (TranscriptionResult) resultsBuilder.instance;
                    languageTag.getClass();
                    languageResult.resultType |= 32;
                    languageResult.language = languageTag;

                    // isFinalResult is false for envelope kind 2 and true for kind 1.
                    this.resultSink.onResult(this.sessionId, (TranscriptionResult) resultsBuilder.build(), isFinalResult);
                    return;
                }
            }

        }
    }

    /**
     * The RecognitionListener callbacks in this class are all empty, and none of them calls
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

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onError(int error) {
    }

}
