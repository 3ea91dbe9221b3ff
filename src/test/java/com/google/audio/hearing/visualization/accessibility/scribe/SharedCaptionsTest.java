/*
 * Runs hosting and joining a shared-captions session inside one process. The host goes from the
 * settings page to the set-up page, whose start button sends an intent with the session name; that
 * intent is fed back to the same host activity. The joiner is a second MainActivity opened with
 * the host's link. Captions are injected as final results of the host's recognition session, then
 * read back from the database nodes under the session key and from the joiner's visible views.
 * waitFor polls each condition, idling the main looper and sleeping between checks.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.EditText;
import androidx.preference.Preference;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.DatabaseConnectionHandler;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;
import com.google.firebase.auth.FirebaseAuth;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AudioSource;
import unnamed.DataSnapshot;
import unnamed.Database;
import unnamed.DatabaseConfig;
import unnamed.DatabaseInstance;
import unnamed.FirebaseApp;
import unnamed.HostSetupFragment;
import unnamed.RecognizedResult;
import unnamed.RepeatingRecognitionSession;
import unnamed.ScribeSettingsFragment;

/**
 * Shared captions in one process: a host starts a session from the settings page, its finalized
 * captions are written under the session, and a second screen opened with the shared link shows
 * them, while the host counts it, until the host stops.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedCaptionsTest {

  @Test
  public void hostedCaptionsReachTheJoinerUntilTheHostStops() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    ActivityController<MainActivity> hostController =
        Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity host = hostController.get();
    idle();

    // The settings page's host entry opens the set-up page; its name starts the session.
    host.recognitionBarController.showFuwFragment();
    idle();
    // findFragment throws AssertionError when showFuwFragment did not add a settings fragment.
    ScribeSettingsFragment settings = findFragment(host, ScribeSettingsFragment.class);
    // Visibility is asserted before the click, so the test only goes on through an entry that is
    // shown.
    Preference hostEntry = settings.findPreference(host.getString(2131952785));
    assertTrue(hostEntry.isVisible());
    settings.onPreferenceTreeClick(hostEntry);
    idle();
    HostSetupFragment setup = findFragment(host, HostSetupFragment.class);
    ((EditText) setup.getView().findViewById(R.id.session_name_edit_text)).setText("Team meeting");
    setup.getView().findViewById(R.id.host_setup_start_button).performClick();
    // The start button only starts an activity carrying the name.
    Intent named = shadowOf(app).getNextStartedActivity();
    assertEquals("Team meeting", named.getStringExtra("new_session_name"));
    // newIntent delivers that intent to the running host as onNewIntent; waitFor then awaits the
    // host state.
    hostController.newIntent(named);
    waitFor(() -> host.broadcastModeController.isSessionHost());
    BroadcastToolbar hostToolbar = host.findViewById(R.id.broadcast_toolbar);
    idle();
    assertEquals(View.VISIBLE, hostToolbar.getVisibility());
    String link = hostToolbar.sessionUrl;
    // The session key is the link's session query parameter. It addresses the nodes under
    // /broadcast/sessions and /broadcast/updates that are read at the end.
    String sessionKey = Uri.parse(link).getQueryParameter("session");

    // The joiner is a separate MainActivity in the same process, opened with an ACTION_VIEW intent
    // carrying the host's link.
    ActivityController<MainActivity> joinerController =
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup();
    MainActivity joiner = joinerController.get();
    waitFor(() -> joiner.broadcastModeController.isEnabled());
    BroadcastToolbar joinerToolbar = joiner.findViewById(R.id.broadcast_toolbar);
    idle();
    assertEquals("Team meeting", joinerToolbar.sessionName);
    // The toolbars' controls show words: the host's sharing state, the joiner's leave button.
    assertEquals("Sharing captions", ((TextView) hostToolbar.findViewById(2131427485)).getText().toString());
    assertEquals("Leave", ((TextView) joinerToolbar.findViewById(2131427481)).getText().toString());
    // The joiner's Share hands on the session's link as a QR code image.
    while (shadowOf(app).getNextStartedActivity() != null) {}
    joinerToolbar.findViewById(2131427849).performClick();
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the share intent in EXTRA_INTENT.
    Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/png", shared.getType());
    assertEquals(link, joinerToolbar.sessionUrl);
    // The EXTRA_STREAM URI is opened through the joiner's content resolver and must decode as a
    // bitmap, so real image bytes were written, not only the type set.
    assertNotNull(BitmapFactory.decodeStream(
        joiner.getContentResolver().openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM))));

    // Each caption is awaited in the database before the next is sent. The joiner's visible text
    // is then checked for both.
    finalizeCaption(host, "Good morning everyone.");
    waitFor(() -> storedUpdates(sessionKey).contains("Good morning everyone."));
    finalizeCaption(host, "Welcome to the meeting.");
    waitFor(() -> storedUpdates(sessionKey).contains("Welcome to the meeting."));
    waitFor(() -> shownText(joiner.textFlowLayout).contains("Welcome to the meeting."));
    assertTrue(shownText(joiner.textFlowLayout).contains("Good morning everyone."));
    // The host's sweep counts the joined user (every 15 s).
    waitFor(() -> hostToolbar.infoText.getText().toString().equals("1"));

    // The host picks "Stop sharing": a dialog that names the session asks first. Cancel keeps it.
    stopDialog(hostToolbar).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    // After Cancel, the joiner is still in the session and the host's control still reads the
    // sharing state, so cancelling changed neither side.
    assertTrue(joiner.broadcastModeController.isEnabled());
    assertEquals("Sharing captions", ((TextView) hostToolbar.findViewById(2131427485)).getText().toString());
    // Confirming ends the session for both. The missing nodes come back from stored as the string
    // "null", since String.valueOf maps a null value to it.
    stopDialog(hostToolbar).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> !joiner.broadcastModeController.isEnabled());
    idle();
    assertFalse(host.broadcastModeController.isEnabled());
    assertEquals(View.GONE, joinerToolbar.getVisibility());
    assertEquals("null", stored("/broadcast/sessions/" + sessionKey));
    assertEquals("null", storedUpdates(sessionKey));
  }

  @Test
  public void anEmptyNameHostsUnderTheDefaultName() {
    Application app = RuntimeEnvironment.getApplication();
    MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Shows the set-up page directly. The name field is left untouched, so the start button must
    // send the default session name.
    host.broadcastModeController.startBroadcastModeAsHost();
    idle();
    HostSetupFragment setup = findFragment(host, HostSetupFragment.class);
    setup.getView().findViewById(R.id.host_setup_start_button).performClick();

    assertEquals(
        host.getString(R.string.broadcast_default_session_name),
        shadowOf(app).getNextStartedActivity().getStringExtra("new_session_name"));
  }

  /** Picks the host dropdown's stop item; its dialog asks to stop the session, by name. */
  private static androidx.appcompat.app.AlertDialog stopDialog(BroadcastToolbar hostToolbar) {
    // The same view whose text was asserted as the host's sharing state, here cast to a dropdown.
    AutoCompleteTextView dropdown = hostToolbar.findViewById(2131427485);
    // As the dropdown's popup does: the picked item's text, then the click.
    dropdown.setText("Stop sharing", false);
    // The listener gets null for its parent and view, and 2 for position and id.
    dropdown.getOnItemClickListener().onItemClick(null, null, 2, 2);
    idle();
    // getLatestDialog returns the most recently shown dialog. Its message must name the session
    // before the dialog is handed back for a button click.
    androidx.appcompat.app.AlertDialog dialog =
        (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(
        "Stop sharing captions of Team meeting?",
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    return dialog;
  }

  /** A final result of the device's recognizer, as its recognition session hands it on. */
  private static void finalizeCaption(MainActivity host, String text) {
    // The recognizer registered for DEVICE_DEFAULT is cast to the session type, so the result
    // enters where the recognizer's own results do.
    RepeatingRecognitionSession session =
        (RepeatingRecognitionSession)
            host.audioEngine.speechRecognizer.recognizersBySource.get(AudioSource.DEVICE_DEFAULT);
    RecognizedResult.Builder builder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
    // copyOnWrite gives the builder its own instance before the field is written directly, so
    // DEFAULT_INSTANCE is not changed.
    builder.copyOnWrite();
    ((RecognizedResult) builder.instance).language = text;
    session.onResult(0, (RecognizedResult) builder.build(), true);
    idle();
  }

  /** The update nodes stored under the session, as the database holds them. */
  private static String storedUpdates(String sessionKey) {
    return stored("/broadcast/updates/" + sessionKey);
  }

  /**
   * Builds a Database over the existing instance's repo and reads the node through
   * DatabaseConnectionHandler's live data. idle lets the observer receive the snapshot. If none
   * has arrived by then, snapshot.get() is null and the call throws NullPointerException.
   */
  private static String stored(String path) {
    FirebaseApp firebase = FirebaseApp.getInstance();
    DatabaseInstance instance =
        DatabaseInstance.getInstance(firebase, firebase.getOptions().databaseUrl);
    Database database = new Database(instance.repo, DatabaseConfig.DEFAULT);
    AtomicReference<DataSnapshot> snapshot = new AtomicReference<>();
    new DatabaseConnectionHandler(FirebaseAuth.getInstance(), database, e -> {})
        .getNodeLiveData(database.getReference(path))
        .observeForever(snapshot::set);
    idle();
    return String.valueOf(snapshot.get().getValue(Object.class));
  }

  /**
   * Searches each activity fragment and then its direct children, returning the first instance of
   * the type. Deeper nesting is not searched, and no match fails with AssertionError.
   */
  private static <T> T findFragment(MainActivity activity, Class<T> type) {
    for (androidx.fragment.app.Fragment fragment :
        activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return type.cast(fragment);
      }
      for (androidx.fragment.app.Fragment child :
          fragment.getChildFragmentManager().getFragments()) {
        if (type.isInstance(child)) {
          return type.cast(child);
        }
      }
    }
    throw new AssertionError("No " + type.getSimpleName());
  }

  private static void waitFor(BooleanSupplier condition) {
    // The deadline is 20 seconds of wall-clock time, so sleeping here does not move the looper's
    // clock forward.
    long deadline = System.currentTimeMillis() + 20_000;
    while (!condition.getAsBoolean()) {
      // Checked only after the condition is false, so a condition that holds on any poll before
      // the deadline passes.
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // An interrupt ends the wait as a test failure rather than being swallowed.
        throw new AssertionError(e);
      }
    }
  }

  /** The texts the view shows. */
  private static String shownText(View view) {
    // A view that is not VISIBLE adds nothing, its children included, so hidden text is never
    // counted. Recursion is depth first, and each TextView's text ends with a newline: a visible
    // group with visible TextViews showing "a" and "b" gives "a\nb\n".
    if (view.getVisibility() != View.VISIBLE) {
      return "";
    }
    StringBuilder out = new StringBuilder();
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        out.append(shownText(group.getChildAt(i)));
      }
    }
    return out.toString();
  }

  private static void idle() {
    // Runs the tasks the main looper has due now, without moving its clock forward.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
