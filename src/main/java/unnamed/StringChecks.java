package unnamed;

import com.google.common.base.Strings;

/** String checks. */
public final class StringChecks {

    private StringChecks() {
    }

    /** null for a null or empty string, else the string. */
    public static String nullIfEmpty(String string) {
        return Strings.emptyToNull(string);
    }

    public static boolean isNullOrEmpty(String string) {
        return Strings.isNullOrEmpty(string);
    }
}
