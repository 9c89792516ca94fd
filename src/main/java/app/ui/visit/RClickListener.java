/*
 * Click handler for VisitFragment2 that forwards every click to presenter2.onBackupClick(),
 * whatever view raised it.
 */
package app.ui.visit;

import android.view.View;

public final class RClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public RClickListener(VisitFragment2 visitFragment2) {
        this.fragment = visitFragment2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onBackupClick();
    }
}
