/*
 * Preference screen for editing one word list, custom or bias, chosen by the launching intent. A
 * BiasWordListManager holds the words and a mode that decides which menu item shows. Adding and
 * changing words submit DAO tasks to the repository executor, while deletions go through the
 * screen's own BiasWordMatcher.saveWords. Counts of adds, changes and deletions are zeroed in
 * onStart and reported to AsrEventLogger in onStop, and the matcher's worker thread is stopped in
 * onDestroy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceCategory;

import com.android.settingslib.widget.TopIntroPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceFragmentCompat;

public final class BiasWordsFragment extends PreferenceFragmentCompat implements BiasWordListener {
    public BiasWordPreference biasWordPreference;
    public boolean allSelected;
    private BiasWordListManager adapter;
    private BiasWordMatcher wordsController;
    private int addCount;
    private int deleteCount;
    private final AsrEventLogger eventLogger = AsrEventLogger.getInstance();
    private final Observer observer = new ObserverDispatch(this, 13);
    private int changeCount;
    private int wordType;
    private String title;

    /**
     * Uses the fragment view's window token, so it needs the view to exist.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService("input_method");
        IBinder token = getView().getWindowToken();

        imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * A word already in the list is ignored. Otherwise it is added to the manager's list, the
     * preferences are rebuilt, a BackgroundTask with the word goes to the word DAO on the
     * repository executor, and the add counter grows by one.
     */
    @Override
    public final void onWordAdded(BiasWord biasWord) {
        BiasWordListManager manager = adapter;
        if (manager.hasBiasWord(biasWord)) {
            return;
        }
        manager.selectedWords.add(biasWord);
        manager.rebuildPreferences();
        TranscriptRepository repo = TranscriptRepository.getInstance();
        WordDao wordDao = ((TranscriptRoomDatabase) repo.store).wordDao();
        BackgroundTask task = new BackgroundTask(wordDao, biasWord, 14);
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) repo.executor;
        executor.submit(task);
        addCount++;
    }

    /**
     * Retitles the screen with the format string filled in with the current selected count.
     */
    @Override
    public final void onWordsCleared() {
        getActivity().setTitle(String.format(getString(2131951683), adapter.getSelectedCount()));
    }

    /**
     * An unchanged word does nothing. Empty new text counts as a deletion. New text already in the
     * list drops the old word without counting a change. Otherwise the database update is
     * submitted and the word is replaced at its old position.
     */
    @Override
    public final void onWordChanged(BiasWord oldWord, BiasWord newWord) {
        hideKeyboard();
        if (!oldWord.equals(newWord)) {
            // On the deletion path, the old word is marked selected and taken out of the list; the
            // selection is then passed to saveWords with this screen's type and cleared.
            if (TextUtils.isEmpty(newWord.text)) {
                BiasWordListManager manager = adapter;
                manager.addSelectedWord(oldWord);
                manager.removeBiasWord(oldWord);
                wordsController.saveWords(wordType, adapter.getSelectedWords());
                adapter.clearSelectedWords();
                deleteCount++;
                return;
            }
            BiasWordListManager manager = adapter;
            // When the word is changed into one that already exists, only the old word is passed
            // to saveWords and removed, and no counter changes.
            if (manager.hasBiasWord(newWord)) {
                List selected = new ArrayList();
                selected.add(oldWord);
                wordsController.saveWords(wordType, selected);
                adapter.removeBiasWord(oldWord);
                return;
            }
            TranscriptRepository repo = TranscriptRepository.getInstance();
            WordDao wordDao = ((TranscriptRoomDatabase) repo.store).wordDao();
            UpdateWordTask task = new UpdateWordTask(wordDao, oldWord.text, newWord.text, wordType, 2);
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) repo.executor;
            executor.submit(task);
            List selectedWords = adapter.selectedWords;
            // Replacing at the same index keeps the word's place in the list.
            int index = selectedWords.indexOf(oldWord);
            selectedWords.set(index, newWord);
            adapter.rebuildPreferences();
            changeCount++;
        }
    }

    /**
     * The menu is rebuilt from scratch on each call. The manager's mode picks the item made
     * visible: mode 1 shows cancel_action and mode 2 shows action_delete, while other modes leave
     * the inflated defaults. For the bias list (type 2), both items get the same title.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(2131755009, menu);

        int currentMode = adapter.mode;
        switch (currentMode - 1) {
            case 0:
                menu.findItem(R.id.cancel_action).setVisible(true);
                break;
            case 1:
                menu.findItem(R.id.action_delete).setVisible(true);
                break;
        }

        if (wordType == 2) {
            String deleteTitle = getString(2131951681);
            menu.findItem(R.id.cancel_action).setTitle(deleteTitle);
            menu.findItem(R.id.action_delete).setTitle(deleteTitle);
        }
    }

    /**
     * The intent's "type" extra selects the list: "CUSTOM_WORD" gives type 1, and any other value
     * or a missing extra gives type 2. The BiasWordMatcher created here starts its worker thread,
     * which onDestroy has to stop. The manager starts in mode 1 and is added as a lifecycle
     * observer.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        android.content.Intent intent = getActivity().getIntent();
        if ("CUSTOM_WORD".equals(intent.getStringExtra("type"))) {
            wordType = 1;
            title = getString(2131951680);
        } else {
            wordType = 2;
            title = getString(2131951677);
        }
        getActivity().setTitle(title);
        setHasOptionsMenu(true);

        BiasWordViewModel viewModel = (BiasWordViewModel) ServiceLocator.get(BiasWordViewModel.class);
        android.content.Context appContext = getContext().getApplicationContext();
        BiasWordLogViewModel logViewModel = (BiasWordLogViewModel) ServiceLocator.get(BiasWordLogViewModel.class);
        wordsController = new BiasWordMatcher(appContext, viewModel, logViewModel);

        setPreferencesFromResource(2132213760, null);

        TopIntroPreference introPref = (TopIntroPreference) findPreference(getString(2131952782));
        int introResId = (wordType == 2) ? 2131951675 : 2131951678;
        introPref.Q(getString(introResId));

        biasWordPreference = (BiasWordPreference) findPreference(getString(2131952780));
        biasWordPreference.configure(1, wordType);
        biasWordPreference.listener = this;

        BiasWordListManager manager = new BiasWordListManager((PreferenceCategory) findPreference(getString(2131952781)), wordType, viewModel, this);
        adapter = manager;
        manager.setMode(1);

        getLifecycle().addObserver(adapter);
        viewModel.getBiasWordCount().observe(this, observer);
    }

    /**
     * action_delete toggles select-all. When anything is selected, it removes from the manager's
     * list each pending word the list contains, passes the selection to saveWords, clears it and
     * counts one deletion per action, not per word; then mode 1 and the list title return.
     * cancel_action clears select-all, switches to mode 2, shows the selected count in the title
     * and hides the keyboard. Either way the menu is invalidated, so onCreateOptionsMenu runs
     * again for the new mode; the method always returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_delete) {
            biasWordPreference.setAllSelected(true ^ allSelected);
            BiasWordListManager manager = adapter;
            if (manager.getSelectedCount() > 0) {
                for (BiasWord checkedWord : (List<BiasWord>) manager.pendingWords) {
                    List words = manager.selectedWords;
                    if (words.contains(checkedWord)) {
                        words.remove(checkedWord);
                    }
                }
                manager.rebuildPreferences();

                BiasWordMatcher controller = wordsController;
                int type = wordType;
                List selectedWords = adapter.getSelectedWords();
                controller.saveWords(type, selectedWords);

                adapter.clearSelectedWords();
                deleteCount++;
            }
            adapter.setMode(1);
            getActivity().setTitle(title);
        } else if (itemId == R.id.cancel_action) {
            biasWordPreference.setAllSelected(false);
            adapter.setMode(2);
            int count = adapter.getSelectedCount();
            getActivity().setTitle(String.format(getString(2131951683), count));
            hideKeyboard();
        }

        getActivity().invalidateOptionsMenu();
        return false;
    }

    /**
     * The counters start at zero each time the screen starts, so onStop reports only the edits
     * made since then.
     */
    @Override
    public final void onStart() {
        super.onStart();
        addCount = 0;
        changeCount = 0;
        deleteCount = 0;
    }

    /**
     * Each nonzero counter is logged with the list type and an action code: 2 for adds, 4 for
     * changes, 3 for deletions. Example: two adds and no other edits log only (type, 2, 2).
     */
    @Override
    public final void onStop() {
        super.onStop();

        int type = wordType;
        if (addCount > 0) {
            eventLogger.logEngineState(type, 2, addCount);
        }
        if (changeCount > 0) {
            eventLogger.logEngineState(type, 4, changeCount);
        }
        if (deleteCount > 0) {
            eventLogger.logEngineState(type, 3, deleteCount);
        }
    }

    /**
     * Stops the worker thread of the BiasWordMatcher made in onCreatePreferences; the fragment is
     * passed only because the lifecycle method takes an owner.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        wordsController.onDestroy(this);
    }
}
