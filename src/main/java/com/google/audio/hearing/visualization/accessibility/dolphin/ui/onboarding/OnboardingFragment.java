package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/**
 * One page of OnboardingActivityV2's demo: its arguments name the page ("class_name", which the
 * activity switches on) and the layout it shows ("layout_id").
 */
public class OnboardingFragment extends Fragment {

  /** The page's name, or null before the arguments are set. */
  public final String getClassName() {
    Bundle arguments = getArguments();
    return arguments == null ? null : arguments.getString("class_name");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(requireArguments().getInt("layout_id"), container, false);
  }
}
