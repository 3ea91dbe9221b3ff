package com.google.audio.hearing.visualization.accessibility.scribe;

import unnamed.DimScreenController;
import unnamed.LifecycleCallbacks;
import unnamed.LifecycleHost;
import unnamed.Timestamp;

public class DimScreenController$1 implements LifecycleCallbacks
{

    final DimScreenController controller;

    @Override
    public final void onCreate(LifecycleHost owner)
    {
    }

    @Override
    public final void onStart(LifecycleHost owner) {}

    /**
     * Drops every pending callback and message on the controller's handler while paused.
     */
    @Override
    public final void onPause()
    {
        controller.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume()
    {
        // Returning to the foreground counts as an interaction, and the screen is undimmed at
        // once.
        controller.lastInteraction = Timestamp.now();
        controller.setDimmed(false);
    }

    @Override
    public final void onStop(LifecycleHost owner) {}

    public DimScreenController$1(DimScreenController controller)
    {
        this.controller = controller;
    }
}
