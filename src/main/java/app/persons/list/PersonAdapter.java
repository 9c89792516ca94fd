/*
 * Person list adapter for this screen that passes null, null and true as the shared adapter's
 * first three arguments. Callers choose the lock-status flag and, with the second constructor, the
 * indicator-image flag, which the one-flag constructor sets to true. Rows use a right-arrow icon.
 */
package app.persons.list;

import android.content.Context;

import se.dravavia.accentsmart.R;

public class PersonAdapter extends app.ui.adapter.PersonAdapter {
    public PersonAdapter(Context context, boolean useLockStatus) {
        super(context, null, null, true, true, useLockStatus);
    }

    public PersonAdapter(Context context, boolean useIndicatorImage, boolean useLockStatus) {
        super(context, null, null, true, useIndicatorImage, useLockStatus);
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_list_arrow_right;
    }
}
