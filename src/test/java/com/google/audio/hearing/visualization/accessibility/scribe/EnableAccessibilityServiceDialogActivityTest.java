/*
 * Robolectric test of the dialog about enabling the accessibility service: the message must carry
 * exactly one ImageSpan, and tapping OK, once the looper is idled, leaves the activity finishing.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EnableAccessibilityServiceDialogActivityTest {

  @Test
  public void showsMessageWithGearIconAndOkCloses() {
    EnableAccessibilityServiceDialogActivity activity =
        Robolectric.buildActivity(EnableAccessibilityServiceDialogActivity.class).setup().get();
    TextView message = activity.findViewById(R.id.message);
    Spanned text = (Spanned) message.getText();
    // Counting spans over the whole text fails both when the icon is missing and when it is
    // inserted twice.
    assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);

    activity.findViewById(R.id.ok).performClick();
    // Idling lets any work posted by the click run before finishing is checked.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }
}
