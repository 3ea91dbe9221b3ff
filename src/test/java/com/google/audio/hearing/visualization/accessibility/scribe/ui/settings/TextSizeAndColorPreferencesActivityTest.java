/*
 * Tests of the text size and color screen. The first checks that it shows its fragment, title and
 * preview text. The second checks that changing the size there reaches a MainActivity already on
 * screen. That activity's text flow scale must change to FontScaleSetting's scale. Every caption
 * row showing text, whether added before or after the change, must take FontScaleSetting's text
 * size. say() feeds finalized captions through the transcription controller, and rows() walks the
 * view tree to collect the message views that hold text.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import com.google.common.collect.ImmutableList;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.FontScaleSetting;
import unnamed.TextResult;
import unnamed.TranscriptUpdateType;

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
    // The scale is read before any change, so the later assert can require that it moved.
    float before = captions.textFlowLayout.getPosition().textScale;
    say(captions, "good morning everyone");

    TextSizeAndColorPreferencesActivity activity =
        Robolectric.buildActivity(TextSizeAndColorPreferencesActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // Clicking this view on the size screen changes the stored size, and the caption screen picks
    // it up.
    activity.findViewById(2131427830).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    float after = captions.textFlowLayout.getPosition().textScale;
    assertNotEquals(before, after, 0.001f);
    assertEquals(FontScaleSetting.INSTANCE.getFontScale(activity), after, 0.001f);
    // The row shown before and a row added after take the size of the new scale: so does every
    // caption row on screen.
    say(captions, "see you soon");
    // getTextSize reports pixels, so the setting's size is converted from sp with the display
    // metrics before the comparison.
    float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        FontScaleSetting.INSTANCE.getTextSize(activity), activity.getResources().getDisplayMetrics());
    List<TextView> rows = rows(captions.textFlowLayout, new ArrayList<>());
    assertFalse(rows.isEmpty());
    for (TextView row : rows) {
      assertEquals(row.getText().toString(), size, row.getTextSize(), 0.01f);
    }
  }

  private static void say(MainActivity captions, String text) {
    // A finalized TextResult sent through the direction listener stands in for recognized speech.
    // Advancing the looper clock two seconds runs any delayed posts that lay out the row.
    captions.transcriptionController.getDirectionListener(false).onTranscriptionUpdate(
        ImmutableList.of(new TextResult(text)), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  /** The message views of the caption rows on screen that show text. */
  private static List<TextView> rows(View view, List<TextView> found) {
    // Only rows whose message has text are collected, so empty rows don't fail the size check.
    if (view instanceof TimestampConversationListRow) {
      TextView message = ((TimestampConversationListRow) view).messageView;
      if (message.getText().length() > 0) {
        found.add(message);
      }
    }
    // The walk is depth-first into every child. For a view that is not a ViewGroup the loop
    // condition fails at once, so the walk stops there.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      rows(((ViewGroup) view).getChildAt(i), found);
    }
    return found;
  }
}
