/*
 * A list preference whose constructor swaps in a custom row layout.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class DownloadedLanguagesPreference extends ListPreference {

    public DownloadedLanguagesPreference(Context context, AttributeSet attrs) {
        // Set after super so this layout replaces any layout named in the XML attributes.
        super(context, attrs);
        // Raw resource id from the app's generated resources.
        setLayoutResource(2131624010);
    }
}
