/*
 * Abstract base for bar-style controls: title, subtitle, custom view, display options, show and
 * hide, home button, overlay mode, key shortcuts and action modes. Subclasses must implement the
 * abstract members. Of the concrete ones, some do nothing or return false or null, and the rest
 * execute throw null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

public abstract  class ActionModeBase {
   public abstract View getCustomView();

   public abstract int getDisplayOptions();

   /**
    * Like hide, isShowing, performKeyShortcut and the setters below that execute throw null, this
    * throws a NullPointerException unless a subclass overrides it.
    */
   public Context getContext() {
      throw null;
   }

   public void hide() {
      throw null;
   }

   public void invalidate() {
   }

   public abstract void invalidateOptionsMenu();

   /**
    * Returns false unless overridden, as do isOverflowShowing, onKeyEvent and collapseActionView.
    */
   public boolean isCustomViewShowing() {
      return false;
   }

   public boolean isOverflowShowing() {
      return false;
   }

   public boolean isShowing() {
      throw null;
   }

   public boolean onKeyEvent(KeyEvent event) {
      return false;
   }

   public void onPrepare() {
   }

   public boolean performKeyShortcut(int keyCode, KeyEvent event) {
      throw null;
   }

   public void setBackgroundDrawable(Drawable background) {
      throw null;
   }

   public abstract void setCustomView(View view, GravityLayoutParams layoutParams);

   public void setHideOnContentScrollEnabled(boolean z) {
      throw null;
   }

   public void setHomeButtonEnabled(boolean z) {
      throw null;
   }

   public abstract void setOverlayMode(boolean overlayMode);

   public void setShowHideAnimationEnabled(boolean z) {
      throw null;
   }

   /**
    * Returns null, so no action mode is started unless a subclass overrides this.
    */
   public ActionModeHandle startActionMode(ActionModeCallback callback) {
      return null;
   }

   public void setSubtitle(CharSequence subtitle) {
      throw null;
   }

   public abstract void setTitle(CharSequence title);

   public abstract void setTitleOptional(boolean titleOptional);

   public void show() {
      throw null;
   }

   public abstract void setUpIndicatorEnabled(boolean showHomeAsUp);

   public boolean collapseActionView() {
      return false;
   }

   public abstract void finish();
}
