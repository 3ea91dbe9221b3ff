/*
 * Shows a preview of transcription text that follows the chosen font size and color. onCreateView
 * builds the preview from a custom layout, colors it once and sizes it. It also hooks the layout's
 * size-changed callback, so each new size resizes the preview and then scrolls it back to the top.
 * The font-scale handler is synced in onCreate and registered only between onResume and onPause.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;

import androidx.preference.PreferenceFragmentCompat;
import unnamed.FontScaleSetting;
import unnamed.FormatterConfig;
import unnamed.MessageBuilder;
import unnamed.RangeConfig;
import unnamed.ScaleConfig;
import unnamed.SoundEventRegistry;
import unnamed.SwitchRunnable;
import unnamed.TextSizeController;
import unnamed.TranscriptResult;

/** Fragment to control transcription font size and text color. */
public class TextSizeAndColorFragment extends PreferenceFragmentCompat {
  private TextSizeLinearLayout textSizeLinearLayout;
  private TextView previewTextView;
  private NestedScrollView previewTextScroll;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FontScaleSetting.NORMAL.syncScales();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view the superclass creates is discarded, and the inflated preview layout is returned
    // instead.
    super.onCreateView(inflater, container, savedInstanceState);

    View fontSizeLayout = inflater.inflate(2131624391, container, false);
    previewTextView = (TextView) fontSizeLayout.findViewById(R.id.text_size_preview_text);
    previewTextScroll = (NestedScrollView) fontSizeLayout.findViewById(R.id.text_size_preview_scroll_view);
    textSizeLinearLayout = (TextSizeLinearLayout) fontSizeLayout.findViewById(R.id.text_size_linear_layout);
    // Both calls read the views looked up just above, so they have to come after those lookups.
    setPreviewTextColor();
    updatePreviewLayout();

    textSizeLinearLayout.sizeChangedCallback = new SwitchRunnable(this, 0);
    return fontSizeLayout;
  }

  private void updatePreviewLayout() {
    TextSizeController sizeController = textSizeLinearLayout.sizeController;
    TextSizeLinearLayout layout = sizeController.layout;
    // Scale the base preview text size by the currently selected ratio.
    float ratio = sizeController.sizes[layout.sizeIndex];
    // The text size is the base dimension times the selected ratio; for example, a base of 16 and
    // a ratio of 1.25 give 20.
    previewTextView.setTextSize(ScaleConfig.readDimension(layout.getContext(), 2131167547) * ratio);
    // Posting defers the scroll until after the pending layout pass, so the scroll runs against
    // the resized text.
    previewTextScroll.post(new SwitchRunnable(this, 1));
  }

  private void scrollPreviewToTop() {
    previewTextScroll.smoothScrollTo(0, 0);
  }

  private void setPreviewTextColor() {
    // An RTL layout picks 3 and any other layout picks 2; colorIndex stores one less, so it is 2
    // or 1.
    int colorIndex = SoundEventRegistry.isLayoutRtl(getActivity()) ? 3 : 2;
    MessageBuilder configBuilder = RangeConfig.getDefaultConfig().toBuilder();
    configBuilder.copyOnWrite();
    FormatterConfig formatterConfig = (FormatterConfig) configBuilder.instance;
    formatterConfig.colorIndex = colorIndex - 1;
    // Bit 0x20 of presenceBits is set together with the colorIndex write, just as bit 1 of
    // bitField0_ is set with summary_ below.
    formatterConfig.presenceBits |= 0x20;
    RangeConfig transcriptWrapper = new RangeConfig((FormatterConfig) configBuilder.build());

    MessageBuilder transcriptBuilder = TranscriptResult.defaultInstance.createBuilder();
    String previewText = getString(R.string.text_color_preview_text);
    transcriptBuilder.copyOnWrite();
    TranscriptResult transcript = (TranscriptResult) transcriptBuilder.instance;
    transcript.bitField0_ |= 1;
    transcript.summary_ = previewText;
    transcriptWrapper.setTranscript((TranscriptResult) transcriptBuilder.build());
    // The range passed to formatText combines the color config built above with the preview
    // transcript.
    previewTextView.setText(SoundEventRegistry.formatText(transcriptWrapper.getRange()));
  }

  /** The size-changed callback (SwitchRunnable kind 0): the preview follows the new size. */
  public static void $r8$lambda$wklXtj3MU6ubeeIeWMWMpQcoGIs(TextSizeAndColorFragment fragment) {
    fragment.updatePreviewLayout();
  }

  /** Posted after a resize (SwitchRunnable kind 1): the preview scrolls back to its top. */
  public static void $r8$lambda$Ep5kzdMJGWgB5qTWQ0wFcXomcIY(TextSizeAndColorFragment fragment) {
    fragment.scrollPreviewToTop();
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Only the activity title is set; no preferences are loaded into this fragment.
    getActivity().setTitle(R.string.text_size_and_color_preferences);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registered here and unregistered in onPause, so the handler acts only while the fragment is
    // resumed.
    FontScaleSetting.NORMAL.register(getContext());
  }

  @Override
  public void onPause() {
    super.onPause();
    FontScaleSetting.NORMAL.unregister();
  }
}
