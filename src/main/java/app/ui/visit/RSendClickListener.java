/*
 * Click handler for VisitFragment2 that calls presenter2.onAddPerson() on each click, regardless
 * of which view raised the click.
 */
package app.ui.visit;

import android.view.View;

public final class RSendClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public RSendClickListener(VisitFragment2 visitFragment2) {
        this.fragment = visitFragment2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onAddPerson();
    }
}
