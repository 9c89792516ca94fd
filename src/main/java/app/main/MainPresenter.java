/*
 * Main screen presenter contract: a PlanningPresenter bound to MainView, adding no methods.
 */
package app.main;

import app.ui.presenter.PlanningPresenter;

public interface MainPresenter extends PlanningPresenter<MainView> {
}
