/*
 * Lifecycle observer that, when its owner is destroyed, calls d on the stored source with the
 * stored listener; all the other callbacks it overrides do nothing.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.aoq;
import unnamed.aow;

public class DemoActivity$DemoStartedFragment$2 implements DefaultLifecycleObserver {
    final aow source;
    final aoq listener;

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.source.d(this.listener);
    }

    /**
     * Both references are stored as given and used only in onDestroy.
     */
    public DemoActivity$DemoStartedFragment$2(aow source, aoq listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
