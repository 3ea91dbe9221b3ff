/*
 * Gives the language menu item a spoken label for its click action, chosen by whether two
 * languages are currently configured.
 */
package unnamed;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

final class LanguageMenuAccessibilityDelegate extends AccessibilityDelegateCompat {
        final LanguageMenuItemViewController controller;

        public LanguageMenuAccessibilityDelegate(
            LanguageMenuItemViewController languageMenuItemViewController) {
          this.controller = languageMenuItemViewController;
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
          super.onInitializeAccessibilityNodeInfo(host, info);
          LanguageMenuItemViewController controller = this.controller;
          // The label resource depends on hasMultipleLanguages and is re-read each time
          // accessibility services build the node.
          String hint =
              controller.context.getString((true != controller.languageSettings.hasMultipleLanguages()) ?
                  2131951745
                  : 2131953272);

          // Action id 16 is AccessibilityNodeInfo.ACTION_CLICK, so the hint labels the standard
          // click action.
          AccessibilityNodeInfoCompat.AccessibilityActionCompat action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, hint);
          info.addAction(action);
        }
      }
