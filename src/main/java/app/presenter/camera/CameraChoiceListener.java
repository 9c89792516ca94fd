/*
 * Handles a tap in the camera choice dialog: the tapped position indexes the same list the adapter
 * shows, that camera is selected with true so the requesting status appears, and the dialog
 * closes.
 */
package app.presenter.camera;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.dialog.DialogBuilder;
import app.presenter.CameraPresenterContract;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public final class CameraChoiceListener implements AdapterView.OnItemClickListener {
    public final CameraView fragment;
    public final List list;
    public final DialogBuilder dialogBuilder;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        CameraView fragment = this.fragment;
        List list = this.list;
        DialogBuilder dialogBuilder = this.dialogBuilder;
        ((CameraPresenterContract) fragment.presenter).selectCamera((CameraInfo) list.get(i), true);
        // Dismissal follows the selection call, while the stream request may still be running.
        dialogBuilder.dialog.dismiss();
    }

    public CameraChoiceListener(CameraView cameraView, List list, DialogBuilder dialogBuilder) {
        this.fragment = cameraView;
        this.list = list;
        this.dialogBuilder = dialogBuilder;
    }
}
