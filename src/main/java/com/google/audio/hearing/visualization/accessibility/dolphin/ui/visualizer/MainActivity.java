/*
 * Shows the visualizer screen. It inflates the layout, then passes one container view to a
 * VisualizerPresenter, which is initialized with false and kept for the life of the activity.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.VisualizerPresenter;

public class MainActivity extends AppCompatActivity {
    private VisualizerPresenter presenter;

    @Override
    protected final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(2131624051);
        presenter = new VisualizerPresenter(this, (ViewGroup)findViewById(2131427639));
        presenter.initialize(false);
    }
}
