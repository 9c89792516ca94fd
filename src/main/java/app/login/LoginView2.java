/*
 * Contract for the login settings presenter: it shows connection and login fields and runs the
 * login, and by default it maps subscribe and unsubscribe onto resume and dispose.
 */
package app.login;

import app.ui.presenter.PlanningPresenter;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public interface LoginView2 extends PlanningPresenter<LoginSettingsView> {
	void showConnecting();

	void showLoginFields(String phone, String app_id, String address1, String port1, Connection.Transport transport1, String address2, String port2, Connection.Transport transport2, String sipServer, String sipPass, boolean sipIncoming, boolean sipTransport);

	/**
	 * Ports arrive as text; ConnectClickListener2 catches a NumberFormatException from this call
	 * and shows the invalid port error.
	 */
	void login(String phone, String address1, String port1, Connection.Transport transport1, String address2, String port2, Connection.Transport transport2, String sipServer);

	void resume();

	/**
	 * Stops the checks still running.
	 */
	void dispose();

	@Override
	default void subscribe() {
		resume();
	}

	@Override
	default void unsubscribe() {
		dispose();
	}
}
