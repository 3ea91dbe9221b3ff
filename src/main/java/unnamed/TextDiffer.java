/*
 * Finds where a source text lines up with a destination text and returns, in a MergeResult, the
 * source up to that point and the destination from there on. computeDiff picks one of three
 * strategies: word-level edit alignment when byWord is set, sliding word alignment through
 * findOffset and a caller-supplied matchHeuristic otherwise, and a character-level
 * longest-common-substring search for locales in nonSpacedLocales. tokenize and measureLength
 * agree on single-character separators, so word counts convert to character offsets. joinWords
 * rebuilds text from kept words, and isNearMatch supplies the loose word comparison that
 * findOffset scores with.
 */
package unnamed;

import android.text.TextUtils;


import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.regex.Pattern;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;

public final class TextDiffer {
    /**
     * Looked up by exact, case-sensitive string, which is why both "ja-JP" and "ja-jp" appear.
     */
    public static final ImmutableSet nonSpacedLocales = ImmutableSet.of("ja-JP", "zh-ZH", "zh-TW", "zh-CN", "zh-HK", "cmn-hant-tw", "cmn-hans-cn", "yue-hant-hk", "ja-jp", "lo-la", "th-th", "km-kh", "my-mm");

    /**
     * Pairs second[k] with first[k + j] for j from firstEnd down to 1 - secondEnd and counts
     * near-matching pairs inside both ranges; the matches need not be adjacent. It returns the
     * first j whose count covers the whole second range, otherwise the j with the highest count
     * (ties go to the larger j), or firstEnd when nothing matches. Example: first [red, blue,
     * green] against second [blue, green] returns 1.
     */
    public static int findOffset(List first, int firstStart, int firstEnd, List second, int secondStart, int secondEnd) {
        int secondLength = secondEnd - secondStart;
        int bestOffset = firstEnd;
        int bestScore = 0;
        for (int j = firstEnd; j > -secondEnd; j--) {
            int winLen = 0;
            for (int k = Math.max(secondStart, firstStart - j); k < Math.min(secondEnd, firstEnd - j); k++) {
                if (isNearMatch((CharSequence) second.get(k), (CharSequence) first.get(k + j))) {
                    winLen++;
                    if (winLen == secondLength) {
                        return j;
                    }
                }
            }
            if (winLen > bestScore) {
                bestScore = winLen;
                bestOffset = j;
            }
        }
        return bestOffset;
    }

    public static MergeResult computeDiff(CharSequence srcText, CharSequence destText, boolean match, BiFunction matchHeuristic, String locale, boolean byWord) {
        // Run-length counter for the scan below; each run starts counted as one edit.
        int currentLength = 1;
        if (isSpaceDelimited(locale)) {
            if (byWord) {
                ImmutableList dstWords = tokenize(destText);
                ImmutableList srcWords = tokenize(srcText);
                List srcTruncatedWords = new ArrayList();
                List dstTruncatedWords = new ArrayList();
                // The comparison copies drop ASCII punctuation and are lowercased; the original
                // tokens are what reach the output.
                ImmutableList dstCompareWords = (ImmutableList) dstWords.stream().map(w -> stripPunctuation(w.toString())).map(new StringMapper(1)).collect(ImmutableList.toImmutableList());
                ImmutableList srcCompareWords = (ImmutableList) srcWords.stream().map(w -> stripPunctuation(w.toString())).map(new StringMapper(1)).collect(ImmutableList.toImmutableList());
                // The DiffStrategy(0) list only locates the match run, while the DiffStrategy(1)
                // list trims that run and drives the output loop.
                List originalEdits = ClientConnector.computeEdits(srcCompareWords, dstCompareWords, new DiffStrategy(0));
                List truncatedEdits = ClientConnector.computeEdits(srcCompareWords, dstCompareWords, new DiffStrategy(1));
                // Find the longest run of MATCH edits among the last five edits.
                int size = originalEdits.size();
                // Example: a list ending [SUBSTITUTION, MATCH, MATCH, MATCH, x], with x not MATCH,
                // gives runs of length 1, 3 and 1, so bestMatchStart is size - 4 and bestLength is
                // 3. The strict comparison keeps the earlier of two equal runs.
                int runStart = Math.max(0, size - 5);
                int bestLength = 0;
                int bestMatchStart = -1;
                while (runStart < size) {
                    int runEnd;
                    for (runEnd = runStart; runEnd < size - 1; runEnd++) {
                        // Identity comparison works because enum constants are singletons.
                        if (originalEdits.get(runEnd) != originalEdits.get(runEnd + 1)) {
                            break;
                        }
                        currentLength++;
                    }
                    if (originalEdits.get(runStart) == EditOperation.MATCH && currentLength > bestLength) {
                        bestLength = currentLength;
                        bestMatchStart = runStart;
                    }
                    runStart = runEnd + 1;
                    currentLength = 1;
                }
                AlignmentSpan matchRun;
                // With no MATCH run, the start is -1 and the length 0, so in the loop below the
                // first MATCH moves the state to 2.
                if (bestMatchStart == -1) {
                    matchRun = new AlignmentSpan(EditOperation.MATCH, -1, bestLength);
                } else {
                    // The run's index range is reapplied to the DiffStrategy(1) list.
                    List matchEdits = truncatedEdits.subList(bestMatchStart, bestMatchStart + bestLength);
                    if (match) {
                        // With match set, the run ends after its last MATCH in that slice, or
                        // becomes empty if there is none. Otherwise it is cut before a
                        // SUBSTITUTION that is not its first edit.
                        bestLength = matchEdits.lastIndexOf(EditOperation.MATCH) + 1;
                    } else {
                        int substitutionIndex = matchEdits.indexOf(EditOperation.SUBSTITUTION);
                        if (substitutionIndex > 0) {
                            bestLength = substitutionIndex;
                        }
                    }
                    matchRun = new AlignmentSpan(EditOperation.MATCH, bestMatchStart, bestLength);
                }
                boolean hasMatch = truncatedEdits.contains(EditOperation.MATCH);
                int keepFrom;
                // When any MATCH exists, source words before the last five cannot be replaced by
                // destination words. Example: 12 source words give keepFrom 7.
                if (hasMatch) {
                    keepFrom = Math.max(0, srcWords.size() - 5);
                } else {
                    keepFrom = 0;
                }
                // 1: before the match run, 2: inside it, 3: past the last match.
                int state = 1;
                // activeBuffer starts as the source buffer and is only ever switched to the
                // destination buffer, so the output is a source prefix followed by destination
                // words.
                List activeBuffer = srcTruncatedWords;
                int srcIndex = 0;
                int dstIndex = 0;
                for (int editIndex = 0; editIndex < truncatedEdits.size(); editIndex++) {
                    int runLength = matchRun.length;
                    int matchStart = matchRun.startIndex;
                    EditOperation op = (EditOperation) truncatedEdits.get(editIndex);
                    int matchEnd = runLength + matchStart;
                    // State 3 needs a non-MATCH edit at or past the run end with no MATCH after
                    // it. State 2 starts at the first MATCH at or after the run start.
                    if (state == 2 && editIndex >= matchEnd && op != EditOperation.MATCH
                            && !truncatedEdits.subList(editIndex, truncatedEdits.size()).contains(EditOperation.MATCH)) {
                        state = 3;
                    } else if (editIndex >= matchStart && state == 1 && op == EditOperation.MATCH) {
                        state = 2;
                    }
                    int ordinal = op.ordinal();
                    // Ordinal 0 consumes only a destination word. The word is kept, switching
                    // buffers, once past keepFrom and out of state 1, or whenever no MATCH exists
                    // at all; otherwise it is dropped.
                    if (ordinal == 0) {
                        CharSequence dstWord = (CharSequence) dstWords.get(dstIndex);
                        if ((srcIndex >= keepFrom && state != 1) || !hasMatch) {
                            dstTruncatedWords.add(dstWord);
                            activeBuffer = dstTruncatedWords;
                        }
                        dstIndex++;
                    } else if (ordinal == 1) {
                        // Ordinal 1 consumes only a source word. Under the same position
                        // conditions, and unless SwitchPredicate(1) holds for every remaining
                        // edit, the word is dropped and output switches to the destination.
                        // Otherwise the word is added to the current buffer.
                        CharSequence srcWord = (CharSequence) srcWords.get(srcIndex);
                        boolean remainingAllMatch = truncatedEdits.subList(editIndex, truncatedEdits.size()).stream().allMatch(new SwitchPredicate(1));
                        if (srcIndex >= keepFrom && (state != 1 || !hasMatch) && !remainingAllMatch) {
                            activeBuffer = dstTruncatedWords;
                        } else {
                            activeBuffer.add(srcWord);
                        }
                        srcIndex++;
                    } else if (ordinal == 2) {
                        // Ordinal 2 consumes a word from each side. Inside the match run with
                        // match set, the source word is kept. Past keepFrom and out of state 1 (or
                        // with match unset or no MATCH anywhere), the destination word replaces
                        // it. Otherwise the source word is kept.
                        CharSequence srcWord = (CharSequence) srcWords.get(srcIndex);
                        CharSequence dstWord = (CharSequence) dstWords.get(dstIndex);
                        if (state == 2 && match && srcIndex < matchEnd) {
                            activeBuffer.add(srcWord);
                        } else if (srcIndex >= keepFrom && (state != 1 || !match || !hasMatch)) {
                            dstTruncatedWords.add(dstWord);
                            activeBuffer = dstTruncatedWords;
                        } else {
                            activeBuffer.add(srcWord);
                        }
                        srcIndex++;
                        dstIndex++;
                    } else {
                        // The remaining ordinal also consumes both words. The source word is kept
                        // unless its text differs and the destination word is one of the last two,
                        // in which case the destination word is used and output switches.
                        CharSequence srcWord = (CharSequence) srcWords.get(srcIndex);
                        CharSequence dstWord = (CharSequence) dstWords.get(dstIndex);
                        if (!srcWord.toString().contentEquals(dstWord) && dstIndex >= dstWords.size() - 2) {
                            srcWord = dstWord;
                            activeBuffer = dstTruncatedWords;
                        }
                        activeBuffer.add(srcWord);
                        srcIndex++;
                        dstIndex++;
                    }
                }
                CharSequence srcJoined = joinWords(srcTruncatedWords);
                CharSequence dstJoined = joinWords(dstTruncatedWords);
                // A separating space goes before the destination part only when both parts are
                // non-empty and it does not start with punctuation, the same rule joinWords uses.
                CharSequence dstResult = srcJoined.length() > 0 && dstJoined.length() > 0 && !Pattern.matches("^\\p{IsPunctuation}.*", dstJoined) ? TextUtils.concat(" ", dstJoined) : dstJoined;
                return new MergeResult(srcJoined, dstResult);
            }
            ImmutableList dstWords2 = tokenize(destText.toString());
            ImmutableList srcWords2 = tokenize(srcText.toString());
            int candidateStart = Math.min(10, dstWords2.size());
            int candidateEnd = Math.min(10, srcWords2.size());
            int offset;
            // Long texts of similar length align their last up to 10 words; other texts align
            // their first up to 10. Example: 30 destination words and 25 source words compare
            // destination words 20-29 with source words 15-24.
            if (dstWords2.size() - srcWords2.size() < 10 && (dstWords2.size() > 20.0f || srcWords2.size() > 20.0f)) {
                offset = findOffset(dstWords2, dstWords2.size() - candidateStart, dstWords2.size(), srcWords2, srcWords2.size() - candidateEnd, srcWords2.size());
            } else {
                offset = findOffset(dstWords2, 0, candidateStart, srcWords2, 0, candidateEnd);
            }
            // Scanning starts within the last five source words and at a k2 that keeps offset + k2
            // non-negative. Example: 8 source words and offset -2 start at k2 = 3, comparing
            // source word 3 with destination word 1.
            int backtrackLength = Math.max(0, srcWords2.size() - 5);
            int negatedOffset = -offset;
            int k2 = Math.max(backtrackLength, negatedOffset);
            int lastMatch = -1;
            int lastMismatch = -1;
            while (k2 < srcWords2.size() && offset + k2 < dstWords2.size()) {
                int dstIndex3 = offset + k2;
                // matchHeuristic must return a non-null Boolean, since the result is unboxed. With
                // match set, mismatches are recorded and skipped; otherwise the first mismatch
                // stops the scan at k2.
                if ((Boolean) matchHeuristic.apply(((CharSequence) srcWords2.get(k2)).toString(), ((CharSequence) dstWords2.get(dstIndex3)).toString())) {
                    lastMatch = k2;
                } else if (match) {
                    lastMismatch = k2;
                } else {
                    break;
                }
                k2++;
            }
            // With match set, finding no match rewinds k2 to the scan start, and any recorded
            // mismatch sets k2 to just after the last match.
            if (match) {
                if (lastMatch == -1) {
                    k2 = Math.max(backtrackLength, negatedOffset);
                } else if (lastMismatch >= 0) {
                    k2 = lastMatch + 1;
                }
            }
            // The destination offset lands on the separator before the next word, so the returned
            // tail keeps its leading space. Example: destination "a b c" with 2 words gives 3 and
            // the tail " c".
            int dstCut = measureLength(dstWords2, Math.min(Math.max(0, offset + k2), dstWords2.size()));
            int srcCut = measureLength(srcWords2, k2);
            // When the cut reaches the end of the destination, the whole source is returned with
            // an empty tail.
            if (dstCut < destText.length()) {
                return new MergeResult(srcText.subSequence(0, srcCut), destText.subSequence(dstCut, destText.length()));
            }
            return new MergeResult(srcText, "");
        } else if (srcText.length() == 0) {
            return new MergeResult("", destText);
        } else {
            int windowSize;
            // The windows are 20 characters when match is set and 40 otherwise.
            if (true != match) {
                windowSize = 40;
            } else {
                windowSize = 20;
            }
            // Only the last windowSize characters of each text are searched, so the grid never
            // needs more than windowSize + 1 rows or columns.
            int maxMatchLenrLow = srcText.length() > windowSize ? srcText.length() - windowSize : 0;
            int maxMatchLenrHigh = destText.length() > windowSize ? destText.length() - windowSize : 0;
            int maxMatchLenrRange = windowSize + 1;
            int[][] scoreGrid = (int[][]) Array.newInstance(Integer.TYPE, new int[]{maxMatchLenrRange, maxMatchLenrRange});
            int maxMatchLen = 0;
            int maxMatchLenr = 0;
            int maxMatchLenrNew = 0;
            // Longest common substring within the trailing windows of both texts.
            for (int i5 = maxMatchLenrLow; i5 <= srcText.length(); i5++) {
                for (int j5 = maxMatchLenrHigh; j5 <= destText.length(); j5++) {
                    int srcIndex3 = i5 - maxMatchLenrLow;
                    int dstIndex4 = j5 - maxMatchLenrHigh;
                    if (srcIndex3 == 0 || dstIndex4 == 0) {
                        scoreGrid[srcIndex3][dstIndex4] = 0;
                    } else if (srcText.charAt(i5 - 1) == destText.charAt(j5 - 1)) {
                        int score = scoreGrid[srcIndex3 - 1][dstIndex4 - 1] + 1;
                        scoreGrid[srcIndex3][dstIndex4] = score;
                        if (score > maxMatchLen) {
                            maxMatchLen = score;
                            maxMatchLenr = i5;
                            maxMatchLenrNew = j5;
                        }
                    } else {
                        scoreGrid[srcIndex3][dstIndex4] = 0;
                    }
                }
            }
            // Runs shorter than 4 characters count as no overlap. Example: "xxabcd" and "abcdyy"
            // share "abcd", giving "xxabcd" and "yy".
            return maxMatchLen < 4 ? new MergeResult("", destText) : new MergeResult(srcText.subSequence(0, maxMatchLenr), destText.subSequence(maxMatchLenrNew, destText.length()));
        }
    }

    /**
     * Joins words with single spaces but leaves no space before a token that starts with
     * punctuation; TextUtils.concat keeps spans. Example: [Hi, ",", there] gives "Hi, there", and
     * an empty list gives "".
     */
    public static CharSequence joinWords(List words) {
        CharSequence finalString = "";
        if (!words.isEmpty()) {
            finalString = TextUtils.concat(finalString, (CharSequence) words.get(0));
            for (CharSequence token : (List<CharSequence>) words.subList(1, words.size())) {
                if (!Pattern.matches("^\\p{IsPunctuation}.*", token)) {
                    finalString = TextUtils.concat(finalString, " ");
                }
                finalString = TextUtils.concat(finalString, token);
            }
        }
        return finalString;
    }

    public static String stripToAlphanumeric(String raw) {
        return raw.replaceAll("[^a-zA-Z0-9]", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Compares the words after stripping them to ASCII letters and digits and lowercasing: they
     * must have equal length and differ in at most one position. Example: "Cat," matches "bat" but
     * "cat" does not match "cast". Words with none of those characters normalize to empty and
     * match each other.
     */
    public static boolean isNearMatch(CharSequence src, CharSequence dst) {
        String normalizedDstString = stripToAlphanumeric(dst.toString());
        String normalizedSrcString = stripToAlphanumeric(src.toString());
        if (normalizedDstString.length() != normalizedSrcString.length()) {
            return false;
        }
        int nonmatchingCharacters = 0;
        for (int i = 0; i < normalizedDstString.length(); i++) {
            if (normalizedDstString.charAt(i) != normalizedSrcString.charAt(i)) {
                nonmatchingCharacters++;
                if (nonmatchingCharacters > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSpaceDelimited(String locale) {
        return !nonSpacedLocales.contains(locale);
    }

    /**
     * Gives the character length of the first wordCount words plus one separator between each
     * pair, matching how tokenize advances; en-US is not in nonSpacedLocales, so separators are
     * counted. Example: [ab, cde] with 2 gives 6. A wordCount above words.size() throws from
     * subList.
     */
    public static int measureLength(List words, int wordCount) {
        if (wordCount == 0 || words.isEmpty()) {
            return 0;
        }
        int totalLength = words.subList(0, wordCount).stream().mapToInt(new CharSequenceLength()).sum();
        if (isSpaceDelimited("en-US")) {
            return totalLength + (wordCount - 1);
        }
        return totalLength;
    }

    /**
     * Splits on single whitespace characters and returns subSequences of the given text, each
     * starting one separator after the previous token. Consecutive spaces yield empty tokens, so
     * "hi  yo" gives [hi, "", yo]; String.split drops trailing empty strings.
     */
    public static ImmutableList tokenize(CharSequence text) {
        String inputString = text.toString();
        List tokens = new ArrayList();
        int start = 0;
        if (isSpaceDelimited("en-US")) {
            ImmutableList inputStrings = ImmutableList.copyOf(inputString.split("\\s"));
            int i = 0;
            while (true) {
                int i2 = ((ImmutableList) inputStrings).size();
                if (i >= i2) {
                    break;
                }
                String inputToken = (String) inputStrings.get(i);
                int end = start + inputToken.length();
                CharSequence token = text.subSequence(start, end);
                int rMostIndex = i2 - 1;
                if (i < rMostIndex) {
                    start = end + 1;
                }
                tokens.add(token);
                i++;
            }
        } else {
            for (int i3 = 0; i3 < text.length(); i3++) {
                tokens.add(text.subSequence(i3, i3 + 1));
            }
        }
        return ImmutableList.copyOf(tokens);
    }

    /**
     * \p{Punct} covers ASCII punctuation only, so other punctuation survives into the comparison
     * words.
     */
    private static String stripPunctuation(String raw) {
        return raw.replaceAll("\\p{Punct}", "").toLowerCase(Locale.ROOT);
    }
}
