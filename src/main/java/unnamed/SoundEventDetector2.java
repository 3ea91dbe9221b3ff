/*
 * Acts as an audio sink that passes configuration, start and sample buffers to two receivers in
 * order: the detection segment's facade, then a mono receiver wrapping the detection engine. Each
 * registered text sink names a model by its text. addCallback loads that model's scored entries
 * once into loadedModels, and dispatchTopEvents uses them to filter and rank events for each sink.
 * Methods that reach the sinks are synchronized on this object, and the collections are also
 * synchronized wrappers.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;
import java.util.Collections;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

/**
 * Forwards audio to the sound event detection pipeline, loads the model dependencies of each UI
 * callback and notifies the callbacks of detected sound events. This class uses {@link
 * SoundEventDetector} as its detection engine.
 */
public final class SoundEventDetector2 implements AudioSink {

  private static final GoogleLogger logger =
          GoogleLogger.forInjectedClassName(
                  "com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector");
  public final AtomicInteger eventCounter = new AtomicInteger(Integer.MAX_VALUE);
  private final Context context;
  /**
   * Order matters: the facade receives every call before the engine receiver.
   */
  private final List filteredAudioNodes = new ArrayList<>();
  /**
   * Keeps registration order; addCallback refuses duplicates.
   */
  private final List callbacks = Collections.synchronizedList(new ArrayList<>());
  /**
   * Maps a sink's text to the immutable entries built by loadModel; a sink whose model failed to
   * load has no entry.
   */
  private final Map loadedModels = Collections.synchronizedMap(new HashMap<>());
  /**
   * Returned unchanged by getAvailable.
   */
  private int sensitivity = 1;
  public final List processors = new ArrayList<>();
  public final SegmentTimer audioSource;

  public SoundEventDetector2(
          Context context, SoundEventDetector eventDetector, SegmentTimer audioSource, int sensitivity) {
    this.context = context;
    this.sensitivity = sensitivity;
    this.audioSource = audioSource;
    // Audio goes both to the segment's facade and to the detection engine.
    filteredAudioNodes.add(((DetectionSegment) audioSource).facade);

    // A holder of this object joins the facade's detected-label list. audioSource must be a
    // DetectionSegment whose facade is an AudioFacade, or the casts throw ClassCastException.
    ActivityHolder filteredEventLogger = new ActivityHolder(this);
    ((AudioFacade) ((DetectionSegment) audioSource).facade).detectedLabels.add(filteredEventLogger);

    filteredAudioNodes.add(new MonoAudioReceiver(eventDetector));

    eventDetector.resultObserver = new ConfigWrapper(this, true);
    this.processors.add(new DispatchTask(eventDetector, 16));
  }

  /**
   * Returns a new list holding, in their original order, the items the predicate keeps; an empty
   * input gives an empty list.
   */
  public static final ItemList filterEvents(ItemList events, Predicate shouldKeep) {
    MessageBuilder builder = ItemList.DEFAULT_INSTANCE.newBuilder();
    ((Stream) events.items.stream().filter(shouldKeep))
            .forEach(new SwitchingConsumer(builder, 15));
    return (ItemList) builder.build();
  }

  @Override
  public final int getAvailable() {
    return sensitivity;
  }

  @Override
  public final void configure(int numChannels, int sampleRate) {
    // Each node gets the same channel count and sample rate, in list order.
    this.filteredAudioNodes.forEach(new IntPairConsumer(numChannels, sampleRate, 0));
  }

  @Override
  public final void start() {
    this.filteredAudioNodes.forEach(new ActionConsumer(5));
  }

  @Override
  public final void write(byte[] buffer, int sampleCount) {
    this.filteredAudioNodes.forEach(new BytesConsumer(buffer, sampleCount, 0));
  }

  @Override
  public final void stop() {
  }

  /**
   * Registers a UI callback and loads the sound event detection dependencies it names, unless they
   * are loaded already.
   *
   * @param callback the UI callback
   */
  public final synchronized void addCallback(TextSink callback) {
    // A sink already registered is ignored, so nothing is loaded twice for it.
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
      // Sinks with the same text share one loaded model.
      if (!loadedModels.containsKey(callback.getText())) {
        try {
          // If reading or parsing the settings throws IOException, only a warning is logged. The
          // sink stays registered but gets nothing from dispatchTopEvents, because its model is
          // absent.
          loadModel(
                  callback.getText(),
                  SoundEventRegistry.parseSettings(
                          SoundEventRegistry.readSettings(context, callback.getText())));
          ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector","addSoundEventUiCallback",402,"SoundEventDetector.java"))
                  .log("Sound event detection dependencies loaded.");
        } catch (IOException ex) {
          ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(ex))
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector","addSoundEventUiCallback",404,"SoundEventDetector.java"))
                  .log("Failed to load sound event detection dependencies.");
        }
      }
    }
  }

  /**
   * Sends each callback the events its loaded model keeps, highest score first.
   *
   * @param events all of the detected events
   */
  public final synchronized void dispatchTopEvents(ItemList events) {
    for (TextSink sink : (List<TextSink>) this.callbacks) {
      // Sinks without a loaded model are skipped.
      if (loadedModels.containsKey(sink.getText())) {
        ImmutableMap entries = (ImmutableMap) loadedModels.get(sink.getText());
        ItemList topEvents =
                filterEvents(
                        events,
                        new SwitchablePredicate(entries, 2));
        MessageBuilder builder = ItemList.DEFAULT_INSTANCE.newBuilder();
        // Sorted by the extracted score, highest first; the sort is stable, so equal scores keep
        // their filtered order.
        Stream stream = topEvents.items.stream().sorted(Comparator.comparingDouble(new DoubleExtractor(2)).reversed());
        stream.forEach(new SwitchingConsumer(builder, 15));
        topEvents = (ItemList) builder.build();
        // Only the log depends on this; the sink is still handed the list, empty or not.
        if (topEvents.items.size() > 0) {
          ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector","notifyDaredevilSoundEvents",265,"SoundEventDetector.java"))
                  .log("Top Score: ");
        }
        EventProcessor processor = new EventProcessor(4);
        for (int i = 0; i < topEvents.items.size(); ++i) {
          ListItem top = (ListItem) topEvents.items.get(i);
          SoundEventLabel label = SoundEventLabel.fromMid(top.label);
          ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector","notifyDaredevilSoundEvents",271,"SoundEventDetector.java"))
                  .log("  %d %s:\t%f", i, label, top.score);
          // checkNotNull throws NullPointerException when fromMid finds no label, which ends
          // delivery to this sink and to the sinks after it.
          processor.add(detectionOf(Preconditions.checkNotNull(label)));
        }
        sink.setItems(processor.build());
      }
    }
  }

  /**
   * A detected sound of the sound event model, as the callbacks get it (as the custom-sounds graph's
   * detections, SoundSensingPacketCallback): a fresh id, the label's key and name, and type 1.
   */
  static ScribeSettingsMessage detectionOf(SoundEventLabel label) {
    // Copying first when the builder's instance is immutable keeps the shared default message from
    // being written to.
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    ScribeSettingsMessage detection = (ScribeSettingsMessage) builder.instance;
    detection.name_ = UUID.randomUUID().toString();
    detection.address_ = label.key;
    detection.version_ = 1;
    detection.label_ = label.name();
    // Marks all four fields as set: bits 1, 2, 4 and 8, together 15.
    detection.bitField0_ |= 1 | 2 | 4 | 8;
    return (ScribeSettingsMessage) builder.build();
  }

  public final synchronized void notifyModelState(String soundName, boolean enabled) {
    // Every registered sink gets the same name and flag.
    for (TextSink callback : (List<TextSink>) callbacks) {
      callback.setItemEnabled(soundName, enabled);
    }
  }

  /** Passes the given sound events to every registered callback. */
  public final synchronized void notifySoundEvent(List items) {
    ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/SoundEventDetector","notifySoundEvent",281,"SoundEventDetector.java"))
            .log("notifySoundEvent %s", items.stream()
            .map(new LabelMapper(2)).collect(ImmutableList.toImmutableList()));
    for (TextSink callback : (List<TextSink>) callbacks) {
      callback.setItems(items);
    }
  }

  /**
   * Removes a UI callback.
   *
   * @param callback the UI callback
   */
  public final synchronized void removeCallback(TextSink callback) {
    callbacks.remove(callback);
  }

  /**
   * Stores a copy of the given model's entries under the given name.
   *
   * @param soundName name of the model
   * @param scoredEntries entries of the model
   */
  final synchronized void loadModel(String soundName, ImmutableMap scoredEntries) {
    // The expected size is only a capacity hint; buildOrThrow throws IllegalArgumentException if
    // the same key is put twice.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
    scoredEntries.keySet().stream()
        .forEach(
            new TaggedConsumer2(
                builder,
                scoredEntries,
                3));
    ImmutableMap builtEntries = builder.buildOrThrow();
    // Replaces any model already stored under this name.
    loadedModels.put(soundName, builtEntries);
  }
}
