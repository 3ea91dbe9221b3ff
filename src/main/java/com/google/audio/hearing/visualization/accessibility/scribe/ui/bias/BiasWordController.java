/*
 * Holds two sets of word entries, primary and secondary, and builds from them one case-insensitive
 * regex that matches any non-literal word. The word must be bounded on each side by a word
 * boundary or by a Hangul, CJK, Hiragana or Katakana character. Literal words are found with a
 * plain search in indexAfterMatch, which records the hit in currentWord. saveMatches then writes
 * currentWord to the database with bias 1 or 2 through the repository's executor. The constructor
 * starts a handler thread that backs handler, and onDestroy quits it. onCreate starts observing
 * the transcript with the owner's lifecycle.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.bias;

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

import unnamed.AnalyticsLogger;
import unnamed.BiasWordDao;
import unnamed.BiasWordEntity;
import unnamed.BiasWordListDao;
import unnamed.BindingProvider;
import unnamed.ControllerCallback;
import unnamed.ControllerHandler;
import unnamed.TranscriptRepository;
import unnamed.InsertRunnable;
import unnamed.ListProvider;
import unnamed.LocaleProvider;
import unnamed.MatchPredicate;
import unnamed.WordExtractor;
import unnamed.WordListTask;
import unnamed.WordMatch;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Controller for bias words data.
 *
 * <p>This controller performs heavier background operations and uses database transaction and
 * pattern matching with regex. This cost is more important for regex constructed using long list of
 * words which is the case when more and more bias words are added. So, to reduce the number of
 * calls, a delay is applied between to each pattern matching processings.
 */
public class BiasWordController implements DefaultLifecycleObserver {
  public static final Duration DEBOUNCE_DELAY = Duration.ofMillis(300);

  /**
   * Iterated as WordMatch entries in rebuildPattern. Matches among primary words are saved with
   * bias 1 and matches among secondary words with bias 2.
   */
  public final Set primaryWords = new HashSet();
  public final Set secondaryWords = new HashSet();
  public final Observer onWordsChanged;
  /**
   * Null when no word contributes to the pattern, so users must check it. It is built over empty
   * input and must be reset with text before use.
   */
  public Matcher matcher;
  public int matchIndex;
  public CharSequence pendingText;
  private final HandlerThread handlerThread;
  public final Handler handler;
  public final Vibrator vibrator;
  public LifecycleOwner lifecycleOwner;
  public final ListProvider listProvider;
  private final Observer onTranscriptChanged;
  private final BindingProvider bindingProvider;
  public final AnalyticsLogger repository;
  public String currentWord;

  /** Constructor of BiasWordController. */
  public BiasWordController(
      Context context, BindingProvider bindingProvider, ListProvider listProvider) {
    handlerThread = new HandlerThread(BiasWordController.class.getSimpleName());
    repository = AnalyticsLogger.getInstance();
    onWordsChanged = new ControllerCallback(this, 16);
    onTranscriptChanged = new ControllerCallback(this, 17);
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    this.bindingProvider = bindingProvider;
    this.listProvider = listProvider;

    // The thread must be started before getLooper on the next line, or there would be no looper
    // for the handler.
    handlerThread.start();
    handler = new ControllerHandler(this, handlerThread.getLooper());
  }

  /**
   * Builds the entity with the current locale and submits the insert to the repository's executor,
   * returning without waiting for the write.
   */
  public static void insertBiasWord(int bias, String word) {
    BiasWordEntity entity = new BiasWordEntity(word, LocaleProvider.getLocale(), bias);
    TranscriptRepository dbExecutor = TranscriptRepository.getInstance();
    BiasWordDao dao = ((TranscriptRoomDatabase) dbExecutor.database).biasWordDao();
    Object executor = dbExecutor.executor;
    InsertRunnable insert = new InsertRunnable(dao, entity, 10);
    ((ScheduledThreadPoolExecutor) executor).submit(insert);
  }

  @Override
  public void onCreate(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;

    // Observing with the owner ties delivery of transcript updates to that owner's lifecycle.
    bindingProvider.getTranscript().observe(lifecycleOwner, onTranscriptChanged);
  }

  @Override
  public void onStart(LifecycleOwner lifecycleOwner) {}

  @Override
  public void onStop(LifecycleOwner lifecycleOwner) {}

  @Override
  public void onPause(LifecycleOwner owner) {}

  @Override
  public void onDestroy(LifecycleOwner owner) {
    // quitSafely lets messages already due run, then stops the looper; messages posted to handler
    // after this are not delivered.
    handlerThread.quitSafely();
  }

  /**
   * A word matching in both sets is inserted twice, once with each bias. Both inserts use
   * currentWord as last set by indexAfterMatch.
   */
  public synchronized void saveMatches() {
    if (primaryWords.stream().anyMatch(new MatchPredicate(this, 15))) {
      insertBiasWord(1, currentWord);
    }
    if (secondaryWords.stream().anyMatch(new MatchPredicate(this, 16))) {
      insertBiasWord(2, currentWord);
    }
  }

  /**
   * Example: non-literal words "cat" and "a.b" give the parts "cat|" and "ab|". These form
   * "(boundary)(cat|ab|)", which the cleanup turns into "(cat|ab)" followed by the end boundary
   * group. The order of alternatives follows the sets' iteration order.
   */
  public synchronized void rebuildPattern() {
    // Cleared first so that, when no word contributes, matcher stays null instead of keeping a
    // stale pattern.
    matcher = null;
    StringBuilder patternBuilder =
        new StringBuilder(
            "(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})(");
    boolean foundAny = false;
    for (WordMatch match : (Set<WordMatch>) primaryWords) {
      String wordPattern = toPatternPart(match);
      if (wordPattern != null) {
        patternBuilder.append(wordPattern);
        foundAny = true;
      }
    }
    for (WordMatch match : (Set<WordMatch>) secondaryWords) {
      String wordPattern = toPatternPart(match);
      if (wordPattern != null) {
        patternBuilder.append(wordPattern);
        foundAny = true;
      }
    }
    // Returning here leaves matcher null, for example when every word is literal or every word is
    // made only of regex special characters.
    if (!foundAny) {
      return;
    }

    // Each part ends in "|", so closing the group leaves a trailing empty alternative, as in
    // "(cat|dog|)". The replace below drops it, because an empty alternative would match at every
    // boundary.
    patternBuilder.append(")");
    // Simple cleanup of badly generated terms.
    String inputPattern = patternBuilder.toString().replace("|)", ")");
    // Add a final check on end of word. Regardless of the script.
    matcher =
        Pattern.compile(
                inputPattern
                    + "(\\b|[\\p{InHangulJamo}\\p{InHangulCompatibilityJamo}\\p{InHangulSyllables}\\p{InCjkRadicalsSupplement}\\p{InKangxiRadicals}\\p{InIdeographicDescriptionCharacters}\\p{InCjkSymbolsAndPunctuation}\\p{InEnclosedCjkLettersAndMonths}\\p{InCjkUnifiedIdeographs}\\p{InCjkUnifiedIdeographsExtensionA}\\p{InCjkUnifiedIdeographsExtensionB}\\p{InHiragana}\\p{InKatakana}]{1})",
                Pattern.CASE_INSENSITIVE)
            .matcher("");
  }

  /**
   * Only non-literal words contribute. Special characters are removed rather than escaped, so
   * "c++" becomes "c|" and "??" gives null. Literal words always give null and are handled by
   * indexAfterMatch.
   */
  private static String toPatternPart(WordMatch match) {
    if (!match.literal) {
      // Regex special characters are removed from the word.
      String specialCharEscaped =
          match.word.replaceAll("[\\\\\\^\\$\\.\\|\\?\\*\\+\\(\\)\\[\\]\\{\\}]", "");
      if (specialCharEscaped.length() > 0) {
        return specialCharEscaped + "|";
      }
    }
    return null;
  }

  /**
   * Searches from transcriptLength, case-sensitively, unlike the regex. Example: in "hello world"
   * with literal word "world" from 0, the match starts at 6 and the method returns 11. Non-literal
   * words or no hit return -1 and leave currentWord unchanged.
   */
  public int indexAfterMatch(int transcriptLength, String text, WordMatch wordMatch) {
    if (wordMatch.literal) {
      int start = text.indexOf(wordMatch.word, transcriptLength);
      if (start != -1) {
        currentWord = wordMatch.word;
        return start + currentWord.length();
      }
    }
    return -1;
  }

  /**
   * Maps each element through WordExtractor.INSTANCE, then submits one task with the resulting
   * list and the bias to the repository's executor; the write finishes after this returns.
   */
  public void saveWordList(int bias, List words) {
    TranscriptRepository dbExecutor = TranscriptRepository.getInstance();
    List wordTexts =
        (List)
            words.stream()
                .map(WordExtractor.INSTANCE)
                .collect(Collectors.toList());
    BiasWordListDao dao = ((TranscriptRoomDatabase) dbExecutor.database).biasWordListDao();
    Object executor = dbExecutor.executor;
    WordListTask task = new WordListTask(dao, wordTexts, bias, 6);
    ((ScheduledThreadPoolExecutor) executor).submit(task);
  }
}
