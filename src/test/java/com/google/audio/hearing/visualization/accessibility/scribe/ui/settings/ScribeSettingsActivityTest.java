package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsLanguageSettingsActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AudioRoutingManager;
import unnamed.AudioSettings;
import unnamed.ScribeAudioEngine;
import unnamed.ScribeSettingsFragment2;
import unnamed.ScribeUtils;

@RunWith(RobolectricTestRunner.class)
public class ScribeSettingsActivityTest {

  private static ScribeSettingsFragment2 start(ScribeSettingsActivity activity) {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("ScribeSettingsFragment2");
    assertTrue(fragment.isResumed());
    return (ScribeSettingsFragment2) fragment;
  }

  @Test
  public void eachRowOpensItsPage() {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    ScribeSettingsFragment2 fragment = start(activity);

    fragment.findPreference(activity.getString(R.string.text_size_and_color_key)).performClick();
    Intent textSize = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(
        TextSizeAndColorPreferencesActivity.class.getName(), textSize.getComponent().getClassName());

    fragment.findPreference(activity.getString(R.string.str_7f130545)).performClick();
    Intent tts = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(TtsLanguageSettingsActivity.class.getName(), tts.getComponent().getClassName());
  }

  @Test
  public void theMicrophoneRowListsAndStoresAChoiceTheEngineUses() {
    AudioDeviceInfo wired =
        AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
    AudioDeviceInfo usb =
        AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app.getSystemService(AudioManager.class))
        .setInputDevices(Arrays.asList(wired, usb));
    Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    ScribeSettingsFragment2 fragment = start(activity);

    MicrophoneListPreference microphone =
        fragment.findPreference(activity.getString(R.string.str_7f130486));
    assertEquals(3, microphone.getEntries().length);
    // No built-in microphone is listed, so the trailing priority entry is the default.
    assertEquals("2", microphone.getValue());

    microphone.performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    RadioGroup group = dialog.findViewById(2131427879);
    assertEquals(3, group.getChildCount());
    ((RadioButton) group.getChildAt(1)).setChecked(true);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals("1", microphone.getValue());
    AudioSettings stored = ScribeUtils.getAudioInput(activity);
    assertEquals(AudioDeviceInfo.TYPE_USB_HEADSET, stored.channelCount);
    ScribeAudioEngine engine = ScribeAudioEngine.getInstance(activity);
    engine.onMicConfigChanged(stored);
    AudioRoutingManager routing = new AudioRoutingManager(activity, engine.micSelector.preferredDevice);
    assertSame(usb, routing.getInputSourceMatchingPreferredMic().target);
  }
}
