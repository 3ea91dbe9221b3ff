package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class CollapsableTextView extends android.widget.LinearLayout {
  public CollapsableTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
