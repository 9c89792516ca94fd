/*
 * Marker interface with no methods; the callback interfaces in this package extend it, either
 * directly or through CommonListener, NavigationListener or CameraListener.
 */
package app.ui.callback;

public interface BaseListener {

}
