/*
 * Preference row for one language, whose trailing icon reflects an integer state. setLanguageState
 * stores the title, summary and state, then calls notifyChanged so the row is rebound.
 * onBindViewHolder then uses the state to pick one of three displays: hidden controls, an icon
 * with a drawable and a content description, or a progress bar. Clicks on the icon are passed to
 * clickListener when one is set. setSpannedTitle builds a title whose appended text carries a
 * rounded tag span.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.preference.Preference;

import unnamed.ImageViewAccessibilityDelegate;
import androidx.preference.PreferenceViewHolder;
import unnamed.ProtoConfig;
import unnamed.RoundedTagSpan;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompat;

public final class LanguageItemPreference
    extends Preference
    implements View.OnClickListener {

  /**
   * Set only by the config constructor; the attribute constructor leaves it null.
   */
  public ProtoConfig language;
  public int state;
  public boolean showDescription;
  public View.OnClickListener clickListener;

  private ImageView iconView;
  private ProgressBar progressView;
  private View containerView;

  public LanguageItemPreference(Context context, ProtoConfig config) {
    super(context);
    language = config;
    setLayoutResource(2131624038);
  }

  public LanguageItemPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(2131624038);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);

    TypedValue background = new TypedValue();
    Context context = getContext();
    // Resolves the theme's selectable item background so the whole row shows touch feedback.
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
    (containerView = holder.itemView).setBackgroundResource(background.resourceId);

    // When showDescription is false, the state description is set to the empty string instead.
    String description = showDescription ? context.getString(2131951744) : "";
    ViewCompat.setStateDescription(containerView, description);

    iconView = (ImageView) holder.findViewById(2131427821);
    // This object is the icon's click listener; onClick passes the click on.
    iconView.setOnClickListener(this);

    progressView = (ProgressBar) holder.findViewById(2131427820);

    // State 0 hides the icon; state 3 shows the progress bar instead of the icon.
    if (state == 0) {
      iconView.setVisibility(View.GONE);
      progressView.setVisibility(View.GONE);
    } else {
      // The icon is clickable only in states 2 and 4; when it is not clickable, it is made
      // focusable in touch mode instead.
      iconView.setClickable(state == 2 || state == 4);
      iconView.setFocusableInTouchMode(!iconView.isClickable());
      progressView.setFocusableInTouchMode(true);
      // Resets to icon shown and progress hidden on every bind, so a row rebound after a state
      // change does not keep the previous state's visibility.
      progressView.setVisibility(View.GONE);
      iconView.setVisibility(View.VISIBLE);
      // Default drawable; states other than 0 to 4 keep it and get no content description.
      iconView.setImageDrawable(context.getDrawable(2131232350));

      switch (state) {
        case 1:
          iconView.setImageDrawable(context.getDrawable(2131232341));
          iconView.setContentDescription(
              String.format(context.getString(2131952534), getTitle()));
          break;
        case 2:
          iconView.setImageDrawable(context.getDrawable(2131232350));
          iconView.setContentDescription(
              String.format(context.getString(2131952535), getTitle()));
          break;
        // State 3 swaps the icon for the progress bar, whose description is formatted with the
        // title.
        case 3:
          iconView.setVisibility(View.GONE);
          progressView.setVisibility(View.VISIBLE);
          progressView.setContentDescription(String.format(context.getString(2131952536), getTitle()));
          break;
        case 4:
          iconView.setImageDrawable(context.getDrawable(2131232350));
          iconView.setContentDescription(
              String.format(context.getString(2131952535), getTitle()));
          break;
      }
    }

    // Applied on every bind, including state 0, where the progress bar is hidden.
    ViewCompat.setAccessibilityDelegate(progressView, new ImageViewAccessibilityDelegate());
  }

  public final void setSpannedTitle(CharSequence title, String appendedTitle) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    int length = appendedTitle.length();
    String text = String.format("%s   %s ", title, appendedTitle);
    builder.append(text);

    RoundedTagSpan span = new RoundedTagSpan(getContext());
    // The format puts three spaces between the parts and one space after. Title "English" with
    // "New" gives "English   New " of length 14, so the span starts at 14 - (3 + 2) = 9 and covers
    // " New ".
    builder.setSpan(span, builder.length() - (length + 2), builder.length(), 33);
    setTitle(builder);
  }

  public final void setLanguageState(String displayName, String title, int languageState) {
    setTitle(displayName);
    setSummary(title);
    state = languageState;
    // notifyChanged makes the row rebind, which applies the new state in onBindViewHolder.
    notifyChanged();
  }

  @Override
  public final void onClick(View view) {
    if (clickListener != null) {
      // Does nothing when no clickListener is set.
      clickListener.onClick(view);
    }
  }
}
