/*
 * Holds the latest heartbeat time, in epoch milliseconds, for each joined user key, fed by add and
 * remove. start clears the map and schedules a repeating sweep that reads the current time from
 * the handler and reports the surviving count to its session manager. stop cancels that sweep.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Periodically drops joined users whose heartbeat timestamp is older than a threshold and reports
 * the remaining user count. Runs on a single thread scheduler and keeps the timestamps in a
 * {@link ConcurrentHashMap}.
 */
public class TranscriptSessionHandler$PeriodicTimestampRemover {
    private final TranscriptSessionHandler handler;
    private final ConcurrentHashMap<String, Long> map;
    private final ScheduledExecutorService scheduler;
    private final Duration threshold;
    private final Duration interval;
    private Future<?> future;

    public TranscriptSessionHandler$PeriodicTimestampRemover(TranscriptSessionHandler handler,
            Duration threshold, Duration interval) {
        this.handler = handler;
        this.map = new ConcurrentHashMap<>();
        this.scheduler = Executors.newScheduledThreadPool(1);
        this.threshold = threshold;
        this.interval = interval;
    }

    public void add(String uid, long timestamp) {
        this.map.put(uid, timestamp);
    }

    Future<?> getFuture() {
        return future;
    }

    public void remove(String uid) {
        this.map.remove(uid);
    }

    public void removeLessThanThreshold() {
        // The cutoff is now minus threshold. For example, now at 100000 ms with a 60 s threshold
        // gives 40000, so an entry at 39999 is dropped and one at 40000 stays.
        long thresholdInstantInMillis = handler.timeSource.now().minus(threshold).toEpochMilli();
        map.entrySet().removeIf(e -> e.getValue() < thresholdInstantInMillis);
        handler.broadcastSessionManager.updateConnectedUserCount(map.size());
    }

    public void start() {
        map.clear();
        Runnable runnable = this::removeLessThanThreshold;
        // An initial delay of 0 runs the first sweep at once. With a fixed delay, each later run
        // starts one interval after the previous run ends.
        future = scheduler.scheduleWithFixedDelay(runnable, 0, interval.toMillis(), TimeUnit.MILLISECONDS);
    }

    public void stop() {
        // Returns early if stop is called before start or after the sweep was already cancelled.
        if (future == null || future.isCancelled()) {
            return;
        }
        // Passing false lets a sweep that is already running finish.
        future.cancel(false);
    }
}
