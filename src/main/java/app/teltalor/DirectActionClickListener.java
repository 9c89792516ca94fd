/*
 * Click handler on the direct-action label. It opens an alert dialog with the direct-action title
 * and description and passes null as the last argument.
 */
package app.teltalor;

import android.view.View;

import app.activity.base.BaseActivity;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;

public final class DirectActionClickListener implements View.OnClickListener {
    public final BaseActivity baseActivity;

    public DirectActionClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.showAlertDialog(this.baseActivity, R.string.direct_action_title, R.string.direct_action_desc, null);
    }
}
