/*
 * Calls BroadcastChooserActionReceiver.onReceive directly with a "copy_session_url" intent. When
 * the intent carries EXTRA_TEXT, that text must become the clipboard's primary clip. Without it,
 * no clip may be set. Both tests run under a plain Application.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastChooserActionReceiverTest {

  @Test
  public void copyActionPutsTheSessionUrlOnTheClipboard() {
    Context context = RuntimeEnvironment.getApplication();
    // Robolectric's clipboard service starts empty in each test, so anything on it comes from the
    // receiver.
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
    // The intent BroadcastToolbar attaches to the share sheet's copy action.
    Intent copy =
        new Intent(context, BroadcastChooserActionReceiver.class)
            .setAction("copy_session_url")
            .putExtra(Intent.EXTRA_TEXT, "https://example.test/session/42");

    // The receiver is called directly instead of through a broadcast, so no manifest registration
    // is needed.
    new BroadcastChooserActionReceiver().onReceive(context, copy);

    assertEquals(
        "https://example.test/session/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void anIntentWithoutTextChangesNothing() {
    Context context = RuntimeEnvironment.getApplication();
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);

    new BroadcastChooserActionReceiver()
        .onReceive(context, new Intent(context, BroadcastChooserActionReceiver.class).setAction("copy_session_url"));

    // hasPrimaryClip being false means nothing was set, not even an empty clip.
    assertFalse(clipboard.hasPrimaryClip());
  }
}
