/*
 * Navigation callbacks: back, home, up, and to a target given as a String. RouteListener and
 * SyncListener extend it.
 */
package app.ui.callback;

public interface NavigationListener extends BaseListener {
    void navigateBack();

    void navigateHome();

    void navigateTo(String sticker);

    void navigateUp();
}
