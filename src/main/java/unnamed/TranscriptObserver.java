/*
 * Observes LiveData in one of two forms. The search form copies each value into a merged
 * MediatorLiveData. The transcript form turns groups of saved transcripts into styled
 * TranscriptItems, stores them as the view model's finalized items, and hands a copy to the layout
 * on its main thread. Only the first delivery builds items. After that, non-empty lists are
 * ignored, and an empty list clears the view model's live, committed and finalized items.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.lifecycle.Observer;

public final class TranscriptObserver implements Observer {
   private final Context context;
   private final TranscriptViewModel viewModel;
   /**
    * Stays false until the first delivery is handled. It decides whether later lists are ignored
    * or cause a clear.
    */
   private boolean hasReceivedResults = false;

   public TranscriptObserver(Context context, TranscriptViewModel viewModel) {
      this.viewModel = viewModel;
      this.context = context;
   }

   /**
    * Search form (RoomQueryFunction kind 0): every result list of the query's search becomes the
    * value of the merged search result.
    */
   private androidx.lifecycle.MediatorLiveData searchResults;

   /**
    * Leaves context and viewModel null, so this form must always take the early return in
    * onChanged.
    */
   public TranscriptObserver(DatabaseHolder holder, String query, androidx.lifecycle.MediatorLiveData searchResults) {
      this.context = null;
      this.viewModel = null;
      this.searchResults = searchResults;
   }

   @Override
   public final void onChanged(Object object) {
      if (this.searchResults != null) {
         this.searchResults.setValue(object);
         return;
      }
      List list = (List) object;
      // An empty list after results were shown clears the live item and the committed items. The
      // code below then also empties the finalized items, because an empty list passes the next
      // check.
      if (list.isEmpty() && this.hasReceivedResults) {
            TranscriptViewModel transcriptViewModel = this.viewModel;
            transcriptViewModel.resetState();
            ScrollTextFlowLayout scrollTextFlowLayout = transcriptViewModel.textFlowLayout;
            if (scrollTextFlowLayout != null) {
               scrollTextFlowLayout.setState(transcriptViewModel.currentItem);
            }

            List list2 = transcriptViewModel.committedItems;
            list2.clear();
            ScrollTextFlowLayout scrollTextFlowLayout2 = transcriptViewModel.textFlowLayout;
            if (scrollTextFlowLayout2 != null) {
               scrollTextFlowLayout2.setItems(list2);
               ScrollTextFlowLayout scrollTextFlowLayout3 = transcriptViewModel.textFlowLayout;
               TextFlowController textFlowController = scrollTextFlowLayout3.controller;
               // Controller kind 12 is run on the main thread once the cleared list has been set.
               scrollTextFlowLayout3.runOnMainThread(new SwitchRunnable(textFlowController, 12));
            }
         }

      // Later non-empty deliveries are dropped, so the stored list is built only once.
      if (this.hasReceivedResults && !list.isEmpty()) {
            return;
         }

      TranscriptViewModel viewModel = this.viewModel;
      Context context = this.context;
      ArrayList list2 = new ArrayList();
      String contextStr = "";
      String str2 = "";
      // Each element's target holds one group of Transcript objects. Empty groups add no item and
      // leave the previous group's timestamp and state unchanged for the highlight test.
      for (LottieHelper helper : (List<LottieHelper>) list) {
         Object object2 = helper.target;
         if (!((List) object2).isEmpty()) {
                  // The group's pieces, mapped by function kind 11, are joined into one string.
                  // One colour span covers the whole string, and flag 33 is
                  // SPAN_EXCLUSIVE_EXCLUSIVE.
                  String str3 = (String) ((Collection) object2).stream().map(new SwitchingFunction(11)).collect(Collectors.joining());
                  SpannableString spannableString = new SpannableString(str3);
                  spannableString.setSpan(new ForegroundColorSpan(context.getColor(2131102781)), 0, str3.length(), 33);
                  // The group's first transcript gives the timestamp and the direction for the
                  // whole item.
                  Transcript transcript = (Transcript) ((List) object2).get(0);
                  String str4 = TextFlowUtils.formatTimestamp(context, transcript.getDateTime());
                  TranscriptItem transcriptItem = new TranscriptItem(spannableString, str4);
                  transcriptItem.dirty = viewModel.liveMarkerShown;
                  String str = transcript.direction;
                  // A null direction becomes NONE. An unknown name makes valueOf throw, and the
                  // state stays NONE, but str keeps the raw name for the comparison with the next
                  // group.
                  if (str == null) {
                     str = PromptState.NONE.name();
                  }
                  PromptState enumState = PromptState.NONE;
                  try {
                     enumState = PromptState.valueOf(str);
                  } catch (IllegalArgumentException e) {
                  }
                  this.viewModel.applyStateStyle(transcriptItem, enumState, context.getColor(2131102781));
                  // Keyboard and sign-language items are always marked active and dirty, whatever
                  // the view model's marker setting is.
                  if (enumState == PromptState.KEYBOARD_INPUT || enumState == PromptState.SIGN_LANGUAGE) {
                     transcriptItem.active = true;
                     transcriptItem.dirty = true;
                  }

                  // Highlighted when there is a timestamp and this is the first group, or the
                  // timestamp changed, or the state name differs from the previous group's.
                  if (!str4.isEmpty() && (contextStr.isEmpty() || !str4.equals(contextStr) || !str.equals(str2))) {
                     transcriptItem.highlighted = true;
                  }
            list2.add(transcriptItem);
            str2 = str;
            contextStr = str4;
         }
      }

      // The list is replaced in place, and the layout gets its own copy, so later changes to
      // finalizedItems don't alter what the posted runnable shows.
      List list3 = viewModel.finalizedItems;
      list3.clear();
      list3.addAll(list2);
      List list4 = new ArrayList(list3);
      ScrollTextFlowLayout scrollTextFlowLayout = viewModel.textFlowLayout;
      if (scrollTextFlowLayout != null) {
         scrollTextFlowLayout.runOnMainThread(new LayoutRunnable(scrollTextFlowLayout, list4, 16));
         viewModel.textFlowLayout.startAnimation();
      }

      this.hasReceivedResults = true;
   }
}
