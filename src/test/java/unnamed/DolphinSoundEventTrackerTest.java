package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The sound-group policies and the tile's snooze of DolphinSoundEventTracker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DolphinSoundEventTrackerTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void groupPolicyMatchesAnyOfItsLabelsOnly() {
    DolphinSoundEventTracker tracker = new DolphinSoundEventTracker(context);
    SoundEventPolicy siren = (SoundEventPolicy) tracker.policies.get(SoundEventLabel.SIREN);
    Instant now = Instant.ofEpochMilli(1000);

    // SIREN covers the police car siren as well.
    assertTrue(siren.matches(List.of(SoundEventLabel.POLICE_CAR_SIREN), now));
    assertFalse(siren.matches(List.of(SoundEventLabel.DOG), now));
  }

  @Test
  public void tileSnoozeHoldsTheSoundUntilItsMinutesRunOut() {
    DolphinSoundEventTracker tracker = new DolphinSoundEventTracker(context);
    tracker.onCreate(null);
    String key = context.getString(R.string.sound_quick_settings_tile_state_key);

    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, "DOG,10").commit();

    assertTrue(tracker.snoozedEvents.contains("DOG"));
    // The request is consumed once.
    assertEquals("", SoundEventRegistry.getSnoozeSetting(context));

    ShadowLooper looper = shadowOf(trackerLooper());
    looper.idleFor(Duration.ofMinutes(9));
    assertTrue(tracker.snoozedEvents.contains("DOG"));
    looper.idleFor(Duration.ofMinutes(1));
    assertFalse(tracker.snoozedEvents.contains("DOG"));
    tracker.onDestroy(null);
  }

  private static Looper trackerLooper() {
    for (Looper looper : ShadowLooper.getAllLoopers()) {
      if (looper.getThread().getName().equals("fre")) {
        return looper;
      }
    }
    throw new AssertionError("no tracker thread");
  }
}
