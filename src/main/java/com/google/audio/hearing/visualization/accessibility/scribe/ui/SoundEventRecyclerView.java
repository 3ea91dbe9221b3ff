/*
 * Keeps sound events in three synchronized lists (all, selected and recent) alongside a
 * RecyclerView, with an active flag. Construction installs a SoundEventViewListener given this
 * view. indexOfEvent looks up an event's position in soundEvents only after checkAdapterSet, while
 * getSoundEventCount reads the size directly.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SoundEvent;
import unnamed.SoundEventViewListener;
import com.google.common.base.Preconditions;
import unnamed.st;

/**
 * A {@link RecyclerView} that holds sound events.
 */
public class SoundEventRecyclerView extends RecyclerView {
  /**
   * Synchronized wrappers run single calls such as indexOf and size under the list's lock;
   * iterating one of these lists still needs synchronized on that list.
   */
  public final List<SoundEvent> soundEvents =
      Collections.synchronizedList(new ArrayList<>());

  public final List<SoundEvent> selectedEvents =
      Collections.synchronizedList(new ArrayList<>());

  public final List<SoundEvent> recentEvents =
      Collections.synchronizedList(new ArrayList<>());

  public boolean active = true;

  public SoundEventRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getContext();
    g(new st(0));
    as(new SoundEventViewListener(this));
  }

  public SoundEventRecyclerView(Context context) {
    this(context, null);
  }

  public final void checkAdapterSet() {
    Preconditions.o(getAdapter() != null, "Adapter must be set.");
  }

  public final int indexOfEvent(SoundEvent event) {
    checkAdapterSet();
    // Returns -1 when the event is not in soundEvents; matching uses the events' equals.
    return soundEvents.indexOf(event);
  }

  public final int getSoundEventCount() {
    return soundEvents.size();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    // Passes the event on but always reports it as not handled.
    return false;
  }
}
