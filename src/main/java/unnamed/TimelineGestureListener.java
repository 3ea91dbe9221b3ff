package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/**
 * Drags and flings on TimelineView. As in TimelineView.applyScroll, a third of the view's width
 * is one window of time, and moving the finger left shows later times.
 */
public final class TimelineGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final TimelineView view;
    private final ScrollEndListener endListener;

    public TimelineGestureListener(TimelineView view) {
        this.view = view;
        this.endListener = new ScrollEndListener(view, 1);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        view.scrollAnimation.cancel();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        if (view.zooming || view.getWidth() == 0) {
            return false;
        }
        view.pauseLive();
        float millis = view.windowDuration.toMillis();
        LocalDateTime time = view.currentTime.plus((long) (distanceX / (view.getWidth() / 3.0f) * millis), ChronoUnit.MILLIS);
        LocalDateTime now = DisplayPrefs.now(ZoneId.systemDefault());
        LocalDateTime oldest = now.minus(TimelineView.MAX_HISTORY.toMillis(), ChronoUnit.MILLIS);
        if (time.isAfter(now)) {
            time = now;
        } else if (time.isBefore(oldest)) {
            time = oldest;
        }
        view.currentTime = time;
        if (time.equals(now) && view.listening) {
            view.goLive();
        }
        view.invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent first, MotionEvent current, float velocityX, float velocityY) {
        if (view.zooming) {
            return false;
        }
        view.pauseLive();
        view.flingStartTime = view.currentTime;
        // No seek target: the fling runs until it stops or reaches now or the oldest time.
        view.seekTarget = velocityX < 0 ? LocalDateTime.MAX : LocalDateTime.MIN;
        view.startFling(view.scrollAnimation, velocityX, endListener);
        return true;
    }
}
