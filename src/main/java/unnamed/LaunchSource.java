package unnamed;

/**
 * Where the sound timeline was opened from, as passed in its "from" extra: from the launcher icon,
 * or from the accessibility shortcut and anything else.
 */
public enum LaunchSource {
  APP_ICON,
  A11Y_SHORTCUT_AND_OTHERS
}
