/*
 * Permission callback used by AudioPermissionClickListener. Its run calls the fragment presenter's
 * onAddNote.
 */
package app.ui.visit;

import app.renvedor.PermissionCallback;

public final class OwnerRunnableA implements PermissionCallback {
    public final VisitFragment2 fragment;

    public OwnerRunnableA(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void run() {
        this.fragment.presenter.onAddNote();
    }
}
