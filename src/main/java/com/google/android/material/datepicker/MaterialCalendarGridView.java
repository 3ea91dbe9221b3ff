/*
 * A GridView of calendar cells that accepts only a MaterialCalendarAdapter and uses that adapter's
 * first and last positions to bound selection and focus. Selection below the first position is
 * raised to it, focus arriving in two specific directions lands on the last or first position, and
 * one key code snaps a stray selection back. The constructor runs a shared initializer, sets focus
 * neighbours on tablets, reads whether to wrap height from a theme attribute and installs an
 * accessibility delegate.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.Collection;
import java.util.Iterator;

import unnamed.CalendarConstraints;
import unnamed.CalendarModel;
import unnamed.MaterialCalendarAccessibilityDelegate;
import unnamed.MaterialCalendarUtils;
import unnamed.MaterialCalendarAdapter;
import unnamed.MaterialCalendarInitializer;
import unnamed.CalendarRange;
import unnamed.ViewCompat;

public final class MaterialCalendarGridView extends GridView {
    /**
     * Read once from a theme attribute in the constructor; when true, onMeasure measures the grid
     * against a large height limit instead of the given spec.
     */
    private final boolean wrapHeight;

    public MaterialCalendarGridView(Context context) {
        this(context, null);
    }

    public final MaterialCalendarAdapter getAdapter() {
        // The cast holds because setAdapter rejects any other adapter type.
        return (MaterialCalendarAdapter) super.getAdapter();
    }

    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes the cells each time the view is attached.
        getAdapter().notifyDataSetChanged();
    }

    public MaterialCalendarGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setAdapter(ListAdapter adapter) {
        if (!(adapter instanceof MaterialCalendarAdapter)) {
            throw new IllegalArgumentException(String.format("%1$s must have its Adapter set to a %2$s", MaterialCalendarGridView.class.getCanonicalName(), MaterialCalendarAdapter.class.getCanonicalName()));
        }
        super.setAdapter(adapter);
    }

    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MaterialCalendarAdapter adapter = getAdapter();
        CalendarModel calendarModel = adapter.model;
        CalendarConstraints calendarConstraints = adapter.constraints;
        adapter.getItem(adapter.firstPosition());
        adapter.getItem(adapter.lastPosition());
        Iterator it = ((Collection) calendarModel.getSelectedRanges()).iterator();
        while (it.hasNext()) {
            Object obj = ((CalendarRange) it.next()).first;
        }
    }

    protected final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus) {
            // Direction 33 selects the last position and 130 the first; any other direction gets
            // the default focus handling.
            if (direction == 33) {
                setSelection(getAdapter().lastPosition());
                return;
            } else if (direction == 130) {
                setSelection(getAdapter().firstPosition());
                return;
            } else {
                super.onFocusChanged(true, direction, previouslyFocusedRect);
                return;
            }
        }
        super.onFocusChanged(false, direction, previouslyFocusedRect);
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!super.onKeyDown(keyCode, event)) {
            return false;
        }
        // Applies only when the superclass handled the key and the selection landed before the
        // first position. Key code 19 then moves it to the first position and consumes the key,
        // while any other key is reported unhandled and the selection stays where it is.
        if (getSelectedItemPosition() != -1 && getSelectedItemPosition() < getAdapter().firstPosition()) {
            if (keyCode != 19) {
                return false;
            }
            setSelection(getAdapter().firstPosition());
            return true;
        }
        return true;
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.wrapHeight) {
            // Measures with an upper-bound height spec of a very large size, then writes the
            // measured height into the layout params so later layout passes use it.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(16777215, Integer.MIN_VALUE));
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setSelection(int position) {
        // Clamps low positions: with a first position of 3, setSelection(1) or setSelection(-1)
        // both select 3.
        if (position < getAdapter().firstPosition()) {
            super.setSelection(getAdapter().firstPosition());
        } else {
            super.setSelection(position);
        }
    }

    public MaterialCalendarGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MaterialCalendarInitializer.initialize();
        if (MaterialCalendarUtils.isTablet(getContext())) {
            setNextFocusLeftId(2131427452);
            setNextFocusRightId(2131427475);
        }
        Context context2 = getContext();
        boolean fromAttr = MaterialCalendarUtils.getBooleanFromAttr(context2, 2130969277);
        this.wrapHeight = fromAttr;
        ViewCompat.setAccessibilityDelegate(this, new MaterialCalendarAccessibilityDelegate());
    }
}
