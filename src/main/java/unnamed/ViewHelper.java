package unnamed;

/** Helper a LanguagePreference may hold for its views; nothing in the tree sets or reads it. */
public final class ViewHelper {}
