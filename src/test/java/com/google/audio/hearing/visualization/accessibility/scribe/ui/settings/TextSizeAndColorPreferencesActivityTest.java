package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TextSizeAndColorPreferencesActivityTest {

  @Test
  public void showsTheTextSizeAndColorPreferences() {
    TextSizeAndColorPreferencesActivity activity =
        Robolectric.buildActivity(TextSizeAndColorPreferencesActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("TextSizeAndColorFragment");
    assertTrue(fragment instanceof TextSizeAndColorFragment);
    assertTrue(fragment.isResumed());
    assertEquals(
        activity.getString(R.string.text_size_and_color_preferences), activity.getTitle().toString());
    TextView preview = activity.findViewById(R.id.text_size_preview_text);
    assertEquals(
        activity.getString(R.string.text_color_preview_text), preview.getText().toString());
  }
}
