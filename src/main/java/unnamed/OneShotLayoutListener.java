/*
 * A global layout listener that does one layout-dependent job, chosen by its int, and then, in
 * most kinds, unregisters itself. The constructors differ in which argument becomes host and which
 * becomes target, and each kind casts host and target to fixed types, so the constructor and the
 * kind must match. Kind 1 can stay registered across several layout passes.
 */
package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    final Object host;
    final Object target;

    public OneShotLayoutListener(RecyclerView recyclerView, View view, int i) {
        this.kind = i;
        this.host = recyclerView;
        this.target = view;
    }

    public OneShotLayoutListener(TextFlowRecyclerView textFlowRecyclerView, View view, int i) {
        this.kind = i;
        this.host = view;
        this.target = textFlowRecyclerView;
    }

    public OneShotLayoutListener(SignboardController signboardController, DismissCallback overlay, int i) {
        this.kind = i;
        this.target = overlay;
        this.host = signboardController;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        if (i == 0) {
            RecordingViewHolder recordingViewHolder = (RecordingViewHolder) this.target;
            ImageView imageView = recordingViewHolder.iconView;
            // Kind 0, with a RecordingViewHolder target and a view host. The start padding is the
            // distance from the actions layout's start edge to the button's start edge (right
            // edges in right-to-left layouts) plus half the button's spare width over the
            // drawable. For example, button left 150, layout left 100, button width 80 and
            // drawable width 24 give 50 + 28 = 78, which centres the icon under the button.
            Rect rect = new Rect();
            MaterialButton materialButton = recordingViewHolder.actionButton;
            materialButton.getGlobalVisibleRect(rect);
            Rect rect2 = new Rect();
            LinearLayout linearLayout = recordingViewHolder.actionsLayout;
            linearLayout.getGlobalVisibleRect(rect2);
            int width = (materialButton.getWidth() - imageView.getDrawable().getIntrinsicWidth()) / 2;
            imageView.setPaddingRelative((linearLayout.getResources().getConfiguration().getLayoutDirection() == 1 ? rect2.right - rect.right : rect.left - rect2.left) + width, 0, 0, 0);
            ((View) this.host).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else if (i == 1) {
            RecyclerView recyclerView = (RecyclerView) this.host;
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // Kind 1: this check runs before the new height is written. A pass that finds a height
            // of 0 or less keeps the listener, while a later pass that sees the height already set
            // removes it. Every pass still re-measures.
            if (marginLayoutParams.height > 0) {
                ((View) this.target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // The width is fixed at the current width, and the height spec 0 leaves the height
            // unconstrained, so the content's full measured height becomes the fixed layout
            // height.
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), 0);
            marginLayoutParams.height = recyclerView.getMeasuredHeight();
            recyclerView.setLayoutParams(marginLayoutParams);
        } else if (i == 2) {
            ((SignboardController) this.host).containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            Object obj = this.target;
            if (obj != null) {
                ((DismissCallback) obj).dismiss();
            }
        } else if (i != 3) {
            // Any kind outside 0 to 3 needs a TextFlowRecyclerView target and a
            // ConversationListAdapter host. A detached list only unregisters. Otherwise the
            // visible range is pinned to the item at count minus 2; for example, 10 items gives 8
            // to 8.
            if (!((RecyclerView) this.target).isAttachedToWindow()) {
                ((TextFlowRecyclerView) this.target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            int itemCount = ((ConversationListAdapter) this.host).getItemCount() - 2;
            TextFlowRecyclerView textFlowRecyclerView = (TextFlowRecyclerView) this.target;
            textFlowRecyclerView.setVisibleRange(itemCount, itemCount);
            textFlowRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            ((View) this.host).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TextFlowRecyclerView textFlowRecyclerView = (TextFlowRecyclerView) this.target;
            if (textFlowRecyclerView.scrollController.running) {
                textFlowRecyclerView.stopAutoScroll();
                textFlowRecyclerView.scrollToBottom();
                return;
            }
            ((RecyclerView) this.target).getLayoutManager().onRestoreInstanceState(textFlowRecyclerView.savedState);
        }
    }

    /**
     * Puts obj in target and obj2 in host, the reverse of the argument order the RecyclerView
     * constructor uses.
     */
    public OneShotLayoutListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.host = obj2;
    }
}
