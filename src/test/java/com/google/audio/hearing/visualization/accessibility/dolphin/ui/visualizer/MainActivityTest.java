package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void buildsTheVisualizerOverItsContainer() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    ViewGroup container = activity.findViewById(2131427639);
    // The visualizer controller takes over the container's dismiss button.
    assertTrue(container.findViewById(R.id.visualizer_button_dismiss).hasOnClickListeners());
  }
}
