/*
 * Keeps two sets of bias words, custom words and custom names, matches text against them and
 * stores the results through BiasWordStore. onCreate observes the repository's live data with a
 * BiasWordCallback. A BiasWordHandler runs on a private background thread that the constructor
 * starts and onDestroy quits. notifyMatches tests each set with a BiasWordMatchPredicate and
 * submits a request carrying matchedText for each set that matches, while submitWords stores
 * mapped words of one type. rebuildPattern turns the non-literal words of both sets into one
 * case-insensitive regular expression.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import java.time.Duration;
import java.util.stream.Collectors;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.WordMapper;
import unnamed.BiasWordCallback;
import unnamed.BiasWordMatchPredicate;
import unnamed.BiasWordHandler;
import unnamed.BiasWord;
import unnamed.BiasWordState;
import unnamed.BiasWordDao;
import unnamed.BiasWordRepository;
import unnamed.BiasWordRequestTask;
import unnamed.BiasWordRequest;
import unnamed.BiasWordSettings;
import unnamed.CustomWordDao;
import unnamed.BiasWordStore;
import unnamed.BiasWordType;
import unnamed.BiasWordUpdateTask;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.Clock;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public class BiasWordController implements DefaultLifecycleObserver {
    public int offset;
    /**
     * Written by indexOfMatch and read by notifyMatches when it submits a request.
     */
    public String matchedText;
    public BiasWordSettings settings;
    public LifecycleOwner owner;
    public static final Duration DEBOUNCE_DELAY = Duration.ofMillis(300);
    public final Set customWords = new HashSet();
    public final Set customNames = new HashSet();
    private final HandlerThread handlerThread = new HandlerThread(BiasWordController.class.getSimpleName());
    public final Handler handler;
    public BiasWordState state = BiasWordState.initial();
    public final Observer callback = new BiasWordCallback(this, null);
    private final Observer observer = new BiasWordCallback(this);
    public final Vibrator vibrator;
    private final BiasWordRepository repository;
    public Matcher matcher;
    public CharSequence text;

    public BiasWordController(Context context, BiasWordRepository repository, BiasWordSettings settings) {
        this.vibrator = (Vibrator) context.getSystemService("vibrator");
        this.repository = repository;
        this.settings = settings;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        this.handlerThread.start();
        this.handler = new BiasWordHandler(this, this.handlerThread.getLooper());
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.owner = owner;
        // Observing with the owner ties the subscription to that owner's lifecycle.
        this.repository.getLiveData().observe(owner, this.observer);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    public final int indexOfMatch(int offset, String text, BiasWord word) {
        int index;
        // Only literal words match here, by a case-sensitive search from offset. The result is the
        // index just past the match, so "hello" in "say hello" from offset 0 gives 4 + 5 = 9. When
        // the result is -1, matchedText is left unchanged.
        if (word.literal && (index = text.indexOf(word.text, offset)) != -1) {
            this.matchedText = word.text;
            return this.matchedText.length() + index;
        }
        return -1;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // quitSafely lets messages that are already due be handled before the looper stops.
        this.handlerThread.quitSafely();
    }

    public final synchronized void notifyMatches() {
        // Both sets are checked on every call, so one call can submit both a word request and a
        // name request.
        if (this.customWords.stream().anyMatch(new BiasWordMatchPredicate(this))) {
            submitRequest(BiasWordType.CUSTOM_WORD, this.matchedText);
        }
        if (this.customNames.stream().anyMatch(new BiasWordMatchPredicate(this, (char[]) null))) {
            submitRequest(BiasWordType.CUSTOM_NAME, this.matchedText);
        }
    }

    public final void submitWords(BiasWordType type, List words) {
        BiasWordStore store = BiasWordStore.getInstance();
        // Words pass through WordMapper.MAP_WORD, and the database write runs on the store's
        // executor rather than on the calling thread.
        List mapped = (List) words.stream().map(WordMapper.MAP_WORD).collect(Collectors.toList());
        BiasWordDao dao = store.database.biasWordDao();
        store.executor.submit(new BiasWordUpdateTask(dao, mapped, type));
    }

    static final void submitRequest(BiasWordType type, String text) {
        BiasWordRequest request = new BiasWordRequest(text, Clock.now(), type);
        BiasWordStore store = BiasWordStore.getInstance();
        CustomWordDao dao = store.database.customWordDao();
        store.executor.submit(new BiasWordRequestTask(dao, request));
    }

    private static String buildPattern(BiasWord word) {
        if (!word.literal) {
            // Non-literal words lose their regex metacharacters and gain a trailing bar, so "a.b?"
            // becomes "ab|". A literal word, or one that strips down to nothing, gives null.
            String matcher = word.text.replaceAll("[\\\\\\^\\$\\.\\|\\?\\*\\+\\(\\)\\[\\]\\{\\}]", "");
            if (matcher.length() > 0) {
                return matcher.concat("|");
            }
            return null;
        }
        return null;
    }

    public final synchronized void rebuildPattern() {
        // Cleared first, so when neither set yields an alternative the matcher stays null.
        this.matcher = null;
        // Each alternative must be bounded by a word boundary or a single CJK, Hangul or kana character.
        StringBuilder builder = new StringBuilder("(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})(");
        boolean emptyPattern = true;
        for (BiasWord word : (Set<BiasWord>) this.customWords) {
            String pattern = buildPattern(word);
            if (pattern != null) {
                builder.append(pattern);
                emptyPattern = false;
            }
        }
        for (BiasWord word2 : (Set<BiasWord>) this.customNames) {
            String pattern2 = buildPattern(word2);
            if (pattern2 != null) {
                builder.append(pattern2);
                emptyPattern = false;
            }
        }
        if (emptyPattern) {
            return;
        }
        builder.append(")");
        // Replacing the bar before the closing parenthesis removes the last alternative's trailing
        // bar, so cat and dog give (cat|dog|) and then (cat|dog). Stripped words cannot contain a
        // bar, so only that one bar is touched. The matcher starts on empty input and has to be
        // reset onto real text before it can find anything.
        this.matcher = Pattern.compile(new StringBuilder(builder.toString().replace("|)", ")"))
                .append("(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})")
                .toString(), Pattern.CASE_INSENSITIVE).matcher("");
    }
}
