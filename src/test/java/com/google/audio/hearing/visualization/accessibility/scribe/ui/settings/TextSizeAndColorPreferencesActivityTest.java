package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.FontScaleSetting;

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

  @Test
  public void aLargerSizeShowsOnTheCaptionView() {
    MainActivity captions = Robolectric.buildActivity(MainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    float before = captions.textFlowLayout.getPosition().textScale;

    TextSizeAndColorPreferencesActivity activity =
        Robolectric.buildActivity(TextSizeAndColorPreferencesActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(2131427830).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    float after = captions.textFlowLayout.getPosition().textScale;
    assertNotEquals(before, after, 0.001f);
    assertEquals(FontScaleSetting.INSTANCE.getFontScale(activity), after, 0.001f);
  }
}
