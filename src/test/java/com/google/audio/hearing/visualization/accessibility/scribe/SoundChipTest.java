package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.SoundEventController;
import unnamed.SoundEventLabel;
import unnamed.SoundInfoDialogFragment;
import unnamed.TextSink;

/** Scribe's main screen showing a chip for a sound the microphone hears. */
@RunWith(RobolectricTestRunner.class)
public class SoundChipTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private ActivityController<MainActivity> screen;

  @After
  public void close() throws Exception {
    if (screen != null) {
      screen.pause().stop().destroy();
    }
    // The engine outlives the screen: its microphone is stopped before the source goes, or it reads
    // on (from a source that no longer waits) into later tests.
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void beepingToneShowsTheAlarmChip() throws Exception {
    ShadowAudioRecord.setSource(Microphone.beeping(3000));

    SoundEventRecyclerView chips = listen(true);

    // The custom-sound detector's beep model hears the tone too.
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < chips.getChildCount(); i++) {
      TextView chip = chips.getChildAt(i).findViewById(R.id.transcript_view);
      shown.add(chip.getText().toString());
    }
    assertTrue(shown.toString(), shown.contains(app.getString(0x7f1301eb)));
    // The strip of chips is on screen while captions run with sound events on.
    assertTrue(chips.isShown());
  }

  @Test
  public void silenceShowsNoChip() throws Exception {
    ShadowAudioRecord.setSource(Microphone.silent());

    assertEquals(0, listen(false).getItemCount());
  }

  @Test
  public void toolsSoundInfoShowsNoSimilarSounds() throws Exception {
    ShadowAudioRecord.setSource(Microphone.silent());
    listen(false);
    SoundEventController controller = screen.get().soundEventController;

    controller.showSoundInfo(controller.strings.createSoundEvent(app, SoundEventLabel.ENGINE));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    DialogFragment info = (DialogFragment) screen.get().getSupportFragmentManager()
        .findFragmentByTag(SoundInfoDialogFragment.TAG);
    // No similar-sounds text exists for the tools group, so its row stays hidden.
    assertEquals(View.GONE, info.getDialog().findViewById(0x7f0b02fb).getVisibility());
  }

  /**
   * Opens the main screen with sound events on and waits until the detector has classified five
   * windows of the microphone's audio (five in which it detected sounds, when soundsOnly); returns
   * the chip list.
   */
  private SoundEventRecyclerView listen(boolean soundsOnly) throws Exception {
    Microphone.newAudioEngine();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(0x7f130522), true).commit();
    screen = Robolectric.buildActivity(MainActivity.class).setup();
    AtomicInteger windows = new AtomicInteger();
    screen.get().audioEngine.addSoundEventCallback(new TextSink() {
      @Override
      public String getText() {
        return "sound_event_detection_960ms_thresholds.binarypb";
      }

      @Override
      public void setItems(List list) {
        if (!soundsOnly || !list.isEmpty()) {
          windows.incrementAndGet();
        }
      }

      @Override
      public void setItemEnabled(String item, boolean enabled) {}
    });
    SoundEventRecyclerView chips = screen.get().findViewById(0x7f0b031b);
    long end = System.currentTimeMillis() + 60_000;
    while (System.currentTimeMillis() < end) {
      boolean heard = windows.get() >= 5;
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      if (heard) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The list lays its chips out as a frame does.
        chips.measure(
            MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 200);
        return chips;
      }
      Thread.sleep(100);
    }
    throw new AssertionError("The detector classified no audio");
  }
}
