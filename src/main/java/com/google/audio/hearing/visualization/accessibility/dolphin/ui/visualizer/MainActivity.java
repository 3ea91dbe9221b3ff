package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.BaseActivity;
import unnamed.VisualizerPresenter;

public class MainActivity extends BaseActivity {
    private VisualizerPresenter presenter;

    @Override
    protected final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set first, so the presenter's container view can be found.
        setContentView(2131624051);
        presenter = new VisualizerPresenter(this, (ViewGroup)findViewById(2131427639));
        presenter.initialize(false);
    }
}
