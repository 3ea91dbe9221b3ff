/*
 * Text helpers that strip non-graphic characters from both ends, join two fragments, and drop one
 * trailing punctuation mark. join and removeTrailingPunctuation both trim through trimNonGraphic
 * first.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TextJoiner {
    private static final CharSequence space;
    private static final Pattern punctuationPattern;
    
    public static CharSequence join(final CharSequence first, final CharSequence second, final String locale) {
        final CharSequence trimmedFirst = trimNonGraphic(first);
        final CharSequence trimmedSecond = trimNonGraphic(second);
        // A space goes in only for space-delimited locales, when both trimmed parts are non-empty
        // and the second does not open with punctuation other than "#". So "hello" and "world"
        // give "hello world", "hello" and ", there" give "hello, there", and "a" and "#tag" give
        // "a #tag".
        if (TextDiffer.isSpaceDelimited(locale) && !TextUtils.isEmpty(trimmedFirst) && !TextUtils.isEmpty(trimmedSecond) && (trimmedSecond.length() == 0 || !TextJoiner.punctuationPattern.matcher(trimmedSecond.subSequence(0, 1)).matches() || trimmedSecond.subSequence(0, 1).toString().equals("#"))) {
            return TextUtils.concat(trimmedFirst, TextJoiner.space, trimmedSecond);
        }
        return TextUtils.concat(trimmedFirst, trimmedSecond);
    }
    
    public static CharSequence removeTrailingPunctuation(final CharSequence charSequence) {
        if (charSequence.length() == 0) {
            return charSequence;
        }
        final CharSequence trimmedSequence = trimNonGraphic(charSequence);
        if (trimmedSequence.length() == 0) {
            return trimmedSequence;
        }
        // Removes at most one mark, so "Hi!!" becomes "Hi!".
        return TextJoiner.punctuationPattern.matcher(trimmedSequence.subSequence(trimmedSequence.length() - 1, trimmedSequence.length())).matches() ? trimmedSequence.subSequence(0, trimmedSequence.length() - 1) : trimmedSequence;
    }
    
    public static CharSequence trimNonGraphic(CharSequence charSequence) {
        // Drops one character per step from the front, then from the back. A null input comes back
        // as null, and an input with no graphic character comes back empty.
        while (!TextUtils.isEmpty(charSequence) && !TextUtils.isGraphic(charSequence.subSequence(0, 1))) {
            charSequence = charSequence.subSequence(1, charSequence.length());
        }
        while (!TextUtils.isEmpty(charSequence) && !TextUtils.isGraphic(charSequence.subSequence(charSequence.length() - 1, charSequence.length()))) {
            charSequence = charSequence.subSequence(0, charSequence.length() - 1);
        }
        return charSequence;
    }
    
    static {
        space = " ";
        // The pattern also matches an empty string, but it is only applied to one-character
        // slices, where it matches a single punctuation character.
        punctuationPattern = Pattern.compile("\\p{Punct}*");
    }
}
