/*
 * Acts as one lifecycle Observer for several screens, with kind choosing the owner type and the
 * update that each change drives. Kinds 0 and 2 show a list's size in a settings summary, and kind
 * 1 replaces an adapter's items. Kinds 3 to 5 build language and voice settings once a Boolean is
 * true and the owner fragment is attached. Kinds 6 and 7 refresh status text, and any other kind
 * applies a connection state to a signboard controller. The owner must be of the type cast in the
 * branch its kind selects.
 */
package unnamed;

import android.speech.tts.Voice;

import androidx.preference.Preference;

import com.android.settingslib.widget.BannerMessagePreference;

import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;

public final class PreferenceChangeHandler implements Observer {
   public final Object owner;
   private final int kind;

   public PreferenceChangeHandler(Object owner, int val) {
      this.kind = val;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object object) {
      switch (this.kind) {
         case 0: {
            // Only the list's size is used. The preference under the key resource gets a summary
            // from getQuantityOrString, which receives the count, a string resource and a plural
            // resource.
            int count = ((List) object).size();
            ScribeSettingsFragment2 fragment = (ScribeSettingsFragment2) this.owner;
            Preference pref = fragment.findPreference(fragment.getString(2131952778));
            pref.setSummary(fragment.getQuantityOrString(count, 2131951679, 2131820545));
            return;
         }

         case 1: {
            List items = (List) object;
            TranscriptResultAdapter adapter = (TranscriptResultAdapter) this.owner;
            List currentItems = adapter.items;
            // The adapter's own list is cleared and refilled in place rather than replaced, and
            // then the whole adapter is redrawn.
            currentItems.clear();
            currentItems.addAll(items);
            adapter.notifyDataSetChanged();
            return;
         }

         case 2: {
            int count = ((List) object).size();
            ScribeSettingsFragment2 fragment2 = (ScribeSettingsFragment2) this.owner;
            Preference pref2 = fragment2.findPreference(fragment2.getString(2131952777));
            pref2.setSummary(fragment2.getQuantityOrString(count, 2131951676, 2131820544));
            return;
         }

         case 3: {
            // Nothing happens for false, or when the fragment is no longer attached to an
            // activity.
            if ((Boolean) object) {
               Fragment frag = (Fragment) this.owner;
               if (frag.getActivity() != null) {
                  Map langTagMap = new HashMap();
                  LanguagePickerFragment picker = (LanguagePickerFragment) frag;
                  // The transform receives langTagMap, and the voice loop below reads ProtoConfig
                  // entries from it by language tag.
                  ImmutableSet languageTags = (ImmutableSet) picker.languages
                        .stream()
                        .map(new SoundEventTransform(langTagMap, 8))
                        .collect(ImmutableSet.toImmutableSet());
                  Set localesSet = new LinkedHashSet();
                  Iterator iterator = ((Set) picker.modelManager.getVoices()).iterator();

                  while (iterator.hasNext()) {
                     Voice voice = (Voice) iterator.next();
                     // Only voices whose name contains "local" and whose tag is one of the
                     // picker's languages are kept. The LinkedHashSet drops repeated locales, so a
                     // language with several local voices yields one preference.
                     if (voice.getName().contains("local")
                           && languageTags.contains(voice.getLocale().toLanguageTag())) {
                        String languageTag = voice.getLocale().toLanguageTag();
                        localesSet.add(Locale.forLanguageTag(((ProtoConfig) langTagMap.get(languageTag)).label));
                     }
                  }

                  List locales = new ArrayList(localesSet);
                  // Sorting happens after de-duplication, so the voice category's order comes from
                  // the comparator, not from the order getVoices returned.
                  Collections.sort(
                     locales,
                     Comparator.comparing(
                        new LocaleKeyFunction(6), new LazySoundEventConsumer(1)
                     )
                  );
                  Iterator localesIterator = locales.iterator();

                  while (localesIterator.hasNext()) {
                     Locale locale = (Locale) localesIterator.next();
                     String languageName = LanguageLocaleUtils.getLanguageDisplayName(locale.toLanguageTag());
                     Preference languagePreference = picker.createLanguagePreference(languageName, locale.toLanguageTag());
                     picker.voiceCategory.addPreference(languagePreference);
                  }

                  Iterator langIterator = ((List) picker.languages).iterator();

                  while (langIterator.hasNext()) {
                     ProtoConfig language = (ProtoConfig) langIterator.next();
                     // Every configured language is offered in the download category, with value
                     // and label passed in the places that the voice preferences use for display
                     // name and tag.
                     picker.downloadCategory.addPreference(picker.createLanguagePreference(language.value, language.label));
                  }
               }
            }
            break;
         }

         case 4: {
            if ((Boolean) object) {
               Fragment frag = (Fragment) this.owner;
               if (frag.getActivity() != null) {
                  TtsLanguageSettingsFragment fragment4 = (TtsLanguageSettingsFragment) frag;
                  fragment4.refreshOnResume = true;
                  fragment4.updateSummaries();
                  // Counts selected languages without an available voice, from 0 to 2. The primary
                  // counts whenever it is missing; the secondary counts only when it is not the
                  // disabled option. For example, an available primary and a set but missing
                  // secondary give 1, so showBanner is true and the plural message is formatted
                  // with 1.
                  int missingVoices = 0;
                  ProtoConfig primary = fragment4.languageRepository.getSelectedLanguage(1);
                  Locale primaryLocale = Locale.forLanguageTag(primary.label);
                  if (!fragment4.ttsHelper.isLanguageAvailable(primaryLocale)) {
                     missingVoices++;
                  }

                  ProtoConfig secondary = fragment4.languageRepository.getSelectedLanguage(2);
                  if (!fragment4.languageRepository.getDisabledOption().label.equals(secondary.label)) {
                     boolean installed = fragment4.ttsHelper.isLanguageAvailable(Locale.forLanguageTag(secondary.label));
                     if (!installed) {
                        missingVoices++;
                     }
                  }

                  String bannerKey = frag.getString(2131952957);
                  Preference bannerPref = fragment4.findPreference(bannerKey);
                  BannerMessagePreference bannerMessagePref = (BannerMessagePreference) bannerPref;
                  boolean showBanner = missingVoices > 0;
                  bannerMessagePref.R(showBanner);
                  bannerMessagePref.Q(frag.getContext().getString(
                        2131953482,
                        frag.getContext().getResources().getQuantityString(2131820553, missingVoices, missingVoices)
                  ));
                  return;
               }
            }
            break;
         }

         case 5: {
            if ((Boolean) object) {
               Fragment frag = (Fragment) this.owner;
               if (frag.getActivity() != null) {
                  VoiceSettingsFragment voiceFragment = (VoiceSettingsFragment) frag;
                  voiceFragment.voiceManager.setLanguage(voiceFragment.locale);
                  // With the flag off, voices are listed at once. With it on, listing waits for
                  // the availability future, whose callback runs on the completing thread through
                  // directExecutor. A null future falls back to listing at once.
                  if (!FlagsWrapper.isVibrationFeedbackEnabled()) {
                     voiceFragment.populateVoices(false);
                  } else {
                     ListenableFuture future = voiceFragment.voiceManager.isVoiceModelAvailable(voiceFragment.locale);
                     // The future is kept in previewTask, replacing any earlier reference.
                     voiceFragment.previewTask = future;
                     if (future != null) {
                        Futures.addCallback(future, new VoiceLoadCallback(voiceFragment, 1), MoreExecutors.directExecutor());
                     } else {
                        voiceFragment.populateVoices(false);
                     }
                  }

                  return;
               }
            }
            break;
         }

         case 6: {
            // The string is not read; the change only triggers updateStatusText, and kind 7 does
            // the same.
            String text = (String) object;
            TypeBackController panel = (TypeBackController) this.owner;
            panel.updateStatusText();
            return;
         }

         case 7: {
            String text = (String) object;
            TypeBackController panel2 = (TypeBackController) this.owner;
            panel2.updateStatusText();
            return;
         }

         default: {
            ConnectionState newState = (ConnectionState) object;
            SignboardController controller3 = (SignboardController) this.owner;
            controller3.inputMode = newState;
            boolean supported = SignboardController.supportsSignLanguage(newState);
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the primary button is removed
            // from layout whenever supportsSignLanguage returns false.
            int visibility = true == supported ? 0 : 8;

            controller3.primaryButton.setVisibility(visibility);
            TypeBackController originalCallback = controller3.callback;
            if (originalCallback != null) {
               // The callback gets the same flag; with no callback only the button changes. The
               // tooltip is cancelled in either case.
               originalCallback.setButtonsVisible(supported);
            }

            controller3.cancelTooltip();
            return;
         }
      }
   }
}
