/*
 * Extends NavigationListener with a call that shows a route from four positional strings, and a
 * call that clears it.
 */
package app.ui.callback;

public interface RouteListener extends NavigationListener {
    void showRoute(String senderName, String sentDate, String message, String recipientName);

    void clearRoute();
}
