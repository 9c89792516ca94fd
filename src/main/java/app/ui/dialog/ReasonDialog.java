/*
 * Builds a single-choice dialog listing ParameterItem reasons. ReasonItemClickListener records the
 * tapped row in reasonCode and reasonText, DoneClickListener hands those to Callback.onConfirm,
 * and the cancel button calls Callback.onCancel.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.AbsListView;

import java.util.List;

import app.alarm.assistance.ReasonAdapter;
import app.dialog.DialogBuilder;
import app.schedule.ParameterItem;

import se.dravavia.accentsmart.R;

public class ReasonDialog extends DialogBuilder {
    /**
     * Both stay null until a row is tapped, so onConfirm can receive nulls.
     */
    public String reasonCode;
    public String reasonText;

    public ReasonDialog(Context context, List<ParameterItem> reasons, final Callback callback) {
        super(context);

        ReasonAdapter adapter = new ReasonAdapter(context, reasons);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        setList(adapter, -1, new ReasonItemClickListener(this, reasons, adapter));

        setPrimaryButton(R.string.done, new DoneClickListener(this, callback));
        setCancelButton(R.string.cancel, callback::onCancel);
        setTitleRes(R.string.choose_reason);
    }

    public interface Callback {
        void onConfirm(String code, String text);

        void onCancel();
    }
}
