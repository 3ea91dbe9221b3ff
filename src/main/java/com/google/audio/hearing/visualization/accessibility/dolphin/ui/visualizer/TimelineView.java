/*
 * Draws a scrolling timeline of sound events around a center time and lets the user scroll, fling,
 * seek and zoom through the recent past. The stored currentTime is the time at the center line,
 * and the view shows windowDuration of time around it. In live mode currentTime is reset to the
 * current time on every draw; leaving live mode freezes it so gestures and seeks can move it. Both
 * fling animations report offsets to applyScroll, which turns pixels into time and keeps the
 * result between MAX_HISTORY ago and now. onDraw lays out the events, thins out colliding labels
 * per group and publishes the active event through selectedEvent.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.model.TimelineViewModel;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.core.content.ContextCompat;
import unnamed.DisplayPrefs;
import androidx.dynamicanimation.animation.FlingAnimation;
import com.google.common.flogger.GoogleLogger;
import androidx.core.content.res.ResourcesCompat;
import unnamed.HistoryLimits;
import unnamed.LiveStateListener;
import androidx.lifecycle.MutableLiveData;
import androidx.dynamicanimation.animation.DynamicAnimation;
import unnamed.ScrollEndListener;
import unnamed.ScrollUpdateListener;
import unnamed.TimeZones;
import unnamed.TimelineAccessibilityHelper;
import unnamed.TimelineEvent;
import unnamed.TimelineGestureListener;
import unnamed.TimelineScaleListener;
import unnamed.TimelineTickHandler;
import androidx.core.view.ViewCompat;

/**
 * Also a lifecycle observer: it restarts live ticking on create and resume and stops it on stop.
 */
public class TimelineView extends View implements DefaultLifecycleObserver {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineView");
    /**
     * 33 ms between frames is roughly 30 frames per second.
     */
    public static final Duration FRAME_INTERVAL = Duration.ofMillis(33L);
    public static final Duration DEFAULT_WINDOW = Duration.ofSeconds(15L);
    public static final Duration MAX_HISTORY = HistoryLimits.MAX_AGE;
    /**
     * How many default windows fit into the kept history, as a float ratio of milliseconds.
     */
    public static final float HISTORY_TO_WINDOW_RATIO = ((float) MAX_HISTORY.toMillis()) / ((float) DEFAULT_WINDOW.toMillis());

    /**
     * Time at the center line; read it through getDisplayTime, which refreshes it first while
     * live.
     */
    public LocalDateTime currentTime;
    private static final Duration ONE_SECOND = Duration.ofSeconds(1L);
    /**
     * Holds the active event found by the last onDraw, or null when no event covers the center
     * time.
     */
    public final MutableLiveData selectedEvent = new MutableLiveData();
    /**
     * True from touch down, or from a fling start, until the finger is up and no fling runs.
     */
    public final MutableLiveData interacting = new MutableLiveData(false);
    /** selectedEvent and interacting under the names TimelineActivity observes them by. */
    public final MutableLiveData selectedItem = selectedEvent;
    public final MutableLiveData selectedFlag = interacting;
    /**
     * Height of the top and bottom bands; event rows and tick lines fill the space between them.
     */
    public final float gutterHeight;
    /**
     * The center line is twice this wide; tick lines are this wide.
     */
    private final float markerWidth;
    public final Paint timePaint;
    private final GestureDetector gestureDetector;
    private final FlingAnimation seekAnimation;
    private final ScaleGestureDetector scaleDetector;
    public final FlingAnimation scrollAnimation;
    private final GestureDetector.SimpleOnGestureListener gestureListener;
    private final AccessibilityDelegateCompat accessibilityHelper;
    private Typeface typeface;
    public TimelineViewModel viewModel;
    public final TimelineTickHandler tickHandler = new TimelineTickHandler(this);
    public boolean live;
    public boolean listening;
    public LocalDateTime flingStartTime;
    public Duration windowDuration = DEFAULT_WINDOW;
    /**
     * Per group key, the latest event whose label still has to be drawn; the TreeMap draws those
     * labels in key order.
     */
    private final Map labelGroups = new TreeMap();
    /**
     * Time a running seek must stop at; applyScroll clamps to it in the direction of travel.
     */
    public LocalDateTime seekTarget = LocalDateTime.MIN;
    /**
     * Chosen by seekTo: the first one for a seek back to now, the second for a seek to a given
     * time.
     */
    private final OnAnimationEndListener liveSeekEndListener = new ScrollEndListener(this, 2, null);
    private final OnAnimationEndListener targetSeekEndListener = new ScrollEndListener(this, 3, null);
    /**
     * 0 while a finger is down, 1 after it is lifted, as set by onTouchEvent.
     */
    public int touchState = 1;
    /**
     * Pixel velocity of the last seek; startFling negates it, so the animation starts at this
     * value.
     */
    public float flingDistance;
    private final float edgePadding;
    private final Paint labelPaint;
    public LiveStateListener liveStateListener;
    /**
     * While true, onDraw shows clock times at both edges in place of tick marks.
     */
    public boolean zooming;
    public float scale;
    final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener;

    /**
     * The paints must exist before applyFontWeight runs, since it sets their typeface, so the font
     * steps come after the paint setup.
     */
    public TimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TimeZones timeZones = TimeZones.INSTANCE;
        currentTime = DisplayPrefs.now(ZoneId.systemDefault());
        scale = 1.0f;
        zooming = false;
        gestureListener = new TimelineGestureListener(this);
        scaleListener = new TimelineScaleListener(this);

        this.accessibilityHelper = new TimelineAccessibilityHelper(this, this);
        this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        this.gutterHeight = getResources().getDimensionPixelSize(2131166655);
        this.markerWidth = getResources().getDimensionPixelSize(2131166647);
        this.edgePadding = getResources().getDimensionPixelSize(2131166653);
        // Enters live mode at once; no liveStateListener can be set yet, so none is told.
        goLive();
        ViewCompat.setAccessibilityDelegate(this, this.accessibilityHelper);
        this.timePaint = new Paint();
        this.timePaint.setTextSize(getResources().getDimensionPixelSize(2131166656));
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.timePaint.setFlags(1);
        this.labelPaint = new Paint();
        this.labelPaint.setTextSize(getResources().getDimensionPixelSize(2131166646));
        this.labelPaint.setFlags(1);
        // If the font resource can't be loaded, the warning is logged and the default typeface
        // stays.
        try {
            this.typeface = Typeface.create(ResourcesCompat.getFont(context, 2131296268), Typeface.NORMAL);
        } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineView", "<init>", 357, "TimelineView.java")).log("Cannot set google_sans_text font");
        }
        applyFontWeight(context.getResources().getConfiguration());
        this.gestureDetector = new GestureDetector(context, gestureListener);
        // Both animations run on a plain value that starts at 0 in startFling; the numbers passed
        // to the listeners only tell them apart.
        this.scrollAnimation = new FlingAnimation(new FloatValueHolder());
        this.scrollAnimation.addUpdateListener(new ScrollUpdateListener(this, 1));
        this.scrollAnimation.addEndListener(new ScrollEndListener(this, 1));
        this.seekAnimation = new FlingAnimation(new FloatValueHolder());
        this.seekAnimation.addUpdateListener(new ScrollUpdateListener(this, 0));
        this.seekAnimation.addEndListener(new ScrollEndListener(this, 0));
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * Rebuilds the typeface of both paints as bold or normal and redraws.
     */
    private final void applyFontWeight(Configuration configuration) {
        int sdk = Build.VERSION.SDK_INT;
        boolean bold = true;
        // Bold only on API 31 or later, and only when the weight adjustment is exactly 300; any
        // other value keeps normal weight.
        if (sdk < 31 || configuration.fontWeightAdjustment != 300) {
            bold = false;
        }
        Typeface create = Typeface.create(this.typeface, true != bold ? Typeface.NORMAL : Typeface.BOLD);
        this.typeface = create;
        this.timePaint.setTypeface(create);
        this.labelPaint.setTypeface(this.typeface);
        invalidate();
    }

    /**
     * Registers viewModel, as it is at this moment, on the owner's lifecycle, then resumes ticking
     * if live.
     */
    @Override
    public final void onCreate(LifecycleOwner broadcastModeEvent) {
        broadcastModeEvent.getLifecycle().addObserver(viewModel);
        if (live) {
            startLive();
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (live) {
            startLive();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Drops pending tick messages so nothing keeps running while the owner is stopped.
     */
    @Override
    public final void onStop(LifecycleOwner broadcastModeEvent) {
        stopTicking();
    }

    /**
     * Live mode pulls the center forward to now on each call, so every draw while live shows the
     * present.
     */
    public final LocalDateTime getDisplayTime() {
        if (live) {
            TimeZones timeZones = TimeZones.INSTANCE;
            this.currentTime = DisplayPrefs.now(ZoneId.systemDefault());
        }
        return currentTime;
    }

    /**
     * Acts only on the change from live to paused, refreshing observers and the listener once.
     */
    public final void pauseLive() {
        if (live) {
            live = false;
            refreshState();
            LiveStateListener listener = this.liveStateListener;
            if (listener != null) {
                listener.onLiveStateChanged(live);
            }
        }
    }

    @Override // android.view.View
    protected final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyFontWeight(configuration);
    }

    /**
     * Without a view model it only stops ticking. Otherwise it paints from back to front: bands,
     * ticks, center line, caption, bars, the cover over the future, then labels, so labels end up
     * on top.
     */
    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (this.viewModel != null) {
            LocalDateTime displayTime = getDisplayTime();
            Instant instant = displayTime.atZone(ZoneId.systemDefault()).toInstant();
            float width = getWidth();
            float height = getHeight();
            // The top band and center line use one of two colors depending on listening.
            int barColor = true != listening ? 2131102106 : 2131102105;
            this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102096));
            canvas.drawRect(0.0f, 0.0f, width, height, this.timePaint);
            this.timePaint.setColor(ContextCompat.getColor(getContext(), barColor));
            canvas.drawRect(0.0f, 0.0f, width, this.gutterHeight, this.timePaint);
            this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102095));
            canvas.drawRect(0.0f, height - this.gutterHeight, width, height, this.timePaint);
            if (this.zooming) {
                drawEdgeLabels(canvas);
            } else {
                drawTicks(canvas, 0.0f);
            }
            this.timePaint.setColor(ContextCompat.getColor(getContext(), barColor));
            // The center line runs from the top edge down to the bottom band.
            float center = width / 2.0f;
            canvas.drawRect(center - this.markerWidth, 0.0f, center + this.markerWidth, height - this.gutterHeight, this.timePaint);
            this.timePaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
            String description = describeTime(getContext(), live, displayTime);
            float measureText = this.timePaint.measureText(description) / 2.0f;
            float baseline = textBaselineOffset(this.timePaint);
            // Centers the caption in the top band, using the baseline offset to center it
            // vertically.
            canvas.drawText(description, center - measureText, (this.gutterHeight / 2.0f) + baseline, this.timePaint);
            List events = this.viewModel.getEntriesInWindow(instant, this.windowDuration);
            this.labelGroups.clear();
            int viewWidth = getWidth();
            float viewHeight = getHeight();
            float gutter = this.gutterHeight;
            float gutters = gutter + gutter;
            TimelineEvent activeEvent = null;
            // Each event gets a bar between its start and end, mapped linearly so the center time
            // lands at half the width.
            for (TimelineEvent event : (List<TimelineEvent>) events) {
                int top = (int) this.gutterHeight;
                Duration duration = this.windowDuration;
                event.hiddenCount = 0;
                event.labelVisible = false;
                float startOffset = Duration.between(instant, event.getStart()).toMillis();
                float windowWidth = viewWidth;
                float windowMillis = duration.toMillis();
                float endOffset = Duration.between(instant, event.getEnd()).toMillis();
                float windowMillis2 = duration.toMillis();
                // With a 15 s window, a width of 1500 and a start 3000 ms before the center: (-0.2
                // + 0.5) * 1500 = 450.
                int startX = (int) ((startOffset / windowMillis + 0.5f) * windowWidth);
                // The end is kept at least one pixel past the start and no further than the view's
                // width.
                int endX = DisplayPrefs.clamp((int) ((endOffset / windowMillis2 + 0.5f) * windowWidth), startX + 1, viewWidth);
                int barWidth = endX - startX;
                // Widen short events to at least 5 pixels around their position.
                if (barWidth < 5) {
                    // For a 2 px bar: missing 3, half 1; the end moves out by 2 and the start by
                    // 1, giving 5 px.
                    int missing = 5 - barWidth;
                    int half = missing / 2;
                    endX += missing % 2 + half;
                    startX -= half;
                }
                float trackHeight = viewHeight - gutters;
                float row = event.lane.row + 0.5f;
                Point point = event.startPoint;
                // The track is split into three rows and the bar sits in the middle of its row;
                // with a height of 300 and gutters of 30, row 1 gives 240 / 3 * 1.5 + 30 = 150.
                int y = (int) ((int) trackHeight / 3 * row + top);
                point.set(startX, y);
                event.endPoint.set(endX, y);
                // Active means it started at or before the center time and ends after it.
                boolean active = !event.getStart().isAfter(instant) && event.getEnd().isAfter(instant);
                event.drawBar(canvas, this.labelPaint, false);
                // Labels of one group can collide. The group's held event shows its label only if
                // that label ends left of the new event's start; otherwise its hidden count grows
                // and it keeps the slot.
                TimelineEvent previous = (TimelineEvent) this.labelGroups.get(event.getGroupKey());
                if (previous == null) {
                    this.labelGroups.put(event.getGroupKey(), event);
                } else {
                    Paint paint = this.labelPaint;
                    float previousX = previous.startPoint.x;
                    float labelWidth;
                    if (previous.hiddenCount == 0) {
                        labelWidth = TimelineEvent.createIcon(previous.context, previous.getIcon(), previous.iconSize).getWidth() + paint.measureText(previous.getLabel()) + previous.iconSize / 2.0f;
                    } else {
                        labelWidth = paint.measureText(previous.context.getString(2131951885, previous.getLabel(), String.valueOf(previous.hiddenCount)));
                    }
                    boolean fits;
                    // Label width is icon plus text plus half an icon, or, once events are hidden,
                    // the width of the counted-label string.
                    if (previousX + labelWidth < event.startPoint.x) {
                        fits = true;
                    } else {
                        fits = false;
                    }
                    previous.labelVisible = fits;
                    if (!fits) {
                        previous.hiddenCount++;
                    } else {
                        previous.drawLabel(canvas, this.labelPaint, false);
                        this.labelGroups.put(event.getGroupKey(), event);
                    }
                }
                // Among active events, the one with the latest start wins.
                if (active && (activeEvent == null || activeEvent.getStart().isBefore(event.getStart()))) {
                    activeEvent = event;
                }
            }
            // The held event of each group still has room to its right, so its label counts as
            // visible.
            for (TimelineEvent group : (Collection<TimelineEvent>) this.labelGroups.values()) {
                group.labelVisible = true;
            }
            if (activeEvent != null) {
                activeEvent.drawBar(canvas, this.labelPaint, true);
            }
            // Publishes only on a change; interacting is re-set to its own value so its observers
            // hear about the change as well.
            if (this.selectedEvent.getValue() != activeEvent) {
                this.selectedEvent.setValue(activeEvent);
                this.interacting.setValue((Boolean) this.interacting.getValue());
            }
            TimeZones timeZones = TimeZones.INSTANCE;
            LocalDateTime now = DisplayPrefs.now(ZoneId.systemDefault());
            // Cover the part of the timeline that lies in the future.
            if (!displayTime.isBefore(now.minus(this.windowDuration.toMillis() / 2, ChronoUnit.MILLIS))) {
                float futureWidth = getWidth();
                float futureHeight = getHeight();
                Duration between = Duration.between(displayTime, now);
                float markerSpan = this.markerWidth + futureWidth;
                float millis3 = (float) between.toMillis();
                float millis4 = (float) this.windowDuration.toMillis();
                this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102096));
                float edge = this.gutterHeight;
                // The x of now: half of (width + markerWidth) plus the gap from center to now as a
                // fraction of the window times the width.
                float nowX = markerSpan / 2.0f + millis3 / millis4 * futureWidth;
                canvas.drawRect(nowX, edge, futureWidth, futureHeight - edge, this.timePaint);
                if (this.zooming) {
                    drawEdgeLabels(canvas);
                } else {
                    // Passing nowX keeps tick lines only over the future cover and, since minX is
                    // not 0, draws no tick labels there.
                    drawTicks(canvas, nowX);
                }
            }
            // Group labels are drawn last so the future cover can't hide them; the active event's
            // label is redrawn on top in its highlighted form.
            for (TimelineEvent group : (Collection<TimelineEvent>) this.labelGroups.values()) {
                group.drawLabel(canvas, this.labelPaint, false);
            }
            if (activeEvent != null && activeEvent.labelVisible) {
                activeEvent.drawLabel(canvas, this.labelPaint, true);
            }
            return;
        }
        stopTicking();
    }

    /**
     * Both detectors see every event, and returning true keeps the rest of the gesture coming.
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        this.scaleDetector.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == 0) {
            this.touchState = 0;
            this.interacting.setValue(true);
        } else if (motionEvent.getAction() == 1) {
            this.touchState = 1;
            updateInteracting(1);
        }
        return true;
    }

    /**
     * Leaves live mode and flings toward the target instead of jumping there. applyScroll stops
     * the fling once the target is reached.
     */
    public final void seekTo(LocalDateTime localDateTime) {
        pauseLive();
        LocalDateTime target;
        // A null target seeks back to now and ends with the live listener. seekTarget is set to
        // LocalDateTime.MAX in that case, so only the clamp at now applies.
        if (localDateTime == null) {
            TimeZones timeZones = TimeZones.INSTANCE;
            target = DisplayPrefs.now(ZoneId.systemDefault());
            this.seekTarget = LocalDateTime.MAX;
        } else {
            this.seekTarget = localDateTime;
            target = localDateTime;
        }
        // Speed is three widths per window of distance, passed with the bound 10 to
        // DisplayPrefs.atMost; a target two windows back gives 6 before the bound and then turns
        // negative below.
        float speed = DisplayPrefs.atMost(Math.abs(((float) Duration.between(this.currentTime, target).toMillis()) / ((float) this.windowDuration.toMillis())) * 3.0f, 10.0f);
        if (target.isBefore(this.currentTime)) {
            speed = -speed;
        }
        // applyScroll measures every offset from this start time.
        this.flingStartTime = this.currentTime;
        this.flingDistance = speed * getWidth();
        // The negation here is undone in startFling, so the animation's start velocity equals
        // flingDistance.
        startFling(this.seekAnimation, -this.flingDistance, localDateTime == null ? this.liveSeekEndListener : this.targetSeekEndListener);
    }

    /**
     * Calls refreshState only through pauseLive, so this redraws only when it leaves live mode.
     */
    final void setTime(LocalDateTime localDateTime) {
        this.currentTime = localDateTime;
        pauseLive();
    }

    /**
     * Marks the view as interacting, attaches the end listener and starts the animation from 0
     * with the negated velocity. The animation offers at most ten widths either way; applyScroll
     * usually cancels it sooner.
     */
    public final void startFling(FlingAnimation animation, float velocity, OnAnimationEndListener endListener) {
        this.interacting.setValue(true);
        animation.addEndListener(endListener);
        animation.setStartVelocity(-velocity);
        animation.setMaxValue(getWidth() * 10);
        animation.setMinValue(-getWidth() * 10);
        animation.setMinimumVisibleChange(1.0f);
        animation.setStartValue(0.0f);
        animation.setFriction(1.1f);
        animation.start();
    }

    /**
     * Clears every pending message and callback on the tick handler.
     */
    public final void stopTicking() {
        this.tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears interacting only for state 1 and only when neither animation is still running.
     */
    public final void updateInteracting(int state) {
        if (!this.scrollAnimation.isRunning() && !this.seekAnimation.isRunning()) {
            if (state == 1) {
                this.interacting.setValue(false);
            }
        }
    }

    /**
     * Draws three tick lines one third of a window apart, starting from the right edge. It stops
     * at the first line left of minX and labels the lines only when minX is 0.
     */
    private final void drawTicks(Canvas canvas, float minX) {
        float width = getWidth();
        float height = getHeight();
        // Integer seconds: a 15 s window gives 5 s ticks. A window under 3 s gives zero, and the
        // remainders below divide by it.
        Duration duration = Duration.ofSeconds(this.windowDuration.getSeconds() / 3);
        float tickMillis = (float) duration.toMillis();
        float windowMillis = (float) this.windowDuration.toMillis();
        LocalDateTime rightEdge = this.currentTime.plus((long) (((float) this.windowDuration.toMillis()) / 2.0f), ChronoUnit.MILLIS);
        // Phase is how far the right-edge time is past the last tick boundary, in milliseconds.
        float phase = rightEdge.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() % duration.toMillis();
        float phaseMillis = (float) duration.toMillis();
        float baseline = textBaselineOffset(this.timePaint);
        for (int i = 0; i < 3; i++) {
            float spacing = tickMillis / windowMillis * width;
            // Width 900 and 5 s ticks give 300 px spacing; with a phase of 2000 the lines fall at
            // 780, 480 and 180.
            float x = width - (int) (phase / phaseMillis * spacing) - i * spacing;
            if (x < minX) {
                break;
            }
            this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102099));
            float halfWidth = this.markerWidth / 2.0f;
            float gutter = this.gutterHeight;
            canvas.drawRect(x - halfWidth, gutter, x + halfWidth, height - gutter, this.timePaint);
            // The label is the right-edge time minus the phase in whole seconds and minus i ticks,
            // so it names the time at that line.
            if (minX == 0.0f) {
                String label = formatClock(getContext(), rightEdge.minusSeconds(rightEdge.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() % duration.toMillis() / ONE_SECOND.toMillis() + duration.getSeconds() * i));
                float measureText = this.timePaint.measureText(label) / 2.0f;
                this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102097));
                canvas.drawText(label, x - measureText, (height - (this.gutterHeight / 2.0f)) + baseline, this.timePaint);
            }
        }
    }

    /**
     * Re-sets both LiveData fields to their own values so observers run again, then redraws.
     */
    public final void refreshState() {
        this.selectedEvent.setValue(this.selectedEvent.getValue());
        this.interacting.setValue((Boolean) this.interacting.getValue());
        invalidate();
    }

    /**
     * Turns an animation offset into a new center time. A third of the width equals one window, so
     * with width 900 an offset of 300 moves 15 s forward.
     */
    public final void applyScroll(DynamicAnimation animation, float offset) {
        float width = getWidth();
        float millis = (float) this.windowDuration.toMillis();
        this.currentTime = this.flingStartTime.plus((long) (offset / (width / 3.0f) * millis), ChronoUnit.MILLIS);
        TimeZones timeZones = TimeZones.INSTANCE;
        LocalDateTime now = DisplayPrefs.now(ZoneId.systemDefault());
        // Past now the center stops at now, goes live if listening, and the fling ends.
        if (this.currentTime.isAfter(now)) {
            this.currentTime = now;
            if (this.listening) {
                goLive();
            }
            if (animation.isRunning()) {
                animation.cancel();
            }
        } else {
            Duration duration = MAX_HISTORY;
            // At or before MAX_HISTORY ago the center is held there and the fling is cancelled.
            if (!now.minus(duration.toMillis(), ChronoUnit.MILLIS).isBefore(this.currentTime)) {
                this.currentTime = now.minus(duration.toMillis(), ChronoUnit.MILLIS);
                animation.cancel();
            } else if (offset > 0.0f && this.currentTime.isAfter(this.seekTarget)) {
                this.currentTime = this.seekTarget;
                animation.cancel();
            } else if (offset < 0.0f && this.currentTime.isBefore(this.seekTarget)) {
                this.currentTime = this.seekTarget;
                animation.cancel();
            }
        }
        invalidate();
    }

    /**
     * Added to a center y, this centers text vertically; a top of -40 and a bottom of 10 give 25 -
     * 10 = 15.
     */
    static int textBaselineOffset(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) (((fontMetrics.bottom - fontMetrics.top) / 2.0f) - fontMetrics.bottom);
    }

    /**
     * Does nothing when already live, so the ticking isn't restarted.
     */
    public final void goLive() {
        if (!live) {
            startLive();
        }
    }

    /**
     * Always restarts ticking and tells the listener, even when already live.
     */
    public final void startLive() {
        live = true;
        // Clearing first leaves only the new message 0 pending on the tick handler.
        this.tickHandler.removeCallbacksAndMessages(null);
        this.tickHandler.sendEmptyMessage(0);
        refreshState();
        LiveStateListener listener = this.liveStateListener;
        if (listener != null) {
            listener.onLiveStateChanged(live);
        }
    }

    /** The time at the center line (TimelineActivity saves it across recreation). */
    public final LocalDateTime getCenterTime() {
        return getDisplayTime();
    }

    /** Puts the given time at the center line at once, leaving live mode. */
    public final void setCenterTime(LocalDateTime localDateTime) {
        setTime(localDateTime);
    }

    /**
     * Builds the top-band caption from a state string and the time in the device's time format.
     */
    public static String describeTime(Context context, boolean isLive, LocalDateTime localDateTime) {
        int stateResId;
        int playbackResId;
        if (isLive) {
            stateResId = 2131951940;
        } else {
            TimeZones timeZones = TimeZones.INSTANCE;
            ZoneId systemDefault = ZoneId.systemDefault();
            // When not live, the state string depends on whether the time's day of month equals
            // today's.
            if (Instant.now().atZone(systemDefault).toLocalDate().getDayOfMonth() == localDateTime.getDayOfMonth()) {
                playbackResId = 2131951941;
            } else {
                playbackResId = 2131951942;
            }
            stateResId = playbackResId;
        }
        return context.getString(2131952054, context.getString(stateResId), DateFormat.getTimeFormat(context).format(Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())));
    }

    /**
     * Takes the hour from HH or hh to follow the device's 24-hour setting and turns it into a
     * number for the format string with minute and second.
     */
    static String formatClock(Context context, LocalDateTime localDateTime) {
        String format;
        if (DateFormat.is24HourFormat(context)) {
            format = new SimpleDateFormat("HH").format(Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant()));
        } else {
            format = new SimpleDateFormat("hh").format(Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant()));
        }
        return context.getString(2131952060, Integer.valueOf(format), Integer.valueOf(localDateTime.getMinute()), Integer.valueOf(localDateTime.getSecond()));
    }

    /**
     * Writes the clock times at the left and right edges of the window into the bottom band, inset
     * by edgePadding.
     */
    final void drawEdgeLabels(Canvas canvas) {
        float height = getHeight();
        float baseline = textBaselineOffset(this.timePaint);
        String left = formatClock(getContext(), this.currentTime.minus((long) (((float) this.windowDuration.toMillis()) / 2.0f), ChronoUnit.MILLIS));
        String right = formatClock(getContext(), this.currentTime.plus((long) (((float) this.windowDuration.toMillis()) / 2.0f), ChronoUnit.MILLIS));
        this.timePaint.setColor(ContextCompat.getColor(getContext(), 2131102100));
        canvas.drawText(left, this.edgePadding, (height - (this.gutterHeight / 2.0f)) + baseline, this.timePaint);
        float measureText = this.timePaint.measureText(right);
        canvas.drawText(right, (getWidth() - this.edgePadding) - measureText, (height - (this.gutterHeight / 2.0f)) + baseline, this.timePaint);
    }

    @Override
    public final void onDestroy(LifecycleOwner broadcastModeEvent) {
    }
}
