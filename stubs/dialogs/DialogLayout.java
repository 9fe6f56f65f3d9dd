/* Stand-in for material-dialogs' DialogLayout: the dialog's root, a content area over a buttons bar. */
package dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no title area here, unlike material-dialogs' DialogLayout, which also holds a title
 * layout above the content.
 */
public final class DialogLayout extends LinearLayout {
    private final ContentLayout contentLayout;
    private final ButtonsLayout buttonsLayout;

    public DialogLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        contentLayout = new ContentLayout(context);
        buttonsLayout = new ButtonsLayout(context);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(buttonsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ContentLayout getContentLayout$core_release() {
        return contentLayout;
    }

    public ButtonsLayout getButtonsLayout$core_release() {
        return buttonsLayout;
    }

    /** The content area; holds the custom view. */
    public static final class ContentLayout extends FrameLayout {
        public ContentLayout(Context context) {
            super(context);
            int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, 0);
        }

        /** Inflates layoutRes into this area, or adds view when no layout is given (scrolling is not offered). */
        public View addCustomView(Integer layoutRes, View view, boolean scrollable) {
            View customView = layoutRes != null
                    ? LayoutInflater.from(getContext()).inflate(layoutRes, this, false)
                    : view;
            addView(customView);
            return customView;
        }
    }

    /** The buttons bar: one DialogActionButton per DialogButton, GONE until given text. */
    public static final class ButtonsLayout extends LinearLayout {
        public final DialogActionButton[] actionButtons = new DialogActionButton[DialogButton.values().length];

        public ButtonsLayout(Context context) {
            super(context);
            setGravity(Gravity.END);
            // Only negative and positive buttons are built, while material-dialogs' button layout
            // also has a neutral button and a checkbox prompt.
            for (DialogButton which : new DialogButton[] {DialogButton.NEGATIVE, DialogButton.POSITIVE}) {
                DialogActionButton button = new DialogActionButton(context);
                button.setVisibility(GONE);
                actionButtons[which.ordinal()] = button;
                addView(button);
            }
        }

        public DialogActionButton[] getVisibleButtons() {
            List<DialogActionButton> visible = new ArrayList<>();
            for (DialogActionButton button : actionButtons) {
                if (button.getVisibility() == VISIBLE) {
                    visible.add(button);
                }
            }
            return visible.toArray(new DialogActionButton[0]);
        }
    }
}
