/*
 * Marker view type for the main screen; adds nothing to BaseListener.
 */
package app.main;

import app.ui.callback.BaseListener;

public interface MainView extends BaseListener {
}
