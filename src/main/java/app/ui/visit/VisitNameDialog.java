/*
 * A dialog for choosing a visit name: an edit field filled with the current name, above a list of
 * Parameter suggestions. A tap on a suggestion goes to PersonnelItemClickListener along with the
 * field and the adapter. The keyboard's Done action and the Done button both report to the
 * callback together with the field, and Cancel calls the callback's onCancel.
 */
package app.ui.visit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Parameter;

import app.dialog.DialogBuilder;
import app.ui.adapter.ParameterAdapter;

public class VisitNameDialog extends DialogBuilder {

    public VisitNameDialog(Context context, List<Parameter> parameters, String visitName, final VisitNameDialogCallback callback) {
        super(context);

        View contentView = View.inflate(context, R.layout.dialog_visit_name, null);

        final EditText editText = (EditText) contentView.findViewById(R.id.edit_visit_name);
        // Gives the keyboard a Done action, which DialogEditorActionListener receives along with the
        // callback.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setText(visitName);

        ParameterAdapter adapter = new ParameterAdapter(context, parameters);
        ListView listView = (ListView) contentView.findViewById(R.id.list);
        listView.setOnItemClickListener(new PersonnelItemClickListener(editText, adapter));
        listView.setAdapter(adapter);

        editText.setOnEditorActionListener(new DialogEditorActionListener(this, callback, editText));

        setTitleRes(R.string.select_visit_name);
        titleDivider.setVisibility(View.GONE);
        // this.contentView is the builder's container, not the inflated local of the same name,
        // and the inflated layout is added into it.
        this.contentView.addView(contentView);
        setPrimaryButton(R.string.done, new DialogConfirmClickListener(callback, editText));
        setCancelButton(R.string.cancel, callback::onCancel);
    }



    public interface VisitNameDialogCallback {
        void onNameChosen(String visitName);
        void onCancel();
    }
}
