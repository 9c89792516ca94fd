/*
 * Single refresh callback; CameraFragment implements it by checking location settings first.
 */
package app.presenter.camera;

public interface RefreshListener {
    void refresh();
}
