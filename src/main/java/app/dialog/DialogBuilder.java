/*
 * Builds a full-screen dialog from one inflated master layout and fills it through chainable
 * setters that make their views visible. All setters must run before show(), which reads the
 * cancelable flag and the dismiss listener at that moment. Every button click goes through
 * DismissingClickListener, which can dismiss the dialog and then runs the caller's listener. The
 * cancel button routes through DialogClickListener to notifyCancel, and a back press or outside
 * touch reaches the same method through DialogCancelListener. Once more than three buttons have
 * been set, the button row is rebuilt as a vertical column.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;

import se.dravavia.accentsmart.R;

public class DialogBuilder {
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView primaryButton;
    public TextView secondaryButton;
    public TextView thirdButton;
    public ScrollView messageScroll;
    public final View titleDivider;
    public final View loadingView;
    public final EditText editText;
    public Dialog dialog;
    public Context context;
    /**
     * Counts setButton calls, not distinct buttons, so setting the same button twice counts twice
     * and the fourth call stacks the buttons.
     */
    public int buttonCount = 0;
    public boolean stackButtons;
    /**
     * Stays false until setCancelButton runs; show() hands it to the dialog, so without a cancel
     * button a back press or outside touch does not cancel.
     */
    public boolean cancelable;
    /**
     * Called by notifyCancel; may be null, as setDefaultCancel leaves it.
     */
    public Callback cancelCallback;
    public View view;
    public final ViewGroup contentView;
    public ListView listView;
    public LinearLayout buttonWrapper;

    /**
     * Read only when show() runs, so it must be assigned before that; null installs no dismiss
     * listener.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Only changes visibility; the button keeps its text, its listener and its place in
     * buttonCount.
     */
    public void hideSecondaryButton() {
        secondaryButton.setVisibility(View.GONE);
    }

    /**
     * Shared target for both ways of cancelling, the cancel button and a dialog cancel; does
     * nothing when no callback was given.
     */
    public void notifyCancel() {
        if (cancelCallback != null) {
            cancelCallback.onCancelled();
        }
    }

    /**
     * Increments the count, restacks once past three, then shows the view, sets its text from the
     * string resource and wraps the listener; z decides whether a click dismisses the dialog.
     * Example: cancel, primary and secondary give a count of 3 and stay side by side; a fourth
     * call gives 4 and stacks them.
     */
    public final DialogBuilder setButton(TextView textView, @StringRes int i, View.OnClickListener onClickListener, boolean z) {
        buttonCount++;
        // More than three buttons do not fit side by side
        if (this.buttonCount > 3) {
            // The flag keeps the fifth and later calls from rearranging an already stacked wrapper
            // again.
            if (!stackButtons) {
                stackButtons();
            }
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(context.getString(i));
        textView.setOnClickListener(new DismissingClickListener(this, z, onClickListener));
        return this;
    }

    public DialogBuilder setCancelButton(@StringRes int i, Callback callback) {
        cancelCallback = callback;
        cancelable = true;
        // The click listener here only notifies the callback; dismissal comes from the wrapper
        // because true is passed. Dismissing alone does not fire the dialog's cancel listener, so
        // the callback runs once per click.
        return setButton(cancelButton, i, new DialogClickListener(this), true);
    }

    public interface Callback {
        void onCancelled();
    }

    public DialogBuilder setMessageRes(@StringRes int i) {
        setMessage(context.getString(i));
        return this;
    }

    public DialogBuilder setMessage(String str) {
        messageView.setText(str);
        messageScroll.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * i is a layout resource for the list's empty view, or -1 for none; a null item listener
     * leaves any earlier listener in place.
     */
    public DialogBuilder setList(ListAdapter listAdapter, @LayoutRes int i, AdapterView.OnItemClickListener onItemClickListener) {
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(listAdapter);
        if (i != -1) {
            View.inflate(context, i, contentView);
            // Inflating with contentView as root appends the new view as its last child, so that
            // child is the one just inflated.
            listView.setEmptyView(contentView.getChildAt(contentView.getChildCount() - 1));
        }
        if (onItemClickListener != null) {
            listView.setOnItemClickListener(onItemClickListener);
        }
        return this;
    }

    public DialogBuilder setPrimaryButton(@StringRes int i, View.OnClickListener onClickListener) {
        return setButton(primaryButton, i, onClickListener, true);
    }

    public DialogBuilder setSecondaryButton(@StringRes int i, View.OnClickListener onClickListener) {
        return setButton(secondaryButton, i, onClickListener, true);
    }

    /**
     * Every child of buttonWrapper must be a TextView, or the cast below throws. The wrapper
     * becomes a full-width vertical column with spacing padding above and below, and each button
     * gets the same padding and full width.
     */
    public final void stackButtons() {
        stackButtons = true;
        buttonWrapper.setOrientation(LinearLayout.VERTICAL);
        buttonWrapper.setGravity(17);
        int dimension = (int) context.getResources().getDimension(R.dimen.spacing);
        buttonWrapper.setPadding(0, dimension, 0, dimension);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonWrapper.setLayoutParams(layoutParams);
        // Children are copied out first because removeAllViews would otherwise drop the only
        // references to them.
        ArrayList<View> arrayList = new ArrayList<>();
        for (int i = 0; i < buttonWrapper.getChildCount(); i++) {
            arrayList.add(buttonWrapper.getChildAt(i));
        }
        buttonWrapper.removeAllViews();
        // Re-add the buttons in reverse order, one per row
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            // Reversing puts the last button of the row at the top of the column.
            TextView textView = (TextView) arrayList.get(i);
            textView.setPadding(0, dimension, 0, dimension);
            textView.setLayoutParams(layoutParams);
            buttonWrapper.addView(arrayList.get(i));
        }
    }

    public DialogBuilder setTitleRes(@StringRes int i) {
        setTitle(context.getString(i));
        return this;
    }

    /**
     * objArr supplies the format arguments of the string resource, filled in by Context.getString.
     */
    public DialogBuilder setTitleFormat(@StringRes int i, Object... objArr) {
        setTitle(context.getString(i, objArr));
        return this;
    }

    public DialogBuilder setTitle(String str) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(str);
        return this;
    }

    /**
     * Inflates the master layout without a parent and looks each part up once by id, then gives
     * the whole view to the dialog as its content.
     */
    public DialogBuilder(Context context2) {
        dialog = new Dialog(context2, R.style.NewDialog);
        context = context2;
        view = View.inflate(context, R.layout.dialog_master, null);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);
        cancelButton = view.findViewById(R.id.cancel);
        primaryButton = view.findViewById(R.id.primary);
        secondaryButton = view.findViewById(R.id.secondary);
        thirdButton = view.findViewById(R.id.third);
        messageScroll = view.findViewById(R.id.message_scroll);
        titleDivider = view.findViewById(R.id.title_divider);
        editText = view.findViewById(R.id.edit_text);
        buttonWrapper = view.findViewById(R.id.button_wrapper);
        loadingView = view.findViewById(R.id.loading);
        contentView = view.findViewById(R.id.content);
        listView = view.findViewById(R.id.list);
        dialog.setContentView(this.view);
    }

    public void show() {
        // cancelable is false unless setCancelButton or setDefaultCancel ran.
        dialog.setCancelable(cancelable);
        // The window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.setOnDismissListener(this.dismissListener);
        dialog.show();
    }

    /**
     * Cancel button with the standard cancel text and no callback, so a click only dismisses.
     */
    public DialogBuilder setDefaultCancel() {
        setCancelButton(R.string.cancel, null);
        return this;
    }
}
