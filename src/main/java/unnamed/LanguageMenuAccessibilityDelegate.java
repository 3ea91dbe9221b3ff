package unnamed;

import android.view.View;

final class LanguageMenuAccessibilityDelegate extends beh {
        final LanguageMenuItemViewController controller;

        public LanguageMenuAccessibilityDelegate(
            LanguageMenuItemViewController languageMenuItemViewController) {
          this.controller = languageMenuItemViewController;
        }

        @Override
        public final void c(View host, bgs info) {
          super.c(host, info);
          LanguageMenuItemViewController controller = this.controller;
          // The hint tracks the language count. It matches toggleLanguageSwitching, which switches
          // with two languages and opens the picker with one.
          String hint =
              controller.context.getString((true != controller.languageSettings.hasMultipleLanguages()) ?
                  2131951745
                  : 2131953272);

          bgr action = new bgr(null, 16, hint, null, null);
          info.h(action);
        }
      }
