/*
 * Lifecycle observer bound to a DimScreenController. On pause it drops all of the controller's
 * pending handler work. On resume it records a fresh interaction time and turns dimming off, so
 * that any later dimming counts from the return.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import unnamed.DimScreenController;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Timestamp;

public class DimScreenController$1 implements DefaultLifecycleObserver
{

    final DimScreenController controller;

    @Override
    public final void onCreate(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner)
    {
        // Removes every callback and message, so no queued work runs while the owner is paused.
        controller.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume(LifecycleOwner owner)
    {
        // The interaction time is reset before undimming, so time spent paused doesn't count as
        // idle time.
        controller.lastInteraction = Timestamp.now();
        controller.setDimmed(false);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {}

    public DimScreenController$1(DimScreenController controller)
    {
        this.controller = controller;
    }
}
