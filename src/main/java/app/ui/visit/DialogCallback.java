/*
 * Holds a VisitFragment reference as an EditVisitTimeDialog.EditCallback and declares no callback
 * methods of its own.
 */
package app.ui.visit;

public final class DialogCallback implements EditVisitTimeDialog.EditCallback {
    public final VisitFragment fragment;

    public DialogCallback(VisitFragment fragment) {
        this.fragment = fragment;
    }
}
