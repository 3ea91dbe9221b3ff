package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.accessibility.utils.widget.TvSurveyPromptContainer;

public final class ViewGroupChildListener implements ViewGroup.OnHierarchyChangeListener {
    private final int kind;
    public final ViewGroup container;

    public ViewGroupChildListener(ViewGroup container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (this.kind != 0) {
            /* CoordinatorLayout's own hierarchy listener, a library internal: nothing here builds this kind.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.container;
            ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.g;
            if (listener != null) {
                listener.onChildViewAdded(parent, child);
                return;
            }
            */
            return;
        }
        TvSurveyPromptContainer tvSurveyPromptContainer = (TvSurveyPromptContainer) this.container;
        if (tvSurveyPromptContainer.promptShown || tvSurveyPromptContainer.tryShowPrompt(child)) {
            return;
        }
        ViewTreeObserver viewTreeObserver = child.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this, child, viewTreeObserver, 1));
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (this.kind != 0) {
            /* CoordinatorLayout's own hierarchy listener, a library internal: nothing here builds this kind.
            ((CoordinatorLayout) this.container).j(2);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.container;
            ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.g;
            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
                return;
            }
            */
            return;
        }
        TvSurveyPromptContainer tvSurveyPromptContainer = (TvSurveyPromptContainer) this.container;
        if (tvSurveyPromptContainer.promptShown && tvSurveyPromptContainer.getChildCount() == 0) {
            ((TvSurveyPromptContainer) this.container).getRootView().findViewById(R.id.survey_prompt_button_yes).setImportantForAccessibility(0);
            ((TvSurveyPromptContainer) this.container).getRootView().findViewById(R.id.survey_prompt_button_no).setImportantForAccessibility(0);
        }
    }
}
