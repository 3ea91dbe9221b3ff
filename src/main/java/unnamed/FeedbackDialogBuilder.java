/*
 * Builds a feedback dialog and sends a report through the feedback API. Callers fill two
 * attachment maps and set summary and email before create(), which gives both buttons one shared
 * listener. submit merges the attachments into one immutable map, picks a report id and body,
 * builds FeedbackOptions and runs a SubmitFeedbackTask on the feedback client. Binary and audio
 * attachments go out only when submit is asked to attach private data.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.feedback.FeedbackOptions;

import java.time.Instant;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.appcompat.app.AlertDialog;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Optional;

/** {@link AlertDialogBuilder} for sending feedback with attachments. */
public final class FeedbackDialogBuilder extends AlertDialog.Builder {

  /**
   * Maps a filename to UTF-8 bytes; submit passes every entry on, whatever its flag.
   */
  private final Map textAttachments = new HashMap();
  /**
   * Maps a filename to raw bytes, audio included; submit sends these only when it gets true.
   */
  private final Map binaryAttachments = new HashMap();
  private final DialogInterface.OnClickListener buttonListener =
      new SwitchingClickListener(this, 11);
  /**
   * When present, its value is added under the key held in title, so title must be non-null then.
   */
  public Optional screenshotProvider = Optional.absent();
  public String title;
  public String summary;
  public String email;
  public Bitmap screenshot;

  public FeedbackDialogBuilder(Context context) {
    super(context);
  }

  /**
   * The byte array is ignored; it only selects this overload, which applies the relay dialog
   * theme.
   */
  public FeedbackDialogBuilder(Context context, byte[] unused) {
    super(context, R.style.AlertDialogTheme_ComputerRelay);
  }

  /** Shows the report dialog. */
  public final void launch() {
    show();
  }

  public final void setTitleRes(int titleRes) {
    super.setTitle(titleRes);
  }

  public final void setCancelListener(DialogInterface.OnCancelListener listener) {
    super.setOnCancelListener(listener);
  }

  public final void setCustomView(View view) {
    super.setView(view);
  }

  public final void addAudioAttachment(byte[] bytes) {
    Instant now = Instant.now();
    // Two recordings made within the same second get the same name, so the later one replaces the
    // earlier in the map.
    String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
            .format(now.toEpochMilli()) + "." + "wav";
    addBinaryAttachment(fileName, bytes);
  }

  @Override
  public final AlertDialog create() {
    // Both feedback texts must be set before the dialog is built.
    summary.getClass();
    email.getClass();
    setTitle(R.string.feedback_title);
    setPositiveButton(getContext().getString(R.string.feedback_button_summary), buttonListener);
    setNegativeButton(getContext().getString(R.string.feedback_button_email), buttonListener);
    return super.create();
  }

  public final void submit(boolean attachPrivateData) {
    // Guava's build() throws IllegalArgumentException on duplicate keys, and put rejects null keys
    // or values, so keys from the three sources must all differ.
    ImmutableMap.Builder builder = new ImmutableMap.Builder();
    
    textAttachments.entrySet().forEach(new SoundEventConsumer(builder, 18));
    
    if (attachPrivateData) {
      builder.putAll(binaryAttachments);
    }
    
    if (screenshotProvider.isPresent()) {
      builder.put(title, screenshotProvider.get());
    }
    
    Map attachments = builder.build();
    Context context = getContext();
    FeedbackAttachments feedbackClient = new FeedbackAttachments(context);
    FeedbackEnvironment.ensureReady(getContext());
    Bundle extras = new Bundle();
    List emptyList = new ArrayList();
    new ApplicationErrorReport();
    String productSpecificData;
    try {
      // With the flag on, the id is the current millis, an underscore and the absolute value of a
      // random long, e.g. 1234 and 56 give "1234_56". A SecurityException while reading the flag
      // falls back to the connector's id.
      productSpecificData = ((Boolean) FeedbackFlags.sessionIdFlag.get()).booleanValue()
          ? System.currentTimeMillis() + "_" + Math.abs(new SecureRandom().nextLong())
          : ClientConnector.createReportId();
    } catch (SecurityException e) {
      productSpecificData = ClientConnector.createReportId();
    }
    Bitmap screenshot = this.screenshot;
    // The summary text is sent when private data is attached, and the email text otherwise.
    String transmittableBody = attachPrivateData ? summary : email;
    FeedbackExtrasProvider attachmentsProvider;
    // With no attachments, a null provider is passed to the options.
    if (!attachments.isEmpty()) {
      attachmentsProvider = new FeedbackExtrasProvider(attachments);
      if (extras.isEmpty()) {
        emptyList.isEmpty();
      }
    } else {
      attachmentsProvider = null;
    }
    FeedbackOptions feedbackOptions = FeedbackDataSource.createOptions(screenshot, extras, transmittableBody, emptyList, attachmentsProvider, productSpecificData);
    FeedbackApi feedbackManager = feedbackClient.client;
    // The start time is taken just before the task is built, and it is handed to the task with the
    // options and the client's context.
    long startTime = System.nanoTime();
    Context ctx = ((FeedbackApiImpl) feedbackManager).owner.context;
    SubmitFeedbackTask submitTask = new SubmitFeedbackTask(feedbackManager, feedbackOptions, ctx, startTime);
    feedbackManager.execute(submitTask);
    PendingResultUtil.toVoidTask(submitTask);
  }

  public final void addTextAttachment(String filename, String content) {
    byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
    textAttachments.put(filename, bytes);
  }

  public final void addBinaryAttachment(String filename, byte[] data) {
    binaryAttachments.put(filename, data);
  }
}
