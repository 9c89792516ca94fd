/*
 * Declares no methods of its own and only adds the BaseListener type.
 */
package app.ui.callback;

public interface MarkerListener extends BaseListener {
}
