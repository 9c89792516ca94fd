/*
 * Forwards a tapped list entry to the navigator and then closes the dialog that showed the list.
 * The tapped position indexes the same list that backs the shown items.
 */
package app.navigation;

import android.view.View;
import android.widget.AdapterView;

import app.dialog.DialogBuilder;

import java.util.List;

public final class SelectItemClickListener implements AdapterView.OnItemClickListener {

    public final NavigatorImpl navigation;

    public final List data;

    public final DialogBuilder dialog;

    public SelectItemClickListener( NavigatorImpl navigation,
            List data, DialogBuilder dialog) {
        this.navigation = navigation;
        this.data = data;
        this.dialog = dialog;
    }

    @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {
    NavigatorImpl navigation = this.navigation;
    List data = this.data;
    DialogBuilder dialog1 = this.dialog;

        // The entry at the tapped position is cast to String, so any other element type throws
        // ClassCastException here.
        navigation.selectItem(
                (String) data.get(position)
        );

        // The dialog is dismissed only after the navigator has handled the choice.
        dialog1.dialog.dismiss();
    }
}
