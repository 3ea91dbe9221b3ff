/*
 * End-to-end Robolectric test of detections passing from the foreground service to two screens. A
 * SoundEventHandler tied to the started service receives two model detections built by modelSound.
 * The test waits until the first detection is in the service's timeline view model before it sends
 * the second. The main activity and TimelineActivity are then each opened and closed twice. Each
 * time, the history list must show both sound names, and the timeline's last two entries must sit
 * in adjacent lanes inside a one-minute window at now.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Detections reaching the sound history (main page) and the timeline. */
@RunWith(RobolectricTestRunner.class)
public class DetectionHistoryTest {

  @Test
  public void twoDetectionsShowOnTheHistoryAndTheTimelineAfterReopening() throws Exception {
    // startCommand(0, 1) runs onStartCommand with no flags and start id 1 after create, so the
    // service is both created and started.
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class).create().startCommand(0, 1).get();
    SoundEventHandler handler = new SoundEventHandler(service);
    // Size before the first detection, so the wait below sees the new entry even when earlier
    // tests have left entries in the store.
    int stored = service.timelineViewModel.getSize();
    handler.setItems(List.of(modelSound("event-1", SoundEventLabel.FIRE_ALARM)));
    // The second sound comes once the first is on the timeline, so it takes the next lane.
    waitFor(() -> service.timelineViewModel.getSize() > stored);
    handler.setItems(List.of(modelSound("event-2", SoundEventLabel.BEEP_OR_BLEEP)));
    shadowOf(Looper.getMainLooper()).idle();
    // The expected text for the fire-alarm detection is the name of the ALARM entry, not of
    // FIRE_ALARM.
    String alarm = nameOf(service, SoundEventLabel.ALARM);
    String beep = nameOf(service, SoundEventLabel.BEEP_OR_BLEEP);

    // Two openings: the second shows that the history and the timeline still hold both sounds
    // after their screens are destroyed and rebuilt.
    for (int opening = 0; opening < 2; opening++) {
      ActivityController<DolphinMainActivity> main =
          Robolectric.buildActivity(DolphinMainActivity.class).setup();
      // The list is read again on each poll, because its rows may arrive only after background
      // work ends.
      View list = main.get().visualizerFragment.detectedSoundList;
      waitFor(() -> texts(list).containsAll(List.of(alarm, beep)));
      main.pause().stop().destroy();

      ActivityController<TimelineActivity> timeline =
          Robolectric.buildActivity(TimelineActivity.class).setup();
      TimelineActivity page = timeline.get();
      // The last two stored events (the store lives as long as the process), drawn around now,
      // each in its own lane.
      waitFor(() -> lastTwo(page).size() == 2 && labels(lastTwo(page)).equals(List.of(alarm, beep)));
      List<TimelineEvent> events = lastTwo(page);
      // Lanes still held by an earlier test's sounds are skipped: the second takes the next one.
      assertEquals(events.get(0).getSlot() + 1, events.get(1).getSlot());
      // Both events must be among those the view model returns for a one-minute window at
      // Instant.now().
      assertTrue(
          page.viewModel.getEntriesInWindow(Instant.now(), Duration.ofMinutes(1)).containsAll(events));
      timeline.pause().stop().destroy();
    }
  }

  private static List<TimelineEvent> lastTwo(TimelineActivity page) {
    List<TimelineEvent> all = (List<TimelineEvent>) page.viewModel.entries.getValue();
    // At most the last two entries; with fewer than two, Math.max keeps the start at 0, so a size
    // of 1 gives subList(0, 1).
    return all.subList(Math.max(0, all.size() - 2), all.size());
  }

  private static List<String> labels(List<TimelineEvent> events) {
    List<String> labels = new ArrayList<>();
    for (TimelineEvent event : events) {
      labels.add(event.getLabel());
    }
    return labels;
  }

  private static String nameOf(DolphinForegroundService service, SoundEventLabel label) {
    return service.getString(((EventInfo) SoundEventRegistry.getSoundEvents().get(label)).nameResId);
  }

  /** Runs the main looper until the condition holds; the writes run on background threads. */
  private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
    // Up to 500 polls 10 ms apart, about 5 s in all; the final assert fails the test if the
    // condition never held.
    for (int i = 0; i < 500 && !condition.get(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.get());
  }

  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // A list that has not been laid out may hold no child rows yet, so it is measured and laid out
    // at an exact 1080 × 1920 before its texts are collected.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // A depth-first walk in child order; views that are neither TextView nor ViewGroup add
    // nothing.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage modelSound(String eventId, SoundEventLabel label) {
    // copyOnWrite comes before the fields are set, so they are written to the builder's own
    // instance and not to DEFAULT_INSTANCE.
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    sound.name_ = eventId;
    // address_ is set to label.key and label_ to the constant's name, so each detection carries
    // the label in both forms.
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
