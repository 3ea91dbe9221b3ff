package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

/** Screen and snackbar helpers of the main screen. */
public final class UiHelpers {

    private UiHelpers() {
    }

    /** Android's large-screen class: a smallest width of at least 600 dp. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Shows the app's short notice (string 0x7f130399) in a snackbar, as ScribeUtils.showSnackbar does. */
    public static void showSnackbar(Activity activity) {
        Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(2131952537), Snackbar.LENGTH_SHORT).show();
    }
}
