/*
 * Opens the lock filter popup when the filter widget is tapped. It inflates a list backed by a
 * FilterAdapter over the filters passed from PersonListFragment.showSelectionItems and wraps it in
 * a title-less Dialog sized to its content. The dialog is stored on the fragment so
 * FilterItemClickListener can dismiss it after a choice. The popup is placed from the anchor
 * view's on-screen bounds.
 */
package app.persons.list;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.List;

import se.dravavia.accentsmart.R;

public final class FilterButtonClickListener implements View.OnClickListener {
    public final PersonListFragment fragment;
    public final View anchor;
    public final List filters;

    public FilterButtonClickListener(PersonListFragment personListFragment, View anchor, List filters) {
        this.fragment = personListFragment;
        this.anchor = anchor;
        this.filters = filters;
    }

    @Override
    public final void onClick(View view) {
        PersonListFragment personListFragment = this.fragment;
        ViewGroup filterView = (ViewGroup) LayoutInflater.from(personListFragment.getActivity()).inflate(R.layout.widget_filter_list, (ViewGroup) personListFragment.getView(), false);
        filterView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        ListView listView = (ListView) filterView.findViewById(R.id.list);
        FilterAdapter filterAdapter = new FilterAdapter(personListFragment.getActivity(), this.filters);
        listView.setAdapter(filterAdapter);
        listView.setOnItemClickListener(new FilterItemClickListener(personListFragment, filterAdapter));
        personListFragment.dialog = new Dialog(personListFragment.getActivity());
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        personListFragment.dialog.requestWindowFeature(1);
        personListFragment.dialog.setContentView(filterView);
        Window window = personListFragment.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        window.setAttributes(attributes);
        // 2 is FLAG_DIM_BEHIND, so clearing it leaves the screen behind the popup undimmed.
        window.clearFlags(2);
        // Measuring with UNSPECIFIED specs gives the popup's natural size, which the centring
        // below needs before the dialog is laid out.
        filterView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredWidth = filterView.getMeasuredWidth();
        int measuredHeight = filterView.getMeasuredHeight();
        Rect rect = new Rect();
        // Without an anchor the rect stays all zero, which places the popup at (-width/2,
        // -height).
        if (this.anchor != null) {
            int[] location = new int[2];
            this.anchor.getLocationOnScreen(location);
            int anchorWidth = this.anchor.getMeasuredWidth();
            int anchorHeight = this.anchor.getMeasuredHeight();
            rect.left = location[0];
            rect.top = location[1];
            rect.right = rect.left + anchorWidth;
            rect.bottom = rect.top + anchorHeight;
        }
        // centre the popup horizontally on the anchor
        int x = (rect.left + ((rect.right - rect.left) / 2)) - (measuredWidth / 2);
        // This reduces to rect.bottom - measuredHeight, so the popup's bottom edge lines up with
        // the anchor's bottom edge. Example: an anchor at (100, 500) sized 200x60 and a popup of
        // 300x400 give x = 100 + 100 - 150 = 50 and y = 560 - 400 = 160.
        int y = rect.top - (rect.top - rect.bottom) - measuredHeight;
        // 51 is Gravity.TOP | Gravity.LEFT, so x and y count from the window's top-left corner.
        window.setGravity(51);
        attributes.x = x;
        attributes.y = y;
        // Tapping outside the popup cancels it without choosing a filter.
        personListFragment.dialog.setCanceledOnTouchOutside(true);
        personListFragment.dialog.show();
    }
}
