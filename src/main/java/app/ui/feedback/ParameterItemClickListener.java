/*
 * List item click handler that casts the adapter's item at the clicked position to Parameter,
 * hands it to the listener and then dismisses the dialog.
 */
package app.ui.feedback;

import android.view.View;
import android.widget.AdapterView;

import app.ui.adapter.ParameterAdapter;
import app.dialog.DialogBuilder;

public final class ParameterItemClickListener implements AdapterView.OnItemClickListener {

    public final ParameterAdapter adapter;
    public final ParameterListener listener;
    public final DialogBuilder dialog;

    public ParameterItemClickListener(ParameterAdapter adapter, ParameterListener listener, DialogBuilder dialog) {
        this.adapter = adapter;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
        listener.onParameterSelected((se.dravavia.tesapp.data.models.Parameter) adapter.getItem(position));
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing; an item that is not a Parameter throws before dismissal.
        dialog.dialog.dismiss();
    }
}
