/*
 * Click handler whose only effect is to call onResume() on the fragment's presenter2, regardless
 * of which view was clicked.
 */
package app.ui.visit;

import android.view.View;

public final class EUploadClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public EUploadClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter2.onResume();
    }
}
