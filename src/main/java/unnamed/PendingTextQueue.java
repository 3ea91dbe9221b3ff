package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.android.material.snackbar.Snackbar;

/** Used to queue text that should be show in snackbar notifications. */
public final class PendingTextQueue implements DefaultLifecycleObserver {
  private final View view;
  private final com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<Snackbar> callback;

  /** Texts that are waiting to be shown. */
  public final Deque<CharSequence> pendingTexts;
  /** The text that is currently being shown. */
  public CharSequence currentText;

  public PendingTextQueue(final View view) {
    this.callback = new PendingTextCallback(this);
    this.view = view;
    // Pending texts show in the order they were queued; enqueue drops repeats. The elements need
    // not be Comparable.
    this.pendingTexts = new ArrayDeque<>();
  }

  /**
   * Shows the text if no snackbar is currently shown, otherwise queues the text if it is
   * different than the current text.
   */
  public void enqueue(CharSequence text) {
    // A null or empty current text means no snackbar is showing.
    if (TextUtils.isEmpty(this.currentText)) {
      this.currentText = text;
      Snackbar snackbar = ScribeUtils2.makeCenteredSnackbar(this.view, text);
      com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<Snackbar> callback = this.callback;
      if (callback != null) {
        snackbar.addCallback(callback);
      }
      snackbar.show();
    } else {
      // Texts equal to the current one or already queued are dropped.
      if (!TextUtils.equals(text, this.currentText) && !this.pendingTexts.contains(text)) {
        this.pendingTexts.add(text);
      }
    }
  }

  @Override
  public void onStop(final LifecycleOwner owner) {
    // Only queued texts are dropped. currentText stays set until the snackbar callback clears it.
    this.pendingTexts.clear();
  }

  @Override
  public void onStart(final LifecycleOwner owner) {}
  @Override
  public void onResume(final LifecycleOwner owner) {}
  @Override
  public void onPause(final LifecycleOwner owner) {}
  @Override
  public void onCreate(final LifecycleOwner owner) {}
  @Override
  public void onDestroy(final LifecycleOwner owner) {}
}
