/*
 * Receives the result of a transcript export and passes the caller exactly one Optional. It is
 * empty when the export failed, or holds a ShareAction of kind 20 carrying the controller, the
 * share text and a content URI for the exported file. The URI comes from FileProvider under the
 * authority formed by the package name plus ".fileprovider".
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.Optional;

import java.io.File;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Joiner;

/** Passes a share action for an exported transcript file, or nothing on failure, to a callback. */
public final class TranscriptShareHandler {
    public final TranscriptShareController shareController;
    public final Consumer resultCallback;

    public TranscriptShareHandler(
            TranscriptShareController shareController,
            Consumer resultCallback) {
        this.shareController = shareController;
        this.resultCallback = resultCallback;
    }

    public final void onExportFinished(boolean success, String exportPath, String shareText) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) TranscriptShareController.logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/transcript/" +
                   "TranscriptShareController", "createExportTranscriptionIntentLauncher",
                   110, "TranscriptShareController.java"))
                .log("Exported transcription ready: %b", success);

        // Both paths below end in a single accept, so the caller always hears back unless an
        // exception escapes.
        Consumer callback = this.resultCallback;
        if (!success) {
            callback.accept(Optional.empty());
            return;
        }

        TranscriptShareController controller = this.shareController;
	// For a package named com.example.app, the authority is "com.example.app.fileprovider". It
	// must match a provider declared for the app.
	Joiner helper = Joiner.on(".");
        String packageName = controller.appContext.getPackageName();
        String providerAuthority = helper.join(packageName, "fileprovider");

        // getUriForFile throws IllegalArgumentException if the file is not under a path the
        // provider shares. That exception would escape before the callback runs.
        Uri contentUri = FileProvider.getUriForFile(
                controller.appContext,
                providerAuthority,
                new File(exportPath));

        ShareAction shareResult = new ShareAction((Object) controller, (Object) shareText, (Object) contentUri, 20, (byte[]) null);
        callback.accept(Optional.of(shareResult));
    }
}
