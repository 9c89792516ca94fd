/*
 * Forwards a click to startWork on the fragment's presenter2, read at click time rather than at
 * construction.
 */
package app.workshift;

import android.view.View;

public final class StartClickListener implements View.OnClickListener{

    public final WorkShiftFragment fragment;

    public StartClickListener(WorkShiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) { this.fragment.presenter2.startWork(); }
}
