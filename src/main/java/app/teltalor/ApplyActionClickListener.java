/*
 * Click handler that passes the fragment's person selection, with the presenter cast to
 * TeltaLorPresenter, to savePersons.
 */
package app.teltalor;

import android.view.View;


public final class ApplyActionClickListener implements View.OnClickListener {
    public final TeltaLorFragment fragment;

    public ApplyActionClickListener(TeltaLorFragment teltaLorFragment) {
        this.fragment = teltaLorFragment;
    }

    @Override
    public final void onClick(View view) {
        // The persons list is read when the click happens, so every toggle made before the click
        // is in it.
        TeltaLorFragment teltaLorFragment = this.fragment;
        ((TeltaLorPresenter) teltaLorFragment.presenter).savePersons(teltaLorFragment.persons);
    }
}
