package unnamed;

import android.view.ScaleGestureDetector;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

import java.time.Duration;

/**
 * Pinch zoom on TimelineView: spreading the fingers shows a shorter window, pinching a longer
 * one, between three seconds (one tick per second) and the whole history.
 */
public final class TimelineScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private static final Duration MIN_WINDOW = Duration.ofSeconds(3);
    private final TimelineView view;

    public TimelineScaleListener(TimelineView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.zooming = true;
        view.interacting.setValue(true);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (factor <= 0.0f) {
            return false;
        }
        float scale = view.scale * factor;
        // Scale 1 is the default window; larger scales show shorter windows.
        float minScale = 1.0f / TimelineView.HISTORY_TO_WINDOW_RATIO;
        float maxScale = (float) TimelineView.DEFAULT_WINDOW.toMillis() / MIN_WINDOW.toMillis();
        scale = Math.max(minScale, Math.min(maxScale, scale));
        view.scale = scale;
        view.windowDuration = Duration.ofMillis((long) (TimelineView.DEFAULT_WINDOW.toMillis() / scale));
        view.invalidate();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        view.zooming = false;
        view.updateInteracting(view.touchState);
        view.invalidate();
    }
}
