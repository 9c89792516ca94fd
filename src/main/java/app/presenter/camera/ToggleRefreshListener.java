/*
 * Receives the location-settings result for CameraFragment.refresh and refreshes the fragment's
 * presenter only on true; false does nothing.
 */
package app.presenter.camera;

import app.presenter.BasePresenter;
import app.ui.feedback.BooleanListener;

public final class ToggleRefreshListener implements BooleanListener {
    public final CameraFragment fragment;

    @Override
    public final void onValueChanged(boolean z) {
        CameraFragment fragment = this.fragment;
        if (z) {
            ((BasePresenter) fragment.presenter).refresh();
        }
    }

    public ToggleRefreshListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
