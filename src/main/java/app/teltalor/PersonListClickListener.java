package app.teltalor;

import android.view.View;

public final class PersonListClickListener implements View.OnClickListener {
    public final TeltaLorFragment fragment;

    public PersonListClickListener(TeltaLorFragment teltaLorFragment) {
        this.fragment = teltaLorFragment;
    }

    @Override
    public final void onClick(View view) {
        // Click handler of the cancel button: the presenter closes the screen unchanged.
        this.fragment.presenter.onCancel();
    }
}
