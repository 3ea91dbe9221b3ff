package com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;
import unnamed.ScrollStateListener;
import unnamed.SoundEvent;

/** A RecyclerView holding sound events. */
public class SoundEventRecyclerView extends RecyclerView {

    /** Returns the number of items in the RecyclerView. */
    public final int getItemCount() {
        // Counts only the committed list; entries in pendingItems are not included.
        return items.size();
    }

    /** Gets the index of a given SoundEvent in the RecyclerView. */
    public final int indexOfItem(SoundEvent event) {
        // Fails with "Adapter must be set." if no adapter is attached, even though the lookup only
        // reads the list.
        ensureAdapter();
        return items.indexOf(event);
    }

    /** Returns a copy of the items. */
    public final List getItems() {
        // Returns a snapshot, so callers can iterate it without holding the synchronized list's
        // lock.
        return new ArrayList(items);
    }

    /**
     * Synchronized because the list may be touched off the UI thread; iterating it directly still
     * needs a lock on the list.
     */
    public final List items = Collections.synchronizedList(new ArrayList());

    public final List pendingItems = Collections.synchronizedList(new ArrayList());

    public final List selectedItems = Collections.synchronizedList(new ArrayList());

    /** Holders of the sound event controllers told when a sound event of the list is clicked. */
    public final List listeners = Collections.synchronizedList(new ArrayList());

    public boolean scrollEnabled = true;

    public SoundEventRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With reverseLayout set, item 0 sits at the end edge of the horizontal strip.
        setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        addOnScrollListener(
                new ScrollStateListener(this));
    }

    public SoundEventRecyclerView(Context context) {
        this(context, null);
    }

    public final void ensureAdapter() {
        Preconditions.checkState(getAdapter() != null, "Adapter must be set.");
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && this.getAdapter() != null) {
            this.getAdapter().notifyDataSetChanged();
        }
    }

    /** Lets the RecyclerView handle the event but never consumes it. */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        // The RecyclerView still scrolls, but returning false lets parents see the touch as
        // unconsumed.
        return false;
    }
}
