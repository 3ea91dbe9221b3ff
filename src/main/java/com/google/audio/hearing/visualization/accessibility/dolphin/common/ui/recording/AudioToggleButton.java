/*
 * Play/pause button for an audio clip held in a RecordingPlayer: bytes come in through feedAudio
 * or its aliases. toggleRecording starts or stops playback, swaps the play and pause icons and
 * sends the new state as a Boolean to the optional state listener. Clicks always reach an internal
 * listener installed by the constructors; a caller's click listener is only stored. Every state
 * query, whatever its name, reads recorder.isPlaying().
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;

import java.util.Optional;

import java.util.function.Consumer;

import unnamed.ClickListener;
import unnamed.ProgressButtonListener;
import unnamed.RecordingPlayer;

public class AudioToggleButton extends MaterialButton {
  private final RecordingPlayer recorder;

  /**
   * Empty until setOnClickListener stores a caller's listener, which is never registered with the
   * view.
   */
  public Optional clickListener;
  private final View.OnClickListener internalClickListener;

  public Optional stateListener;

  public AudioToggleButton(Context arg1) {
    super(arg1);
    this.recorder = new RecordingPlayer();
    this.clickListener = Optional.empty();
    this.internalClickListener = new ClickListener(this, 8);
    this.stateListener = Optional.empty();
    // Calls the superclass because this class's own setOnClickListener only records the listener.
    super.setOnClickListener(this.internalClickListener);
  }

  public AudioToggleButton(Context arg2, AttributeSet arg3) {
    super(arg2, arg3);
    this.recorder = new RecordingPlayer();
    this.clickListener = Optional.empty();
    this.internalClickListener = new ClickListener(this, 8);
    this.stateListener = Optional.empty();
    super.setOnClickListener(this.internalClickListener);
    this.setIconResource(R.drawable.quantum_gm_ic_play_arrow_vd_theme_24);
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Toggling rather than a bare stop also resets the icon and notifies the state listener; the
    // guard keeps detaching from starting playback.
    if(!recorder.isPlaying()) {
      return;
    }

    toggleRecording();
  }

  @Override  public final void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
    // Chooses the stop description while playing and the play one otherwise, each formatted with
    // the button's current text.
    accessibilityNodeInfo.setContentDescription(this.getContext().getString((true != this.isRecording()) ? R.string.cd_play_capture_local : R.string.cd_stop_capture_local, new Object[]{this.getText()}));
  }

  public final void stopRecording() {
    // The guard means this never starts playback, which a bare toggle would.
    if(recorder.isPlaying()) {
      toggleRecording();
    }
  }

  public final void feedAudio(final byte[] array) {
    this.recorder.setAudioData(array);
  }

  /** The same as {@link #feedAudio}, under the name other callers use. */
  public final void setAudioData(final byte[] array) {
    feedAudio(array);
  }

  /** The same as {@link #feedAudio}, under the name other callers use. */
  public final void setAudio(final byte[] array) {
    feedAudio(array);
  }

  @Override
  public final void setOnClickListener(final View.OnClickListener onClickListener) {
    this.clickListener = Optional.of(onClickListener);
  }

  public final void setStateListener(final Consumer stateListener) {
    this.stateListener = Optional.of(stateListener);
  }

  /** The same as {@link #setStateListener}, under the name other callers use. */
  public final void setPlaybackListener(final Consumer playbackListener) {
    setStateListener(playbackListener);
  }

  /** The same as {@link #stopRecording}, under the name other callers use. */
  public final void stop() {
    stopRecording();
  }

  public final void toggleRecording() {
    RecordingPlayer recorder = this.recorder;
    // Example: while playing, a call stops the player, shows the play icon and sends false; the
    // next call starts playback with a progress listener bound to this button, shows pause and
    // sends true.
    if(recorder.isPlaying()) {
      recorder.stop();
      this.setIconResource(R.drawable.quantum_gm_ic_play_arrow_vd_theme_24);
      if (this.stateListener.isPresent()) {
        ((Consumer) this.stateListener.get()).accept(Boolean.FALSE);
      }
    }
    else {
      recorder.play(new ProgressButtonListener(this, 1));
      this.setIconResource(R.drawable.quantum_gm_ic_pause_vd_theme_24);
      if (this.stateListener.isPresent()) {
        ((Consumer) this.stateListener.get()).accept(Boolean.TRUE);
      }
    }
  }

  /** The same as {@link #isRecording}, under the name other callers use. */
  /** Starts or stops playing the recording; true when it is playing afterwards (a replay started). */
  public final boolean toggleReplay() {
    toggleRecording();
    return isPlaying();
  }

  public final boolean isPlaying() {
    return isRecording();
  }

  public final boolean isRecording() {
    return this.recorder.isPlaying();
  }
}
