/*
 * Looks for a user's bias words and custom words and records each hit. rebuildPattern compiles the
 * non-literal words of both sets into one case-insensitive regular expression, while findMatchEnd
 * finds literal words by plain substring search. BannerMessageHandler runs rebuildPattern and
 * dispatchMatches on a private HandlerThread, and both are synchronized on this object. A hit is
 * written through the repository as a BiasWordLog and counted in AsrEventLogger. The thread starts
 * in the constructor and is stopped in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.time.Duration;
import java.util.stream.Collectors;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;

public final class BiasWordMatcher implements DefaultLifecycleObserver {
    public static final Duration VIBRATION_DURATION = Duration.ofMillis(300);
    public final Set biasWords = new HashSet();
    public final Set customWords = new HashSet();
    private final HandlerThread handlerThread = new HandlerThread("gdl");
    public final Handler handler;
    public final AsrEventLogger eventLogger = AsrEventLogger.getInstance();
    public final Observer wordsObserver = new ObserverDispatch(this, 11);
    private final Observer modelObserver = new ObserverDispatch(this, 12);
    public final BiasWordLogViewModel logViewModel;
    public final Vibrator vibrator;
    private final BiasWordViewModel viewModel;
    public CharSequence lastText;
    public String lastMatchedWord;
    public int searchStart;
    public Matcher keywordMatcher;
    public LifecycleOwner owner;
    // The transcription screen's names for the two word sets: bias words are searched first, and
    // custom words also alert the user.
    public final Set primaryKeywords = biasWords;
    public final Set alertKeywords = customWords;

    /**
     * The thread is started before getLooper is called, since HandlerThread.getLooper returns null
     * for a thread that has not started. Messages sent to handler then run on that thread.
     */
    public BiasWordMatcher(Context context, BiasWordViewModel model, BiasWordLogViewModel logModel) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.viewModel = model;
        this.logViewModel = logModel;
        handlerThread.start();
        handler = new BannerMessageHandler(this, handlerThread.getLooper());
    }

    /**
     * Drops the given words (BiasWord) of a list type from the words the matcher looks for: type 1
     * is the custom word list, any other type the bias word list.
     */
    public final void saveWordList(int type, java.util.List words) {
        // Type 1 picks customWords; every other type, including 2, picks biasWords. Each given
        // word is normalized with PreferenceUtils.normalizeKeyword, and every entry with exactly
        // that text is removed; a word with no entry changes nothing.
        Set target = type == 1 ? customWords : biasWords;
        for (Object word : words) {
            target.removeIf(entry -> ((BiasWordEntry) entry).text.equals(PreferenceUtils.normalizeKeyword(((BiasWord) word).text)));
        }
    }

    public static void insertWordRecord(int i, String str) {
        // Builds the log entry with a new EventClock and hands a BackgroundTask carrying it to the
        // repository's executor, so the calling thread does not wait on the database.
        BiasWordLog log = new BiasWordLog(str, new EventClock(), i);
        TranscriptRepository repository = TranscriptRepository.getInstance();
        Object context = repository.store;
        Object executor = repository.executor;
        EventGenerator generator = ((TranscriptRoomDatabase) context).eventDao();
        BackgroundTask task = new BackgroundTask(generator, log, 15);
        ScheduledThreadPoolExecutor executor1 = (ScheduledThreadPoolExecutor) executor;
        executor1.submit(task);
    }

    /**
     * Literal entries give null, so they never appear in the pattern. For other entries, regex
     * metacharacters are deleted rather than escaped and a bar is appended: "c++" becomes "c|",
     * while "??" leaves nothing and yields null.
     */
    private static String toRegexPart(BiasWordEntry biasWordEntry) {
        if (!biasWordEntry.isLiteral) {
            String escaped = biasWordEntry.text.replaceAll("[\\\\\\^\\$\\.\\|\\?\\*\\+\\(\\)\\[\\]\\{\\}]", "");
            if (escaped.length() > 0) {
                return String.valueOf(escaped).concat("|");
            }
        }
        return null;
    }

    /**
     * Plain indexOf search from index i, only for literal entries; non-literal entries always get
     * -1. On a hit it returns the index just past the match and records the word in
     * lastMatchedWord. Example: i 0, "say hello" and "hello" give found 4 and a result of 9.
     */
    public final int findMatchEnd(int i, String str, BiasWordEntry biasWordEntry) {
        if (biasWordEntry.isLiteral) {
            int found = str.indexOf(biasWordEntry.text, i);
            if (found != -1) {
                int position = found + biasWordEntry.text.length();
                this.lastMatchedWord = biasWordEntry.text;
                return position;
            }
        }
        return -1;
    }

    /** findMatchEnd for a keyword of either set. */
    public final int findKeyword(int i, String str, KeywordPattern keyword) {
        return findMatchEnd(i, str, (BiasWordEntry) keyword);
    }

    /**
     * Bias words are checked before custom words, and each set stops at its first match. A hit is
     * stored with type 1 for bias and 2 for custom and counted under the same number. The record
     * uses whatever lastMatchedWord holds at that point.
     */
    final synchronized void dispatchMatches() {
        boolean biasMatched = biasWords.stream().anyMatch(new SwitchablePredicate(this, 3));
        if (biasMatched) {
            insertWordRecord(1, lastMatchedWord);
            eventLogger.countState(1);
        }
        boolean customMatched = customWords.stream().anyMatch(new SwitchablePredicate(this, 4));
        if (customMatched) {
            insertWordRecord(2, lastMatchedWord);
            eventLogger.countState(2);
        }
    }

    final synchronized void rebuildPattern() {
        // Cleared first, so that with no usable words the matcher stays null instead of keeping
        // the old word set.
        keywordMatcher = null;

        // The word alternation must be preceded and followed by either a word boundary or exactly
        // one Hangul, CJK or kana character, so a word can sit directly next to a character of
        // these scripts.
        String languagePrefix = "(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})(";
        String languageSuffix = "(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})";

        StringBuilder pattern = new StringBuilder(languagePrefix);
        boolean hasWords = false;

        for (BiasWordEntry biasWordEntry : (Set<BiasWordEntry>) biasWords) {
            String regexPart = toRegexPart(biasWordEntry);
            if (regexPart != null) {
                pattern.append(regexPart);
                hasWords = true;
            }
        }

        for (BiasWordEntry biasWordEntry : (Set<BiasWordEntry>) customWords) {
            String regexPart = toRegexPart(biasWordEntry);
            if (regexPart != null) {
                pattern.append(regexPart);
                hasWords = true;
            }
        }

        // No word survived toRegexPart, so the method returns with keywordMatcher still null.
        if (!hasWords) {
            return;
        }

        pattern.append(")");
        // Every part ends in a bar, so the last one leaves "|)" before the closing parenthesis,
        // and the replace drops it. Example: cat and dog build "(cat|dog|)", which becomes
        // "(cat|dog)". Because metacharacters were stripped, no part can add its own "|)".
        String finalPattern = pattern.toString().replace("|)", ")");

        // Flag 2 is Pattern.CASE_INSENSITIVE. The matcher starts on empty input and has to be
        // reset onto the text to search.
        Pattern compiledPattern = Pattern.compile(
                String.valueOf(finalPattern).concat(languageSuffix), 2);
        keywordMatcher = compiledPattern.matcher("");
    }

    /**
     * Maps the words through TextMapper(16) into a list and submits a SaveWordsTask with that list
     * and the list type i to the repository's executor.
     */
    public final void saveWords(int i, List list) {
        TranscriptRepository repository = TranscriptRepository.getInstance();
        List texts = (List) list.stream()
                .map(new TextMapper(16))
                .collect(Collectors.toList());
        Object context = repository.store;
        Object executor = repository.executor;
        WordDao dao = ((TranscriptRoomDatabase) context).wordDao();
        SaveWordsTask task = new SaveWordsTask(dao, texts, i, 11);
        ScheduledThreadPoolExecutor executor1 = (ScheduledThreadPoolExecutor) executor;
        executor1.submit(task);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // Keeps the owner and starts observing the bias word count for that owner's lifecycle.
        owner = lifecycleOwner;
        Observer listener = modelObserver;
        viewModel.getBiasWordCount().observe(lifecycleOwner, listener);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // quitSafely lets messages that are already due finish and drops delayed ones; afterwards
        // nothing sent to handler is processed.
        handlerThread.quitSafely();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
