/*
 * Handles each MediaPipe packet carrying a serialized gjw sound sensing result. The callback
 * parses the packet and builds a copy whose label list keeps only the labels that pass two
 * filters. It assigns an event id, which is either a fresh UUID or one reused from
 * graph.recentEvents, and records the event there keyed by the current time. When filtered labels
 * remain, it logs them, sends one SoundEventMessage per label to the listener if one is set, and
 * schedules a delayed task kept in graph.pendingNotifications under the event id. The graph's
 * recentEvents, state (read under stateLock) and pendingNotifications are shared with other code.
 */
package unnamed;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;

public final class SoundSensingCallback implements PacketCallback {
  public final Constants2 graph;

  public SoundSensingCallback(Constants2 graph) {
    this.graph = graph;
  }

  @Override
  public final void process(Packet packet) {
    gjw result;
    try {
      // The bytes are read through the packet's native handle and then parsed against gjw's
      // default instance.
      byte[] bytes = PacketGetter.nativeGetProtoBytes(packet.getNativeHandle());
      ggi registry = ggi.a();
      ggt message = ggt.r(gjw.a, bytes, 0, bytes.length, registry);
      ggt.C(message);
      result = (gjw) message;
    } catch (ghh e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) Constants2.LOGGER.atWarning()).withCause(e))
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                  "handleSoundSensingPacket", 460, "CustomSoundsDetectionGraph.java"))
          .log("Failed to get sound sensing packet.");
      // An unparseable packet is logged and skipped, so nothing is recorded or notified for it.
      return;
    }

    // The copy is seeded from result, and its label list c is then cleared and refilled. This
    // leaves result untouched, and result is what the event stores as soundSensing.
    ggo modifiedResult = (ggo) result.a(5, null);
    modifiedResult.r(result);
    // Every direct write to modifiedResult.b is preceded by this B()/p() check.
    if (!modifiedResult.b.B()) {
      modifiedResult.p();
    }
    Constants2 graph = this.graph;
    ((gjw) modifiedResult.b).c = gij.a;
    // Labels must pass dzj(18) and then dzv, which sees the graph and the raw result.
    Stream model =
        result.c.stream().filter(new dzj(18)).filter(new dzv(graph, result, 3));
    int ignored = 0;
    Iterable labels = (Iterable) model.collect(ImmutableList.toImmutableList());
    if (!modifiedResult.b.B()) {
      modifiedResult.p();
    }
    gjw pending = (gjw) modifiedResult.b;
    pending.c();
    gfe.e(labels, pending.c);
    gjw smoothedResult = (gjw) modifiedResult.m();
    fbp timeSource = graph.options.timeSource;
    Instant now = Instant.now();
    // The labels left after filtering; a non-empty list is what marks the event as notified and
    // triggers notification.
    List notifiedLabels = smoothedResult.c;
    DetectedEventBuilder eventBuilder = new DetectedEventBuilder();
    // A fresh random id is the default, and the lookup below may replace it with the id of a
    // recent event.
    eventBuilder.setSoundEventId(UUID.randomUUID().toString());
    eventBuilder.setNotified(false);
    if (result == null) {
      throw new NullPointerException("Null soundSensing");
    }
    eventBuilder.soundSensing = result;
    // Only when some raw label passes dzj(19) does the callback search recentEvents, using the
    // result's field d and three filters. It takes the id of the first entry the filters keep, so
    // this detection is recorded under that earlier event id.
    if (result.c.stream().anyMatch(new dzj(19))) {
      long timestamp = result.d;
      Optional previousId =
          graph.recentEvents.entrySet().stream()
              .filter(new eod(graph, timestamp, 0))
              .filter(new ekh(graph, 11))
              .filter(new dzj(17))
              .map(new ems(9))
              .findFirst();
      if (previousId.isPresent()) {
        eventBuilder.setSoundEventId((String) previousId.get());
      }
    }
    eventBuilder.setNotified(!notifiedLabels.isEmpty());
    // These checks mirror a generated build step; when they pass, the event is assembled directly
    // from the builder's fields.
    if (eventBuilder.setFlags == 1) {
      String soundEventId = eventBuilder.soundEventId;
      if (soundEventId != null) {
        gjw soundSensing = eventBuilder.soundSensing;
        if (soundSensing != null) {
          DetectedEvent event =
              new DetectedEvent(soundEventId, soundSensing, eventBuilder.notified);
          // Events are keyed by arrival time, and after each insert any key for which ekh(now, 13)
          // holds is removed, so the map is pruned against the current time on every packet.
          graph.recentEvents.put(now, event);
          graph.recentEvents.keySet().removeIf(new ekh(now, 13));
          // With no filtered labels, the event is only recorded, with notified false, and nothing
          // is logged or scheduled.
          if (!notifiedLabels.isEmpty()) {
            String eventId = event.soundEventId;
            ((GoogleLogger.Api) ((GoogleLogger.Api) Constants2.LOGGER.atSevere())
                    .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph",
                        "triggerSoundDetectionCallback", 541, "CustomSoundsDetectionGraph.java"))
                .log("Sound detected at %d: %s",
                    smoothedResult.d,
                    smoothedResult.c.stream().map(new ems(11)).collect(ImmutableList.toImmutableList()));
            // Without a listener, no messages are built, but the delayed task below is still
            // scheduled.
            if (graph.detectionListener.isPresent()) {
              Object listener = graph.detectionListener.get();
              List detections = smoothedResult.c;
              Object notifier = ((DetectionCallback) listener).notifier;
              List list = new ArrayList<>();
              for (gjv detection : (List<gjv>) detections) {
                // Built-in model labels carry a "[MODEL] " prefix; all others are custom sounds.
                int type;
                if (!detection.c.startsWith("[MODEL] ")) {
                  type = 4;
                } else {
                  type = 3;
                }
                String displayName;
                if (type == 4) {
                  displayName =
                      ((CustomSoundInfo)
                              ((SoundEventNotifier) notifier)
                                  .customSounds
                                  .soundsByLabel
                                  .get(detection.c))
                          .name;
                } else {
                  displayName = (String) SoundEventNotifier.MODEL_SOUND_NAMES.get(detection.c);
                }
                String label;
                if (type == 4) {
                  // Custom labels keep everything after their first seven characters.
                  label = detection.c.substring(7);
                } else {
                  // Model labels are mapped to a display name and then to the name of the matching
                  // SoundEventLabel constant.
                  label =
                      SoundEventLabel.fromName(
                              (String) SoundEventNotifier.MODEL_SOUND_NAMES.get(detection.c))
                          .name();
                }
                // Each field write sets its presence bit in b: 1 for the id, 4 for the type, 2 for
                // the display name and 8 for the label.
                ggo messageBuilder = SoundEventMessage.a.m();
                if (!messageBuilder.b.B()) {
                  messageBuilder.p();
                }
                ggt current;
                ggt first = current = messageBuilder.b;
                SoundEventMessage withId = (SoundEventMessage) current;
                // Each getClass() call throws NullPointerException before a null value could be
                // stored.
                eventId.getClass();
                withId.b |= 1;
                withId.c = eventId;
                if (!first.B()) {
                  messageBuilder.p();
                }
                ggt afterId;
                ggt second = afterId = messageBuilder.b;
                SoundEventMessage withType = (SoundEventMessage) afterId;
                // The stored type is one less than the local code: 3 for custom sounds and 2 for
                // model sounds.
                type--;
                withType.e = type;
                withType.b = 4 | withType.b;
                if (!second.B()) {
                  messageBuilder.p();
                }
                ggt afterType;
                ggt third = afterType = messageBuilder.b;
                SoundEventMessage withName = (SoundEventMessage) afterType;
                displayName.getClass();
                withName.b |= 2;
                withName.d = displayName;
                if (!third.B()) {
                  messageBuilder.p();
                }
                SoundEventMessage withLabel = (SoundEventMessage) messageBuilder.b;
                label.getClass();
                withLabel.b |= 8;
                withLabel.f = label;
                list.add((SoundEventMessage) messageBuilder.m());
              }
              ((SoundEventNotifier) notifier).listeners.forEach(new emt(list, 4));
            }
            DetectionSettings settings = graph.settings;
            // The remaining window is NOTIFICATION_WINDOW minus the configured delay in
            // milliseconds; for example, a delay of 1.5 seconds subtracts 1500 ms.
            Duration remaining =
                Constants2.NOTIFICATION_WINDOW.minus(
                    Duration.ofMillis(
                        (long) (settings.getDelaySeconds() * TimeUnit.SECONDS.toMillis(1L))));
            Optional state;
            // state is read under stateLock, and the scheduled task receives that snapshot rather
            // than reading state again later.
            synchronized (graph.stateLock) {
              state = graph.state;
            }
            // The task runs after NOTIFICATION_DELAY plus cnx.ae applied to the remaining window
            // and zero, and its future is kept under the event id.
            graph.pendingNotifications.put(
                eventId,
                graph.executor.schedule(
                    new arg(graph, eventId, state, smoothedResult, 15),
                    Constants2.NOTIFICATION_DELAY
                        .plus((Duration) cnx.ae(remaining, Duration.ZERO))
                        .toMillis(),
                    TimeUnit.MILLISECONDS));
            return;
          }
          return;
        }
      }
    }
    StringBuilder missing = new StringBuilder();
    if (eventBuilder.soundEventId == null) {
      missing.append(" soundEventId");
    }
    if (eventBuilder.soundSensing == null) {
      missing.append(" soundSensing");
    }
    if (eventBuilder.setFlags == 0) {
      missing.append(" notified");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }
}
