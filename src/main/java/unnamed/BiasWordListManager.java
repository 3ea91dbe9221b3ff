/*
 * Keeps the bias word rows of one PreferenceCategory in step with two lists: selectedWords, the
 * words shown, and pendingWords, the words checked. rebuildPreferences removes the indexed rows
 * and creates one BiasWordPreference per shown word, checked when the word is also pending.
 * removeBiasWord and setMode rebuild after changing state. replace only edits the list and tells
 * the listener. As a lifecycle observer, onCreate subscribes an IndexedObserver to the view
 * model's search or total list, chosen by sourceType.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import com.google.common.collect.ImmutableList;

public final class BiasWordListManager implements DefaultLifecycleObserver {
    public final List<BiasWord> biasWords = new ArrayList<>();

    // words shown as rows in the category
    public final List<BiasWord> selectedWords = new ArrayList<>();
    // words that are currently checked
    public final List<BiasWord> pendingWords = new ArrayList<>();

    // mode handed to every row
    public int mode = 1;

    /**
     * Built with this manager and index 6; onCreate attaches this observer to the view model's
     * LiveData.
     */
    private final Observer lifecycleObserver = new IndexedObserver(this, 6);
    private final Context context;
    private final PreferenceCategory category;
    // 1 observes the view model's search list; any other value observes its total list
    private final int sourceType;
    private final BiasWordListener listener;
    private final BiasWordViewModel viewModelSource;

    public BiasWordListManager(
            PreferenceCategory category,
            int sourceType,
            BiasWordViewModel viewModelSource,
            BiasWordListener listener) {
        this.context = category.getContext();
        this.category = category;
        this.sourceType = sourceType;

        this.listener = listener;

        this.viewModelSource = viewModelSource;
    }

    /**
     * Counts the checked words, not the rows shown.
     */
    public int getSelectedCount() {
        return pendingWords.size();
    }

    public List<BiasWord> getSelectedWords() {
        // Returns an immutable snapshot: later changes to pendingWords do not appear in it, and
        // callers cannot modify it. Guava's copyOf throws on a null element.
        return ImmutableList.copyOf(pendingWords);
    }

    public void addSelectedWord(BiasWord word) {
        // Duplicates, judged by equals, are ignored, so each word appears at most once.
        if (!pendingWords.contains(word)) {
            pendingWords.add(word);
        }
    }

    public void clearSelectedWords() {
        pendingWords.clear();
    }

    /** Removes all bias word rows and adds one row for each selected word. */
    public void rebuildPreferences() {
        // Rows are keyed by index; remove them until a key is missing.
        for (int i = 0; ; ++i) {
            // Row keys are bias_word_key formatted with 0, 1, 2 and so on. With rows 0 to 2
            // present the loop removes three rows and stops at index 3. A gap in the keys would
            // leave any later rows in place.
            Optional<Preference> p =
                    Optional.ofNullable(category.findPreference(context.getString(R.string.bias_word_key, i)));
            p.ifPresent(category::removePreference);
            if (!p.isPresent()) {
                break;
            }
        }

        // Keys are reassigned from 0 with no gaps, so the next rebuild's removal loop finds every
        // row.
        for (int n = 0; n < selectedWords.size(); n++) {
            BiasWordPreference i_rec =
                    new BiasWordPreference(
                            context, BiasWordListManager.this, BiasWordListManager.this.listener);
            i_rec.setKey(context.getString(R.string.bias_word_key, n));
            i_rec.setLayoutMode(2, BiasWordListManager.this.sourceType);
            BiasWord word = selectedWords.get(n);
            i_rec.biasWord = word;
            // notifyChanged follows each field change, so the row is told to refresh after
            // biasWord, wordText and mode are each set.
            i_rec.notifyChanged();
            i_rec.wordText = word.text;
            i_rec.notifyChanged();
            i_rec.mode = BiasWordListManager.this.mode;
            i_rec.notifyChanged();
            // The check mark comes from pendingWords membership, so checks survive a rebuild.
            i_rec.setChecked(pendingWords.contains(word));
            category.addPreference(i_rec);
        }
    }

    // Removes the word from the shown rows and rebuilds the list.
    public void removeBiasWord(BiasWord word) {
        // indexOf gives -1 for a word not shown, and remove(-1) throws IndexOutOfBoundsException,
        // so the word must be in selectedWords.
        selectedWords.remove(selectedWords.indexOf(word));
        rebuildPreferences();
    }

    /** Puts newWord in the place of oldWord among the shown rows and tells the listener. */
    public void replace(BiasWord oldWord, BiasWord newWord) {
        // An absent oldWord is tolerated and the listener is still told. No rebuild happens, so
        // the rows keep showing the old word until the next rebuild.
        int index = selectedWords.indexOf(oldWord);
        if (index >= 0) {
            selectedWords.set(index, newWord);
        }
        listener.onWordChanged(oldWord, newWord);
    }

    public boolean hasBiasWord(BiasWord word) {
        return selectedWords.contains(word);
    }

    public void setMode(int mode) {
        // Each row copies the mode when it is created, so all rows are rebuilt to pick up the new
        // one.
        this.mode = mode;
        rebuildPreferences();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The observation is bound to owner, so LiveData drops the observer when that owner is
        // destroyed; the other lifecycle callbacks below do nothing.
        if (this.sourceType == 1) {
            viewModelSource
                    .getBiasWordSearch()
                    .observe(owner, this.lifecycleObserver);
        } else {
            viewModelSource
                    .getBiasWordTotal()
                    .observe(owner, this.lifecycleObserver);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

}
