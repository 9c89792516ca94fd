/*
 * Click handler for VisitFragment2 whose only effect is to ask presenter2 to open the map through
 * onOpenMap(), whatever view was clicked.
 */
package app.ui.visit;

import android.view.View;

public final class RRetryClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public RRetryClickListener(VisitFragment2 visitFragment2) {
        this.fragment = visitFragment2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onOpenMap();
    }
}
