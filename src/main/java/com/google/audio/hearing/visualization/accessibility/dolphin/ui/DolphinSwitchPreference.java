package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import unnamed.akg;
import unnamed.TextStyleUtils;
import unnamed.vh;

/**
 * Switch preference whose colors and title text size are reapplied on every bind.
 */
public class DolphinSwitchPreference extends SwitchPreference {

    public DolphinSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(akg holder) {
        super.a(holder);
        Context context = this.j_2;

        // The row background uses the accent color while this.a is true, and the switch background
        // color otherwise.
        holder.a.setBackgroundColor(this.a ? TextStyleUtils.s(context, android.R.attr.colorAccent) : vh.a(context, R.color.dolphin_switch_background));

        TextView textView = (TextView) holder.C(android.R.id.title);
        textView.setTextColor(vh.a(context, R.color.dolphin_primary_text));
        // Unit 0 is pixels, which matches getDimension's pixel result so the size is not scaled a
        // second time.
        textView.setTextSize(0, context.getResources().getDimension(R.dimen.settings_primary_text_text_size));

        Switch switchView = (Switch) holder.C(android.R.id.switch_widget);
        // valueOf builds a single-color list, so the same tint applies in every state.
        ColorStateList dolphinSwitchTrackSelector = ColorStateList.valueOf(vh.a(context, R.color.dolphin_switch_track_selector));
        ColorStateList dolphinSwitchThumbSelector = ColorStateList.valueOf(vh.a(context, R.color.dolphin_switch_thumb_selector));
        switchView.setTrackTintList(dolphinSwitchTrackSelector);
        switchView.setThumbTintList(dolphinSwitchThumbSelector);
    }
}
