package unnamed;

import android.view.View;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/**
 * The hint shown over the transcript after it is cleared (swipe to see the cleared text). It is
 * shown on clear and hidden when transcription leaves its live state or the screen stops.
 */
public final class TranscriptOverlayController implements DefaultLifecycleObserver {
  private final View overlay;
  private final ScrollTextFlowLayout textFlowLayout;
  private final TranscriptViewModel viewModel;
  private final TranscriptSearchViewModel searchViewModel;

  public TranscriptOverlayController(View overlay, ScrollTextFlowLayout textFlowLayout,
      TranscriptViewModel viewModel, TranscriptSearchViewModel searchViewModel) {
    this.overlay = overlay;
    this.textFlowLayout = textFlowLayout;
    this.viewModel = viewModel;
    this.searchViewModel = searchViewModel;
  }

  public void show() {
    if (overlay != null) {
      overlay.setVisibility(View.VISIBLE);
    }
  }

  public void hide() {
    if (overlay != null) {
      overlay.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    hide();
  }
}
