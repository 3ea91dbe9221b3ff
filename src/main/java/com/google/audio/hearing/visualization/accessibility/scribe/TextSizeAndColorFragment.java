/*
 * Shows the welcome text styled for the current light or dark theme and sized by the chosen text
 * size, and keeps the size label and preview in step with the text-size preference. onCreateView
 * inflates the layout, finds the views, styles the preview, applies the slider's selected size,
 * then registers the fragment on the default shared preferences. onDestroy removes that
 * registration. Each text-size change updates the label and the preview size and scrolls the
 * preview back to the top.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.TextSizeLinearLayout;

import androidx.preference.PreferenceFragmentCompat;
import unnamed.TextStyleUtils;
import unnamed.TextConfig;
import unnamed.RenderRequestBuilder;
import unnamed.ColorSettings;
import unnamed.DisplayPrefs;
import unnamed.MessageBuilder;
import unnamed.GeneratedMessage;

/** Settings screen for the text size, with a themed preview of the text. */
public class TextSizeAndColorFragment extends PreferenceFragmentCompat
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  private TextView previewTextView;
  private ScrollView previewTextScroll;
  private TextSizeLinearLayout textSizeLinearLayout;
  private TextView textSizeLabel;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Only the activity title is set here; the screen's content is built in onCreateView.
    getActivity().setTitle(R.string.settings_text_size_colors_title);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.text_size_and_color_view, container, false);

    textSizeLabel = view.findViewById(R.id.text_size_label);
    previewTextView = view.findViewById(R.id.preview_text);
    previewTextScroll = view.findViewById(R.id.preview_text_scroll);
    textSizeLinearLayout = view.findViewById(R.id.text_size_slider);

    // Runs after previewTextView has been found, because setPreviewTextColor writes its styled
    // text into it.
    setPreviewTextColor();

    // The first size comes from the slider's static selectedIndex into its textSizes array, while
    // later changes read DisplayPrefs instead.
    int textSize = textSizeLinearLayout.textSizes[TextSizeLinearLayout.selectedIndex];

    textSizeLabel.setText(textSizeLinearLayout.getCurrentLabel());
    previewTextView.setTextSize(textSize);

    // Posted so the scroll runs after the view has been laid out with the new text size.
    previewTextScroll.post(
        () -> {
          scrollPreviewOnCreate();
        });

    // While registered, a change to any key in the default preferences calls
    // onSharedPreferenceChanged.
    PreferenceManager.getDefaultSharedPreferences(getContext())
        .registerOnSharedPreferenceChangeListener(this);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregister the shared preferences listener.
    PreferenceManager.getDefaultSharedPreferences(getContext())
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Keys other than the text-size key are ignored.
    if (key.equals(getString(R.string.pref_key_text_size))) {
      textSizeLabel.setText(textSizeLinearLayout.getCurrentLabel());
      previewTextView.setTextSize(DisplayPrefs.getTextSize(getContext()));

      previewTextScroll.post(
          () -> {
            scrollPreviewOnChange();
          });
    }
  }

  /** Renders the welcome text with colour settings that match the current theme. */
  private void setPreviewTextColor() {
    boolean isDarkTheme = TextStyleUtils.isDarkTheme(getActivity());
    GeneratedMessage defaults = RenderRequestBuilder.defaultColorSettings();
    MessageBuilder colorBuilder = (MessageBuilder) defaults.dynamicMethod(5);
    colorBuilder.mergeFrom(defaults);
    // Fields are written directly on the builder's instance, so it must be made mutable first.
    if (!colorBuilder.instance.isMutable()) {
      colorBuilder.copyOnWrite();
    }
    // Dark theme gives 3 and light gives 2, so the stored theme is 2 or 1 after the subtraction
    // below.
    int themeValue = isDarkTheme ? 3 : 2;
    ColorSettings colorSettings = (ColorSettings) colorBuilder.instance;
    colorSettings.theme = themeValue - 1;
    colorSettings.bitField0 |= 0x20;
    RenderRequestBuilder builder =
        new RenderRequestBuilder((ColorSettings) colorBuilder.build());
    // Built the same way as the colour settings, with the welcome string as its raw text.
    MessageBuilder textBuilder = TextConfig.DEFAULT_INSTANCE.createBuilder();
    String text = getString(R.string.welcome_text_basic);
    if (!textBuilder.instance.isMutable()) {
      textBuilder.copyOnWrite();
    }
    TextConfig textConfig = (TextConfig) textBuilder.instance;
    textConfig.bitField0 |= 1;
    textConfig.rawText = text;
    builder.setTextConfig((TextConfig) textBuilder.build());
    previewTextView.setText(TextStyleUtils.toStyledText(builder.build()));
  }

  /**
   * Both scroll helpers move the preview to its top-left corner.
   */
  public void scrollPreviewOnCreate() {
    previewTextScroll.smoothScrollTo(/* x= */ 0, /* y= */ 0);
  }

  public void scrollPreviewOnChange() {
    previewTextScroll.smoothScrollTo(/* x= */ 0, /* y= */ 0);
  }
}
