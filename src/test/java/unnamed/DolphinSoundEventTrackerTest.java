/*
 * Tests of DolphinSoundEventTracker's policies for sound groups and of the snooze request written
 * by the quick settings tile. The snooze test writes "DOG,10" under the tile's preference key
 * after onCreate. It then checks the tracker's snoozedEvents and that the request was cleared.
 * Expiry runs on tracker looper threads named "fre", so the test moves the shadow clock on and
 * idles those loopers by hand.
 */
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
import org.robolectric.shadows.ShadowSystemClock;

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
    // onCreate runs before the preference write, and DOG is in snoozedEvents right after the
    // commit, with no looper idled.
    tracker.onCreate(null);
    String key = context.getString(R.string.sound_quick_settings_tile_state_key);

    // The value pairs the sound with a count of minutes: DOG for 10, which the checks below trace
    // as 9 minutes held and released at 10.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, "DOG,10").commit();

    assertTrue(tracker.snoozedEvents.contains("DOG"));
    // The request is consumed once.
    assertEquals("", SoundEventRegistry.getSnoozeSetting(context));

    // After 9 of the 10 minutes DOG is still held; the tenth minute releases it.
    idleTrackerThreads(Duration.ofMinutes(9));
    assertTrue(tracker.snoozedEvents.contains("DOG"));
    idleTrackerThreads(Duration.ofMinutes(1));
    assertFalse(tracker.snoozedEvents.contains("DOG"));
    tracker.onDestroy(null);
  }

  /**
   * The clock moves on once; then each tracker thread runs what is due (trackers of earlier tests
   * in this JVM may still have theirs).
   */
  private static void idleTrackerThreads(Duration duration) {
    ShadowSystemClock.advanceBy(duration);
    boolean found = false;
    for (Looper looper : ShadowLooper.getAllLoopers()) {
      // Loopers are picked by thread name, and threads that have ended are skipped.
      if (looper.getThread().getName().equals("fre") && looper.getThread().isAlive()) {
        shadowOf(looper).idle();
        found = true;
      }
    }
    // Fails when no live tracker thread exists, so a release that was never scheduled cannot pass
    // unnoticed.
    assertTrue("no tracker thread", found);
  }
}
