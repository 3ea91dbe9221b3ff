package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import io.grpc.MethodDescriptor;

/** Lookup helpers, and the lazily built gRPC method of the recognition session. */
public final class ErrorTypes {

    /** Built on first use by SpeechRecognizer2, under the ErrorTypes class lock. */
    public static volatile MethodDescriptor recognitionSessionMethod;

    private ErrorTypes() {
    }

    /** The index of the first element equal to value, or -1. */
    public static int indexOf(String value, String[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static Snackbar makeSnackbar(View view, int textResId, int duration) {
        return Snackbar.make(view, textResId, duration);
    }
}
