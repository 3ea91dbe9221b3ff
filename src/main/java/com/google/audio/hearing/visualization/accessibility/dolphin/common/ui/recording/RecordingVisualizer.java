/*
 * Draws a waveform from a window of 24 float samples copied into a child WaveformView. addSample
 * slides the window one sample along, while setSamples replaces it with the maxima of 24 buckets
 * of a longer or shorter list. onLayout sizes the bars from the view's width and offsets the
 * waveform by getVerticalOffset. The constructor also starts a TimeAnimator driving a time
 * listener bound to this view.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording;

import android.animation.TimeAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ThemeAttributes;
import unnamed.VisualizerTimeListener;
import unnamed.WaveformView;
import com.google.common.primitives.Floats;

public class RecordingVisualizer extends FrameLayout {
  public static final Duration UPDATE_INTERVAL;
  private final List samples;
  public final WaveformView waveformView;

  public RecordingVisualizer(final Context context, final AttributeSet set) {
    super(context, set);
    // Starting with 24 zeros lets addSample always drop the oldest entry.
    this.samples = new ArrayList<Float>(Collections.nCopies(24, 0.0f));
    this.waveformView = new WaveformView(context);
    if (set != null) {
      final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, ThemeAttributes.attrs, 0, 0);
      // Uses the theme attribute at index 0 as a color resource when it is set, otherwise the
      // platform's darker gray.
      final int color = context.getColor(obtainStyledAttributes.hasValue(0) ? obtainStyledAttributes.getResourceId(0, 0) : android.R.color.darker_gray);
      this.waveformView.barColor.set(color);
      obtainStyledAttributes.recycle();
    }
    this.addView(this.waveformView, this.createLayoutParams());
    this.waveformView.refresh();
    final TimeAnimator timeAnimator = new TimeAnimator();
    timeAnimator.setTimeListener(new VisualizerTimeListener(this));
    timeAnimator.start();
  }

  private final FrameLayout.LayoutParams createLayoutParams() {
    return new FrameLayout.LayoutParams(this.getWidth(), (int)(this.getHeight() + Math.abs(this.getVerticalOffset())));
  }

  // Copies the current samples into the waveform's bars, as far as they fit.
  private final void updateWaveformView() {
    final float[] values = Floats.toArray(this.samples);
    final int length = values.length;
    final WaveformView waveformView = this.waveformView;
    final int count = Math.min(length, waveformView.barCount);
    for (int i = 0; i < count; i++) {
      waveformView.barHeights[i] = values[i];
    }
    waveformView.invalidate();
  }

  final float getVerticalOffset() {
    // Always equals -height/2: for a height of 200 it is 100 - 200 = -100, so createLayoutParams
    // asks for 300 and onLayout shifts the child up by 100.
    return this.getHeight() / 2.0f - (this.getHeight() + this.getHeight()) * 0.5f;
  }

  public final void addSample(final float n) {
    this.samples.add(n);
    this.samples.remove(0);
    this.updateWaveformView();
  }

  // Downsamples the list to 24 buckets, keeping the maximum of each bucket.
  public final void setSamples(final List list) {
    this.samples.clear();
    final float n = list.size();
    for (int i = 0; i < 24; ++i) {
      float max = 0.0f;
      // Bucket i spans indices from (int)(i*n/24) up to just below (i+1)*n/24: for 48 samples
      // bucket 0 takes 0 and 1, and for 10 samples neighbouring buckets share index 0. Since max
      // starts at 0, an empty list gives zeros and negative samples show as 0.
      for (int j = (int)(i * (n / 24.0f)); j < (i + 1) * (n / 24.0f) && j < list.size(); ++j) {
        max = Math.max(max, (float)list.get(j));
      }
      this.samples.add(max);
    }
    this.waveformView.refresh();
    this.updateWaveformView();
  }

  @Override
  protected final void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
    super.onLayout(b, n, n2, n3, n4);
    if (b) {
      final int height = this.getHeight();
      final int width = this.getWidth();
      final WaveformView waveformView = this.waveformView;
      waveformView.centerY = (waveformView.viewHeight = (height + height) / 2.0f) / 2.0f;
      final WaveformView waveformView2 = this.waveformView;
      // Each bar gets width/barCount of space and a third of that as its stroke width; with 240
      // pixels and 24 bars that is 10 and about 3.33.
      final float f = waveformView2.barWidth = (waveformView2.barSpacing = width / (float)waveformView2.barCount) / 3.0f;
      waveformView2.barPaint.setStrokeWidth(f);
      this.waveformView.setLayoutParams(this.createLayoutParams());
      this.waveformView.setTranslationY(this.getVerticalOffset());
      this.updateWaveformView();
    }
  }

  static {
    UPDATE_INTERVAL = Duration.ofMillis(500L);
  }
}
