/*
 * Item-click handler that copies the text of the clicked Parameter from the adapter into the
 * EditText, replacing whatever was typed there.
 */
package app.ui.visit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.ui.adapter.ParameterAdapter;
import se.dravavia.tesapp.data.models.Parameter;

public final class PersonnelItemClickListener implements AdapterView.OnItemClickListener {
    public final EditText editText;
    public final ParameterAdapter adapter;

    public PersonnelItemClickListener(EditText editText, ParameterAdapter parameterAdapter) {
        this.editText = editText;
        this.adapter = parameterAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The clicked position i indexes the adapter, and its item must be a Parameter or the cast
        // fails.
        this.editText.setText(((Parameter) this.adapter.getItem(i)).getText());
    }
}
