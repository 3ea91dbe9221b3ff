package unnamed;

/**
 * Base of the Dolphin settings screen: a Hilt activity (HiltActivityA, so the Hilt settings
 * fragments it hosts can build their components from its one) in the app-bar frame of
 * AppBarActivity, whose content area (id 2131427539) takes the settings fragment.
 */
public class SettingsBaseActivity extends HiltActivityA {
}
