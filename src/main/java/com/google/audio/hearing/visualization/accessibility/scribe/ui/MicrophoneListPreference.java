/*
 * A list preference that shows its choices in the microphone list dialog layout, with the
 * platform's Cancel and OK labels on its buttons. The constructor only sets these dialog
 * properties; microphoneHelper is not assigned in this class.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.MicrophoneHelper;
import com.google.common.flogger.GoogleLogger;

/** ListPreference panel for microphone list. */
public class MicrophoneListPreference extends ListPreference {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/MicrophoneListPreference");

  public MicrophoneHelper microphoneHelper;

  public MicrophoneListPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The labels come from android.R, so they follow the system's language.
    setNegativeButtonText(context.getString(android.R.string.cancel));
    setPositiveButtonText(context.getString(android.R.string.ok));
    setDialogLayoutResource(R.layout.microphone_list_dialog);
  }
}
