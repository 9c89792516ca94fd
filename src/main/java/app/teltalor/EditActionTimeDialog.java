/*
 * Dialog for entering a whole number for an action. The number is minutes when the action uses
 * time selection and a count otherwise. The plus and minus listeners and the text watcher all edit
 * the shared valueField. The save listener reads that field, hands the number to valueListener and
 * dismisses the dialog. A typed 0 is cleared, and the minus button refuses to step from 1 to 0.
 */
package app.teltalor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.base.BaseActivity;
import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;

public class EditActionTimeDialog extends DialogBuilder {
    public BaseActivity dataManagerView;
    public View layoutView;
    public ActionValueListener valueListener;
    /**
     * Shared state: the plus, minus and save listeners and the text watcher each read or rewrite
     * this field.
     */
    public EditText valueField;

    public interface ActionValueListener {
        void onValueSet(Action action, int i, boolean z);
    }

    public EditActionTimeDialog(BaseActivity baseActivity, Action action, ActionValueListener actionValueListener) {
        super(baseActivity);
        this.dataManagerView = baseActivity;
        this.valueListener = actionValueListener;
        this.layoutView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_edit_action_edit_time, this.contentView, false);
        Button button = (Button) this.layoutView.findViewById(R.id.minus_button);
        ((Button) this.layoutView.findViewById(R.id.plus_button)).setOnClickListener(new IncrementClickListener(this));
        button.setOnClickListener(new DecrementClickListener(this));
        TextView textView = (TextView) this.layoutView.findViewById(R.id.action_type);
        this.valueField = (EditText) this.layoutView.findViewById(R.id.edit_value);
        if (action.isTimeSelection()) {
            textView.setText(baseActivity.getString(
                    R.string.time, baseActivity.getString(R.string.abbr_minutes)));
            // A stored time of 0 or less starts at 1. For example, getTime() 15 shows "15" and 0
            // shows "1".
            if (action.getTime() > 0) {
                this.valueField.setText(String.valueOf(action.getTime()));
            } else {
                this.valueField.setText("1");
            }
            this.valueField.setSelection(this.valueField.length());
        } else {
            textView.setText(R.string.count);
            // A count is written as stored, including 0, because the watcher is not yet attached.
            this.valueField.setText(String.valueOf(action.getCount()));
            this.valueField.setSelection(this.valueField.length());
        }
        // The watcher is added after the starting text is set, so the starting value is not
        // checked.
        this.valueField.addTextChangedListener(new ActionValueTextWatcher());
        // Only the primary save button and the cancel button stay on the dialog.
        this.thirdButton.setVisibility(View.GONE);
        hideSecondaryButton();
        setPrimaryButton(R.string.save, new SaveValueClickListener(this, action));
        setTitle(action.getName());
        setCancelButton(R.string.cancel, null);
        this.contentView.addView(this.layoutView);
    }

    public class ActionValueTextWatcher implements TextWatcher {
        public ActionValueTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text that parses to 0, such as "0" or "00", shows a banner and empties the field.
            // setText("") fires this watcher again, which then stops at the empty check.
            if (!TextUtils.isEmpty(editable.toString()) && Integer.parseInt(editable.toString()) == 0) {
                EditActionTimeDialog.this.dataManagerView.showErrorBanner(R.string.action_value_error);
                EditActionTimeDialog.this.valueField.setText("");
            }
        }
    }
}
