/*
 * A Runnable that turns an optional list of recordings into a DetectionEvent and hands it to a
 * consumer. With a list present, it builds a session labelled "[USER] " plus the text and a
 * RecordingInfo carrying the list and its size, then wraps both in a payload case 2 event. With no
 * list, the consumer gets the default event. RecordedSoundSource submits it to a scheduler, so
 * delivery happens after subscribe returns.
 */
package unnamed;

import java.util.Optional;

import java.util.List;
import java.util.function.Consumer;
import unnamed.DetectionPayload.SessionInfo;

public final class DetectionResultNotifier implements Runnable {
  /**
   * Present even when empty: an empty list still yields a full event with count 0, not the default
   * event.
   */
  public final Optional recordedList;
  public final Consumer consumer;
  public final String text;

  public DetectionResultNotifier(Optional recordedList, Consumer consumer, String text) {
    this.recordedList = recordedList;
    this.consumer = consumer;
    this.text = text;
  }

  @Override
  public final void run() {
    Consumer consumer = this.consumer;
    Optional recordedList = this.recordedList;
    if (recordedList.isPresent()) {
      String label = "[USER] ".concat(this.text);
      List recordings = (List) recordedList.get();
      SessionInfo.Builder sessionBuilder = SessionInfo.DEFAULT_INSTANCE.k();
      ifv entryBuilder = SessionEntry.DEFAULT_INSTANCE.k();
      entryBuilder.p();
      SessionEntry entry = (SessionEntry) entryBuilder.b;
      entry.bitField0_ |= 2;
      entry.label_ = label;
      sessionBuilder.P((SessionEntry) entryBuilder.m());
      SessionInfo session = (SessionInfo) sessionBuilder.m();
      // RecordingInfo gets count_ equal to the list size (e.g. 3 recordings give 3), kind_ 1 and
      // flags_ 0, each with its presence bit, before the list itself is passed to Q.
      RecordingInfo.Builder recordingBuilder = RecordingInfo.DEFAULT_INSTANCE.k();
      int size = recordings.size();
      recordingBuilder.p();
      RecordingInfo withCount = (RecordingInfo) recordingBuilder.b;
      withCount.bitField0_ |= 1;
      withCount.count_ = size;
      recordingBuilder.p();
      RecordingInfo withKind = (RecordingInfo) recordingBuilder.b;
      withKind.bitField0_ |= 2;
      withKind.kind_ = 1;
      recordingBuilder.p();
      RecordingInfo withFlags = (RecordingInfo) recordingBuilder.b;
      withFlags.flags_ = 0;
      withFlags.bitField0_ |= 4;
      recordingBuilder.Q(recordings);
      RecordingInfo recording = (RecordingInfo) recordingBuilder.m();
      ifv payloadBuilder = DetectionPayload.DEFAULT_INSTANCE.k();
      payloadBuilder.p();
      DetectionPayload payloadWithSession = (DetectionPayload) payloadBuilder.b;
      payloadWithSession.session_ = session;
      payloadWithSession.bitField0_ |= 1;
      payloadBuilder.p();
      DetectionPayload payloadWithRecording = (DetectionPayload) payloadBuilder.b;
      payloadWithRecording.recording_ = recording;
      payloadWithRecording.bitField0_ |= 2;
      DetectionPayload payload = (DetectionPayload) payloadBuilder.m();
      // The event is built from the default instance with payload case 2, the case that
      // CustomSoundRecording.isEnabled checks for.
      ifv eventBuilder = DetectionEvent.DEFAULT_INSTANCE.k();
      eventBuilder.p();
      DetectionEvent event = (DetectionEvent) eventBuilder.b;
      event.payload_ = payload;
      event.payloadCase_ = 2;
      consumer.accept((DetectionEvent) eventBuilder.m());
    } else { // No recording.
      // An absent list gives the bare default event, with no session or recording.
      consumer.accept(DetectionEvent.DEFAULT_INSTANCE);
    }
  }
}
