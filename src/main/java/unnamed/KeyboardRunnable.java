package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * DualDisplayHelper's step when an EditText has focus (kind 0): as for the tutorial
 * (KeyboardHideRunnable kind 0), the soft keyboard is hidden first, and the show-sheet task runs
 * once the keyboard reports back (DelayedResultReceiver, after DualDisplayHelper.DEBOUNCE_DELAY).
 */
public final class KeyboardRunnable implements Runnable {
    private final int kind;
    public final Object imm;
    public final Object view;
    public final Object handler;
    public final Object activity;
    public final Object controller;
    public final Object task;

    public KeyboardRunnable(Object imm, Object view, Object handler, Object activity, Object controller, Object task, int kind) {
        this.kind = kind;
        this.imm = imm;
        this.view = view;
        this.handler = handler;
        this.activity = activity;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((InputMethodManager) imm).hideSoftInputFromWindow(((View) view).getWindowToken(), 0,
                        new DelayedResultReceiver((Handler) handler, (AppCompatActivity) activity,
                                (DualDisplayController) controller, (Runnable) task));
                return;
            default:
                return;
        }
    }
}
