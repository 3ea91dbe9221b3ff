/*
 * Builds an AlertDialogInstance from settings collected in one AlertParams. The setters only store
 * values. create copies the title or custom title, icon, message, two buttons, an optional list, a
 * custom content view and the cancel, dismiss and key listeners onto the dialog's AlertController
 * and the dialog. Because params is reused, each create builds a new dialog from the same
 * settings, and show is create followed by showing it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertController$RecycleListView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

public class DialogBuilder {
    public final AlertParams params;
    private final int themeResId;

    /**
     * Returns the theme-wrapped context made in the constructor, not the context passed in.
     */
    public final Context getContext() {
        return this.params.context;
    }

    /**
     * The dialog gets themeResId as stored, while P.context wraps the theme resolved in the
     * constructor, so views inflated here use that wrapper.
     */
    public AlertDialogInstance create() {
        AlertParams P = this.params;
        AlertDialogInstance dialog =
                new AlertDialogInstance(P.context, this.themeResId);
        AlertController controller = dialog.controller;
        P = this.params;
        // A custom title view takes precedence: when it is set, the title text and the icon are
        // ignored entirely.
        View view = P.customTitleView;
        if (view != null) {
            controller.customView = view;
        } else {
            CharSequence title = P.title;
            if (title != null) {
                controller.setTitle(title);
            }
            Drawable icon = P.icon;
            if (icon != null) {
                controller.icon = icon;
                controller.checkedItem = 0;
                ImageView iconView = controller.iconView;
                // The controller's views may not exist yet; when a view is null, only the stored
                // value is set on the controller.
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }

        CharSequence message = P.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        CharSequence positiveText = P.positiveText;
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is added
            // only when its text is set, and its listener may be null.
            controller.setButton(-1, positiveText, P.positiveListener);
        }
        CharSequence negativeText = P.negativeText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, P.negativeListener);
        }
        // A list is built when either a string array or an adapter is supplied. The list view is
        // inflated from the controller's listLayout with no parent.
        if(P.items != null || P.adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView)
                    (P.inflater.inflate(controller.listLayout, null));
            ListAdapter adapter;
            // Multi-choice always wraps P.items in a CheckedItemAdapter and ignores any supplied
            // adapter. Otherwise a supplied adapter wins, and a StableIdArrayAdapter over the
            // items is the fallback, using the single-choice or plain item layout.
            if (P.multiChoice) {
                Context context = P.context;
                adapter = new CheckedItemAdapter(P, context, controller.multiChoiceItemLayout,
                        P.items, listView);
            } else {
                int layoutId = P.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
                adapter = P.adapter;
                if (adapter == null) {
                    Context context = P.context;
                    adapter = new StableIdArrayAdapter(context, layoutId, P.items);
                }
            }
            controller.adapter = adapter;
            controller.selectedPosition = P.checkedItem;
            // onItemClick takes precedence over onCheckboxClick, so at most one click listener is
            // attached.
            if (P.onItemClick != null) {
                listView.setOnItemClickListener(
                        new ItemClickListener(P, controller, 1));
            } else if (P.onCheckboxClick != null) {
                listView.setOnItemClickListener(
                        new MultiChoiceClickListener(P, listView, controller));
            }
            // 1 and 2 are ListView.CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE; singleChoice wins
            // if both flags are set.
            if (P.singleChoice) {
                listView.setChoiceMode(1);
            } else if (P.multiChoice) {
                listView.setChoiceMode(2);
            }
            controller.listView = listView;
        }

        View customView = P.customView;
        if (customView != null) {
            controller.contentView = customView;
            controller.forceInverseBackground = false;
        }

        dialog.setCancelable(this.params.cancelable);
        if (this.params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The cancel and dismiss listeners are always assigned, even when null, while the key
        // listener is set only when present.
        dialog.setOnCancelListener(this.params.onCancelListener);
        dialog.setOnDismissListener(this.params.onDismissListener);
        DialogInterface.OnKeyListener keyListener = this.params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    public final AlertDialogInstance show() {
        AlertDialogInstance dialog = this.create();
        dialog.show();
        return dialog;
    }

    public final void setCustomTitle(View customTitleView) {
        this.params.customTitleView = customTitleView;
    }

    public final void setIcon(Drawable icon) {
        this.params.icon = icon;
    }

    public final void setTitle(CharSequence title) {
        this.params.title = title;
    }

    public final void setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        this.params.negativeText = text;
        this.params.negativeListener = listener;
    }

    public final void setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        this.params.positiveText = text;
        this.params.positiveListener = listener;
    }

    public final void setMessage(CharSequence message) {
        this.params.message = message;
    }

    public final void setView(View view) {
        this.params.customView = view;
    }

    /**
     * Passes the result of resolveTheme(context, 0) as the theme id, which the two-argument
     * constructor then resolves again for the context wrapper.
     */
    public DialogBuilder(Context context) {
        this(context, AlertDialogInstance.resolveTheme(context, 0));
    }

    /**
     * params gets a ContextThemeWrapper for the resolved theme, so inflation and adapters in
     * create use it. themeResId is kept as passed and used only when constructing the dialog.
     */
    public DialogBuilder(Context context, int themeResId) {
        super();
        AlertParams params = new AlertParams(
                new ContextThemeWrapper(context,
                        AlertDialogInstance.resolveTheme(context, themeResId)));
        this.params = params;
        this.themeResId = themeResId;
    }
}
