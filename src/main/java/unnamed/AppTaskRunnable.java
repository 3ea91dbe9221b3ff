package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.Optional;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.LinkedHashMap;

/**
 * The app's tasks of SwitchRunnable2 (opcodes 1 to 3), whose file also held gRPC transport
 * internals and so was kept out of the build: 1 shows the dual-display tutorial, 2 exports the
 * selected transcript text to a file, 3 keeps a rebuilt selection and refreshes the view.
 */
public final class AppTaskRunnable implements Runnable {
    private final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /** Tutorial form, opcode 1. */
    public AppTaskRunnable(AppCompatActivity owner, DualDisplayController controller, Runnable callback, int opcode) {
        this.opcode = opcode;
        this.second = owner;
        this.first = controller;
        this.third = callback;
    }

    /**
     * Text selection form, opcodes 2 and 3: target is an ExportRequest for 2 and the
     * TextFlowRecyclerView for 3.
     */
    public AppTaskRunnable(TextSelectionController controller, LinkedHashMap segments, Object target, int opcode) {
        this.opcode = opcode;
        this.first = controller;
        this.third = segments;
        this.second = target;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 1:
                TutorialHelper.showTutorial((AppCompatActivity) second, (DualDisplayController) first, (Runnable) third);
                return;
            case 2:
                export();
                return;
            case 3: {
                LinkedHashMap segments = (LinkedHashMap) third;
                TextSelectionController controller = (TextSelectionController) first;
                controller.selectedText = Optional.of(controller.buildSelectedText(segments));
                TextFlowRecyclerView view = controller.viewRef.get();
                if (view != null) {
                    view.post(new DeferredRunnable(segments, (Object) view, 1, (char[]) null));
                }
                // The selection's action mode (copy, share) starts on the view, after the redraw.
                TextFlowRecyclerView target = (TextFlowRecyclerView) second;
                target.post(new TaskRunnable(target, controller, 20));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Writes the selected text to "<export folder>/<name>.txt" and reports to the share handler:
     * the path and the text (cut to 100000 chars, keeping surrogate pairs whole) on success, or
     * failure when nothing is selected or the file can't be written.
     */
    private void export() {
        TextSelectionController controller = (TextSelectionController) first;
        String result = controller.buildSelectedText((LinkedHashMap) third);
        ExportRequest request = (ExportRequest) second;
        TranscriptShareHandler handler = (TranscriptShareHandler) request.owner;
        if (result.isEmpty()) {
            handler.onExportFinished(false, null, null);
            return;
        }
        String folderPath = TextFlowUtils.getExportPath((Context) request.context);
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folderPath.concat(File.separator).concat((String) request.fallback).concat(".txt"));
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file))) {
            writer.write(result);
            CharSequence content = result;
            final int maxLength = 100000;
            if (!TextUtils.isEmpty(content) && content.length() > maxLength) {
                if (Character.isHighSurrogate(content.charAt(maxLength - 1))
                        && Character.isLowSurrogate(content.charAt(maxLength))) {
                    content = content.subSequence(0, maxLength - 1);
                } else {
                    content = content.subSequence(0, maxLength);
                }
            }
            handler.onExportFinished(true, file.getPath(), content.toString());
        } catch (IOException e) {
            TextFlowUtils.TAG.atWarning().withCause(e).log("Failed to write exported transcription.");
            handler.onExportFinished(false, null, null);
        }
    }
}
