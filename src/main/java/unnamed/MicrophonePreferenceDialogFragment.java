/*
 * Shows a MicrophoneListPreference's entries as radio buttons and writes the chosen entry back to
 * the preference. onBindDialogView looks up the preference and the radio group and then builds the
 * buttons, so updateMicrophoneList must not run before it. onDialogClosed stores the pick only
 * when the dialog closes with a positive result, and both onDialogClosed and onStop clear the
 * preference's listener.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.MicrophoneListPreference;
import com.google.common.flogger.GoogleLogger;
import androidx.preference.PreferenceDialogFragmentCompat;
import com.google.common.base.Preconditions;

public final class MicrophonePreferenceDialogFragment extends PreferenceDialogFragmentCompat
{

    public MicrophonePreferenceDialogFragment()
    {
    }

    public final void updateMicrophoneList()
    {
        // The group is emptied first so that repeated calls rebuild the buttons rather than append
        // to them. entryValues is reloaded together with the names, so button positions stay
        // aligned with the values.
        radioGroup.removeAllViews();
        CharSequence microphoneNames[] = preference.getEntries();
        entryValues = preference.getEntryValues();
        Typeface typeface;
        try
        {
            typeface = Typeface.create(FontLoader.loadFont(getContext()), 0);
        }
        catch (UnsupportedOperationException | Resources.NotFoundException exception)
        {
            ((GoogleLogger.Api)((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneListPreference.logger.atSevere()).withCause(exception))
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneListPreference$MicrophonePreferenceDialogFragment",
                "updateMicrophoneList", 121, "MicrophoneListPreference.java")).log("Cannot set google_sans_text font");
            // A null typeface makes the buttons use the default font.
            typeface = null;
        }
        for (CharSequence microphoneName : microphoneNames)
        {
            RadioButton radiobutton = new RadioButton(getContext());
            radiobutton.setMinHeight(getResources().getDimensionPixelSize(2131165236));
            radiobutton.setText(microphoneName);
            radiobutton.setTypeface(typeface);
            radioGroup.addView(radiobutton);
        }

        if(radioGroup.getChildCount() > 0)
        {
            // The stored value must parse as an int, or parseInt throws NumberFormatException. It
            // is then clamped into the button range, so with three buttons a value of 5 checks
            // index 2 and a value of -1 checks index 0.
            int i = Integer.parseInt(preference.getValue());
            int maxIndex = radioGroup.getChildCount() - 1;
            Preconditions.checkArgument(maxIndex >= 0, "min (%s) must be less than or equal to max (%s)", 0, maxIndex);
            int index = Math.min(Math.max(i, 0), maxIndex);
            ((RadioButton)radioGroup.getChildAt(index)).setChecked(true);
            return;
        } else
        {
            ((GoogleLogger.Api)((GoogleLogger.Api)MicrophoneListPreference.logger.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneListPreference$MicrophonePreferenceDialogFragment",
                "updateMicrophoneList", 141, "MicrophoneListPreference.java")).log("Cannot update selected index.");
            return;
        }
    }

    @Override
    protected final void onBindDialogView(View view)
    {
        super.onBindDialogView(view);
        preference = (MicrophoneListPreference)getPreference();
        radioGroup = (RadioGroup)view.findViewById(2131427879);
        updateMicrophoneList();
    }

    @Override
    public final void onDialogClosed(boolean flag)
    {
        MicrophoneListPreference.clearListener(preference);
        if(!flag)
        {
            return;
        } else
        {
            RadioGroup radiogroup = radioGroup;
            // With no button checked the id is -1, no view is found, and indexOfChild returns a
            // negative index, so nothing is saved.
            RadioButton radiobutton = (RadioButton)radiogroup.findViewById(radiogroup.getCheckedRadioButtonId());
            int i = radioGroup.indexOfChild(radiobutton);
            if(i < 0)
            {
                return;
            }
            // The button's position indexes entryValues, which relies on the buttons having been
            // added in entry order.
            String s = entryValues[i].toString();
            preference.callChangeListener(s);
            MicrophoneListPreference microphonelistpreference = preference;
            microphonelistpreference.setValue(s);
            return;
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        MicrophoneListPreference.clearListener(preference);
        super.dismissAllowingStateLoss();
    }

    /**
     * Set in onBindDialogView and read by every other method.
     */
    private MicrophoneListPreference preference;
    private CharSequence entryValues[];
    private RadioGroup radioGroup;
}
