/*
 * Keeps a live list of timeline events and places each new event in one of three display slots.
 * recordInNextSlot takes the current instant, gathers entries that overlap a five-second window
 * around it, and frees every slot whose event covers that instant. It then passes the lowest free
 * slot to submitRecord, which writes a five-second event through the DAO on the database holder's
 * executor. onStart attaches the observer to the store's events and onStop detaches it. The
 * constructor seeds entries with an empty list, so getSize and getEntriesInWindow can read it
 * before any update arrives.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import java.time.LocalDateTime;
import unnamed.EventKind;
import unnamed.IndexedObserver;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import unnamed.PairRunnable;
import unnamed.TimelineDao;
import unnamed.TimelineDatabaseHolder;
import unnamed.TimelineEvent;
import unnamed.TimelineEventsViewModel;
import unnamed.TreeSetSupplier;
import kotlin.Unit;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

public class TimelineViewModel implements DefaultLifecycleObserver {
  public final Context appContext;
  private final TimelineEventsViewModel store;
  /**
   * Slots are numbered 0 to slotCount - 1, so 0, 1 and 2 here.
   */
  private final int slotCount = 3;
  private final Handler handler = new Handler(Looper.myLooper());

  public TimelineViewModel(Context context) {
    this.appContext = context.getApplicationContext();
    this.entries = new MutableLiveData(new ArrayList());
    this.store = (TimelineEventsViewModel) new ViewModelProvider.NewInstanceFactory().create(TimelineEventsViewModel.class);
  }
  public static final void submitRecord(EventKind dt, String phrase, String origin, String imageUrl,
                                 Integer slotIndex, Instant startTime) {
    // A null index means no slot was free, so the event is dropped and nothing is written.
    if (slotIndex == null) return;
    // Every event lasts exactly five seconds from its start, which matches the window
    // recordInNextSlot checks.
    TimelineEvent entry = new TimelineEvent(
        phrase, dt, slotIndex.intValue(), startTime, startTime.plusSeconds(5L), origin, imageUrl
    );
    TimelineDatabaseHolder holder = TimelineDatabaseHolder.getInstance();
    TimelineDao dao = holder.database.timelineDao();
    // The insert runs on the holder's executor, not on the caller's thread, so entries only
    // reflects it after the store's events emit again.
    holder.executor.submit(new PairRunnable(dao, entry, 4));
  }
  public final MutableLiveData entries;
  private final Observer observer = new IndexedObserver(this, 6);


  public final int getSize() {
    return ((List) this.entries.getValue()).size();
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    this.store.events.observe(owner, this.observer);
    // Drops anything still queued on this handler when observation resumes.
    this.handler.removeCallbacksAndMessages(null);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }
  @Override
  public final void onStop(LifecycleOwner owner) {
    this.store.events.removeObserver(this.observer);
  }

  /**
   * Keeps the events that start before midpoint plus half the window and end after midpoint minus
   * half, so they overlap the window. For example, with midpoint 10 s and window 5 s, an event
   * from 12 s to 17 s is kept and one from 13 s to 18 s is not.
   */
  public final List<TimelineEvent> getEntriesInWindow(Instant midpoint, Duration window) {
    Instant lower = midpoint.plus(window.dividedBy(2L));
    Instant upper = midpoint.minus(window.dividedBy(2L));
    List<TimelineEvent> result = new ArrayList<TimelineEvent>();
    for (TimelineEvent e : (List<TimelineEvent>) entries.getValue()) {
      if (e.getStart().isBefore(lower) && e.getEnd().isAfter(upper)) {
        result.add(e);
      }
    }
    return result;
  }
  @Override
  public final void onPause(LifecycleOwner owner) {
  }
  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  public final void recordInNextSlot(EventKind dt, String phrase, String origin, String imageUrl) {
    Unit unit = Unit.INSTANCE;
    // The current time is taken in the system zone and converted back to an Instant.
    Instant now = LocalDateTime.now(ZoneId.systemDefault()).atZone(ZoneId.systemDefault()).toInstant();
    // Slots still free at the current moment.
    TreeSet remainingIndexes = IntStream
        .rangeClosed(0, slotCount - 1).boxed()
        .collect(Collectors.toCollection(TreeSetSupplier.INSTANCE));
    // The window only narrows the candidates; the check below frees a slot only for an event with
    // start <= now < end.
    for (TimelineEvent entry : getEntriesInWindow(now, Duration.ofSeconds(5))) {
      if (now.compareTo(entry.getStart()) >= 0 && now.isBefore(entry.getEnd())) {
        remainingIndexes.remove(Integer.valueOf(entry.getSlot()));
      }
    }
    // For example, if slots 0 and 2 are busy, pollFirst returns 1. On an empty set it returns
    // null, which submitRecord treats as no free slot.
    Integer slotIndex = (Integer) remainingIndexes.pollFirst();
    submitRecord(dt, phrase, origin, imageUrl, slotIndex, now);
  }
}
