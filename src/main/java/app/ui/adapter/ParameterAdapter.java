/*
 * Lists Parameter items, one text view per row, using the list_item_tesitem layout.
 * ArrayViewAdapter asks for a holder once for each inflated row. bindViewHolder casts the raw item
 * and holder back and sets the parameter's text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Parameter;

public class ParameterAdapter extends ArrayViewAdapter {

    public ParameterAdapter(Context context, List<Parameter> parameters) {
        super(context, R.layout.list_item_tesitem, parameters);
    }

    @Override
    public ParameterViewHolder createViewHolder(View v) {
        ParameterViewHolder holder = new ParameterViewHolder();
        holder.text = (TextView) v.findViewById(R.id.text);
        return holder;
    }

    @Override
    public void bindViewHolder(Object o, Object holder, int position) {
        Parameter parameter = (Parameter) o;
        ParameterViewHolder viewHolder = (ParameterViewHolder) holder;
        viewHolder.text.setText(parameter.getText());
    }

    /**
     * The holder is an inner class rather than a static one, so each holder keeps a reference to
     * its adapter.
     */
    public class ParameterViewHolder {
        public TextView text;
    }
}
