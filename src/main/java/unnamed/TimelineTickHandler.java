package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineView;

/**
 * Redraw loop of TimelineView while it is live: message 0 invalidates the view and posts itself
 * again one frame interval later. TimelineView.stopTicking removes pending messages.
 */
public final class TimelineTickHandler extends Handler {
    private final TimelineView view;

    public TimelineTickHandler(TimelineView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 0 || !view.live) {
            return;
        }
        view.invalidate();
        sendEmptyMessageDelayed(0, TimelineView.FRAME_INTERVAL.toMillis());
    }
}
