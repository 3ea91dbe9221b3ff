/*
 * Builds the report dialog and sends a report. Callers fill headers, attachments, an optional
 * account, a screenshot and two file names. create() adds the title and both buttons sharing one
 * listener, and sendReport assembles the report. sendReport makes a report id and merges headers,
 * the attachments (with PII only) and the account into one map. It hands these to
 * ClientConnector.buildReport and starts the result through FeedbackLauncher. bodyFileName and
 * logFileName must be set before create(), which launch reaches through show().
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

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

public final class FeedbackDialog extends AlertDialog.Builder {
    /**
     * Header values are stored as UTF-8 bytes and go into every report.
     */
    private final Map headers = new HashMap<>();
    /**
     * Added to a report only when sendReport is called with showPii true.
     */
    private final Map attachments = new HashMap<>();
    /**
     * When present, its value goes into the report under userKey.
     */
    public Optional accountProvider = Optional.absent();
    private final DialogInterface.OnClickListener feedbackClickListener = new DialogClickHandler(this, 11);
    public String userKey;

    public String bodyFileName;

    public String logFileName;
    public String userEmail;
    public Bitmap screenshot;

    /** The broadcast actions of a report sent with and without an audio clip. */
    public String actionWithAudio;
    public String actionWithoutAudio;
    /** The owner's callback (FeedbackAction), kept for the report flow. */
    public FeedbackAction callback;

    /** Shows the report dialog. */
    public final void launch() {
        // Builder.show() goes through create(), so both file names must be set before this.
        show();
    }

    public final void setCallback(FeedbackAction callback) {
        this.callback = callback;
    }

    public FeedbackDialog(Context context) {
        // The builder is given a themed context and theme id from AppUtils.
        super(AppUtils.createThemedContext(context), AppUtils.getThemeResId(context));
    }

    @Override
    public final AlertDialog create() {
        // getClass() throws NullPointerException when either file name is unset, so create fails
        // before any dialog exists.
        bodyFileName.getClass();
        logFileName.getClass();
        setTitle(2131953027);
        String positiveLabel = getContext().getString(2131953026);
        DialogInterface.OnClickListener listener = feedbackClickListener;
        // Both buttons share one listener; DialogInterface passes which button was pressed.
        setPositiveButton(positiveLabel, listener);
        String negativeLabel = getContext().getString(2131953025);
        setNegativeButton(negativeLabel, listener);
        return super.create();
    }

    public final void sendReport(boolean showPii) {
        FeedbackEnvironment.ensureReady(getContext());
        Bundle bundle = new Bundle();
        List amendedLogs = new ArrayList();
        ApplicationErrorReport report = new ApplicationErrorReport();
        String reportId;
        try {
            // With the flag on, the id is the current milliseconds, "_", and the absolute value of
            // a random long; a SecurityException here falls back to createReportId.
            reportId = ((Boolean) FeedbackFlags.useRandomReportId.get()).booleanValue() ? (System.currentTimeMillis() + "_") + Math.abs(new SecureRandom().nextLong()) : ClientConnector.createReportId();
        } catch (SecurityException ex) {
            reportId = ClientConnector.createReportId();
        }
        Bitmap screenshot = this.screenshot;
        // showPii picks bodyFileName and adds the attachments; otherwise logFileName and headers
        // only.
        String logFile = showPii ? bodyFileName : logFileName;
        String email = userEmail;
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(4);
        // Each header entry is handed to a SwitchingConsumer together with the builder.
        headers.entrySet().forEach(new SwitchingConsumer(builder, 17));
        if (showPii) builder.putAll(attachments);
        if (accountProvider.isPresent()) builder.put(userKey, accountProvider.get());

        // buildOrThrow throws IllegalArgumentException on a repeated key, e.g. an attachment or
        // userKey equal to a header name.
        ImmutableMap entries = builder.buildOrThrow();
        MapEntryList provider;
        // With no entries at all, buildReport gets no provider.
        if (!entries.isEmpty()) {
            provider = new MapEntryList(entries);
            if (bundle.isEmpty()) amendedLogs.isEmpty();
        } else {
            provider = null;
        }

        Context ctx = getContext();
        new FeedbackLauncher(ctx, (byte[]) null)
            .start(ClientConnector.buildReport(screenshot, bundle, logFile, amendedLogs, provider, reportId, email));
    }

    public final void addHeader(String key, String value) {
        // Adding an existing key replaces its value.
        headers.put(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public final void addAttachment(String key, byte[] value) {
        attachments.put(key, value);
    }

    public final void setMessageResource(int messageId) {
        super.setMessage(messageId);
    }

    public final void setCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public final void setCustomView(View view) {
        super.setView(view);
    }

    /** The report's own content view, shown in the dialog's body. */
    public final void setReportView(View view) {
        super.setView(view);
    }

    /**
     * The string resource that names the report's subject (the settings screen passes its own).
     * The dialog's own title stays the one create() sets.
     */
    public int titleResource;

    public final void setTitleResource(int resId) {
        titleResource = resId;
    }

    public final void attachAudioRecording(byte[] data) {
        Instant now = java.time.Instant.now();
        // The name is local time to the second plus .wav, so two recordings in one second share a
        // key and the later replaces the earlier.
        String timestamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(now.toEpochMilli());
        addAttachment(timestamp + "." + "wav", data);
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        super.setView(view);
        return this;
    }
}
