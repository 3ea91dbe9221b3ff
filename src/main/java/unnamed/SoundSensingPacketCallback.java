/*
 * Handles each sound sensing packet from the detection graph. It parses the result, keeps only the
 * sounds that pass the graph's filters, and records a SoundEvent2 in the detector's pendingLabels
 * map under the current time. If an earlier notified event matches, its id is reused, so a
 * continuing sound keeps one event id. When any sound survives filtering, it logs the detection,
 * sends one message per sound to the listener's callbacks, and schedules a TaskRunnable after a
 * delay adjusted by the audio input's own delay.
 */
package unnamed;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.stream.Collector;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.base.MoreObjects;

/** Callback for the sound sensing packet. */
public final class SoundSensingPacketCallback implements PacketCallback {

  /**
   * The detector whose config, maps, scheduler, lock and listener this callback reads and updates.
   */
  public final CustomSoundsDetector graph;

  public SoundSensingPacketCallback(CustomSoundsDetector graph) {
    this.graph = graph;
  }

  @Override
  public final void process(Packet packet) {
    SoundSensingResult rawSoundSensing;
    try {
      // A parse failure (igr) is logged and the packet is dropped without recording any event.
      byte[] protoBytes = PacketGetter.nativeGetProtoBytes(packet.getNativeHandle());
      ifp extensionRegistry = ifp.a();
      rawSoundSensing =
          (SoundSensingResult)
              iga.w(SoundSensingResult.DEFAULT_INSTANCE, protoBytes, extensionRegistry);
    } catch (igr e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsDetector.LOGGER.atWarning()).withCause(e))
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                  "handleSoundSensingPacket",
                  460,
                  "CustomSoundsDetectionGraph.java"))
          .log("Failed to get sound sensing packet.");
      return;
    }
    CustomSoundsDetector graph = this.graph;

    // Keep only the sounds that pass the graph's filters.
    ifv postprocessedBuilder = rawSoundSensing.D();
    // The postprocessed copy starts from the raw result. Its sounds_ is replaced by ihi.a and then
    // given only the sounds that pass both filters, in their original order.
    postprocessedBuilder.p();
    ((SoundSensingResult) postprocessedBuilder.b).sounds_ = ihi.a;
    Stream keptSoundStream =
        rawSoundSensing.sounds_.stream()
            .filter(new IndexedFilter(5))
            .filter(new SoundPredicate(graph, rawSoundSensing, 3));
    Collector listCollector = ImmutableList.toImmutableList();
    Iterable keptSounds = (Iterable) keptSoundStream.collect(listCollector);
    postprocessedBuilder.p();
    SoundSensingResult postprocessedDraft = (SoundSensingResult) postprocessedBuilder.b;
    postprocessedDraft.ensureSoundsIsMutable();
    ProtoLists.addAll(keptSounds, postprocessedDraft.sounds_);
    SoundSensingResult postprocessedSoundSensing = (SoundSensingResult) postprocessedBuilder.m();

    TimeSource timeSource = graph.config.timeSource;
    Instant now = Instant.now();
    List detectedSounds = postprocessedSoundSensing.sounds_;
    SoundEventBuilder eventBuilder = new SoundEventBuilder();
    // A fresh random id is the default. It is kept unless a matching earlier event is found below;
    // setting notified here already makes initBits 1.
    eventBuilder.setSoundEventId(UUID.randomUUID().toString());
    eventBuilder.setNotified(false);
    // soundSensing is assigned as a field, not through a setter, so its null rule is checked here.
    if (rawSoundSensing == null) {
      throw new NullPointerException("Null soundSensing");
    }
    eventBuilder.soundSensing = rawSoundSensing;
    // Reuse the id of a matching earlier event, if there is one.
    if (rawSoundSensing.sounds_.stream().anyMatch(new IndexedFilter(6))) {
      long timestamp = rawSoundSensing.timestamp_;
      // Candidates are earlier events accepted by the time predicate for this timestamp that are
      // notified and pass IndexedFilter(4). pendingLabels is a TreeMap keyed by Instant, so
      // findFirst picks the earliest such event.
      Optional previousEventId =
          graph.pendingLabels.entrySet().stream()
              .filter(new EventTimePredicate(graph, timestamp, 0))
              .filter(entry -> ((SoundEvent2) ((java.util.Map.Entry) entry).getValue()).notified)
              .filter(new IndexedFilter(4))
              .map(new IndexedMapper(4))
              .findFirst();
      if (previousEventId.isPresent()) {
        eventBuilder.setSoundEventId((String) previousEventId.get());
      }
    }
    // notified reflects the filtered list, while the stored soundSensing is the raw result, so an
    // event can hold sounds that were filtered out.
    eventBuilder.setNotified(!detectedSounds.isEmpty());
    // All three checks pass on the normal path; failing any of them falls through to the exception
    // at the end.
    if (eventBuilder.initBits == 1) {
      String builtEventId = eventBuilder.soundEventId;
      if (builtEventId != null) {
        SoundSensingResult builtSoundSensing = eventBuilder.soundSensing;
        if (builtSoundSensing != null) {
          SoundEvent2 event =
              new SoundEvent2(builtEventId, builtSoundSensing, eventBuilder.notified);
          TreeMap recentEvents = graph.pendingLabels;
          // Every parsed packet is recorded, notified or not, keyed by wall-clock now rather than
          // by the packet timestamp. An earlier event under the same Instant is replaced, and
          // pruning runs after insertion.
          recentEvents.put(now, event);
          recentEvents.keySet().removeIf(new FilterPredicate(now, 13));
          // With nothing left after filtering, the event is only stored; nothing is logged, sent
          // or scheduled.
          if (!detectedSounds.isEmpty()) {
            String soundEventId = event.soundEventId;
            ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsDetector.LOGGER.atSevere())
                    .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                        "triggerSoundDetectionCallback",
                        541,
                        "CustomSoundsDetectionGraph.java"))
                .log("Sound detected at %d: %s",
                    postprocessedSoundSensing.timestamp_,
                    postprocessedSoundSensing.sounds_.stream()
                        .map(new IndexedMapper(6))
                        .collect(listCollector));
            // Messages are sent only when a listener is present; the delayed task below is
            // scheduled either way.
            if (graph.detectionListener.isPresent()) {
              Object listenerRef = graph.detectionListener.get();
              List sounds = postprocessedSoundSensing.sounds_;
              Object listener = ((ActivityHolder) listenerRef).value;
              List notifications = new ArrayList<>();
              for (DetectedSound sound : (List<DetectedSound>) sounds) {
                int soundType;
                // Any label without the "[MODEL] " prefix is treated as a user sound (type 4);
                // model labels get type 3.
                if (!sound.label_.startsWith("[MODEL] ")) {
                  soundType = 4;
                } else {
                  soundType = 3;
                }
                String soundKey;
                if (soundType == 4) {
                  // User sound keys come from the facade's registry, looked up by full label;
                  // model keys come from MODEL_SOUND_KEYS.
                  soundKey =
                      ((CustomSoundEntry)
                              ((DetectionFacade) listener)
                                  .customSoundRegistry
                                  .soundsByLabel
                                  .get(sound.label_))
                          .soundKey;
                } else {
                  soundKey = (String) DetectionFacade.MODEL_SOUND_KEYS.get(sound.label_);
                }
                String soundName;
                // substring(7) drops exactly the seven characters of "[USER] ", e.g. "[USER]
                // Doorbell" gives "Doorbell".
                if (soundType == 4) {
                  // Strip the "[USER] " prefix.
                  soundName = sound.label_.substring(7);
                } else {
                  // Model sounds take the name() of the SoundEventLabel found for their key.
                  soundName =
                      SoundEventLabel.fromKey(
                              (String) DetectionFacade.MODEL_SOUND_KEYS.get(sound.label_))
                          .name();
                }
                // Each message carries the event id in name_, the type in version_, the key in
                // address_ and the sound name in label_, each with its presence bit.
                ifv notificationBuilder = ScribeSettingsMessage.DEFAULT_INSTANCE.k();
                notificationBuilder.p();
                ScribeSettingsMessage withEventId = (ScribeSettingsMessage) notificationBuilder.b;
                withEventId.bitField0_ |= 1;
                withEventId.name_ = soundEventId;
                notificationBuilder.p();
                ScribeSettingsMessage withType = (ScribeSettingsMessage) notificationBuilder.b;
                // The stored type is one lower: 3 for user sounds and 2 for model sounds.
                soundType--;
                withType.version_ = soundType;
                withType.bitField0_ |= 4;
                notificationBuilder.p();
                ScribeSettingsMessage withKey = (ScribeSettingsMessage) notificationBuilder.b;
                // A sound with no known key throws here, before any message for this packet
                // reaches the callbacks.
                Objects.requireNonNull(soundKey);
                withKey.bitField0_ |= 2;
                withKey.address_ = soundKey;
                notificationBuilder.p();
                ScribeSettingsMessage withName = (ScribeSettingsMessage) notificationBuilder.b;
                withName.bitField0_ |= 8;
                withName.label_ = soundName;
                // Messages for all sounds are collected first, and then the full list is handed to
                // every callback through IndexedConsumer.
                notifications.add((ScribeSettingsMessage) notificationBuilder.m());
              }
              ((DetectionFacade) listener).callbacks.forEach(
                  new IndexedConsumer(notifications, 3));
            }
            AudioInput audioInput = graph.audioInput;
            Duration bufferDelay = CustomSoundsDetector.BUFFER_DELAY;
            float delaySeconds = audioInput.getDelaySeconds();
            TimeUnit unit = TimeUnit.SECONDS;
            // The remaining delay is BUFFER_DELAY minus the input's delay, with seconds turned
            // into whole milliseconds; e.g. a BUFFER_DELAY of 2 s and an input delay of 0.5 s
            // leave 1500 ms.
            Duration remainingDelay =
                bufferDelay.minus(Duration.ofMillis((long) (delaySeconds * 1000.0F)));
            Optional pendingUpdate;
            // activeRecordingId is read under graph.lock2, so the task gets the value as it stands
            // at this moment.
            synchronized (graph.lock2) {
              pendingUpdate = graph.activeRecordingId;
            }
            // The task runs after NOTIFICATION_DELAY plus the remaining delay. A negative
            // remainder is clamped to zero, so the input delay can shorten the wait but never
            // below NOTIFICATION_DELAY. The task's future is stored in activeSessions under the
            // event id.
            graph.activeSessions.put(
                soundEventId,
                graph.scheduler.schedule(
                    new TaskRunnable(graph, soundEventId, pendingUpdate, new RecordingRequest(
                        postprocessedSoundSensing.timestamp_, postprocessedSoundSensing.sounds_), 5),
                    CustomSoundsDetector.NOTIFICATION_DELAY
                        .plus(remainingDelay.isNegative() ? Duration.ZERO : remainingDelay)
                        .toMillis(),
                    TimeUnit.MILLISECONDS));
            return;
          }
          return;
        }
      }
    }
    // Reached only when a required field is missing. Like the builder classes, it lists each
    // missing one, e.g. " soundEventId".
    StringBuilder missing = new StringBuilder();
    if (eventBuilder.soundEventId == null) {
      missing.append(" soundEventId");
    }
    if (eventBuilder.soundSensing == null) {
      missing.append(" soundSensing");
    }
    if (eventBuilder.initBits == 0) {
      missing.append(" notified");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }
}
