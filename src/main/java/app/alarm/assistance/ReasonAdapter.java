/*
 * List adapter that shows each ParameterItem as a row of text with a check mark, using the
 * list_item_reason layout. createViewHolder looks up a row's two views once, and bindViewHolder
 * fills them from the item at a position.
 */
package app.alarm.assistance;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ArrayViewAdapter;
import app.schedule.ParameterItem;
import se.dravavia.accentsmart.R;

public class ReasonAdapter extends ArrayViewAdapter {
    /**
     * Caches a row's text and check views, so binding does not search the layout again.
     */
    public static class ReasonViewHolder {
        public CheckedTextView checkBox;
        public TextView textView;
    }

    public ReasonAdapter(Context context, List<ParameterItem> list) {
        // The layout must contain reason_list_text and reason_dialog_check, because
        // createViewHolder casts those views to TextView and CheckedTextView.
        super(context, R.layout.list_item_reason, list);
    }

    @Override
    public Object createViewHolder(View view) {
        ReasonViewHolder reasonViewHolder = new ReasonViewHolder();
        reasonViewHolder.textView = (TextView) view.findViewById(R.id.reason_list_text);
        reasonViewHolder.checkBox = (CheckedTextView) view.findViewById(R.id.reason_dialog_check);
        return reasonViewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        ParameterItem parameterItem = (ParameterItem) item;
        ReasonViewHolder reasonViewHolder = (ReasonViewHolder) holder;
        reasonViewHolder.textView.setText(parameterItem.text);
        // The check mark is set from the item's selected flag on every bind, so a reused row does
        // not keep an earlier item's state.
        reasonViewHolder.checkBox.setChecked(parameterItem.selected);
    }
}
