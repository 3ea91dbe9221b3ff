package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import unnamed.agj;
import unnamed.agt;
import unnamed.aoq;
import unnamed.aow;

/**
 * Pairs a source with a listener so cP can detach the listener from that source. Every other
 * callback does nothing.
 */
public class DemoActivity$DemoStartedFragment$2 implements agj {
    final aow source;
    final aoq listener;

    @Override
    public final void cP() {
        this.source.d(this.listener);
    }

    public DemoActivity$DemoStartedFragment$2(aow source, aoq listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final void b(agt owner) {
    }

    @Override
    public final void cN(agt owner) {
    }

    @Override
    public final void cQ() {
    }

    @Override
    public final void cR(agt owner) {
    }
}
