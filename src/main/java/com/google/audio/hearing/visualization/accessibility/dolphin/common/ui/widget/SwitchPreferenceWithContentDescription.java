/*
 * Switch preference that reads android:contentDescription from its XML attributes and applies it
 * to the row's title view each time the row is bound. Accessibility services then announce that
 * text rather than the title.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceViewHolder;

public class SwitchPreferenceWithContentDescription extends SwitchPreferenceCompat
{
    public String contentDescription;
    private static final int[] ATTRS;

    public SwitchPreferenceWithContentDescription(final Context context, final AttributeSet set) {
        super(context, set);
        this.readAttributes(context, set);
    }

    public SwitchPreferenceWithContentDescription(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.readAttributes(context, set);
    }

    private void readAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, SwitchPreferenceWithContentDescription.ATTRS);
        // Index 0 matches the single entry in ATTRS; the value is null when the attribute is
        // absent.
        this.contentDescription = obtainStyledAttributes.getString(0);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // A null or empty value leaves the title view as the superclass bound it.
        if (!TextUtils.isEmpty(this.contentDescription)) {
            holder.itemView.findViewById(android.R.id.title).setContentDescription(this.contentDescription);
        }
    }

    static {
        ATTRS = new int[] { android.R.attr.contentDescription };
    }
}
