/*
 * Holds one VisitPresenter2 in a final field that is set once at construction.
 */
package app.ui.visit;

public final class PresenterHolder {
    public final VisitPresenter2 presenter;

    public PresenterHolder(VisitPresenter2 visitPresenter) {
        this.presenter = visitPresenter;
    }
}
