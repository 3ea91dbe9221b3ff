/*
 * Gives a language preference row a spoken label for its click action, picked from two strings
 * according to whether the preference's language settings are enabled.
 */
package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class LanguageAccessibilityDelegate extends AccessibilityDelegateCompat {
   final LanguagePreference preference;

   public LanguageAccessibilityDelegate(LanguagePreference preference) {
      super();
      this.preference = preference;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      // The super call comes first so the default node info stays, and the labeled action is added
      // on top of it.
      super.onInitializeAccessibilityNodeInfo(host, info);
      LanguagePreference preference = this.preference;
      // Enabled settings pick 2131953272 and disabled ones pick 2131951745; the string is read
      // through the preference's own context.
      int labelId = true != preference.getLanguageSettings().isEnabled() ? 2131951745 : 2131953272;
      String label = preference.getContext().getString(labelId);
      // Labels the click action (id 16) for accessibility services.
      info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, label));
   }
}
