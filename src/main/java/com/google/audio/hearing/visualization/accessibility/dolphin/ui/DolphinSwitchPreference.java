/*
 * Restyles each bound row of a standard switch preference. The background uses the accent color
 * when checked and a fixed color otherwise. It also sets the title color and size and the switch
 * track and thumb tints.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import androidx.preference.PreferenceViewHolder;
import unnamed.TextStyleUtils;
import androidx.core.content.ContextCompat;

public class DolphinSwitchPreference extends SwitchPreference {

    public DolphinSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // Standard binding runs first; the colors and sizes below override what it set.
        super.onBindViewHolder(holder);
        Context context = getContext();

        // Picked at bind time. setChecked on the preference triggers a rebind when the value
        // changes, so the background follows the state.
        holder.itemView.setBackgroundColor(isChecked() ? TextStyleUtils.s(context, android.R.attr.colorAccent) : ContextCompat.getColor(context, R.color.dolphin_switch_background));

        TextView textView = (TextView) holder.findViewById(android.R.id.title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.dolphin_primary_text));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
        textView.setTextSize(0, context.getResources().getDimension(R.dimen.settings_primary_text_text_size));

        Switch switchView = (Switch) holder.findViewById(android.R.id.switch_widget);
        // The selector resources are loaded whole, so the tint follows the checked state.
        ColorStateList dolphinSwitchTrackSelector = ContextCompat.getColorStateList(context, R.color.dolphin_switch_track_selector);
        ColorStateList dolphinSwitchThumbSelector = ContextCompat.getColorStateList(context, R.color.dolphin_switch_thumb_selector);
        // Tints are applied on every bind, so each bound row gets these selectors.
        switchView.setTrackTintList(dolphinSwitchTrackSelector);
        switchView.setThumbTintList(dolphinSwitchThumbSelector);
    }
}
