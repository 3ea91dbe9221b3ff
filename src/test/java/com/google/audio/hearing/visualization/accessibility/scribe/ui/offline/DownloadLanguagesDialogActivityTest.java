/*
 * Starts DownloadLanguagesDialogActivity with a primary language name and pack locale as extras.
 * It then checks that the dialog it shows is open and that its left button is visible and labeled
 * with the given name.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.app.AlertDialog;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadLanguagesDialogActivityTest {

  @Test
  public void offersThePrimaryLanguagePack() {
    // Only the primary language extras are given, so any secondary language choice is left out of
    // this case.
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), DownloadLanguagesDialogActivity.class)
            .putExtra("primary_language_name", "English")
            .putExtra("primary_language_pack_locale", "en-US");
    Robolectric.buildActivity(DownloadLanguagesDialogActivity.class, intent).setup();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // button_left is the button expected to carry the primary language.
    Button primary = dialog.findViewById(R.id.button_left);
    assertEquals(View.VISIBLE, primary.getVisibility());
    // The button shows the name extra as given, "English", and not the locale value.
    assertEquals("English", primary.getText().toString());
  }
}
