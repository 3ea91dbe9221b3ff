// Stand-in for SetupDesign's com.google.android.setupdesign.GlifLayout (setup-wizard page layout):
// an icon, a header, a description and the page's own content, scrolling together, over a footer
// bar of buttons. Children inflated into it go to the content area, whose view id is h. Mixins
// (header, description, icon, footer) are fetched by class with getMixin (j is the same call under
// its other name) and are made on first use. y() scrolls to the end of the page.
package com.google.android.setupdesign;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class GlifLayout extends LinearLayout {
  /** View id of the content area. */
  public static final int h = View.generateViewId();

  private final Map<Class<?>, Object> mixins = new HashMap<>();
  private ScrollView scrollView;
  private ImageView iconView;
  private TextView headerView;
  private TextView descriptionView;
  private FrameLayout contentView;
  private LinearLayout footerBar;
  private final Button[] footerButtons = new Button[2];
  private boolean templateReady;

  public GlifLayout(Context context) {
    this(context, null);
  }

  public GlifLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    buildTemplate(context);
  }

  public GlifLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    buildTemplate(context);
  }

  private void buildTemplate(Context context) {
    setOrientation(VERTICAL);
    int padding = dp(24);
    scrollView = new ScrollView(context);
    scrollView.setFillViewport(true);
    LinearLayout body = new LinearLayout(context);
    body.setOrientation(VERTICAL);
    body.setPadding(padding, padding, padding, 0);
    iconView = new ImageView(context);
    iconView.setVisibility(GONE);
    body.addView(iconView, new LayoutParams(dp(48), dp(48)));
    headerView = new TextView(context);
    headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
    headerView.setPadding(0, dp(16), 0, 0);
    body.addView(headerView);
    descriptionView = new TextView(context);
    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    descriptionView.setPadding(0, dp(16), 0, 0);
    descriptionView.setVisibility(GONE);
    body.addView(descriptionView);
    contentView = new FrameLayout(context);
    contentView.setId(h);
    body.addView(
        contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    scrollView.addView(body);
    super.addView(scrollView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    footerBar = new LinearLayout(context);
    footerBar.setOrientation(HORIZONTAL);
    footerBar.setGravity(Gravity.CENTER_VERTICAL);
    footerBar.setPadding(padding, dp(8), padding, dp(8));
    footerBar.setVisibility(GONE);
    super.addView(
        footerBar, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    templateReady = true;
  }

  private int dp(int value) {
    return (int) (value * getResources().getDisplayMetrics().density);
  }

  /** Views added after the template (from XML or code) become the page's content. */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (templateReady) {
      contentView.addView(child, index, params);
    } else {
      super.addView(child, index, params);
    }
  }

  /** The mixin of that class for this layout, made on first request. */
  public <T> T getMixin(Class<T> type) {
    Object mixin = mixins.get(type);
    if (mixin == null) {
      try {
        Constructor<T> constructor = type.getDeclaredConstructor(GlifLayout.class);
        constructor.setAccessible(true);
        mixin = constructor.newInstance(this);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("No mixin " + type.getName() + " for GlifLayout", e);
      }
      mixins.put(type, mixin);
    }
    return type.cast(mixin);
  }

  public <T> T j(Class<T> type) {
    return getMixin(type);
  }

  public void setIcon(Drawable icon) {
    iconView.setImageDrawable(icon);
    iconView.setVisibility(icon == null ? GONE : VISIBLE);
  }

  public void y() {
    scrollView.fullScroll(FOCUS_DOWN);
  }

  public ImageView getIconView() {
    return iconView;
  }

  public TextView getHeaderTextView() {
    return headerView;
  }

  public TextView getDescriptionTextView() {
    return descriptionView;
  }

  /** The footer bar; its buttons are in it, secondary on the left and primary on the right. */
  public LinearLayout getFooterBar() {
    return footerBar;
  }

  /** The footer button in the slot (0 primary, 1 secondary), or null before it is set. */
  public Button getFooterButton(int slot) {
    return footerButtons[slot];
  }

  /** Puts a button with that text and click in the slot (0 primary, 1 secondary). */
  public Button setFooterButton(int slot, CharSequence text, View.OnClickListener onClick) {
    Button button = footerButtons[slot];
    if (button == null) {
      button = new Button(getContext());
      button.setId(View.generateViewId());
      footerButtons[slot] = button;
      if (slot == 0) {
        View spacer = new View(getContext());
        footerBar.addView(spacer, new LayoutParams(0, 1, 1f));
        footerBar.addView(button);
      } else {
        footerBar.addView(button, 0);
      }
    }
    button.setText(text);
    button.setOnClickListener(onClick);
    updateFooterBar();
    return button;
  }

  /** Shows the footer bar only while one of its buttons is visible. */
  public void updateFooterBar() {
    boolean visible = false;
    for (Button button : footerButtons) {
      visible |= button != null && button.getVisibility() == VISIBLE;
    }
    footerBar.setVisibility(visible ? VISIBLE : GONE);
  }
}
