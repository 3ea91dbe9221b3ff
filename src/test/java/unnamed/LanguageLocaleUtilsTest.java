/*
 * Tests LanguageLocaleUtils. The options map is keyed by language tag, and each value is a
 * ProtoConfig whose label is the tag and whose value is the display name. getLanguageLabel gives
 * the short label for one selected language, given the other selected language.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language options the settings offer and the short labels shown for a chosen language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageLocaleUtilsTest {

  @Test
  public void optionsAreKeyedByTagWithTheDisplayNameAsValue() {
    Context context = RuntimeEnvironment.getApplication();
    Map options = LanguageLocaleUtils.getAllLanguageOptions(context);
    assertTrue(options.containsKey("en-US"));
    ProtoConfig english = (ProtoConfig) options.get("en-US");
    assertEquals("en-US", english.label);
    assertEquals(LanguageLocaleUtils.getLanguageDisplayName("en-US"), english.value);
  }

  @Test
  public void labelUsesTheCountryOnlyWhenNeededToTellTwoSelectedLanguagesApart() {
    Context context = RuntimeEnvironment.getApplication();
    // Worked cases: en-GB beside de-DE gives the language code EN, and beside en-US, which shares
    // the language, it gives the country GB. en-US beside de-DE gives US, and cmn-Hant-TW gives
    // TW.
    assertEquals("EN", LanguageLocaleUtils.getLanguageLabel(context, "en-GB", "de-DE"));
    assertEquals("GB", LanguageLocaleUtils.getLanguageLabel(context, "en-GB", "en-US"));
    assertEquals("US", LanguageLocaleUtils.getLanguageLabel(context, "en-US", "de-DE"));
    assertEquals("TW", LanguageLocaleUtils.getLanguageLabel(context, "cmn-Hant-TW", "de-DE"));
    // The disabled choice, passed as its label text, maps to the no-translation label.
    assertEquals(context.getString(R.string.locale_disabled_no_translation_label),
        LanguageLocaleUtils.getLanguageLabel(context, context.getString(R.string.locale_disabled_label), "en-US"));
  }}
